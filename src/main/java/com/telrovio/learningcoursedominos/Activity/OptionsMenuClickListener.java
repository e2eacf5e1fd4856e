package com.telrovio.learningcoursedominos.Activity;

import a.b.g.f_2;
import a.b.h.p0;

import android.view.View;

import com.telrovio.learningcoursedominos.R;

import h.x;

public class OptionsMenuClickListener implements View.OnClickListener {
    public final TrainingDetailCallback callback;
    public final x response;

    public OptionsMenuClickListener(TrainingDetailCallback callback, x response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        p0 popup = new p0(callback.activity, callback.activity.menuOptions);
        f_2 menuInflater = new f_2(popup.a);
        menuInflater.inflate(R.menu.training_options_menu, popup.b);
        popup.d = new PopupMenuItemListener(this);
        if (popup.c.f()) {
        } else {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
