/*
 * Uploads a file of employee ids to add a training's participants. onCreate reads training_id from
 * the extras and the token from the "UID" preferences; choosing a file starts a text-type content
 * picker. onActivityResult reads the chosen content fully into memory, sends it as the multipart
 * part "file" with type text/csv, and shows the added count and any unknown ids the server
 * returns. The single progress dialog is created in onCreate and reused by showProgress for each
 * upload.
 */
package com.telrovio.learningcoursedominos.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.training.core.callback.ErrorAlert;

import com.telrovio.learningcoursedominos.Model.TrainerDashboard.BulkUploadResponse;
import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.UiUtils;
import com.telrovio.learningcoursedominos.network.ApiClient;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a training's participants from a file of employee ids (one a line or comma-separated): the server attaches
 * the staff it knows and names the ids it does not.
 */
public class BulkUploadActivity extends AppCompatActivity {

    /**
     * Request code for the picker; onActivityResult ignores results carrying any other code.
     */
    public static final int PICK_FILE = 2;
    public Dialog progressDialog = null;
    public AVLoadingIndicatorView loadingIndicator;
    public ImageView backArrow;
    public Button chooseFileButton;
    public TextView resultText;
    public String token, trainingId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_upload);

        // The activity expects to be started with extras; training_id is sent with every upload.
        trainingId = getIntent().getExtras().getString("training_id");
        SharedPreferences prefs = getSharedPreferences("UID", MODE_PRIVATE);
        token = prefs.getString("Token", "");

        progressDialog = new Dialog(this);
        backArrow = findViewById(R.id.back_arrow);
        chooseFileButton = findViewById(R.id.choose_file);
        resultText = findViewById(R.id.result);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        chooseFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("text/*");
                startActivityForResult(intent, PICK_FILE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing uri and a result for another request code all end with the
        // same toast and no upload.
        if (requestCode != PICK_FILE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            Toast.makeText(this, "You haven't picked a file", Toast.LENGTH_LONG).show();
            return;
        }
        byte[] content;
        // Try-with-resources closes the stream; any failure while opening or reading shows a toast
        // and stops before the upload.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            content = out.toByteArray();
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            return;
        }
        // The last path segment of the uri becomes the upload's file name; when it is null,
        // participants.csv is used.
        String fileName = data.getData().getLastPathSegment();
        // Always sent as text/csv, whatever type the picker reported.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/csv"), content);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", fileName == null ? "participants.csv" : fileName, requestBody);

        showProgress();
        ApiClient.getService().bulkUploadParticipants(token, trainingId, filePart).enqueue(new Callback<BulkUploadResponse>() {
            @Override
            public void onResponse(Call<BulkUploadResponse> call, Response<BulkUploadResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // For example, 12 added with unknown ids E1 and E2 shows "12 participants
                    // added" and a second line "Unknown employee ids: E1, E2".
                    String result = response.body().getAddedCount() + " participants added";
                    if (response.body().getUnknownIds() != null && !response.body().getUnknownIds().isEmpty()) {
                        result += "\nUnknown employee ids: " + String.join(", ", response.body().getUnknownIds());
                    }
                    resultText.setText(result);
                } else if (!response.isSuccessful()) {
                    ErrorAlert.show(BulkUploadActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<BulkUploadResponse> call, Throwable t) {
                progressDialog.dismiss();
                // On a network failure the throwable's message is shown as a short toast.
                Toast.makeText(BulkUploadActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showProgress() {
        loadingIndicator = UiUtils.showLoading(progressDialog);
    }
}
