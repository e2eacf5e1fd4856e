package app.learning.core.listener;

import android.view.KeyEvent;
import android.view.View;

import com.telrovio.learningcoursedominos.Activity.OTPSigninActivity;

/** Backspace in an empty OTP box of OTPSigninActivity clears the box before it and moves the focus there. */
public class OtpKeyListener implements View.OnKeyListener {

    public OTPSigninActivity activity;
    public int index;

    public OtpKeyListener(OTPSigninActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL
                && activity.otpBoxes[index].getText().length() == 0 && index > 0) {
            activity.otpBoxes[index - 1].setText("");
            activity.otpBoxes[index - 1].requestFocus();
            return true;
        }
        return false;
    }
}
