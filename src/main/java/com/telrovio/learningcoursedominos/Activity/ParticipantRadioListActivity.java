/*
 * Lists the learning items of one module through LearningItemAdapter, shows the brand and country
 * logos, and lets the participant submit the module's submodules. onCreate reads login values from
 * shared preferences, the items from CPDetailActivity's static list and the titles from intent
 * extras, then wires the header icons and the adapter. fetchModules runs from onCreate, onRestart
 * and onResume; ModuleLoadCallback then fills subModules and the status fields and may enable
 * submitButton. The public fields are shared state that the listener and callback classes in this
 * package read and write.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.ProgressListener;
import app.core.base.adapter.LearningItemAdapter;
import app.learning.core.listener.NotificationCountCallback;
import com.telrovio.learningcoursedominos.network.ApiClient;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.telrovio.learningcoursedominos.MainActivity;
import com.telrovio.learningcoursedominos.Model.CPIntgration.LearningItem;
import com.telrovio.learningcoursedominos.Model.CPIntgration.SubModule;
import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ParticipantRadioListActivity extends AppCompatActivity {
    public LinearLayoutManager layoutManager;

    public LearningItemAdapter adapter;
    /**
     * Filled by ModuleLoadCallback from the latest module response and read by
     * ConfirmSubmitClickListener to build the submitted id array.
     */
    public List<SubModule> subModules = new ArrayList<>();
    public Toolbar toolbar;

    public Button dialogSubmitButton;
    public Button dialogCancelButton;
    public Button submitButton;
    public Button submitGreyButton;
    public ImageView notificationIcon;
    public ImageView bottomImage;
    public ImageView backArrow;
    public ImageView brandLogo;
    public ImageView countryLogo;
    public LinearLayout hamburgerIcon;
    /**
     * isSubmitted, lock, isSubmissionAllowed and isCompleted stay null until ModuleLoadCallback
     * sets them. Together they decide whether the active submit button is shown.
     */
    public Boolean isSubmitted ;
    public String lock ;
    public String moduleId;
    public String moduleName;
    public String submoduleName;
    /**
     * One loading dialog is reused for every request; showLoadingDialog refills its content and
     * each callback dismisses it.
     */
    public Dialog progressDialog = null;
    public RecyclerView recyclerView;
    public String score;
    public TextView title;
    public TextView moduleTitle;
    public TextView submoduleTitle;
    public TextView progressText;
    public TextView countText;
    public TextView cartBadge;
    public String token;
    public String userId;
    public List<LearningItem> learningItems;
    public String cpTitle;
    public Bundle extras;
    public AVLoadingIndicatorView loadingIndicator;
    public String cpId;
    public String brand;
    public String country;
    public int selectedIndex;
    /**
     * SubmitButtonClickListener builds a new dialog here on each press of submit, and the cancel,
     * confirm and failure handlers dismiss it. It is null until the first press.
     */
    public Dialog submitDialog = null;
    public String submissionDoneBy;
    public Boolean isSubmissionAllowed;
    public Boolean isCompleted;
    
    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participant_radio_list);

        // Missing preference values fall back to empty strings, so token and userId may be empty
        // but not null.
        final SharedPreferences sp = getSharedPreferences("UID", MODE_PRIVATE);
        token = sp.getString("Token", "");
        userId = sp.getString("UserId", "");
        brand = sp.getString("brand", "");
        country = sp.getString("country", "");

        // Holds the same list object as CPDetailActivity's static field, so the adapter and the
        // count text see the same items.
        learningItems = CPDetailActivity.learningItems;


        // getExtras returns null when the starting intent carried no extras, so this screen has to
        // be started with the cp_id, module_id and other keys set.
        extras = getIntent().getExtras();
        cpId = extras.getString("cp_id");
        cpTitle = (String) extras.get("cp_title");
        score = extras.getString("score");
        moduleName = extras.getString("module_name");
        moduleId = extras.getString("module_id");
        submoduleName = extras.getString("submodule_name");
        submissionDoneBy = extras.getString("submissionDoneBy");

        toolbar = (Toolbar) findViewById(R.id.my_toolbar);

        setSupportActionBar(toolbar);

        progressDialog = new Dialog(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        hamburgerIcon=(LinearLayout) findViewById(R.id.hamburger_icon);
        notificationIcon=(ImageView) findViewById(R.id.notification);
        bottomImage=(ImageView) findViewById(R.id.botton_image);
        backArrow=(ImageView) findViewById(R.id.back_arrow);
        title=(TextView) findViewById(R.id.title);
        moduleTitle=(TextView) findViewById(R.id.module_title);
        submoduleTitle=(TextView) findViewById(R.id.submodule_title);
        progressText=(TextView) findViewById(R.id.txtProgress);
        RelativeLayout rl=(RelativeLayout)findViewById(R.id.rel);
        countText= findViewById(R.id.count);
        TextView save=(TextView)findViewById(R.id.save);

        // The count starts at zero out of the item total, for example 0/5 for five items. The
        // adapter's ProgressListener later replaces the numerator.
        countText.setText("0/"+learningItems.size());

         submitButton=(Button) findViewById(R.id.submit);
         submitGreyButton=(Button) findViewById(R.id.submit_grey);
        brandLogo = (ImageView) findViewById(R.id.brand_logo);
        countryLogo = (ImageView) findViewById(R.id.country_logo);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        // The brand value goes through GlideToVectorYou's request builder with a cross-fade and a
        // center crop. The country value uses plain Glide.
        GlideToVectorYou.init().with(this).getRequestBuilder()
                .load(brand)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .into(brandLogo);

        Glide.with(this).load(country).into(countryLogo);

        title.setText(cpTitle);
        moduleTitle.setText(moduleName);
        submoduleTitle.setText(submoduleName);
        progressText.setText(score);

        // The back arrow finishes this activity. The bottom image, hamburger and notification
        // icons each start another screen and leave this one on the stack.
        backArrow.setOnClickListener(view -> finish()
        );
        bottomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ParticipantRadioListActivity.this, MainActivity.class));

            }
        });

        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ParticipantRadioListActivity.this, HaumburgerActivity.class));

            }
        });

        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ParticipantRadioListActivity.this, NotificationActivity.class));

            }
        });

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter reports progress as a string that becomes the count's numerator; for example
        // "3" with five items shows 3/5.
        adapter = new LearningItemAdapter(ParticipantRadioListActivity.this,learningItems, submissionDoneBy, cpId, moduleId, new ProgressListener() {
            @Override
            public void onProgressChanged(String
                                  progress) {
                countText.setText(progress+"/"+learningItems.size());
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    // This is the first module fetch. onResume follows onCreate, so a fresh launch requests the
    // module details twice.
    fetchModules();
    }
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            getMenuInflater().inflate(R.menu.menu_item, menu);
            final MenuItem item = menu.findItem(R.id.action_notification);
            View view = item.getActionView();
            // cartBadge is the badge view inside the notification item's custom action view. The
            // count request is sent each time the menu is created.
            cartBadge = (TextView) view.findViewById(R.id.cart_badge);

            ApiClient.getService().getNotificationCount(token).enqueue(new NotificationCountCallback(this));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            startActivity(new Intent(ParticipantRadioListActivity.this, NotificationActivity.class));
            }
        });
            return super.onCreateOptionsMenu(menu);
        }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == R.id.action_notification) {
            startActivity(new Intent(this, NotificationActivity.class));
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRestart() {

        super.onRestart();
        // onResume always follows onRestart, so returning to this screen also fetches the modules
        // twice.
        fetchModules();
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModules();
    }

    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onStop() {

        super.onStop();
    }
    /**
     * Uses CPDetailActivity's static token, userId, cpId and ucpId, not this activity's own token
     * and userId fields, together with this screen's moduleId.
     */
    public void fetchModules(){
        showLoadingDialog();
        ApiClient.getService().getModuleDetails(CPDetailActivity.token,CPDetailActivity.userId,  CPDetailActivity.cpId,  CPDetailActivity.ucpId,  moduleId).enqueue(new ModuleLoadCallback(this));

    }


    /**
     * Setting the content view on each call replaces the previous indicator, so loadingIndicator
     * refers to the one in the dialog being shown.
     */
    public void showLoadingDialog() {
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = (AVLoadingIndicatorView) progressDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        progressDialog.show();
    }

    /**
     * The View argument is ignored. Both methods act on loadingIndicator, which showLoadingDialog
     * must set first.
     */
    public void showClick(View v) {
        loadingIndicator.show();
    }

    public void hideClick(View v) {
        loadingIndicator.hide();
    }
}
