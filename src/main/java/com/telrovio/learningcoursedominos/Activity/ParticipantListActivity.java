/*
 * Shows a searchable list of participants fetched from the server, using one of two endpoints
 * chosen by the "api" intent extra ("participant" or "pending_ojt"). onCreate reads the auth token
 * and the user's role from shared preferences. A load method then sends an asynchronous Retrofit
 * request with the token, role and page. On success it refills the shared participants list,
 * builds a new adapter and shows or hides the empty-state message. A server error whose JSON body
 * has a "detail" field shows an alert that leads to brand selection; other failures show a short
 * toast. The same load runs again from onRestart and onResume, and search text is passed to the
 * current adapter's filter.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovio.learningcoursedominos.UiUtils;
import lib.learning.course.adapter.ParticipantListAdapter;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.telrovio.learningcoursedominos.Model.ManagerDashboard.ParticipantList;
import com.telrovio.learningcoursedominos.Model.ManagerDashboard.ParticipantListResponse;
import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class ParticipantListActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public SearchView searchView;
    public RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter; each successful load clears and refills this same list
     * object instead of replacing it.
     */
    public List<ParticipantList> participants;
    public TextView errorMessageView;
    public ParticipantListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public Bundle extras;
    /**
     * Taken from the "api" extra; only "participant" and "pending_ojt" start a load, and the value
     * is also passed to every adapter this screen builds.
     */
    public String apiType;
    public SharedPreferences prefs;
    public String token = "";
    /**
     * Lowercase role sent to the API; it stays an empty string when the stored role set holds
     * neither "Manager" nor "TrainingAce".
     */
    public String role = "";
    public Set<String> roles;
    /**
     * One dialog is created per activity and reused by showProgressDialog for each request; every
     * callback branch below dismisses it.
     */
    public Dialog progressDialog = null;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Page number sent with both list requests; it starts at 1 and is passed through unchanged in
     * the shown code.
     */
    public int page=1;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(ParticipantListActivity.this, ManagerDashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_participant_list);
        // find view by id
        errorMessageView = (TextView) findViewById(R.id.tvErrorMessage);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_Participants);

        //Getting the token from Shared Preferences
        prefs = getSharedPreferences("UID", Context.MODE_PRIVATE);
        // A missing token becomes an empty string, which is still sent with each request.
        token = prefs.getString("Token","");
        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        toolbar.setTitle("Participants");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icon_back);
        //Storing User's Role
        SharedPreferences settings2 = getSharedPreferences("Role", Context.MODE_PRIVATE);
        roles = settings2.getStringSet("role", null);
        // Manager is checked first, so a user holding both roles is sent as "manager".
        if (roles.contains("Manager")) {
            role="manager";
        } else if (roles.contains("TrainingAce")) {
            role="trainingace";
        }
        // The dialog must exist before any load, because showProgressDialog only reconfigures it
        // and never creates it.
        progressDialog = new Dialog(this);
        participants = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        extras = getIntent().getExtras();
        apiType = (String) extras.get("api");

        // Any other apiType value leaves the list empty and the error message in its layout
        // default state.
        if(apiType.equals("participant")){
            loadParticipants(page);
        }
        else if(apiType.equals("pending_ojt")){
            loadPendingOjt(page);
        }

    }

    /**
     * Fetches one page from the participants endpoint, with an empty string as the last argument.
     * On Android, Retrofit runs these callbacks on the main thread, so the views are updated
     * directly inside them.
     */
    public void loadParticipants(int page){
        showProgressDialog();
        Call<ParticipantListResponse> call = ApiClient.getApiService().getParticipants(token, role,page, "");
        call.enqueue(new Callback<ParticipantListResponse>() {
            @Override
            public void onResponse(Call<ParticipantListResponse> call, Response<ParticipantListResponse> response) {
                if (response.isSuccessful()) {
                    // The dialog is dismissed before the null-body check, so a successful reply
                    // with no body still removes the spinner.
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        // Clearing first stops repeated loads (onCreate, onRestart, onResume) from
                        // stacking duplicate rows.
                        participants.clear();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            participants.add(response.body().getData().get(i));
                        }
                        // The empty-state message shows only when the server returned zero items;
                        // otherwise it is hidden again after an earlier empty load.
                        if (participants.isEmpty()) {
                            errorMessageView.setVisibility(View.VISIBLE);
                        } else {
                            errorMessageView.setVisibility(View.GONE);
                        }
                        // A new adapter replaces the old one on each load, and onQueryTextChange
                        // reads the adapter field, so search always filters the most recent
                        // instance.
                        adapter = new ParticipantListAdapter(ParticipantListActivity.this, participants, apiType);
                        recyclerView.setAdapter(adapter);
                        // notify observers of the data change
                        adapter.notifyDataSetChanged();
                        Log.e("TrainingList", participants.size() + "");
                    }
                } else {
                    try {
                        progressDialog.dismiss();
                        // The error body is parsed as JSON and must hold a string "detail". A body
                        // that is not JSON, or has no such key, throws and ends in the "Failure"
                        // toast below.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String status = jObjError.getString("detail");
                        AlertDialog.Builder builder = new AlertDialog.Builder(ParticipantListActivity.this);
                        // alert parameters: message, title, cancelable and positive button
                        builder.setMessage(status);
                        builder.setTitle("Alert !");
                        // The alert cannot be dismissed by back or outside touch, so the user has
                        // to press Ok, which opens brand selection and finishes this screen.
                        builder.setCancelable(false);
                        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Intent intent = new Intent(ParticipantListActivity.this, NewBrandSelectionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        };

                        AlertDialog dialog = builder.setPositiveButton("Ok", positiveListener).create();
                        dialog.show();
                        Log.e("Status", status);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ParticipantListActivity.this, "Failure", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ParticipantListResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ParticipantListActivity.this, "Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as loadParticipants, but against the pending-OJT endpoint. Both methods write the
     * same participants list and adapter field, so whichever reply arrives last decides what is
     * shown.
     */
    public void loadPendingOjt(int page){
        showProgressDialog();
        Call<ParticipantListResponse> call = ApiClient.getApiService().getPendingOjtParticipants(token, role,page, "");
        call.enqueue(new Callback<ParticipantListResponse>() {
            @Override
            public void onResponse(Call<ParticipantListResponse> call, Response<ParticipantListResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        // Clearing keeps a reload from appending to the rows already shown.
                        participants.clear();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            participants.add(response.body().getData().get(i));
                        }
                        if (participants.isEmpty()) {
                            errorMessageView.setVisibility(View.VISIBLE);
                        } else {
                            errorMessageView.setVisibility(View.GONE);
                        }
                        adapter = new ParticipantListAdapter(ParticipantListActivity.this, participants, apiType);
                        recyclerView.setAdapter(adapter);
                        // notify observers of the data change
                        adapter.notifyDataSetChanged();
                        Log.e("TrainingList", participants.size() + "");
                    }
                } else {
                    try {
                        progressDialog.dismiss();
                        // Needs a JSON error body with "detail"; anything else is caught and
                        // turned into the "Failure" toast.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String status = jObjError.getString("detail");
                        AlertDialog.Builder builder = new AlertDialog.Builder(ParticipantListActivity.this);
                        // alert parameters: message, title, cancelable and positive button
                        builder.setMessage(status);
                        builder.setTitle("Alert !");
                        builder.setCancelable(false);
                        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Intent intent = new Intent(ParticipantListActivity.this, NewBrandSelectionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        };

                        AlertDialog dialog = builder.setPositiveButton("Ok", positiveListener).create();
                        dialog.show();
                        Log.e("Status", status);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ParticipantListActivity.this, "Failure", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ParticipantListResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ParticipantListActivity.this, "Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search configuration comes from the searchable metadata registered for this
        // activity's own component name.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search).setVisible(true);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lets the expanded search field take the full toolbar width instead of
        // its default cap.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Both handlers return false, leaving the query to SearchView's default handling; the list
        // itself is filtered by the adapter as the text changes.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // adapter stays null until the first successful load, so text typed before then
                // filters nothing.
                if (adapter != null) {
                    adapter.filter(query);
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);

    }

        @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow runs the same path as the back button, including reopening
            // the dashboard.
            case android.R.id.home:

                onBackPressed();
                return true;

            case R.id.action_search:
                // The click is consumed here; the item's SearchView action view handles its own
                // expansion.
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if(apiType.equals("participant")){
            loadParticipants(page);
        }
        else if(apiType.equals("pending_ojt")){
            loadPendingOjt(page);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if(apiType.equals("participant")){
            loadParticipants(page);
        }
        else if(apiType.equals("pending_ojt")){
            loadPendingOjt(page);
        }

    }
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reconfigures the shared dialog on every call: it makes it cancelable, sets its window
     * background through UiUtils with 0, sets the progress layout and looks up the indicator again
     * from that fresh content.
     */
    public void showProgressDialog() {
        progressDialog.setCancelable(true);
        UiUtils.setWindowBackground(0,progressDialog.getWindow());
        progressDialog.setContentView(R.layout.progress_bar);
        loadingIndicator = (AVLoadingIndicatorView) progressDialog.findViewById(R.id.avi);
        showClick(loadingIndicator);
        progressDialog.show();
    }

    /**
     * The View argument is not used; the method acts on the loadingIndicator field, which
     * showProgressDialog assigns just before calling it.
     */
    public void showClick(View v) {
        loadingIndicator.show();
    }

    /**
     * Like showClick, this ignores its argument and needs loadingIndicator to have been set by
     * showProgressDialog first.
     */
    public void hideClick(View v) {
        loadingIndicator.hide();
    }
}
