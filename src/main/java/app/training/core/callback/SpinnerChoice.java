package app.training.core.callback;

import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * Selects a refilled spinner's item so that the next choice of the form follows: a spinner tells its listener
 * only when the selected position changes, so a refill that keeps the position tells it here.
 */
public class SpinnerChoice {
    public static void select(Spinner spinner, int position) {
        AdapterView.OnItemSelectedListener listener = spinner.getOnItemSelectedListener();
        if (spinner.getSelectedItemPosition() == position && position < spinner.getCount() && listener != null) {
            listener.onItemSelected(spinner, spinner.getSelectedView(), position, position);
        } else {
            spinner.setSelection(position);
        }
    }
}
