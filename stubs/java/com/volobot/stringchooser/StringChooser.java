/* Stand-in for the StringChooser view (com.volobot.stringchooser), which no reachable registry serves: only what the app uses. */
package com.volobot.stringchooser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A panel for choosing among strings, placed in a layout; the app only shows and hides it.
 */
public class StringChooser extends LinearLayout {
    public StringChooser(Context context) { super(context); }

    public StringChooser(Context context, AttributeSet attrs) { super(context, attrs); }
}
