package com.telrovio.learningcoursedominos.Activity;

import a.b.h.p0;

public class PopupMenuItemListener implements p0.a_2 {
    public final OptionsMenuClickListener optionsMenuClickListener;

    public PopupMenuItemListener(OptionsMenuClickListener optionsMenuClickListener) {
        this.optionsMenuClickListener = optionsMenuClickListener;
    }
}
