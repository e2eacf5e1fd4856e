package app.training.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Moves the focus between the training OTP boxes: to the next box once a digit is typed, back on erasing one. */
public class OtpTextWatcher implements TextWatcher {
    public final EditText box;
    public final EditText[] boxes;

    public OtpTextWatcher(EditText box, EditText[] boxes) {
        this.box = box;
        this.boxes = boxes;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i] != box) continue;
            if (s.length() == 1 && i < boxes.length - 1) boxes[i + 1].requestFocus();
            else if (s.length() == 0 && i > 0) boxes[i - 1].requestFocus();
        }
    }
}
