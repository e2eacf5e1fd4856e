/*
 * Handles items of the training options popup. Edit opens EditTrainingActivity with the training's
 * id, category, sub-category and title, taken from the response captured by
 * OptionsMenuClickListener. Change duration opens the activity's duration dialog.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails;
import com.telrovio.learningcoursedominos.R;

public class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final OptionsMenuClickListener optionsMenuClickListener;

    public PopupMenuItemListener(OptionsMenuClickListener optionsMenuClickListener) {
        this.optionsMenuClickListener = optionsMenuClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The activity is reached through the options listener's callback, so it is the same
        // detail screen that opened the popup.
        TrainersTrainingDetailActivity activity = optionsMenuClickListener.callback.activity;
        if (item.getItemId() == R.id.edit_training) {
            Intent intent = new Intent(activity, EditTrainingActivity.class);
            intent.putExtra("training_id", activity.trainingId);
            TrainingDetails training = optionsMenuClickListener.response.body();
            intent.putExtra("category", training.getCategory());
            intent.putExtra("sub_category", training.getSubCategory());
            intent.putExtra("training_name", training.getTitle());
            activity.startActivity(intent);
            // Returning true marks the click as consumed.
            return true;
        } else if (item.getItemId() == R.id.change_duration) {
            activity.showDurationDialog();
            return true;
        }
        // Items other than the two handled ones report the click as not consumed.
        return false;
    }
}
