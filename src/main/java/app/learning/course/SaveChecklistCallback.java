package app.learning.course;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.NewBrandSelectionActivity;
import com.telrovio.learningcoursedominos.ParticipantProgressionDetailActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer to the manager's Save: closes the loader; on success tells the server's message and reloads the module, else shows the "detail" alert. */
public class SaveChecklistCallback implements Callback<JsonObject> {

    public final ParticipantProgressionDetailActivity activity;

    public SaveChecklistCallback(ParticipantProgressionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null && response.body().has("message")) {
                Toast.makeText(activity, response.body().get("message").getAsString(), Toast.LENGTH_SHORT).show();
            }
            activity.loadModule();
        } else {
            try {
                final String detail = new JSONObject(response.errorBody().string()).getString("detail");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(detail);
                builder.setTitle("Alert !");
                builder.setCancelable(false);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (detail.equals("Token - You have logged into another device using the same login. Only one device is permitted at a single time")) {
                            activity.startActivity(new Intent(activity, NewBrandSelectionActivity.class));
                            activity.finish();
                        }
                    }
                });
                builder.create().show();
                Log.e("Status", detail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        activity.progressDialog.dismiss();
        Log.e("onFailure", "" + t.getLocalizedMessage());
    }
}
