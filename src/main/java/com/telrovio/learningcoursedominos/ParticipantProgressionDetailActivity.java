/*
 * Shows one participant's checklist items for a single sub-module and lets a manager or training
 * role save or submit which items are ticked. onCreate reads the session token, brand and country
 * from preferences, the participant and module context from the launching intent, and the stored
 * role set. It then fills the header, reuses the learning-item and module lists held statically by
 * NewParticipantsProgressionActivity, and attaches an adapter whose count callback updates the
 * "n/total" label. loadModule fetches the module from the API and decides which submit button and
 * which save controls appear; it runs from onCreate and again on every resume. Save posts ids from
 * the items' check and cancel flags, while submit posts ids from the server's checklist status
 * across every sub-module of the fetched module, so submit needs loadModule to have succeeded
 * first.
 */
package com.telrovio.learningcoursedominos;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.learning.course.CountChangeListener;
import app.learning.core.listener.NotificationCountCallback;
import app.learning.course.SaveChecklistCallback;
import app.learning.course.SubmitChecklistCallback;
import app.learning.course.adapter.LearningItemAdapter;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.telrovio.learningcoursedominos.Activity.HaumburgerActivity;
import com.telrovio.learningcoursedominos.Activity.NewBrandSelectionActivity;
import com.telrovio.learningcoursedominos.Activity.NewParticipantsProgressionActivity;
import com.telrovio.learningcoursedominos.Activity.NotificationActivity;
import com.telrovio.learningcoursedominos.Model.CPIntgration.LearningItem;
import com.telrovio.learningcoursedominos.Model.CPIntgration.Module;
import com.telrovio.learningcoursedominos.Model.CPIntgration.SubModule;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class ParticipantProgressionDetailActivity extends AppCompatActivity {

    /**
     * Context passed in by the launching screen; participantId, empCode, cpId and ucpId are also
     * handed back when the user navigates back.
     */
    public String participantId, participantName, empCode, cpId, ucpId, cpName, moduleName, submoduleName, submissionDoneBy, approvalBy;
    public Bundle extras;
    public TextView nameText, empCodeText, cpNameText, moduleNameText, submoduleNameText, percentText, saveText, countText;
    /**
     * Role names from the "Role" preferences; only "Manager" and "TrainingAce" are mapped to role
     * below.
     */
    public Set<String> roles;
    public ProgressBar progressBar;
    public Integer cpPercent, moduleId;
    public Button submitButton, submitGreyButton;
    public RecyclerView recyclerView;
    public LearningItemAdapter adapter;
    /**
     * After onCreate this is the same list object as
     * NewParticipantsProgressionActivity.learningItems; save reads getCheckChecked and
     * getCancelChecked from these items.
     */
    public List<LearningItem> learningItems;
    public LinearLayoutManager layoutManager;
    public List<Module> modules;
    public String token, role;
    public TextView questionView;
    public int moduleIndex;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Last module returned by getModule; null until the first successful load, and replaced on
     * each reload.
     */
    public Module module;
    /**
     * Single dialog reused by every showProgressDialog call and dismissed in loadModule's
     * callbacks.
     */
    public Dialog progressDialog = null;
    public TextView itemText;
    public ImageView notificationIcon, bottomImage, countryLogo, brandLogo;
    public TextView cartBadge;
    public LinearLayout hamburgerIcon;
    public String brand, country;
    public Toolbar toolbar;

    @Override
    public void onBackPressed() {

        // The base call finishes this screen first; the list screen is then started with the ids
        // it needs to rebuild its state.
        super.onBackPressed();
        Intent refresh = new Intent(ParticipantProgressionDetailActivity.this, NewParticipantsProgressionActivity.class);
        refresh.putExtra("participant_id", participantId);
        refresh.putExtra("participant_name", participantName);
        refresh.putExtra("emp_code", empCode);
        refresh.putExtra("cp_id", cpId);
        refresh.putExtra("ucp_id", ucpId);
        // CLEAR_TOP brings an existing list screen in the task to the top and closes the screens
        // above it, instead of stacking a second copy.
        startActivity(refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participant_progression_detail);
        // All three values come from the same "UID" preferences file and default to "" when
        // absent, so an unset token is sent as an empty string.
        SharedPreferences spToken = getSharedPreferences("UID", Activity.MODE_PRIVATE);
        token = spToken.getString("Token", "");

        SharedPreferences brands = getSharedPreferences("UID", Activity.MODE_PRIVATE);
        brand = brands.getString("brand", "");

        SharedPreferences countrySP = getSharedPreferences("UID", Activity.MODE_PRIVATE);
        country = countrySP.getString("country", "");

        extras = getIntent().getExtras();
        // Read with a cast from the untyped get, so the extra must be a String, or absent, which
        // gives null.
        participantId = (String) extras.get("participant_id");
        participantName = (String) extras.get("participant_name");
        empCode = extras.getString("emp_code");
        cpId = extras.getString("cp_id");
        ucpId = extras.getString("ucp_id");
        cpName = extras.getString("cp_name");
        // getInt returns 0 for a missing key, so a screen opened without cp_percent or module_id
        // shows "0%" and requests module 0.
        cpPercent = extras.getInt("cp_percent");
        moduleId = extras.getInt("module_id");
        moduleName = extras.getString("module_name");
        submoduleName = extras.getString("submodule_name");
        submissionDoneBy = extras.getString("submissionDoneBy");
        approvalBy = extras.getString("approval_by");

        SharedPreferences sharedPreferences = getSharedPreferences("Role", Activity.MODE_PRIVATE);
        // getStringSet returns the null default when no role set has been stored.
        roles = sharedPreferences.getStringSet("role", null);

        // Manager takes priority when both roles are present; with neither, role stays null and is
        // passed as null to the adapter and the API calls.
        if (roles.contains("Manager")) {
            role = "manager";
        } else if (roles.contains("TrainingAce")) {
            role = "trainingace";
        }

        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        // Must exist before loadModule, called at the end of onCreate, shows it.
        progressDialog = new Dialog(ParticipantProgressionDetailActivity.this);
        nameText = (TextView) findViewById(R.id.name);
        empCodeText = (TextView) findViewById(R.id.emp_code);
        percentText = (TextView) findViewById(R.id.txtPercent);
        cpNameText = (TextView) findViewById(R.id.cp_name);
        moduleNameText = (TextView) findViewById(R.id.module_name);
        submoduleNameText = (TextView) findViewById(R.id.submodule_name);
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        countText = findViewById(R.id.count);
        submitGreyButton = (Button) findViewById(R.id.submit_grey);
        submitButton = (Button) findViewById(R.id.submit);
        saveText = findViewById(R.id.save);
        itemText = (TextView) findViewById(R.id.item_text);
        questionView = findViewById(R.id.q1_view);

        hamburgerIcon = (LinearLayout) findViewById(R.id.hamburger_icon);
        notificationIcon = (ImageView) findViewById(R.id.notification);
        bottomImage = (ImageView) findViewById(R.id.botton_image);

        // Lets the list scroll together with the surrounding layout instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);

        nameText.setText(participantName);
        empCodeText.setText(empCode);
        cpNameText.setText(cpName);
        // For example cpPercent 45 shows "45%" and sets the bar to 45.
        percentText.setText(cpPercent + "%");
        progressBar.setProgress(cpPercent);
        moduleNameText.setText(moduleName);
        submoduleNameText.setText(submoduleName);

        brandLogo = (ImageView) findViewById(R.id.brand_logo);
        countryLogo = (ImageView) findViewById(R.id.country_logo);
        // The brand value is loaded through the vector-capable Glide request builder with a
        // cross-fade; the country value uses plain Glide.
        UiUtils.prepareImageRequest(GlideToVectorYou.init().with(ParticipantProgressionDetailActivity.this).getRequestBuilder().load(brand).transition(DrawableTransitionOptions.withCrossFade())).into(brandLogo);
        Glide.with(this).load(country).into(countryLogo);

        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ParticipantProgressionDetailActivity.this, HaumburgerActivity.class));
            }
        });

        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ParticipantProgressionDetailActivity.this, NotificationActivity.class));
            }
        });

        bottomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ParticipantProgressionDetailActivity.this, MainActivity.class));
            }
        });

        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is not dismissed here; the reply goes to SaveChecklistCallback, which
                // is given this activity.
                showProgressDialog();

                List<Integer> id = new ArrayList<>();
                List<Integer> id2 = new ArrayList<>();

                // Walks the flat list shown in the adapter. An item can land in both lists, one or
                // neither, and an exception while reading one flag is printed and skips only that
                // flag. For example, item 7 with check ticked, item 8 with cancel ticked and item
                // 9 with neither give checked_ids [7] and unchecked_ids [8].
                for (int v = 0; v < learningItems.size(); v++) {

                    LearningItem li = learningItems.get(v);

                    try {
                        if (li.getCheckChecked()) {
                            id.add(li.getId());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        if (li.getCancelChecked()) {
                            id2.add(li.getId());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    Log.d("li", li.getTitle());
                }


                // Body shape is {"checked_ids":[...],"unchecked_ids":[...]}; both arrays are
                // always present and are empty when nothing is selected.
                JsonObject jsonObject = new JsonObject();
                JsonArray checkedIds = new JsonArray();

                for (int k = 0; k < id.size(); k++){
                    checkedIds.add(id.get(k));
                }

                JsonArray uncheckedIds = new JsonArray();

                for (int l = 0; l < id2.size(); l++){
                    uncheckedIds.add(id2.get(l));
                }

                jsonObject.add("checked_ids", checkedIds);
                jsonObject.add("unchecked_ids", uncheckedIds);

                // Posted for the module id from the intent, without the role that submit sends.
                ApiClient.getApi().saveChecklist(token, participantId, moduleId, jsonObject).enqueue(new SaveChecklistCallback(ParticipantProgressionDetailActivity.this));
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showProgressDialog();

                List<Integer> id = new ArrayList<>();
                List<Integer> id2 = new ArrayList<>();

                // Reads module, so it relies on a completed loadModule. Unlike save, it covers
                // every sub-module of the module, not only the displayed one, and takes each
                // item's state from the server's checklist status string.
                for (int i = 0; i < module.getSubModules().size(); i++) {
                    SubModule subModule = module.getSubModules().get(i);
                    for (int v = 0; v < subModule.getLearningItems().size(); v++) {

                        LearningItem li = subModule.getLearningItems().get(v);

                        try {
                            // Only the exact strings "true" and "false" count, so any other status
                            // leaves the id out of both arrays; an exception here is printed and
                            // skips that test for this item.
                            if (li.getChecklistStatus().equals("true")) {
                                id.add(li.getId());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try {
                            if (li.getChecklistStatus().equals("false")) {
                                id2.add(li.getId());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        Log.d("li", li.getTitle());
                    }
                }


                JsonObject jsonObject = new JsonObject();
                JsonArray checkedIds = new JsonArray();

                for (int k = 0; k < id.size(); k++){
                    checkedIds.add(id.get(k));
                }

                JsonArray uncheckedIds = new JsonArray();

                for (int l = 0; l < id2.size(); l++){
                    uncheckedIds.add(id2.get(l));
                }

                jsonObject.add("checked_ids", checkedIds);
                jsonObject.add("unchecked_ids", uncheckedIds);

                // Same body shape as save, but the request also carries role.
                ApiClient.getApi().submitChecklist(token, participantId, role, moduleId, jsonObject).enqueue(new SubmitChecklistCallback(ParticipantProgressionDetailActivity.this));
            }
        });

        // The fresh lists are replaced at once by references to the static lists of
        // NewParticipantsProgressionActivity, so both screens share the same objects, and those
        // lists must be filled before this screen opens.
        modules = new ArrayList<>();
        modules = NewParticipantsProgressionActivity.moduleList;

        learningItems = new ArrayList<>();
        learningItems = NewParticipantsProgressionActivity.learningItems;

        // The numerator starts at 0 and the adapter's listener replaces it; for example "3" with
        // 10 items gives "3/10".
        countText.setText("0/"+learningItems.size());


        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // role, submissionDoneBy and approvalBy go to the adapter along with the shared list.
        adapter = new LearningItemAdapter(ParticipantProgressionDetailActivity.this, learningItems, role, submissionDoneBy, approvalBy, new CountChangeListener() {
            @Override
            public void onCountChanged(String str) {
                countText.setText(str+"/"+learningItems.size());
            }
        });
        recyclerView.setAdapter(adapter);

        loadModule();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_item, menu);

        final MenuItem menuItem = menu.findItem(R.id.action_notification);

        View actionView = menuItem.getActionView();

        cartBadge = (TextView) actionView.findViewById(R.id.cart_badge);

        // The count request is sent each time the menu is built, and its callback is given this
        // activity; cartBadge is assigned just above, before the request goes out.
        ApiClient.getApi().getNotificationCount(token).enqueue(new NotificationCountCallback(ParticipantProgressionDetailActivity.this));


        // The custom action view takes its own clicks, so it needs this listener;
        // onOptionsItemSelected opens the same screen for the item id.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent notification = new Intent(ParticipantProgressionDetailActivity.this,NotificationActivity.class);
                startActivity(notification);
            }
        });

        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Fetches the module for participant, role, course and module id, then sets the buttons'
     * visibility. On an HTTP error it shows the server's detail and retries when Ok is pressed,
     * except for the single-device token message, which leads back to brand selection. A network
     * failure is only logged.
     */
    public void loadModule(){

        showProgressDialog();

        ApiClient.getApi().getModule(participantId, role, cpId, moduleId, token).enqueue(new Callback<Module>() {
            @Override
            public void onResponse(Call<Module> call, Response<Module> response) {

                // Dismissed before checking the status, so both branches start with the spinner
                // gone.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Module body = response.body();

                    if (body != null) {
                        module = body;

                        // The active submit button appears only when submission is allowed, the
                        // lock is exactly "open" and the module is not completed; in every other
                        // case the grey button shows.
                        if (module.getIsSubmissionAllowed() && module.getLock().equals("open") && !module.getIsCompleted()){
                            submitButton.setVisibility(View.VISIBLE);
                            submitGreyButton.setVisibility(View.GONE);
                        }else {
                            submitButton.setVisibility(View.GONE);
                            submitGreyButton.setVisibility(View.VISIBLE);
                        }

                        // Only the sub-module whose name equals the intent's submodule_name is
                        // examined; the others are ignored.
                        for (int i = 0; i < module.getSubModules().size(); i++) {
                            SubModule subModule = module.getSubModules().get(i);
                            if (subModule.getSubModuleName().equals(submoduleName)){
                                for (int k = 0; k < subModule.getLearningItems().size(); k++) {
                                    // Any checklist item reveals the counter and its label. Save
                                    // controls stay visible only when the loop breaks: for the
                                    // approver role once the sub-module is submitted, or for the
                                    // submitter role before it is.
                                    if (subModule.getLearningItems().get(k).getLearningType().equals("checklist")){
                                        countText.setVisibility(View.VISIBLE);
                                        itemText.setVisibility(View.VISIBLE);
                                        // The approver comes from the server's sub-module, while
                                        // the submitter is the intent's submissionDoneBy; for
                                        // example approval_by "manager" with role "manager" and a
                                        // submitted sub-module shows the save controls.
                                        if (subModule.getApprovalBy().equals(role)){
                                            if (subModule.getIsSubmitted()) {
                                                saveText.setVisibility(View.VISIBLE);
                                                questionView.setVisibility(View.VISIBLE);
                                                break;
                                            }
                                        }else if (submissionDoneBy.equals(role)){
                                            if (!subModule.getIsSubmitted()) {
                                                saveText.setVisibility(View.VISIBLE);
                                                questionView.setVisibility(View.VISIBLE);
                                                break;
                                            }
                                        }
                                    }
                                    // Hidden unless a checklist item above allowed saving
                                    saveText.setVisibility(View.GONE);
                                    questionView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                    try {
                        progressDialog.dismiss();
                        // The error body is read once into a string and parsed; invalid JSON or a
                        // missing "detail" throws, the exception is printed, and no alert appears.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());

                        final String detail = jsonObject.getString("detail");
                        // Create AlertDialog and show.
                        AlertDialog.Builder builder = new AlertDialog.Builder(ParticipantProgressionDetailActivity.this);
                        builder.setMessage(detail);
                        builder.setTitle("Alert !");
                        // Not cancelable, so the user must press Ok, and that press triggers the
                        // retry or the return to brand selection.
                        builder.setCancelable(false);
                        DialogInterface.OnClickListener okay = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Exact text match; any other detail calls loadModule again, so
                                // the alert can come back as long as the server keeps returning
                                // errors.
                                if (detail.equals("Token - You have logged into another device using the same login. Only one device is permitted at a single time")) {

                                    Intent intent = new Intent(ParticipantProgressionDetailActivity.this, NewBrandSelectionActivity.class);
                                    startActivity(intent);
                                    // finish removes this screen so pressing back from brand
                                    // selection does not return to it.
                                    finish();

                                }else {
                                    loadModule();
                                }
                            }
                        };
                        builder.setPositiveButton("Ok", okay);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        Log.e("Status", detail);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Module> call, Throwable t) {
                // No retry or message on a network failure; the screen keeps its previous state.
                progressDialog.dismiss();
                Log.e("onFailure", "" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Rebuilds the shared dialog's content on each call, which points loadingIndicator at the new
     * view before showClick uses it.
     */
    public void showProgressDialog() {
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = (AVLoadingIndicatorView) progressDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        progressDialog.show();
    }

    /**
     * The parameter is ignored; both helpers act on loadingIndicator, so showProgressDialog must
     * have set it first.
     */
    public void showClick(View v) {
        loadingIndicator.show();
    }

    public void hideClick(View v) {
        loadingIndicator.hide();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_notification) {
            Intent notification = new Intent(ParticipantProgressionDetailActivity.this,NotificationActivity.class);
            startActivity(notification);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads so the button and save visibility match the server after returning from other
        // screens; onRestart also reloads and runs just before this method.
        loadModule();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadModule();
    }
}
