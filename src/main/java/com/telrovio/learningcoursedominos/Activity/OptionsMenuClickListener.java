/*
 * Shows the training options popup anchored to the activity's menuOptions icon. Item clicks go to
 * PopupMenuItemListener, which reaches back through this listener's callback and response to act
 * on the chosen item.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.view.MenuInflater;
import androidx.appcompat.widget.PopupMenu;

import android.view.View;

import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails;
import com.telrovio.learningcoursedominos.R;

import retrofit2.Response;

public class OptionsMenuClickListener implements View.OnClickListener {
    public final TrainingDetailCallback callback;
    public final Response<TrainingDetails> response;

    public OptionsMenuClickListener(TrainingDetailCallback callback, Response<TrainingDetails> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        // A new popup is built and inflated from training_options_menu on every click, so no menu
        // state carries over between clicks.
        PopupMenu popup = new PopupMenu(callback.activity, callback.activity.menuOptions);
        MenuInflater menuInflater = popup.getMenuInflater();
        menuInflater.inflate(R.menu.training_options_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenuItemListener(this));
        popup.show();
    }
}
