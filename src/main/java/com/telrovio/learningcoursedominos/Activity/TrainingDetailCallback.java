package com.telrovio.learningcoursedominos.Activity;

import a.b.c.g_2;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.training.core.adapter.TrainingCoursesAdapter;

import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails;
import com.telrovio.learningcoursedominos.R;

import h.b_2;
import h.d_2;
import h.x;

import java.util.Timer;

import org.json.JSONObject;

public class TrainingDetailCallback implements d_2<TrainingDetails> {

    public final TrainersTrainingDetailActivity trainersTrainingDetailActivity;

    public TrainingDetailCallback(TrainersTrainingDetailActivity trainersTrainingDetailActivity){
        this.trainersTrainingDetailActivity = trainersTrainingDetailActivity;
    }


    @Override
    public void b(b_2<TrainingDetails> call, x<TrainingDetails> response) {
        if (response.a()) {
            trainersTrainingDetailActivity.progressDialog.dismiss();
            if (response.b != null) {
                trainersTrainingDetailActivity.startTimeText = response.b.getEndTime();
                trainersTrainingDetailActivity.trainingStatus.setText(response.b.getStatus());
                trainersTrainingDetailActivity.trainingTitle.setText(response.b.getTitle());
                trainersTrainingDetailActivity.trainingCode.setText(response.b.getCode());
                trainersTrainingDetailActivity.trainingDate.setText(response.b.getTrainingStartDate());
                trainersTrainingDetailActivity.trainingTime.setText(response.b.getStartTime()
                        + " to " + response.b.getEndTime());

                trainersTrainingDetailActivity.category.setText(response.b.getCategory());
                trainersTrainingDetailActivity.subCategory.setText(response.b.getSubCategory());
                trainersTrainingDetailActivity.trainingType.setText(response.b.getTrainingType());
                if ((response.b.getStatus().equals("published"))||(response.b.getStatus().equals("completed"))){
                    trainersTrainingDetailActivity.trainingStatus.setTextColor(trainersTrainingDetailActivity.getResources().getColor(R.color.green));
                }else if(response.b.getStatus().equals("cancelled"))
                    trainersTrainingDetailActivity.trainingStatus.setTextColor(trainersTrainingDetailActivity.getResources().getColor(R.color.red));
                else
                    trainersTrainingDetailActivity.trainingStatus.setTextColor(trainersTrainingDetailActivity.getResources().getColor(R.color.skyblue));
                if (response.b.getDescription() != null && !response.b.getDescription().equals("")) {
                    trainersTrainingDetailActivity.description.setVisibility(View.VISIBLE);
                    trainersTrainingDetailActivity.description.setText(response.b.getDescription());
                } else {
                    trainersTrainingDetailActivity.description.setVisibility(View.GONE);
                }
                trainersTrainingDetailActivity.participantStatus.setText(response.b.getParticipantsCount() + " Participants added");

                if (response.b.getDescription() != null && response.b.getDescription().equals(""))
                    trainersTrainingDetailActivity.description.setVisibility(View.GONE);

                // Refresh the remaining time every five seconds
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimeCheckTask(this, response), 0, 5000);


                trainersTrainingDetailActivity.participantsCard.setOnClickListener(new ParticipantsClickListener(this, response));

                if (response.b.getTrainingType().equals("VT")){
                    trainersTrainingDetailActivity.venueHeading.setText("Meeting Link");
                    trainersTrainingDetailActivity.venue.setText(response.b.getMeetingLink());
                    trainersTrainingDetailActivity.venue.setTextColor(trainersTrainingDetailActivity.getResources().getColor(R.color.blue));
                    trainersTrainingDetailActivity.venue.setPaintFlags(trainersTrainingDetailActivity.venue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    trainersTrainingDetailActivity.venue.setOnClickListener(new MeetingLinkClickListener(this, response));
                }else{
                    trainersTrainingDetailActivity.venueHeading.setText("Venue");
                    trainersTrainingDetailActivity.venue.setText(response.b.getVenue());
                }

                if (!trainersTrainingDetailActivity.courses.isEmpty())
                    trainersTrainingDetailActivity.courses.clear();
                for (int i = 0; i < response.b.getCourses().size(); i++) {
                    trainersTrainingDetailActivity.courses.add(response.b.getCourses().get(i));
                }
                if (trainersTrainingDetailActivity.courses.isEmpty()) {
                    trainersTrainingDetailActivity.courseHeading.setVisibility(View.GONE);
                    trainersTrainingDetailActivity.courseRecyclerView.setVisibility(View.GONE);
                } else {
                    trainersTrainingDetailActivity.courseHeading.setVisibility(View.VISIBLE);
                    trainersTrainingDetailActivity.courseRecyclerView.setVisibility(View.VISIBLE);
                }

                trainersTrainingDetailActivity.courseAdapter = new TrainingCoursesAdapter(trainersTrainingDetailActivity, trainersTrainingDetailActivity.courses);
                trainersTrainingDetailActivity.courseRecyclerView.setAdapter(trainersTrainingDetailActivity.courseAdapter);
                trainersTrainingDetailActivity.courseAdapter.b_4.b();

                trainersTrainingDetailActivity.menuOptions.setOnClickListener(new OptionsMenuClickListener(this, response));

            }
        } else {
            try {
                trainersTrainingDetailActivity.progressDialog.dismiss();
                JSONObject jsonObject = new JSONObject(response.c.D());
                String apiErrorMessage = jsonObject.getString("detail");
                g_2.a_2 dialog = new g_2.a_2(trainersTrainingDetailActivity);
                dialog.a_5.f = apiErrorMessage;
                dialog.a_5.d = "Alert !";
                dialog.a_5.k = false;
                dialog.a_5.g = "Ok";
                dialog.a_5.h = new ReselectBrandListener(this);
                g_2 alertDialog = dialog.a();
                alertDialog.show();
                Log.e("Status", apiErrorMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(b_2<TrainingDetails> call, Throwable t) {
        trainersTrainingDetailActivity.progressDialog.dismiss();
        Toast.makeText(trainersTrainingDetailActivity.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
        Log.e("Exception", "" + t.getMessage());
    }

}
