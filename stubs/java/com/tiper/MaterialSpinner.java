/* Stand-in for the tiper MaterialSpinner (com.tiper), which no reachable registry serves: only the members the app calls. */
package com.tiper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * A real drop-down spinner with the members the app calls, whose item listener receives the MaterialSpinner itself.
 */
public class MaterialSpinner extends Spinner {

    /** Told the chosen item, as the library's listener is. */
    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner parent, View view, int position, long id);

        void onNothingSelected(MaterialSpinner parent);
    }

    public MaterialSpinner(Context context) { super(context); }

    public MaterialSpinner(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(MaterialSpinner.this, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(MaterialSpinner.this);
            }
        });
    }
}
