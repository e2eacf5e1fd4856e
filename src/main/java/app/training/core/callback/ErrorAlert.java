package app.training.core.callback;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;

import retrofit2.Response;

/** Shows the server's "detail" of a failed answer in the "Alert !" dialog, as the screens do. */
public class ErrorAlert {
    public static void show(Activity activity, Response<?> response) {
        try {
            String message = new JSONObject(response.errorBody().string()).getString("detail");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Alert !");
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton("Ok", null);
            builder.create().show();
            Log.e("Status", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
