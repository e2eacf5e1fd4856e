/*
 * Shared answer handler for the training form's list spinners. onResponse rebuilds the two
 * parallel lists from the body through the subclass's name and id, notifies the adapter, then
 * selects the preselected name through SpinnerChoice. Errors go to ErrorAlert and transport
 * failures to a toast. The activity's progress dialog is closed on every outcome.
 */
package app.training.core.callback;

import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.telrovio.learningcoursedominos.Activity.EditTrainingActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills one of the training form's choice spinners (names and ids in the same order) and selects the choice the
 * form was opened with; the subclass tells each answered item's name and id.
 */
public abstract class FormSpinnerCallback<T> implements Callback<List<T>> {
    public final EditTrainingActivity activity;
    private final List<String> names, ids;
    private final ArrayAdapter adapter;
    private final Spinner spinner;
    /**
     * Read once from the activity when the callback is built, so a later change on the activity is
     * not seen by this answer.
     */
    private final String preselected;

    protected FormSpinnerCallback(EditTrainingActivity activity, List<String> names, List<String> ids, ArrayAdapter adapter, Spinner spinner, String preselected) {
        this.activity = activity;
        this.names = names;
        this.ids = ids;
        this.adapter = adapter;
        this.spinner = spinner;
        this.preselected = preselected;
    }

    protected abstract String name(T item);

    protected abstract Integer id(T item);

    @Override
    public void onResponse(Call<List<T>> call, Response<List<T>> response) {
        activity.progressDialog.dismiss();
        // A successful answer with no body leaves the lists and selection as they were; only a
        // non-2xx answer shows the alert.
        if (response.isSuccessful() && response.body() != null) {
            names.clear();
            ids.clear();
            for (T item : response.body()) {
                names.add(name(item));
                // Ids are kept as text at the same index as their name, e.g. id 7 becomes "7".
                ids.add(id(item) + "");
            }
            adapter.notifyDataSetChanged();
            // getPosition gives -1 for a name the adapter does not hold, so the first choice is
            // taken instead. If "Safety" is at index 2, 2 is selected; if it is missing, 0 is
            // selected.
            SpinnerChoice.select(spinner, Math.max(0, adapter.getPosition(preselected)));
        } else if (!response.isSuccessful()) {
            ErrorAlert.show(activity, response);
        }
    }

    @Override
    public void onFailure(Call<List<T>> call, Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
