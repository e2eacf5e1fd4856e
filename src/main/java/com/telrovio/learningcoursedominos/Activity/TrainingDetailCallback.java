/*
 * Retrofit callback that fills a trainer's training detail screen from one TrainingDetails reply.
 * It writes straight into the activity's public views and fields: labels, status colour,
 * description, venue or meeting link, the course list, and the end date-time, start time and end
 * time. It also schedules a TimeCheckTask every five seconds and attaches listener objects to the
 * participants card, the venue link and the options menu, each built from this callback and the
 * response. Error replies become a non-cancelable alert built from the JSON detail, transport
 * failures become a toast, and every path dismisses the activity's progress dialog.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AlertDialog;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.learning.core.adapter.TrainingCourseAdapter;

import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails;
import com.telrovio.learningcoursedominos.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Timer;

import org.json.JSONObject;

public class TrainingDetailCallback implements Callback<TrainingDetails> {

    /**
     * Both fields hold the same activity instance and are set together in the constructor.
     */
    public final TrainersTrainingDetailActivity trainersTrainingDetailActivity;
    public final TrainersTrainingDetailActivity activity;

    public TrainingDetailCallback(TrainersTrainingDetailActivity trainersTrainingDetailActivity){
        this.trainersTrainingDetailActivity = trainersTrainingDetailActivity;
        this.activity = trainersTrainingDetailActivity;
    }


    @Override
    public void onResponse(Call<TrainingDetails> call, Response<TrainingDetails> response) {
        if (response.isSuccessful()) {
            trainersTrainingDetailActivity.progressDialog.dismiss();
            if (response.body() != null) {
                // The end date and end time are joined with one space and stored on the activity,
                // not shown in a view.
                trainersTrainingDetailActivity.endDateTime = response.body().getTrainingEndDate() + " " + response.body().getEndTime();
                trainersTrainingDetailActivity.trainingStatus.setText(response.body().getStatus());
                trainersTrainingDetailActivity.trainingTitle.setText(response.body().getTitle());
                trainersTrainingDetailActivity.trainingCode.setText(response.body().getCode());
                trainersTrainingDetailActivity.trainingDate.setText(response.body().getTrainingStartDate());
                trainersTrainingDetailActivity.startTime = response.body().getStartTime();
                trainersTrainingDetailActivity.endTime = response.body().getEndTime();
                trainersTrainingDetailActivity.trainingTime.setText(response.body().getStartTime()
                        + " to " + response.body().getEndTime());

                trainersTrainingDetailActivity.category.setText(response.body().getCategory());
                trainersTrainingDetailActivity.subCategory.setText(response.body().getSubCategory());
                trainersTrainingDetailActivity.trainingType.setText(response.body().getTrainingType());
                // Published and completed show green, cancelled shows red, and any other status
                // shows sky blue. The comparisons are exact and case-sensitive, so "Published"
                // would show sky blue.
                if ((response.body().getStatus().equals("published"))||(response.body().getStatus().equals("completed"))){
                    trainersTrainingDetailActivity.trainingStatus.setTextColor(trainersTrainingDetailActivity.getResources().getColor(R.color.green));
                }else if(response.body().getStatus().equals("cancelled"))
                    trainersTrainingDetailActivity.trainingStatus.setTextColor(trainersTrainingDetailActivity.getResources().getColor(R.color.red));
                else
                    trainersTrainingDetailActivity.trainingStatus.setTextColor(trainersTrainingDetailActivity.getResources().getColor(R.color.skyblue));
                // A null or empty description hides the view rather than showing a blank block.
                if (response.body().getDescription() != null && !response.body().getDescription().equals("")) {
                    trainersTrainingDetailActivity.description.setVisibility(View.VISIBLE);
                    trainersTrainingDetailActivity.description.setText(response.body().getDescription());
                } else {
                    trainersTrainingDetailActivity.description.setVisibility(View.GONE);
                }
                // For example, a count of 5 gives "5 Participants added".
                trainersTrainingDetailActivity.participantStatus.setText(response.body().getParticipantsCount() + " Participants added");

                if (response.body().getDescription() != null && response.body().getDescription().equals(""))
                    trainersTrainingDetailActivity.description.setVisibility(View.GONE);

                // Refresh the remaining time every five seconds
                Timer timer = trainersTrainingDetailActivity.newTimer();
                // The task starts at once and repeats at a fixed rate of 5000 ms, so a late run is
                // followed by catch-up runs.
                timer.scheduleAtFixedRate(new TimeCheckTask(this, response), 0, 5000);


                trainersTrainingDetailActivity.participantsCard.setOnClickListener(new ParticipantsClickListener(this, response));

                // An exact match on "VT" selects the meeting-link layout; any other type shows the
                // plain venue text.
                if (response.body().getTrainingType().equals("VT")){
                    trainersTrainingDetailActivity.venueHeading.setText("Meeting Link");
                    trainersTrainingDetailActivity.venue.setText(response.body().getMeetingLink());
                    trainersTrainingDetailActivity.venue.setTextColor(trainersTrainingDetailActivity.getResources().getColor(R.color.blue));
                    // OR-ing the flag adds the underline while keeping any paint flags already
                    // set.
                    trainersTrainingDetailActivity.venue.setPaintFlags(trainersTrainingDetailActivity.venue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    trainersTrainingDetailActivity.venue.setOnClickListener(new MeetingLinkClickListener(this, response));
                }else{
                    trainersTrainingDetailActivity.venueHeading.setText("Venue");
                    trainersTrainingDetailActivity.venue.setText(response.body().getVenue());
                }

                // The activity's list object is reused and refilled rather than replaced, so every
                // holder of that list sees the new courses.
                if (!trainersTrainingDetailActivity.courses.isEmpty())
                    trainersTrainingDetailActivity.courses.clear();
                for (int i = 0; i < response.body().getCourses().size(); i++) {
                    trainersTrainingDetailActivity.courses.add(response.body().getCourses().get(i));
                }
                // The heading and the list hide together when the training has no courses.
                if (trainersTrainingDetailActivity.courses.isEmpty()) {
                    trainersTrainingDetailActivity.courseHeading.setVisibility(View.GONE);
                    trainersTrainingDetailActivity.courseRecyclerView.setVisibility(View.GONE);
                } else {
                    trainersTrainingDetailActivity.courseHeading.setVisibility(View.VISIBLE);
                    trainersTrainingDetailActivity.courseRecyclerView.setVisibility(View.VISIBLE);
                }

                // A new adapter is created on every successful reply, over the refilled list.
                trainersTrainingDetailActivity.courseAdapter = new TrainingCourseAdapter(trainersTrainingDetailActivity, trainersTrainingDetailActivity.courses);
                trainersTrainingDetailActivity.courseRecyclerView.setAdapter(trainersTrainingDetailActivity.courseAdapter);
                trainersTrainingDetailActivity.courseAdapter.notifyDataSetChanged();

                trainersTrainingDetailActivity.menuOptions.setOnClickListener(new OptionsMenuClickListener(this, response));

            }
        } else {
            try {
                trainersTrainingDetailActivity.progressDialog.dismiss();
                // The error body is parsed as JSON for its "detail". If that fails, for example on
                // a non-JSON body or a missing key, the catch shows the HTTP status message
                // instead.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                String apiErrorMessage = jsonObject.getString("detail");
                AlertDialog.Builder dialog = new AlertDialog.Builder(trainersTrainingDetailActivity);
                dialog.setMessage(apiErrorMessage);
                dialog.setTitle("Alert !");
                dialog.setCancelable(false);
                // The alert is not cancelable, so it closes only through Ok, which is handled by
                // ReselectBrandListener.
                dialog.setPositiveButton("Ok", new ReselectBrandListener(this));
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
                Log.e("Status", apiErrorMessage);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(trainersTrainingDetailActivity.getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<TrainingDetails> call, Throwable t) {
        // Dismisses the dialog first so the spinner does not stay up, and the screen keeps
        // whatever it last showed.
        trainersTrainingDetailActivity.progressDialog.dismiss();
        Toast.makeText(trainersTrainingDetailActivity.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
        Log.e("Exception", "" + t.getMessage());
    }

}
