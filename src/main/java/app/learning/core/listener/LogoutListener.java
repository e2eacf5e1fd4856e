package app.learning.core.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telrovio.learningcoursedominos.Activity.HaumburgerActivity;
import com.telrovio.learningcoursedominos.Activity.NewBrandSelectionActivity;

/**
 * Logout of the side menu's confirm dialog: closes the dialog, clears the saved sign-in data ("UID", "Role",
 * "DashboardData") and returns to brand selection with the back stack cleared.
 */
public class LogoutListener implements View.OnClickListener {

    public HaumburgerActivity activity;

    public LogoutListener(HaumburgerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logoutDialog.dismiss();
        activity.getSharedPreferences("UID", Context.MODE_PRIVATE).edit().clear().commit();
        activity.getSharedPreferences("Role", Context.MODE_PRIVATE).edit().clear().commit();
        activity.getSharedPreferences("DashboardData", Context.MODE_PRIVATE).edit().clear().commit();
        Intent intent = new Intent(activity, NewBrandSelectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
