/*
 * Shows one participant of a training and lets the trainer mark them as attended, with a pre
 * score, a post score and a feedback text, then submits all of it through the API. onCreate reads
 * the saved token from the "UID" preferences and the participant's details from the intent extras,
 * and fills the header views. It then sets up two spinners over the same six-entry score list,
 * whose first entry acts as a disabled hint. The spinner listeners keep selectedPreScore and
 * selectedPostScore current. The submit click opens a transparent progress dialog and queues
 * markAttendance with those values and a MarkAttendanceCallback bound to this activity. Back
 * returns to AttendedParticipantListActivity with the training id, name and code.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import b.learning.course.callback.MarkAttendanceCallback;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarkAttendanceSecondActivity extends AppCompatActivity {
    /**
     * Assigned only inside the submit click, from the progress dialog's layout, so showClick and
     * hideClick need a submit to have run first.
     */
    public AVLoadingIndicatorView loadingIndicator;

    public Bundle intentExtras;
    public ImageView backArrow;

    public String token;

    public String trainingId;
    public String trainingName;
    public String trainingCode;
    public String userName;
    public String empCode;
    public String userId;
    public String trainerFeedback;
    public String postScore;
    public String preScore;
    /**
     * When true, the checkbox starts checked and locked. Bundle.getBoolean yields false when the
     * key is absent, so a missing extra leaves the checkbox editable.
     */
    public Boolean attendanceStatus;

    /**
     * Refreshed from the feedback view on each submit and sent as the last argument of
     * markAttendance.
     */
    public String feedbackText;

    /**
     * The post score extra turned into the matching two-digit spinner entry, e.g. "3" becomes
     * "03".
     */
    public String postScoreValue;

    public TextView titleView;
    public TextView codeView;
    public TextView nameView;
    public TextView empCodeView;
    public TextView feedbackView;

    public Button submitButton;
    /**
     * Shown in place of submitButton while the checkbox is unchecked; the code always sets one of
     * the two to VISIBLE and the other to GONE.
     */
    public Button submitGreyButton;

    public CheckBox attendedCheckBox;

    public Spinner preSpinner;
    public Spinner postSpinner;

    /**
     * Written by the spinner listeners; these two strings are the scores submit sends.
     */
    public String selectedPreScore;
    public String selectedPostScore;

    /**
     * Index 0, "00", serves as a hint that the dropdown shows in gray and disables, so a user can
     * pick only "01" to "05", while a preset score of 0 still selects it from code.
     */
    public String [] scoreOptions = new String [] {"00","01","02","03","04","05"};


    public Dialog progressDialog = null;

    public String preScoreValue = "";


    /**
     * Each adapter gets its own mutable ArrayList copy of the options, so the two spinners do not
     * share a backing list.
     */
    public List<String> preScoreOptions = new ArrayList<String>(Arrays.asList(scoreOptions));
    public List<String> postScoreOptions = new ArrayList<String>(Arrays.asList(scoreOptions));

    @Override
    public void onBackPressed() {
        // super finishes this screen first; a fresh participant list is then started with the
        // three training extras it needs to load again.
        super.onBackPressed();
        Intent mIntent = new Intent(this, AttendedParticipantListActivity.class);
        mIntent.putExtra("training_id",trainingId);
        mIntent.putExtra("training_name",trainingName);
        mIntent.putExtra("training_code",trainingCode);
        startActivity(mIntent);
    }

    public void showClick(View v) {
        loadingIndicator.show();
    }

    public void hideClick(View v) {
        loadingIndicator.hide();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_attendance_second);

        // Yields an empty string when no token is saved; the value is passed unchanged to
        // markAttendance.
        SharedPreferences sharedPreferences = getSharedPreferences("UID", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("Token","");

        // getExtras returns null when the intent carries no extras; every read below needs a
        // non-null bundle.
        intentExtras = getIntent().getExtras();
        try {
            attendanceStatus = intentExtras.getBoolean("attendance_status");
        }catch (Exception e){
            e.printStackTrace();
        }

        trainingId = intentExtras.getString("training_id");
        trainingName = intentExtras.getString("training_name");
        trainingCode = intentExtras.getString("training_code");
        userName = intentExtras.getString("user_name");
        empCode = intentExtras.getString("emp_code");
        userId = intentExtras.getString("userid");

        preScore = intentExtras.getString("pre_score");
        postScore = intentExtras.getString("post_score");
        String participantFeedback = intentExtras.getString("p_feedback");
        trainerFeedback = intentExtras.getString("t_feedback");


        backArrow = (ImageView) findViewById(R.id.back_arrow);
        titleView = (TextView) findViewById(R.id.title);
        codeView = (TextView) findViewById(R.id.code);
        nameView = (TextView) findViewById(R.id.name);
        empCodeView = (TextView) findViewById(R.id.emp_code);
        TextView storeView = (TextView) findViewById(R.id.store);
        feedbackView = (TextView) findViewById(R.id.feedback);
        attendedCheckBox = (CheckBox) findViewById(R.id.checkbox);
        submitButton = (Button) findViewById(R.id.submit);
        submitGreyButton = (Button) findViewById(R.id.submit_grey);
        preSpinner = (Spinner) findViewById(R.id.pre_spinner);
        postSpinner = (Spinner) findViewById(R.id.post_spinner);



        titleView.setText(trainingName);
        codeView.setText(trainingCode);
        nameView.setText(userName);
        empCodeView.setText(empCode);
        if(feedbackView == null || feedbackView.equals("")) {

        }else {
            // The trainer feedback is prefilled here, and submit later reads it back, with any
            // edits, as feedbackText.
            feedbackView.setText(trainerFeedback);
        }

        // An already attended participant is checked and cannot be unticked on this screen.
        if( attendanceStatus){
            attendedCheckBox.setChecked(true);
            attendedCheckBox.setClickable(false);
        }

        // setChecked above runs before the listener is attached, so the initial button state is
        // set here by the same rule the listener applies later.
        if(attendedCheckBox.isChecked()){
            submitButton.setVisibility(View.VISIBLE);
            submitGreyButton.setVisibility(View.GONE);
        }else{
            submitButton.setVisibility(View.GONE);
            submitGreyButton.setVisibility(View.VISIBLE);
        }



        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // matches("") is true only for empty text, so both branches leave feedbackText
                // equal to the view's text.
                if(feedbackView.getText().toString().matches("")){
                    feedbackText = "";
                }
                else {
                    feedbackText = feedbackView.getText().toString();
                }


                // A new cancelable dialog is built on each submit; the transparent inset
                // background leaves only the indicator from progress_bar visible.
                progressDialog = new Dialog(MarkAttendanceSecondActivity.this);
                progressDialog.setCancelable(true);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 0);
                progressDialog.getWindow().setBackgroundDrawable(insetDrawable);

                progressDialog.setContentView(R.layout.progress_bar);
                loadingIndicator = progressDialog.findViewById(R.id.avi);
                showClick(loadingIndicator);
                progressDialog.show();

                // Attendance is always sent as the string "true", since this button is visible
                // only while the box is checked; the scores are spinner strings such as "03".
                ApiClient.getApiService().markAttendance(token,trainingId,userId,selectedPreScore,selectedPostScore,"true",feedbackText)
                        .enqueue(new MarkAttendanceCallback(MarkAttendanceSecondActivity.this));
            }
        });

        attendedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(attendedCheckBox.isChecked()){
                    submitButton.setVisibility(View.VISIBLE);
                    submitGreyButton.setVisibility(View.GONE);
                }else{
                    submitButton.setVisibility(View.GONE);
                    submitGreyButton.setVisibility(View.VISIBLE);
                }

            }
        });

        // Position 0 is disabled and drawn gray in the dropdown, and all other rows are drawn
        // black; the cast needs each dropdown row to be a TextView.
        ArrayAdapter<String> preScoreAdapter = new ArrayAdapter<String>(MarkAttendanceSecondActivity.this, R.layout.custome_spinner, preScoreOptions){
            @Override
            public boolean isEnabled(int position){
                if(position == 0)
                {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                }
                else
                {
                    return true;
                }
            }
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if(position == 0){
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                }
                else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };

        // The closed spinner uses custome_spinner, while the open rows use the platform dropdown
        // layout.
        preScoreAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        preSpinner.setAdapter(preScoreAdapter);

        preSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                selectedPreScore = (String) adapterView.getItemAtPosition(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A null or empty preset leaves the spinner at position 0. Digits 0 to 5 are padded to
        // match the entries, e.g. "4" becomes "04" at index 4, and any other value is looked up as
        // given.
        if (preScore == null || preScore.equals("")) {
        }
        else {

            if (preScore.equals("0")) {
                preScoreValue = "00";
            } else if (preScore.equals("1")) {
                preScoreValue = "01";
            } else if (preScore.equals("2")) {
                preScoreValue = "02";
            } else if (preScore.equals("3")) {
                preScoreValue = "03";
            } else if (preScore.equals("4")) {
                preScoreValue = "04";
            } else if (preScore.equals("5")) {
                preScoreValue = "05";
            } else {
                preScoreValue = preScore;
            }

            // The listener is attached before this selection, so it records the preset in
            // selectedPreScore, and that value is sent if the user picks nothing else.
            preSpinner.setSelection(preScoreAdapter.getPosition(preScoreValue));
            preScoreAdapter.notifyDataSetChanged();

        }

        // Same hint behavior as the pre score adapter, over its own copy of the options.
        ArrayAdapter<String> postScoreAdapter = new ArrayAdapter<String>(MarkAttendanceSecondActivity.this, R.layout.custome_spinner,postScoreOptions){
            @Override
            public boolean isEnabled(int position){
                if(position == 0)
                {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                }
                else
                {
                    return true;
                }
            }
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if(position == 0){
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                }
                else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        postScoreAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        postSpinner.setAdapter(postScoreAdapter);

        postSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                selectedPostScore = (String) adapterView.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same padding as the pre score: e.g. "5" becomes "05" and selects index 5, which the
        // listener then stores in selectedPostScore.
        if (postScore == null || postScore.equals("")) {
        }
        else {
            if (postScore.equals("0")) {
                postScoreValue = "00";
            } else if (postScore.equals("1")) {
                postScoreValue = "01";
            } else if (postScore.equals("2")) {
                postScoreValue = "02";
            } else if (postScore.equals("3")) {
                postScoreValue = "03";
            } else if (postScore.equals("4")) {
                postScoreValue = "04";
            } else if (postScore.equals("5")) {
                postScoreValue = "05";
            } else {
                postScoreValue = postScore;
            }

            postSpinner.setSelection(postScoreAdapter.getPosition(postScoreValue));
            postScoreAdapter.notifyDataSetChanged();

        }
    }

    /**
     * These lifecycle overrides only delegate to super.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
