/*
 * Lists the participants of one training, fetched from the server with the stored token and the
 * training id from the launching intent, and lets the user search, select all, remove all, add
 * more or publish. loadParticipants shows a progress dialog, refills the shared participants list
 * from the response and builds a new adapter, whose selection listener switches between the grey
 * and active publish buttons. Select-all and remove-all change that adapter directly, so both do
 * nothing useful until a response has built it. The list is fetched again from onCreate, onRestart
 * and onResume, and each time the search text changes.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.training.app.ParticipantSelectionListener;
import base.training.app.adapter.TotalParticipantAdapter;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TotalParticipantResponse;
import com.telrovio.learningcoursedominos.R;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FinalSelectParticipantActivity extends AppCompatActivity {

    /**
     * One Dialog reused by every load; loadParticipants sets its content again on each call and
     * dismisses it in every response path.
     */
    public Dialog progressDialog = null;
    public ImageView backArrow;
    public EditText searchField;
    public RecyclerView participantRecyclerView;
    public CheckBox selectAllCheckBox;
    public Button publishButton, publishGreyButton;
    public AVLoadingIndicatorView loadingIndicator;
    public TotalParticipantAdapter participantAdapter;
    public LinearLayoutManager layoutManager;
    public TextView removeAllText, totalParticipantText, errorMessageText;
    public RelativeLayout addMoreLayout;

    /**
     * Cleared and refilled on each successful response, then handed to the newly built adapter.
     */
    public List<TotalParticipantResponse> participants = new ArrayList<>();

    /**
     * The token comes from the "UID" preferences and is sent with every participant request; the
     * training id comes from the launching intent.
     */
    public String token, trainingId;

    public Bundle extras;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(FinalSelectParticipantActivity.this, TrainersTrainingDetailActivity.class);
        intent.putExtra("training_id", trainingId);
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_select_participant);

        extras = getIntent().getExtras();
        trainingId = extras.getString("training_id");

        // An empty string is used when no token has been stored.
        SharedPreferences sharedPreferences = getSharedPreferences("UID", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("Token", "");

        progressDialog = new Dialog(FinalSelectParticipantActivity.this);

        backArrow = (ImageView) findViewById(R.id.back_arrow);
        searchField = (EditText) findViewById(R.id.search);
        participantRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selectAllCheckBox = (CheckBox) findViewById(R.id.checkbox);
        publishButton = (Button) findViewById(R.id.publish);
        publishGreyButton = (Button) findViewById(R.id.publish_grey);
        removeAllText = (TextView) findViewById(R.id.remove_all);
        addMoreLayout = (RelativeLayout) findViewById(R.id.add_more);
        totalParticipantText = (TextView) findViewById(R.id.total_participant);
        errorMessageText = (TextView) findViewById(R.id.tvErrorMessage);


        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after each edit, so typing "abc" sends three requests, for "a", "ab" and
                // "abc".
                loadParticipants(s.toString());
            }
        });

        removeAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (participantAdapter == null) return;   // the list has not arrived yet
                // The size is read before clearing; after clear() it would be 0 and the removal
                // notice would cover no rows.
                int size = participantAdapter.participantList.size();
                participantAdapter.removeAllOnServer();
                participantAdapter.participantList.clear();
                participantAdapter.notifyItemRangeRemoved(0, size);
                // With the list empty, select-all is unchecked and publishing is disabled by
                // showing the grey button.
                selectAllCheckBox.setChecked(false);
                publishGreyButton.setVisibility(View.VISIBLE);
                publishButton.setVisibility(View.GONE);

            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        addMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the participant screen closes, onRestart and onResume reload this list, so
                // added participants appear.
                Intent intent = new Intent(FinalSelectParticipantActivity.this, SelectParticipantsActivity.class);
                intent.putExtra("training_id", trainingId);
                startActivity(intent);
            }
        });

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FinalSelectParticipantActivity.this, TrainingTypeActivity.class));
            }
        });

        // The checkbox state is set on the adapter so rows rebind as all selected or none, and the
        // adapter's listener is called directly to switch the publish buttons to match.
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (participantAdapter == null) {   // the list has not arrived yet
                    selectAllCheckBox.setChecked(false);
                } else if (selectAllCheckBox.isChecked()) {
                    participantAdapter.allSelected = Boolean.TRUE;
                    participantAdapter.listener.onSelectionChanged(Boolean.TRUE);
                    participantAdapter.notifyDataSetChanged();
                } else {
                    participantAdapter.allSelected = Boolean.FALSE;
                    participantAdapter.listener.onSelectionChanged(Boolean.FALSE);
                    participantAdapter.notifyDataSetChanged();
                }
            }
        });

        // The adapter is attached only when the first response arrives; until then the view has a
        // layout manager and no rows.
        layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        participantRecyclerView.setLayoutManager(layoutManager);
        participantRecyclerView.setItemAnimator(new DefaultItemAnimator());

        loadParticipants("");
    }

    /**
     * Fetches participants for the current training filtered by search, with an empty string
     * asking for the full list. On success the shared list is replaced, the count and empty
     * message are updated and a fresh adapter is attached. On an HTTP error the "detail" text from
     * the JSON body is shown in an alert whose Ok closes the screen.
     */
    public void loadParticipants(String search) {

        // Cancelable, so the user can dismiss the progress dialog with back while the request
        // runs.
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.progress_bar);
        // setContentView builds a new view on each call, so the indicator is looked up again to
        // point at the view now shown.
        loadingIndicator = progressDialog.findViewById(R.id.avi);

        showClick(loadingIndicator);

        progressDialog.show();

        // Retrofit runs the request off the main thread and calls back on the main thread, so the
        // callbacks may update views directly.
        Call<List<TotalParticipantResponse>> call = ApiClient.getApiService().getTotalParticipants(token, trainingId, search);
        call.enqueue(new Callback<List<TotalParticipantResponse>>() {
            @Override
            public void onResponse(Call<List<TotalParticipantResponse>> call, Response<List<TotalParticipantResponse>> response) {

                if (response.isSuccessful()) {
                    // The dialog is dismissed before the null check, so a successful response with
                    // no body still clears it and leaves the previous list on screen.
                    progressDialog.dismiss();
                    List<TotalParticipantResponse> list = response.body();
                    if (list != null) {

                        if (!participants.isEmpty()) {
                            participants.clear();
                        }

                        for (int i = 0; i < list.size(); i++) {
                            participants.add(list.get(i));
                        }

                        // For example, 3 participants gives "No. of Participants : 3".
                        String count = participants.size() + "";
                        totalParticipantText.setText("No. of Participants : " + count);

                        if (participants.isEmpty()) {
                            errorMessageText.setVisibility(View.VISIBLE);
                        } else {
                            errorMessageText.setVisibility(View.GONE);
                        }

                        // A new adapter is built on every load, so the checkbox state held by the
                        // previous adapter is lost on each reload.
                        participantAdapter = new TotalParticipantAdapter(getApplicationContext(), participants, token, trainingId, new ParticipantSelectionListener() {
                            @Override
                            public void onParticipantAdded(String userId) {

                            }

                            @Override
                            public void onSelectionChanged(Boolean flag) {
                                // True shows the active publish button; false shows the grey one.
                                if (flag) {
                                    publishGreyButton.setVisibility(View.GONE);
                                    publishButton.setVisibility(View.VISIBLE);
                                } else {
                                    publishGreyButton.setVisibility(View.VISIBLE);
                                    publishButton.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onParticipantRemoved(String userId) {

                            }
                        });
                        participantRecyclerView.setAdapter(participantAdapter);
                    }
                } else {
                    try {
                        progressDialog.dismiss();
                        // The error body is expected to be JSON with a "detail" field; a non-JSON
                        // body or a missing field throws and falls through to the catch below.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String message = jsonObject.getString("detail");
                        AlertDialog.Builder builder = new AlertDialog.Builder(FinalSelectParticipantActivity.this);
                        builder
                                .setMessage(message)
                                .setTitle("Alert !")
                                .setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int id) {
                                                finish();
                                            }
                                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        Log.e("Status", message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Falls back to the HTTP reason text from the response when the error body
                        // cannot be read.
                        Toast.makeText(getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TotalParticipantResponse>> call, Throwable t) {
                // Covers network errors and responses that cannot be parsed into a participant
                // list.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                // Concatenating with an empty string turns a null exception message into the text
                // "null" for the log.
                Log.e("Exception", t.getMessage() + "");
            }
        });
    }

    /**
     * The view argument is not read; the indicator looked up from the progress dialog is started.
     */
    public void showClick(View view) {
        loadingIndicator.show();
    }

    public void hideClick(View view) {
        loadingIndicator.hide();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadParticipants("");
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
        loadParticipants("");
    }
}
