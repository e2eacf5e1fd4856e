/*
 * Shows one training event loaded from the server by the id in the launching intent, and links it
 * to the related screens. onCreate reads the user id, token and two image sources from the "UID"
 * preferences, binds the views and calls loadTrainingDetails, which onRestart and onResume call
 * again. That method fills the views from the Events response. It then chains a second request
 * whose EventStatusCallback receives this activity and the status just read. The "page" extra
 * decides where the back arrow and the back key lead. All fields are public, so the helper
 * callbacks built with this activity can reach its views and values.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.learning.core.adapter.TrainingCourseAdapter;
import com.telrovio.learningcoursedominos.network.ApiClient;
import app.learning.core.listener.NotificationCountCallback;
import app.learning.core.ui.EventStatusCallback;
import app.learning.core.ui.FeedbackSubmitListener;
import app.learning.core.ui.FeedbackTextWatcher;
import com.telrovio.learningcoursedominos.UiUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.bumptech.glide.Glide;

import com.telrovio.learningcoursedominos.MainActivity;
import com.telrovio.learningcoursedominos.Model.Training.Events;
import com.telrovio.learningcoursedominos.Model.Training.TrainingCourses;
import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class TrainingDetailActivity extends AppCompatActivity {

    /**
     * Must carry String values under "id" and "page". They are cast directly, so a value of
     * another type throws ClassCastException in onCreate.
     */
    public Bundle extras;
    public AVLoadingIndicatorView progressIndicator;
    /**
     * Created once in onCreate and reused by every showProgressDialog call. Each branch of the
     * details callback dismisses it.
     */
    public Dialog progressDialog;
    public Button submitFeedbackButton,feedbackCancelButton;
    public Toolbar toolbar;
    public TextView titleText,dateText,trainingType,venue,trainingTime,trainingDetail,trainer,score,meetingHeading,venueHeading,participantsFeedbackHeading,trainerFeedback,participantsFeedback,courseHeading,meetingLink;
    public LinearLayout hamburgerIcon;
    public ImageView countryLogo,indicator,backArrow,notificationIcon,bottomImage;
    /**
     * Lives inside the notification menu item's action view, so it stays null until
     * onCreateOptionsMenu has run.
     */
    public TextView cartBadge;
    public int count;
    public CardView otpCard,feedbackCard;
    public ImageView brandLogo;
    /**
     * status and endTime are overwritten on every successful details response. page keeps the
     * extra that routes back navigation.
     */
    public String trainingId,token,brand,status,page,country,endTime;
    public String userId;
    public Date startDate,endDate;
    public long lastUpdated;
    public RecyclerView courseRecyclerView;
    public LinearLayoutManager layoutManager;
    public TrainingCourseAdapter courseAdapter;
    public List<TrainingCourses> courses;
    /**
     * Both are replaced each time the feedback card is tapped, so the feedback helpers that
     * receive this activity see the current dialog and its input.
     */
    public Dialog feedbackDialog;
    public EditText feedbackInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_detail);

        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        // Each value defaults to empty when the key is missing. Requests are then sent with an
        // empty token or user id rather than failing here.
        SharedPreferences shared = getSharedPreferences("UID", MODE_PRIVATE);
        userId = (shared.getString("UserId", ""));
        token = (shared.getString("Token", ""));
        brand = (shared.getString("brand", ""));
        country = (shared.getString("country", ""));

        extras=getIntent().getExtras();
        trainingId= (String)extras.get("id");
        page=(String)extras.get("page");

        // Only constructed here; showProgressDialog sets its window, content and cancel behaviour
        // each time it is shown.
        progressDialog = new Dialog(this);

        trainingType=findViewById(R.id.training_type);
        titleText=findViewById(R.id.title);
        dateText=findViewById(R.id.date_text);
        trainingTime=findViewById(R.id.training_time);
        trainingDetail=findViewById(R.id.training_detail);
        trainer=findViewById(R.id.trainer);
        score=findViewById(R.id.score);
        meetingLink=findViewById(R.id.meeting);
        meetingHeading=findViewById(R.id.meeting_heading);
        venue=findViewById(R.id.venue);
        venueHeading=findViewById(R.id.venue_heading);
        trainerFeedback=findViewById(R.id.trainer_feedback);
        participantsFeedbackHeading=findViewById(R.id.participants_feedback_heading);
        participantsFeedback=findViewById(R.id.participants_feedback);
        RelativeLayout labelLayout=findViewById(R.id.rel_courses);
        courseHeading=findViewById(R.id.course_heading);
        courseRecyclerView=findViewById(R.id.recyclerView_course);

        otpCard=findViewById(R.id.card_view_otp);
        CardView cardView=findViewById(R.id.card_view_courses);
        feedbackCard=findViewById(R.id.card_view_feedback);
        backArrow=findViewById(R.id.back_arrow);
        notificationIcon=findViewById(R.id.notification);
        bottomImage=findViewById(R.id.botton_image);
        hamburgerIcon=findViewById(R.id.hamburger_icon);
        indicator=findViewById(R.id.indicator);

        brandLogo=findViewById(R.id.brand_logo);
        countryLogo=findViewById(R.id.country_logo);

        // The brand and country preference values are used as image sources. Brand goes through
        // the vector-capable Glide loader with a cross-fade, and country through plain Glide.
        UiUtils.prepareImageRequest(GlideToVectorYou.init().with(this).getRequestBuilder().load(brand)
                        .transition(DrawableTransitionOptions.withCrossFade()))
                .into(brandLogo);

        Glide.with(this).load(country).into(countryLogo);

        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TrainingDetailActivity.this, NotificationActivity.class));
            }
        });

        bottomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TrainingDetailActivity.this, MainActivity.class));
            }
        });

        // Return to the screen this training was opened from
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These intents have no FLAG_ACTIVITY_CLEAR_TOP, unlike onBackPressed, so the
                // target starts as a new instance and this activity stays beneath it. Any page
                // value other than the three listed does nothing.
                if(page.equals("dashboard")){
                    startActivity(new Intent(TrainingDetailActivity.this, MainActivity.class));
                }
                else if(page.equals("current")){
                    startActivity(new Intent(TrainingDetailActivity.this, TrainingCalendarNewActivity.class));
                }
                else if(page.equals("all")){
                    startActivity(new Intent(TrainingDetailActivity.this, TrainingActivity.class));
                }
            }
        });

        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TrainingDetailActivity.this, HaumburgerActivity.class));
            }
        });
        feedbackCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, so the input and buttons looked up below
                // always belong to the dialog that was just shown.
                feedbackDialog=new Dialog(TrainingDetailActivity.this);
                feedbackDialog.setCancelable(true);
                feedbackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                UiUtils.setWindowBackground(0,feedbackDialog.getWindow());
                feedbackDialog.setContentView( R.layout.add_feedback_alert);
                feedbackDialog.show();

                feedbackInput= feedbackDialog.findViewById(R.id.feedback);
                feedbackCancelButton=feedbackDialog.findViewById(R.id.feedback_grey_btn);
                submitFeedbackButton=feedbackDialog.findViewById(R.id.submit_feedback);

                // The watcher and the submit listener receive the activity rather than the views,
                // and reach the dialog through the public fields set just above.
                feedbackInput.addTextChangedListener(new FeedbackTextWatcher(TrainingDetailActivity.this));

                submitFeedbackButton.setOnClickListener(new FeedbackSubmitListener(TrainingDetailActivity.this));
            }
        });

        // The course list starts empty. The recycler gets a vertical, non-reversed linear layout
        // before any data arrives.
        courses=new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        courseRecyclerView.setLayoutManager(layoutManager);
        courseRecyclerView.setItemAnimator(new DefaultItemAnimator());

        loadTrainingDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_notification);

        // A menu item with a custom action view does not route taps to onOptionsItemSelected, so
        // the click listener below is set on the action view itself.
        View actionView = menuItem.getActionView();
        cartBadge = actionView.findViewById(R.id.cart_badge);

        // Runs on every menu creation. The callback receives this activity, and with it the
        // cartBadge found just above.
        ApiClient.getApi().getNotificationCount(token).enqueue(new NotificationCountCallback(this));

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TrainingDetailActivity.this,NotificationActivity.class));
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reapplies the layout each call, so progressIndicator always points at the spinner inside the
     * dialog's current content.
     */
    public void showProgressDialog(){

        progressDialog.setCancelable(true);
        UiUtils.setWindowBackground(0,progressDialog.getWindow());
        progressDialog.setContentView(R.layout.progress_bar);

        progressIndicator =progressDialog.findViewById(R.id.avi);
        // The argument is ignored; showClick acts on the progressIndicator field that was just
        // assigned.
        showClick(progressIndicator);

        progressDialog.show();
    }

    /**
     * Shows the spinner, requests the event by token and trainingId, and fills the views on
     * success. It then chains the per-user request, shows a blocking alert on an HTTP error, and
     * only logs a network failure.
     */
    public void loadTrainingDetails(){

        showProgressDialog();

        ApiClient.getApi().getTrainingDetail(token, trainingId).enqueue(new Callback<Events>() {
            @Override
            public void onResponse(Call<Events> call, final Response<Events> response) {

                if (response.isSuccessful()) {
                    // Dismissed before the null check, so an empty body still closes the spinner
                    // but leaves the views unchanged.
                    progressDialog.dismiss();
                    if(response.body()!=null){
                        endTime=response.body().getEndTime();
                        trainingType.setText(response.body().getTrainingType());
                        titleText.setText(response.body().getTitle());
                        // Example: a start of "10:00" and an end of "12:00" display as "10:00 to
                        // 12:00".
                        trainingTime.setText(response.body().getStartTime()+" to "+ response.body().getEndTime());
                        trainingDetail.setText(response.body().getDescription());
                        trainer.setText(response.body().getTrainer());
                        dateText.setText(response.body().getTrainingStartDate());
                        status=response.body().getStatus();

                        if(response.body().getDescription().equals("")){
                            trainingDetail.setVisibility(View.GONE);
                        }

                        // upcoming and rescheduled map to blue, ongoing to orange and completed to
                        // green. Any other status leaves the indicator background as it was.
                        if(status.equals("upcoming") || status.equals("rescheduled")){
                            indicator.setBackgroundResource(R.drawable.blue_indicator);
                        }
                        else if(status.equals("ongoing")){
                            indicator.setBackgroundResource(R.drawable.orange_indicator);
                        }
                        else if(status.equals("completed")){
                            indicator.setBackgroundResource(R.drawable.green_indicator);
                        }

                        // The listener reads the captured response only when tapped. Each reload
                        // registers a new listener, so the values come from the latest successful
                        // load.
                        otpCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i= new Intent(TrainingDetailActivity.this, TrainingOTPActivity.class);
                                i.putExtra("id",trainingId);
                                i.putExtra("training_type",response.body().getTrainingType());
                                i.putExtra("title",response.body().getTitle());
                                i.putExtra("status",response.body().getStatus());
                                i.putExtra("page",page);
                                startActivity(i);
                            }
                        });

                        // Virtual trainings ("VT") show a tappable meeting link and hide the
                        // venue; every other type shows the venue and hides the meeting row.
                        if(response.body().getTrainingType().equals("VT")){
                            venueHeading.setVisibility(View.GONE);
                            venue.setVisibility(View.GONE);
                            meetingLink.setText(response.body().getMeetingLink());
                            // The OR keeps the existing paint flags and adds underlining.
                            meetingLink.setPaintFlags(meetingLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            meetingLink.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(response.body().getMeetingLink()));
                                    // If no installed app can handle the link, startActivity
                                    // throws; the exception is only printed and the user sees
                                    // nothing.
                                    try
                                    {
                                        startActivity(intent);
                                    }
                                    catch(Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        else{
                            meetingHeading.setVisibility(View.GONE);
                            meetingLink.setVisibility(View.GONE);
                            venue.setText(response.body().getVenue());
                        }

                        // Second request for this user's data on the training, handled with the current status
                        String prevStatus = status;
                        // Reopens the shared spinner for the per-user request.
                        showProgressDialog();
                        ApiClient.getApi().getUserTraining(token, trainingId, userId).enqueue(new EventStatusCallback(TrainingDetailActivity.this, prevStatus));

                    }
                }
                else {

                    // Show the server's error message and send the user back to brand selection
                    try {
                        // Dismissed first, so the spinner closes even when the error body cannot
                        // be read or parsed.
                        progressDialog.dismiss();
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        // getString throws if "detail" is absent. The catch below then prints it
                        // and no alert appears.
                        String message=jsonObject.getString("detail");

                        AlertDialog.Builder dialog = new AlertDialog.Builder(TrainingDetailActivity.this);

                        dialog.setMessage(message);
                        dialog.setTitle("Alert !");
                        // The alert cannot be cancelled, so OK is the only way out, and it
                        // finishes this activity after opening brand selection.
                        dialog.setCancelable(false);

                        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int v) {
                                Intent i = new Intent(TrainingDetailActivity.this, NewBrandSelectionActivity.class);
                                startActivity(i);
                                finish();
                            }
                        };
                        dialog.setPositiveButton("Ok", okListener);

                        AlertDialog alertDialog = dialog.create();
                        alertDialog.show();

                        // The server's message is also logged under the tag "Status".
                        Log.e("Status",message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Events> call, Throwable t) {
                progressDialog.dismiss();
                // The concatenation turns a null message into the text "null".
                Log.e("Exception", "" + t.getMessage());
            }
        });

    }

    /**
     * The view argument is unused in both methods. They act on progressIndicator, which is null
     * until showProgressDialog has run once.
     */
    public void showClick(View view) {
        progressIndicator.show();
    }

    public void hideClick(View view) {
        progressIndicator.hide();
    }

    /**
     * super is never called: the screen started below replaces the one beneath this activity and
     * so closes it. A page value other than the three below makes back do nothing at all.
     */
    @Override
    public void onBackPressed() {
        // Example: with the dashboard main screen beneath this one and page "dashboard", CLEAR_TOP
        // finishes everything above that screen, this activity included, and brings it forward.
        if(page.equals("dashboard")){
            startActivity(new Intent(TrainingDetailActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        else if(page.equals("current")){
            startActivity(new Intent(TrainingDetailActivity.this, TrainingCalendarNewActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        else if(page.equals("all")){
            startActivity(new Intent(TrainingDetailActivity.this, TrainingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The notification case has no break. It opens NotificationActivity and then falls out of
        // the switch to super, whose result is returned.
        switch (item.getItemId())
        {case R.id.action_notification:
            startActivity(new Intent(TrainingDetailActivity.this, NotificationActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Refetches the details when the activity comes back from being stopped.
        loadTrainingDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so values changed in screens opened from here, such as the
        // OTP screen, show after returning.
        loadTrainingDetails();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
