/*
 * Read-only view of a participant's attendance result. onCreate takes the training and participant
 * details, both scores and both feedback texts from the intent extras and writes them directly
 * into text views, with no editing or submit step. Back, from the system or from the arrow,
 * returns to AttendedParticipantListActivity with the training id, name and code.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MarkAttendanceThirdActivity extends AppCompatActivity {

    public Bundle intentExtras;
    public ImageView backArrow;

    public String trainingId;
    public String trainingName;
    public String trainingCode;
    public String userName;
    public String empCode;
    public String participantFeedback;
    public String trainerFeedback;
    public String postScore;
    public String preScore;

    public TextView titleView;
    public TextView codeView;
    public TextView nameView;
    public TextView empCodeView;
    public TextView feedbackView;
    public TextView participantFeedbackView;
    public TextView preScoreView;
    public TextView postScoreView;

    @Override
    public void onBackPressed() {
        // super finishes this screen, and then the list is started again with the training extras
        // it needs.
        super.onBackPressed();
        Intent mIntent = new Intent(this, AttendedParticipantListActivity.class);
        mIntent.putExtra("training_id",trainingId);
        mIntent.putExtra("training_name",trainingName);
        mIntent.putExtra("training_code",trainingCode);
        startActivity(mIntent);
    }

    /**
     * Show and hide the loading indicator.
     */
    public void showClick(View v) {
        ((AVLoadingIndicatorView) v).show();
    }

    /**
     * Both helpers cast their argument, so the view passed must be an AVLoadingIndicatorView or
     * the cast throws ClassCastException.
     */
    public void hideClick(View v) {
        ((AVLoadingIndicatorView) v).hide();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mark_attendance_third);

        SharedPreferences sharedPreferences = getSharedPreferences("UID", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("Token","");

        // The reads below need the intent to carry extras, since getExtras returns null otherwise.
        intentExtras = getIntent().getExtras();

        trainingId = intentExtras.getString("training_id");
        trainingName = intentExtras.getString("training_name");
        trainingCode = intentExtras.getString("training_code");
        userName = intentExtras.getString("user_name");
        empCode = intentExtras.getString("emp_code");

        String userId = intentExtras.getString("userid");

        preScore = intentExtras.getString("pre_score");
        postScore = intentExtras.getString("post_score");
        participantFeedback = intentExtras.getString("p_feedback");
        trainerFeedback = intentExtras.getString("t_feedback");

        backArrow = (ImageView) findViewById(R.id.back_arrow);
        titleView = (TextView) findViewById(R.id.title);
        codeView = (TextView) findViewById(R.id.code);
        nameView = (TextView) findViewById(R.id.name);
        empCodeView = (TextView) findViewById(R.id.emp_code);
        TextView storeView = (TextView) findViewById(R.id.store);
        feedbackView = (TextView) findViewById(R.id.feedback);
        participantFeedbackView = (TextView) findViewById(R.id.participants_feedback);
        preScoreView = (TextView) findViewById(R.id.pre_score);
        postScoreView = (TextView) findViewById(R.id.post_score);

        titleView.setText(trainingName);
        codeView.setText(trainingCode);
        nameView.setText(userName);
        empCodeView.setText(empCode);
        // Scores are shown exactly as received, e.g. "3" rather than the padded "03" used by the
        // spinners on the marking screen; a missing extra leaves the view empty.
        preScoreView.setText(preScore);
        postScoreView.setText(postScore);
        feedbackView.setText(trainerFeedback);
        participantFeedbackView.setText(participantFeedback);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The arrow goes through onBackPressed, so both back paths reopen the participant
                // list.
                onBackPressed();

            }
        });
    }
}
