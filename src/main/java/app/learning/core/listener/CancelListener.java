package app.learning.core.listener;

import android.view.View;

import com.telrovio.learningcoursedominos.Activity.HaumburgerActivity;

/** Cancel of the side menu's logout dialog: closes the dialog and keeps the user signed in. */
public class CancelListener implements View.OnClickListener {

    public HaumburgerActivity activity;

    public CancelListener(HaumburgerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logoutDialog.dismiss();
    }
}
