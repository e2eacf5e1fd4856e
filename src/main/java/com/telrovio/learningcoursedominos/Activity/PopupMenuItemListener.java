package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.widget.PopupMenu;

public class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final OptionsMenuClickListener optionsMenuClickListener;

    public PopupMenuItemListener(OptionsMenuClickListener optionsMenuClickListener) {
        this.optionsMenuClickListener = optionsMenuClickListener;
    }

    @Override
    public boolean onMenuItemClick(android.view.MenuItem item) {
        TrainersTrainingDetailActivity activity = optionsMenuClickListener.callback.activity;
        if (item.getItemId() == com.telrovio.learningcoursedominos.R.id.edit_training) {
            android.content.Intent intent = new android.content.Intent(activity, EditTrainingActivity.class);
            intent.putExtra("training_id", activity.trainingId);
            com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails training = (com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails) optionsMenuClickListener.response.body();
            intent.putExtra("category", training.getCategory());
            intent.putExtra("sub_category", training.getSubCategory());
            intent.putExtra("training_name", training.getTitle());
            activity.startActivity(intent);
            return true;
        } else if (item.getItemId() == com.telrovio.learningcoursedominos.R.id.change_duration) {
            activity.showDurationDialog();
            return true;
        }
        return false;
    }
}
