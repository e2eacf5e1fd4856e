/*
 * Moves the focus across the activity's OTP boxes. Each box gets its own watcher, built with that
 * box's index into otpBoxes.
 */
package app.learning.core.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.telrovio.learningcoursedominos.Activity.OTPSigninActivity;

/** Moves the focus of OTPSigninActivity to the next OTP box once a box holds its digit. */
public class OtpTextWatcher implements TextWatcher {

    public OTPSigninActivity activity;
    public int index;

    public OtpTextWatcher(OTPSigninActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a box holding exactly one character moves on, so clearing a box (length 0) keeps
        // the focus there. The last box has no next box: with 4 boxes, index 3 stays put.
        if (s.length() == 1 && index < activity.otpBoxes.length - 1) {
            activity.otpBoxes[index + 1].requestFocus();
        }
    }
}
