/*
 * Shows one participant's progress on a cp: the cp name, assigned date, progression score and a
 * list of modules, all fetched by fetchDashboard. The participant, emp code, cp and ucp ids come
 * from the intent extras and the token from the "UID" preferences. Several of these fields are
 * static, so they are shared by every instance and readable from other classes.
 * ParticipantModuleAdapter draws the modules. The activity implements SubModuleAdapter's click
 * listener, and onSubModuleClick copies a submodule's learning items into the static learningItems
 * list and opens ParticipantProgressionDetailActivity when that submodule is open. The dashboard
 * is fetched in onCreate and again on restart and resume.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.learning.core.adapter.ParticipantModuleAdapter;
import app.learning.core.adapter.SubModuleAdapter;
import app.learning.core.listener.NotificationCountCallback;
import app.training.core.callback.ErrorAlert;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;

import com.telrovio.learningcoursedominos.MainActivity;
import com.telrovio.learningcoursedominos.Model.CPIntgration.LearningItem;
import com.telrovio.learningcoursedominos.Model.CPIntgration.Modules;
import com.telrovio.learningcoursedominos.Model.CPIntgration.SubModule;
import com.telrovio.learningcoursedominos.Model.CPNew.CPDashboardNew;
import com.telrovio.learningcoursedominos.ParticipantProgressionDetailActivity;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.UiUtils;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class NewParticipantsProgressionActivity extends AppCompatActivity implements SubModuleAdapter.OnItemClickListener {

    /**
     * Set in onCreate. Being static, each new instance overwrites the value for the whole class,
     * as with the static ids below.
     */
    public static String token;
    public ParticipantModuleAdapter adapter;
    public String brand, country;
    public static String participantId;
    public String participantName;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public List<Modules> modules;
    public Bundle extras;
    public Toolbar toolbar;
    public static String cpId;
    public ProgressBar progressBar;
    public TextView txtpercent;
    public TextView cpNameView;
    public TextView assignedDate;
    public String empCode;
    public static String ucpId;
    public TextView participantNameView;
    public TextView empCodeView;
    public Integer progressionScore;
    public TextView cartBadge;
    public AVLoadingIndicatorView loader;
    public Dialog progressDialog = null;
    public ImageView notificationIcon;
    public Set<String> roles;
    public ImageView brandLogo, countryLogo,bottomImage;
    public int counter;
    public LinearLayout hamburgerIcon;
    public static List<com.telrovio.learningcoursedominos.Model.CPIntgration.Module> moduleList;
    /**
     * A static list that every onCreate resets to a new empty list and onSubModuleClick refills.
     * The intent for the detail screen does not carry these items.
     */
    public static List<LearningItem> learningItems;
    public String cpName;

    /**
     * Rebuilds the dialog content on each call so it can be reopened after a dismiss. loader is
     * assigned before showClick uses it.
     */
    private void showProgressDialog() {
        this.progressDialog.setCancelable(true);
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.progressDialog.setContentView (R.layout.progress_bar);
        loader = (AVLoadingIndicatorView) this.progressDialog.findViewById(R.id.avi);
        showClick(loader);
        this.progressDialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_participants_progression);

        learningItems = new ArrayList<>();

        SharedPreferences uidPref = getSharedPreferences("UID", Context.MODE_PRIVATE);
        token = uidPref.getString("Token", "");
        brand = uidPref.getString("brand", "");
        country = uidPref.getString("country", "");

        extras = getIntent().getExtras();
        // extras.get returns Object, so each of these extras must be a String or absent for the
        // cast to succeed.
        participantId = (String) extras.get("participant_id");
        participantName = (String) extras.get("participant_name");
        empCode = extras.getString("emp_code");
        cpId = (String) extras.get("cp_id");
        ucpId = (String) extras.get("ucp_id");

        SharedPreferences roleprefs = getSharedPreferences("Role", Context.MODE_PRIVATE);

        roles = roleprefs.getStringSet("role", null);
        if (roles.contains("Manager")) {
        }
        else if (roles.contains("TrainingAce")) {
        }

        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        // Created before fetchDashboard, which shows it at its start.
        progressDialog = new Dialog(this);
        participantNameView = findViewById(R.id.name);
        empCodeView = findViewById(R.id.emp_code);
        txtpercent = (TextView) findViewById(R.id.txtPercent);
        cpNameView = findViewById(R.id.cp_name);
        assignedDate = findViewById(R.id.assigned_date);

        participantNameView.setText(participantName);
        empCodeView.setText(empCode);

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        hamburgerIcon = findViewById(R.id.hamburger_icon);
        notificationIcon = findViewById(R.id.notification);
        bottomImage = findViewById(R.id.botton_image);

        brandLogo =  (ImageView) findViewById(R.id.brand_logo);
        countryLogo =  (ImageView) findViewById(R.id.country_logo);

        UiUtils.prepareImageRequest(GlideToVectorYou.init().with(this).getRequestBuilder().load(brand).transition(DrawableTransitionOptions.withCrossFade())).into(brandLogo);

        Glide.with(this).load(country).into(countryLogo);

        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewParticipantsProgressionActivity.this, HaumburgerActivity.class));

            }
        });

        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewParticipantsProgressionActivity.this, NotificationActivity.class));

            }
        });

        bottomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewParticipantsProgressionActivity.this, MainActivity.class));

            }
        });

        // modules is created once here; each fetch then clears and refills it.
        modules = new ArrayList<>();
        moduleList = new ArrayList<>();

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        fetchDashboard();
    }


    public final void fetchDashboard() {

        // Each fetch opens the dialog. Every callback path dismisses it, the error path inside its
        // try block.
        showProgressDialog();
        ApiClient.getService()
                .getParticipantDashboard(token, participantId, cpId, ucpId)
                .enqueue(new Callback<CPDashboardNew>() {
                    @Override
                    public void onResponse(Call<CPDashboardNew> call, Response<CPDashboardNew> response) {
                        if (response.isSuccessful()) {
                            progressDialog.dismiss();
                            CPDashboardNew body = response.body();
                            if (body != null) {
                                // Cleared before the copy so that repeated fetches do not pile up
                                // modules.
                                if(!modules.isEmpty())
                                {
                                    modules.clear();
                                }

                                for(int i = 0;i < body.getModules().size(); i++) {
                                    modules.add(body.getModules().get(i));
                                }

                                // The header and list are updated only when the response has at
                                // least one module. With none, the header texts and progress bar
                                // keep what they showed before.
                                if(!modules.isEmpty())
                                {

                                    cpName = body.getCurrentCp();
                                    progressionScore = body.getProgressionScore();
                                    cpNameView.setText(cpName);
                                    assignedDate.setText(body.getAssignedDate());
                                    // Example: a score of 45 shows "45%" and sets the bar's
                                    // progress to 45.
                                    txtpercent.setText( progressionScore+ "%");
                                    progressBar.setProgress(progressionScore);
                                    // A new adapter over modules is built and set on the list
                                    // after every fetch that returns modules.
                                    adapter = new ParticipantModuleAdapter(NewParticipantsProgressionActivity.this, modules);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();

                                }
                            }
                        } else {
                            try {
                                progressDialog.dismiss();
                                // The error body is read as JSON, and its "detail" string decides
                                // the path. A body that is not JSON or has no "detail" throws into
                                // the catch and is only printed, with the dialog already closed.
                                JSONObject errorJSON = new JSONObject(response.errorBody().string());
                                String errorMsg = errorJSON.getString("detail");
                                // Only this exact text, including the space where the two literals
                                // join, leads to brand selection and finishes this screen.
                                if (  errorMsg.equals("Token - You have logged into another device using the same login. " +
                                        "Only one device is permitted at a single time" )){
                                    Intent intent = new Intent(NewParticipantsProgressionActivity.this,
                                            NewBrandSelectionActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Ok on the server's message loads again, as the other screens' alerts do.
                                    ErrorAlert.show(NewParticipantsProgressionActivity.this, errorMsg, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            fetchDashboard();
                                        }
                                    });
                                }


                                // Logged after either branch has run.
                                Log.e("Status", errorMsg);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CPDashboardNew> call, Throwable t) {

                        // A network failure closes the dialog with no message and no retry.
                        progressDialog.dismiss();

                    }
                });

    }

    @Override
    public void onBackPressed() {

        // super finishes this screen, then the participant list is started with CLEAR_TOP.
        super.onBackPressed();
        startActivity(new Intent(NewParticipantsProgressionActivity.this, NewParticipantListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

    }

    @Override
    public void onSubModuleClick(Integer moduleId, String moduleName, Integer submoduleId, String submoduleName, List<LearningItem> learningItems, Boolean
            isSubmissionAllowed, Boolean isCompleted, String lock, String submission_done_by, String approval_by, List<SubModule> submodules) {


        // The shared list is cleared and refilled with the given items before the lock is checked,
        // so a tap on a closed submodule also replaces its contents.
        if ( NewParticipantsProgressionActivity.learningItems.size() > 0) {
            NewParticipantsProgressionActivity.learningItems.clear();
        }

        for(int i = 0;i < learningItems.size(); i++) {
            NewParticipantsProgressionActivity.learningItems.add(learningItems.get(i));
        }

        // Only "open" starts the detail screen and "close" shows a toast. Any other lock value
        // does nothing.
        if(lock.equals("open")) {
            Intent intent = new Intent(NewParticipantsProgressionActivity.this, ParticipantProgressionDetailActivity.class);
            intent.putExtra("cp_id", cpId);
            intent.putExtra("ucp_id", ucpId);
            intent.putExtra("participant_id", participantId);
            intent.putExtra("participant_name", participantName);
            intent.putExtra("emp_code", empCode);
            intent.putExtra("cp_name", cpName);
            // cpName and progressionScore come from the last fetch that returned modules, and they
            // are null before one.
            intent.putExtra("cp_percent", progressionScore);

            intent.putExtra("module_id", moduleId);
            intent.putExtra("module_name", moduleName);
            intent.putExtra("submodule_id", submoduleId);
            intent.putExtra("submodule_name", submoduleName);

            intent.putExtra("isSubmissionAllowed", isSubmissionAllowed);
            intent.putExtra("isCompleted", isCompleted);
            intent.putExtra("lock", lock);
            // The extra names mix camel case and underscores, so the receiving screen has to use
            // these exact keys.
            intent.putExtra("submissionDoneBy", submission_done_by);
            intent.putExtra("approval_by", approval_by);


            startActivity(intent);

        } else if(lock.equals("close")){
            Toast.makeText(getApplicationContext (), "You can open this section only when it's unlocked", Toast.LENGTH_SHORT).show ();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item, menu);

        final View menu_notification = menu.findItem(R.id.action_notification).getActionView();
        cartBadge = menu_notification.findViewById(R.id.cart_badge);
        // The badge view is stored in cartBadge before the count request starts.
        ApiClient.getService().getNotificationCount(token).enqueue(new NotificationCountCallback(this));

        // A custom action view handles its own clicks, so it gets a listener of its own.
        menu_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewParticipantsProgressionActivity.this,
                        NotificationActivity.class));
            }
        });

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Other items fall through to the default handling.
        if (id == R.id.action_notification) {
            startActivity(new Intent(NewParticipantsProgressionActivity.this,
                    NotificationActivity.class));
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

        // Android calls onResume right after onRestart, so returning to this screen also fetches
        // from onResume.
        fetchDashboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, including the one that follows onCreate.
        fetchDashboard();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Both ignore the view argument and work on loader, which only showProgressDialog sets.
     */
    public void showClick(View v) {
        loader.show();
    }
    public void hideClick(View v) {
        loader.hide();
    }
}
