package app.training.core.callback;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.telrovio.learningcoursedominos.Activity.NewBrandSelectionActivity;

import org.json.JSONObject;

import retrofit2.Response;

/** Shows the server's "detail" of a failed answer in the "Alert !" dialog, as the screens do. */
public class ErrorAlert {
    /** The "detail" of a session that another device's login has taken over. */
    public static final String SESSION_TAKEN = "Token - You have logged into another device using the same login. Only one device is permitted at a single time";

    /** When the alert's Ok leads back to brand selection (and closes the screen). */
    public enum Leave { NEVER, SESSION_TAKEN, UNAUTHORIZED, ALWAYS }

    public static void show(Activity activity, Response<?> response) {
        show(activity, response, Leave.NEVER);
    }

    public static void show(final Activity activity, final Response<?> response, final Leave leave) {
        try {
            final String message = new JSONObject(response.errorBody().string()).getString("detail");
            show(activity, message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (leave == Leave.ALWAYS || leave == Leave.SESSION_TAKEN && message.equals(SESSION_TAKEN)
                            || leave == Leave.UNAUTHORIZED && response.code() == 401) {
                        activity.startActivity(new Intent(activity, NewBrandSelectionActivity.class));
                        activity.finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The alert of a message whose Ok only closes it. */
    public static void show(Activity activity, String message) {
        show(activity, message, null);
    }

    public static void show(Activity activity, String message, DialogInterface.OnClickListener ok) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Alert !");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", ok);
        builder.create().show();
        Log.e("Status", message);
    }

    /** The "detail" of a failed answer, or the fallback when its body has none. */
    public static String detail(Response<?> response, String fallback) {
        try {
            return new JSONObject(response.errorBody().string()).getString("detail");
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }

    /** The sign-in screens' "Alert !" with the message and an Ok; it can be cancelled. */
    public static AlertDialog showMessage(Activity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Alert !");
        builder.setMessage(message);
        builder.setPositiveButton("Ok", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        return alertDialog;
    }
}
