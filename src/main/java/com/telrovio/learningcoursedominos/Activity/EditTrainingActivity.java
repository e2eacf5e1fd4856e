/*
 * Lets a user create a training or edit an existing one, then saves it to the server and either
 * opens participant selection or closes. Category, subcategory and training-name spinners form a
 * cascade: each selection sends the next API request, and each spinner shows a name list kept in
 * step with a parallel id list. Date and time pickers fill read-only text fields. A cover image is
 * sent in two steps: first a request for an upload URL, then a multipart upload to that URL. Every
 * selection or text change re-runs the same readiness check, which shows either the active or the
 * grey Add participants and Save as draft views. saveTraining sends the chosen ids, which it looks
 * up by spinner position.
 */
package com.telrovio.learningcoursedominos.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.training.core.CourseSelectionListener;
import app.training.core.adapter.CourseAdapter;
import app.training.core.callback.BasicCategoriesCallback;
import app.training.core.callback.ErrorAlert;
import app.training.core.callback.LocationsCallback;
import app.training.core.callback.SubcategoriesCallback;
import app.training.core.callback.TrainingDetailsCallback;
import app.training.core.callback.TrainingNamesCallback;
import com.telrovio.learningcoursedominos.network.ApiClient;

import com.telrovio.learningcoursedominos.R;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetailCourses;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.TrainingDetails;
import com.telrovio.learningcoursedominos.Model.TrainerDashboard.UploadImageResponse;
import com.wang.avi.AVLoadingIndicatorView;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class EditTrainingActivity extends AppCompatActivity {

    /**
     * Spinners for the category cascade and for the fixed or loaded choices. The category,
     * subcategory, training-name and location spinners show the name lists below, and their
     * positions index the matching id lists.
     */
    public Spinner categorySpinner, subcategorySpinner, trainingNameSpinner, trainingTypeSpinner, locationSpinner, durationSpinner;
    public ImageView backArrow;
    public EditText descriptionEdit, startDateEdit, endDateEdit, startTimeEdit, trainerNameEdit;
    /**
     * token is sent as the first argument of every API call. categoryId and subcategoryId hold the
     * ids of the current spinner choices. role is derived from the stored role set in onCreate.
     */
    public String token, categoryId, subcategoryId, userId, role;
    /**
     * Stays null for a new training unless the intent passes one. After a successful save it holds
     * the id the server returned, so a later save from this screen sends that id.
     */
    public String trainingId;
    public Set<String> roles;
    public ImageView coverImage;
    public RelativeLayout imageLayout;
    public RelativeLayout saveAsDraftGreyLayout, saveAsDraftLayout;

    public String description;
    public AVLoadingIndicatorView progressIndicator;
    public Uri imageUri;
    public RecyclerView courseRecyclerView;
    public RelativeLayout addMoreLayout;
    /**
     * Backing list shared with CourseAdapter; "add more" appends blank entries to it directly.
     */
    public List<TrainingDetailCourses> courses;
    public CourseAdapter courseAdapter;
    /**
     * Empty until an upload-URL response arrives; saveTraining sends whatever value it holds at
     * that moment.
     */
    public String downloadUrl = "";
    public Button addParticipantsButton, addParticipantsGreyButton;

    /**
     * Set to today's date each time the start-date field is clicked, so the picker opens on today.
     */
    public int pickedYear;
    public int pickedMonth;
    public int pickedDay;
    public String trainingTypes[] = {"Virtual Training", "Classroom Training"};
    /**
     * The chosen text is sent to the server exactly as shown, through selectedDuration.
     */
    public String durationOptions[] = {"15 minutes", "30 minutes", "45 minutes", "60 mintes", "75 mintes", "90 mintes", "105 mintes", "120 minutes"};
    public String selectedTrainingType, selectedLocation, selectedDuration;
    public String userFirstName;

    public Dialog progressDialog = null;
    /**
     * Parallel lists: categoryNames.get(i) and categoryIds.get(i) describe the same category, and
     * the same pairing holds for subcategories, training names and locations. They must keep the
     * same length and order, or a spinner position will pick the wrong id.
     */
    public List<String> categoryNames = new ArrayList<>();
    public List<String> categoryIds = new ArrayList<>();
    public List<String> subcategoryNames = new ArrayList<>();
    public List<String> subcategoryIds = new ArrayList<>();
    public List<String> trainingNames = new ArrayList<>();
    public List<String> trainingIds = new ArrayList<>();
    public List<String> locations = new ArrayList<>();
    public List<String> locationIds = new ArrayList<>();

    /**
     * ArrayAdapter keeps a reference to the list it is given, so changing that list in place and
     * calling notifyDataSetChanged refreshes the spinner. The type and duration adapters wrap the
     * fixed arrays instead.
     */
    public ArrayAdapter categoryAdapter = null;
    public ArrayAdapter subcategoryAdapter = null;
    public ArrayAdapter trainingNameAdapter = null;
    public ArrayAdapter locationAdapter = null;
    public ArrayAdapter trainingTypeAdapter = null;
    public ArrayAdapter durationAdapter = null;

    /**
     * Null until the matching spinner reports a selection. The readiness check treats null as not
     * chosen.
     */
    public String selectedCategory, selectedSubcategory, selectedTrainingName;
    /**
     * Names passed by the caller when editing. They default to "" so the getPosition lookups below
     * never receive null.
     */
    public String preselectedSubcategory = "";
    public String preselectedTrainingName = "";
    public String preselectedCategory = "";

    /**
     * Course ids in the order the course adapter's map gives them. saveTraining joins them into a
     * comma list.
     */
    public List<String> selectedCourseIds = new ArrayList<>();
    /**
     * Read in the save callback to choose between opening participant selection and finishing.
     */
    public boolean continueToParticipants;

    /**
     * Builds the form. It reads the stored login and role, takes any edit extras, wires the
     * pickers, the course list, the image picker and the save buttons, attaches the spinner
     * adapters and listeners, then starts the category and location requests. Listeners are
     * attached before the first requests are sent, so any selection that follows a loaded list is
     * handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_training);

        // The "UID" preferences supply the auth token, the user id and the first name; each falls
        // back to "" when missing.
        SharedPreferences preferences = getSharedPreferences("UID", MODE_PRIVATE);
        token = preferences.getString("Token","");
        userId = preferences.getString("UserId","");
        userFirstName = preferences.getString("UserFname","");

        SharedPreferences preferences1 = getSharedPreferences("Role", MODE_PRIVATE);
        roles = preferences1.getStringSet("role", null);
        // "Manager" takes priority when both roles are present. If neither is present, role stays
        // null. role is later sent with the location request.
        if (roles.contains("Manager"))
            role = "manager";
        else if (roles.contains("TrainingAce"))
            role = "trainingace";

        // Editing an existing training: its id (a save then updates it) and its choices, selected once loaded
        Bundle editExtras = getIntent().getExtras();
        if (editExtras != null) {
            // getString with a default returns "" only when the key is absent. training_id has no
            // default, so it stays null for a new training.
            trainingId = editExtras.getString("training_id");
            preselectedCategory = editExtras.getString("category", "");
            preselectedSubcategory = editExtras.getString("sub_category", "");
            preselectedTrainingName = editExtras.getString("training_name", "");
        }

        categorySpinner = findViewById(R.id.category_spinner_normal);
        subcategorySpinner = findViewById(R.id.subcategory_spinner_normal);
        trainingNameSpinner = findViewById(R.id.trainingName_spinner);
        trainingTypeSpinner = findViewById(R.id.trainingType_spinner);
        locationSpinner = findViewById(R.id.trainingLocation_spinner);
        durationSpinner = findViewById(R.id.duration_spinner);
        courseRecyclerView = findViewById(R.id.recycler_view_course);
        addMoreLayout = findViewById(R.id.add_more);
        descriptionEdit = findViewById(R.id.description);
        startDateEdit = findViewById(R.id.startDate);
        endDateEdit = findViewById(R.id.endDate);
        startTimeEdit = findViewById(R.id.startTime);
        EditText endTimeEdit = findViewById(R.id.endTime);
        trainerNameEdit = findViewById(R.id.trainer_name);
        backArrow = findViewById(R.id.back_arrow);
        coverImage = findViewById(R.id.rel_cover);
        imageLayout = findViewById(R.id.image_rel);
        saveAsDraftLayout = findViewById(R.id.save_as_draft);
        saveAsDraftGreyLayout = findViewById(R.id.save_as_draft_grey);
        addParticipantsButton = findViewById(R.id.add_participants);
        addParticipantsGreyButton = findViewById(R.id.add_participants_grey);

        // The trainer field is prefilled from preferences; turning off the soft keyboard and
        // cursor keeps it from being typed into.
        trainerNameEdit.setText(userFirstName);
        trainerNameEdit.setShowSoftInputOnFocus(false);
        trainerNameEdit.setCursorVisible(false);

        // Date and time fields get their text only from the picker dialogs opened by their click
        // listeners, so the keyboard and cursor are turned off.
        startDateEdit.setShowSoftInputOnFocus(false);
        startDateEdit.setCursorVisible(false);

        endDateEdit.setShowSoftInputOnFocus(false);
        endDateEdit.setCursorVisible(false);

        startTimeEdit.setShowSoftInputOnFocus(false);
        startTimeEdit.setCursorVisible(false);

        courses = new ArrayList<>();
        // The RecyclerView's own size does not depend on its content, so item changes need no
        // re-layout of the view itself.
        courseRecyclerView.setHasFixedSize(true);
        courseAdapter = new CourseAdapter(courses, this, token,new CourseSelectionListener() {
            @Override
            public void onCoursesChanged(HashMap<Integer, String> courseIds) {
                // The values come in the HashMap's iteration order. They are copied into a new
                // list, which replaces selectedCourseIds.
                Collection<String> sortedCourseIds = courseIds.values();
                selectedCourseIds = new ArrayList<>(sortedCourseIds);

                Log.d("Course_id", selectedCourseIds + "");
                Toast.makeText(getApplicationContext(), "" + selectedCourseIds, Toast.LENGTH_SHORT).show();

            }
        });
        courseRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        courseRecyclerView.setAdapter(courseAdapter);

        addMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank course entry becomes a new row. The full refresh re-binds every row.
                courses.add(new TrainingDetailCourses());
                courseAdapter.notifyDataSetChanged();
            }
        });

        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens any content provider that offers images. The chosen URI comes back in
                // onActivityResult.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, 1);
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addParticipantsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be set before saveTraining, because the asynchronous save callback
                // reads it to decide where to go.
                continueToParticipants = true;
                saveTraining();
            }
        });

        saveAsDraftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save as draft: the same save call, but the success callback finishes this screen
                // instead of opening participants.
                continueToParticipants = false;
                saveTraining();
            }
        });

        startDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Method to show DatePickerDialog
                Calendar currentDate = Calendar.getInstance();
                // Calendar.MONTH is zero-based; DatePickerDialog expects that same form, so no
                // adjustment is made here.
                pickedYear = currentDate.get(Calendar.YEAR);
                pickedMonth = currentDate.get(Calendar.MONTH);
                pickedDay = currentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(EditTrainingActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The zero-based month is shifted by one and both parts are zero-padded to
                        // give dd/MM/yyyy. For example, month index 2 and day 5 give "05/03/"
                        // followed by the year.
                        String monthvalue = String.valueOf(month + 1);
                        if (monthvalue.length() == 1) {
                            monthvalue = "0" + monthvalue;
                        }
                        String dayValue = String.valueOf(dayOfMonth);
                        if (dayValue.length() == 1) {
                            dayValue = "0" + dayValue;
                        }
                        startDateEdit.setText(dayValue + "/" + monthvalue + "/" + year);

                    }
                }, pickedYear, pickedMonth, pickedDay);
                // Today is the earliest selectable day, so past days cannot be chosen.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }


        });

        startTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A date is needed first because the chosen time is only checked when the date
                // equals today.
                if (startDateEdit.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Please enter Date first", Toast.LENGTH_SHORT).show();
                } else {
                    // Today's date and the current time are captured when the field is clicked,
                    // not when the time is set. The date uses the same dd/MM/yyyy form the
                    // start-date picker writes, so the string comparison below can match.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    String currentDate = sdf.format(new Date());
                    SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    String currentTime = sdfTime.format(new Date());
                    SimpleDateFormat localTimeformat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    // The dialog opens at 00:00 in 12-hour mode (is24HourView is false).
                    TimePickerDialog timePickerDialogStart = new TimePickerDialog(EditTrainingActivity.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                            // Both strings hold only hh:mm a, so they parse onto the same default
                            // day and compare by time of day alone. For example, at 10:30 AM,
                            // picking 10:30 is rejected and 10:31 is accepted. On any other day,
                            // every time is accepted.
                            if (startDateEdit.getText().toString().equals(currentDate)) {
                                try {
                                    Date date1 = localTimeformat.parse(currentTime);
                                    Date date2 = localTimeformat.parse(formatTime(hourOfDay, minute));

                                    if (!date1.before(date2)) {
                                        Toast.makeText(getApplicationContext(), "Please enter valid time", Toast.LENGTH_LONG).show();

                                    } else {
                                        startTimeEdit.setText(formatTime(hourOfDay, minute));
                                    }
                                } catch (Exception e) {
                                    // A parse failure is only logged, and the field keeps its
                                    // previous value.
                                    e.printStackTrace();
                                }
                            } else {
                                startTimeEdit.setText(formatTime(hourOfDay, minute));
                            }
                        }
                    }, 0, 0, false);
                    timePickerDialogStart.show();

                }
            }
        });

        endDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar currentDate = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(EditTrainingActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // String.format pads day and month to two digits, giving the same
                        // dd/MM/yyyy form as the start date. The end date is not part of the
                        // readiness check.
                        endDateEdit.setText(String.format(Locale.getDefault(), "%02d/%02d/%d", dayOfMonth, month + 1, year));
                    }
                }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });

        // spinners adapter

        categoryAdapter = new ArrayAdapter(this, R.layout.custom_spinner, categoryNames);
        // The closed spinner uses custom_spinner and the open list uses the platform drop-down
        // row. The other five spinners repeat the same setup.
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(categoryAdapter);

        subcategoryAdapter = new ArrayAdapter(this, R.layout.custom_spinner, subcategoryNames);
        subcategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subcategorySpinner.setAdapter(subcategoryAdapter);

        trainingNameAdapter = new ArrayAdapter(this, R.layout.custom_spinner, trainingNames);
        trainingNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        trainingNameSpinner.setAdapter(trainingNameAdapter);

        trainingTypeAdapter = new ArrayAdapter(this, R.layout.custom_spinner, trainingTypes);
        trainingTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        trainingTypeSpinner.setAdapter(trainingTypeAdapter);

        locationAdapter = new ArrayAdapter(this, R.layout.custom_spinner, locations);
        locationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        locationSpinner.setAdapter(locationAdapter);

        durationAdapter = new ArrayAdapter(this, R.layout.custom_spinner, durationOptions);
        durationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        durationSpinner.setAdapter(durationAdapter);

        trainingTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The spinner's item text is stored as the chosen training type and then sent in
                // saveTraining.
                selectedTrainingType = adapterView.getSelectedItem().toString();

                // Readiness check, repeated in every listener below: category, subcategory,
                // training name, type, location and duration must all be chosen, and the start
                // date and start time must be filled. If they are, the active Add participants and
                // Save as draft views show and the grey ones hide; otherwise the reverse. The end
                // date, description and trainer name are not required.
                if (selectedCategory != null && selectedSubcategory != null &&
                        selectedTrainingName != null && selectedTrainingType != null && selectedLocation != null &&
                        startDateEdit.getText().toString().length() != 0 && startTimeEdit.getText().toString().length() != 0 && selectedDuration != null) {
                    addParticipantsButton.setVisibility(View.VISIBLE);
                    addParticipantsGreyButton.setVisibility(View.GONE);
                    saveAsDraftLayout.setVisibility(View.VISIBLE);
                    saveAsDraftGreyLayout.setVisibility(View.GONE);

                } else {
                    addParticipantsButton.setVisibility(View.GONE);
                    addParticipantsGreyButton.setVisibility(View.VISIBLE);
                    saveAsDraftLayout.setVisibility(View.GONE);
                    saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With no selection, the form counts as incomplete, so the grey views show.
                addParticipantsButton.setVisibility(View.GONE);
                addParticipantsGreyButton.setVisibility(View.VISIBLE);
                saveAsDraftLayout.setVisibility(View.GONE);
                saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
            }
        });

        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The location name is kept here; saveTraining looks up the location id by the
                // spinner's position, not by this name.
                selectedLocation = adapterView.getSelectedItem().toString();

                if (selectedCategory != null && selectedSubcategory != null &&
                        selectedTrainingName != null && selectedTrainingType != null && selectedLocation != null &&
                        startDateEdit.getText().toString().length() != 0 && startTimeEdit.getText().toString().length() != 0 && selectedDuration != null) {
                    addParticipantsButton.setVisibility(View.VISIBLE);
                    addParticipantsGreyButton.setVisibility(View.GONE);
                    saveAsDraftLayout.setVisibility(View.VISIBLE);
                    saveAsDraftGreyLayout.setVisibility(View.GONE);

                } else {
                    addParticipantsButton.setVisibility(View.GONE);
                    addParticipantsGreyButton.setVisibility(View.VISIBLE);
                    saveAsDraftLayout.setVisibility(View.GONE);
                    saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                addParticipantsButton.setVisibility(View.GONE);
                addParticipantsGreyButton.setVisibility(View.VISIBLE);
                saveAsDraftLayout.setVisibility(View.GONE);
                saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
            }
        });

        durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The duration text is saved as shown, for example "30 minutes".
                selectedDuration = adapterView.getSelectedItem().toString();

                if (selectedCategory != null && selectedSubcategory != null &&
                        selectedTrainingName != null && selectedTrainingType != null && selectedLocation != null &&
                        startDateEdit.getText().toString().length() != 0 && startTimeEdit.getText().toString().length() != 0 && selectedDuration != null) {
                    addParticipantsButton.setVisibility(View.VISIBLE);
                    addParticipantsGreyButton.setVisibility(View.GONE);
                    saveAsDraftLayout.setVisibility(View.VISIBLE);
                    saveAsDraftGreyLayout.setVisibility(View.GONE);

                } else {
                    addParticipantsButton.setVisibility(View.GONE);
                    addParticipantsGreyButton.setVisibility(View.VISIBLE);
                    saveAsDraftLayout.setVisibility(View.GONE);
                    saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                addParticipantsButton.setVisibility(View.GONE);
                addParticipantsGreyButton.setVisibility(View.VISIBLE);
                saveAsDraftLayout.setVisibility(View.GONE);
                saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
            }
        });

        // Re-runs the readiness check on each edit, although the trainer name is not one of its
        // conditions.
        trainerNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (selectedCategory != null && selectedSubcategory != null &&
                        selectedTrainingName != null && selectedTrainingType != null && selectedLocation != null &&
                        startDateEdit.getText().toString().length() != 0 && startTimeEdit.getText().toString().length() != 0 && selectedDuration != null) {
                    addParticipantsButton.setVisibility(View.VISIBLE);
                    addParticipantsGreyButton.setVisibility(View.GONE);
                    saveAsDraftLayout.setVisibility(View.VISIBLE);
                    saveAsDraftGreyLayout.setVisibility(View.GONE);

                } else {
                    addParticipantsButton.setVisibility(View.GONE);
                    addParticipantsGreyButton.setVisibility(View.VISIBLE);
                    saveAsDraftLayout.setVisibility(View.GONE);
                    saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Re-runs the readiness check on each edit; the description is not required.
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (selectedCategory != null && selectedSubcategory != null &&
                        selectedTrainingName != null && selectedTrainingType != null && selectedLocation != null &&
                        startDateEdit.getText().toString().length() != 0 && startTimeEdit.getText().toString().length() != 0 && selectedDuration != null) {
                    addParticipantsButton.setVisibility(View.VISIBLE);
                    addParticipantsGreyButton.setVisibility(View.GONE);
                    saveAsDraftLayout.setVisibility(View.VISIBLE);
                    saveAsDraftGreyLayout.setVisibility(View.GONE);

                } else {
                    addParticipantsButton.setVisibility(View.GONE);
                    addParticipantsGreyButton.setVisibility(View.VISIBLE);
                    saveAsDraftLayout.setVisibility(View.GONE);
                    saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The picker sets this field's text, and that change is what refreshes the buttons once a
        // date is chosen.
        startDateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (selectedCategory != null && selectedSubcategory != null &&
                        selectedTrainingName != null && selectedTrainingType != null && selectedLocation != null &&
                        startDateEdit.getText().toString().length() != 0 && startTimeEdit.getText().toString().length() != 0 && selectedDuration != null) {
                    addParticipantsButton.setVisibility(View.VISIBLE);
                    addParticipantsGreyButton.setVisibility(View.GONE);
                    saveAsDraftLayout.setVisibility(View.VISIBLE);
                    saveAsDraftGreyLayout.setVisibility(View.GONE);

                } else {
                    addParticipantsButton.setVisibility(View.GONE);
                    addParticipantsGreyButton.setVisibility(View.VISIBLE);
                    saveAsDraftLayout.setVisibility(View.GONE);
                    saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same as the date watcher: setting a valid time from the picker re-evaluates the buttons.
        startTimeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (selectedCategory != null && selectedSubcategory != null &&
                        selectedTrainingName != null && selectedTrainingType != null && selectedLocation != null &&
                        startDateEdit.getText().toString().length() != 0 && startTimeEdit.getText().toString().length() != 0 && selectedDuration != null) {
                    addParticipantsButton.setVisibility(View.VISIBLE);
                    addParticipantsGreyButton.setVisibility(View.GONE);
                    saveAsDraftLayout.setVisibility(View.VISIBLE);
                    saveAsDraftGreyLayout.setVisibility(View.GONE);

                } else {
                    addParticipantsButton.setVisibility(View.GONE);
                    addParticipantsGreyButton.setVisibility(View.VISIBLE);
                    saveAsDraftLayout.setVisibility(View.GONE);
                    saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Captures the field's text as it stands during onCreate; saveTraining reads
        // descriptionEdit again when sending.
        if (descriptionEdit.getText().toString().matches("")) {
            description = "";
        } else {
            description = descriptionEdit.getText().toString();
        }

        // Category spinner

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                /*
                 * This method will be invoked when a category is selected.
                 * The categoryId is taken from the id list at the selected position.
                 */

                selectedCategory = adapterView.getSelectedItem().toString();
                // Position-based lookup: categoryIds must hold an entry for every name shown, or
                // get throws.
                categoryId = categoryIds.get(position);

                /*
                 * Category Id is used to fetch its subcategories
                 */
                if (categoryId != null) {
                    // A progress dialog is shown before each cascade request; the request's
                    // callback is given this activity.
                    showProgressDialog();
                    ApiClient.getService().getSubcategories(token, categoryId).enqueue(new SubcategoriesCallback(EditTrainingActivity.this));
                }
                if (selectedCategory != null && selectedSubcategory != null &&
                        selectedTrainingName != null && selectedTrainingType != null && selectedLocation != null &&
                        startDateEdit.getText().toString().length() != 0 && startTimeEdit.getText().toString().length() != 0 && selectedDuration != null) {
                    addParticipantsButton.setVisibility(View.VISIBLE);
                    addParticipantsGreyButton.setVisibility(View.GONE);
                    saveAsDraftLayout.setVisibility(View.VISIBLE);
                    saveAsDraftGreyLayout.setVisibility(View.GONE);

                } else {
                    addParticipantsButton.setVisibility(View.GONE);
                    addParticipantsGreyButton.setVisibility(View.VISIBLE);
                    saveAsDraftLayout.setVisibility(View.GONE);
                    saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                addParticipantsButton.setVisibility(View.GONE);
                addParticipantsGreyButton.setVisibility(View.VISIBLE);
                saveAsDraftLayout.setVisibility(View.GONE);
                saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
            }
        });
        // Tries to select the caller's category by name; ArrayAdapter.getPosition returns -1 when
        // the name is not in the list.
        categorySpinner.setSelection(categoryAdapter.getPosition(preselectedCategory));

        // Subcategory spinner
        subcategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                selectedSubcategory = adapterView.getSelectedItem().toString();
                // The id comes from the parallel list at the same position as the chosen name.
                subcategoryId = subcategoryIds.get(position);

                /*
                 * Clearing the training name and ID Lists, and refreshing
                 */
                trainingNames.clear();
                trainingIds.clear();
                trainingNameAdapter.notifyDataSetChanged();
                trainingNameSpinner.setSelection(0);


                /*
                 * Category and Subcategory both passed to get the list of Training Names
                 */
                showProgressDialog();
                // Training names depend on both the category and the subcategory, so both ids are
                // sent.
                ApiClient.getService().getTrainingNames(token, categoryId, subcategoryId).enqueue(new TrainingNamesCallback(EditTrainingActivity.this));

                if (selectedCategory != null && selectedSubcategory != null &&
                        selectedTrainingName != null && selectedTrainingType != null && selectedLocation != null &&
                        startDateEdit.getText().toString().length() != 0 && startTimeEdit.getText().toString().length() != 0 && selectedDuration != null) {
                    addParticipantsButton.setVisibility(View.VISIBLE);
                    addParticipantsGreyButton.setVisibility(View.GONE);
                    saveAsDraftLayout.setVisibility(View.VISIBLE);
                    saveAsDraftGreyLayout.setVisibility(View.GONE);

                } else {
                    addParticipantsButton.setVisibility(View.GONE);
                    addParticipantsGreyButton.setVisibility(View.VISIBLE);
                    saveAsDraftLayout.setVisibility(View.GONE);
                    saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                addParticipantsButton.setVisibility(View.GONE);
                addParticipantsGreyButton.setVisibility(View.VISIBLE);
                saveAsDraftLayout.setVisibility(View.GONE);
                saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
            }
        });
        // Looks up the caller's subcategory by name in the current subcategory list.
        subcategorySpinner.setSelection(subcategoryAdapter.getPosition(preselectedSubcategory));


        // Training name spinner
        trainingNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Choosing a name requests that training's details by the id at the same position
                // in trainingIds.
                selectedTrainingName = adapterView.getSelectedItem().toString();

                showProgressDialog();
                ApiClient.getService().getTrainingNameDetails(token, trainingIds.get(position)).enqueue(new TrainingDetailsCallback(EditTrainingActivity.this));

                if (selectedCategory != null && selectedSubcategory != null &&
                        selectedTrainingName != null && selectedTrainingType != null && selectedLocation != null &&
                        startDateEdit.getText().toString().length() != 0 && startTimeEdit.getText().toString().length() != 0 && selectedDuration != null) {
                    addParticipantsButton.setVisibility(View.VISIBLE);
                    addParticipantsGreyButton.setVisibility(View.GONE);
                    saveAsDraftLayout.setVisibility(View.VISIBLE);
                    saveAsDraftGreyLayout.setVisibility(View.GONE);

                } else {
                    addParticipantsButton.setVisibility(View.GONE);
                    addParticipantsGreyButton.setVisibility(View.VISIBLE);
                    saveAsDraftLayout.setVisibility(View.GONE);
                    saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                addParticipantsButton.setVisibility(View.GONE);
                addParticipantsGreyButton.setVisibility(View.VISIBLE);
                saveAsDraftLayout.setVisibility(View.GONE);
                saveAsDraftGreyLayout.setVisibility(View.VISIBLE);
            }
        });
        // Looks up the caller's training name by name in the current list.
        trainingNameSpinner.setSelection(trainingNameAdapter.getPosition(preselectedTrainingName));

        /*
         * Fetches the list of basic categories
         */
        showProgressDialog();
        // Loading categories starts the cascade: selecting a category requests subcategories,
        // selecting a subcategory requests training names, and selecting a name requests its
        // details.
        ApiClient.getService().getBasicCategories(token).enqueue(new BasicCategoriesCallback(this));


        // Get list of Locations
        ApiClient.getService().getLocations(token, role, "store").enqueue(new LocationsCallback(this));
    }



    /**
     * Handles the picked cover image. It previews the bitmap, resolves the file path through the
     * MediaStore DATA column, asks the server for an upload URL, then uploads the file there as a
     * multipart part. A cancelled pick or an unresolved path ends in a toast; an IOException only
     * logs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String message;
        if (resultCode == RESULT_OK) {

            try {

                imageUri = data.getData();
                // openInputStream throws FileNotFoundException when the URI can't be opened; that
                // is caught below and shown as a toast.
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                coverImage.setImageBitmap(bitmap);

                /*
                 * Extracting the path for this selected image
                 */

                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Query the URI with the file path column to get the cursor
                Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                // A provider that returns no cursor ends the method without a message or an
                // upload.
                if (cursor == null) {
                    return;
                }
                boolean hasRow = cursor.moveToFirst(); // Move to the first row in the cursor

                    /*
                     * Extract the file path from the cursor
                     */
                int column = cursor.getColumnIndex(filePathColumn[0]);
                // The path is null when there is no row or the provider lacks the DATA column, and
                // that null becomes the exception thrown just below.
                String filePath = hasRow && column >= 0 ? cursor.getString(column) : null;

                // Close the cursor to free up resources
                cursor.close();
                if (filePath == null) throw new FileNotFoundException("No file path for " + imageUri);

                    /*
                     * File Name extracted
                     */
                String fname = filePath.substring(filePath.lastIndexOf("/") + 1);

                    /*
                     * Conversion of Image to multipart form data to send via Api request
                     */
                File file = new File(filePath);
                MediaType mediaType = MediaType.parse("image/*");
                RequestBody requestBody = RequestBody.create(mediaType, file);
                // The form field is named "file" and carries the file's own name. The part is
                // built before the URL request, so the nested callback can reuse it.
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                // Step one of the upload: the server returns the URL to upload to and the URL the
                // image will be read from.
                ApiClient.getService().requestUploadUrl(fname, token).enqueue(new Callback<UploadImageResponse>() {
                    @Override
                    public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {

                        if (response.isSuccessful()) {

                            progressDialog.dismiss();

                            if (response.body() != null) {
                                String apiUrl = response.body().getUploadUrl();

                /*
                 * The image is uploaded as multipart data
                 * to the URL obtained in the response.
                 */
                                ApiClient.getService().uploadImage(apiUrl, filePart).enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        /*
                                         * Progress Dialog ends; a toast message shows the error if the call failed
                                         */
                                        if (response.isSuccessful()) {
                                            progressDialog.dismiss();

                                        } else {
                                            progressDialog.dismiss();
                                            String errorMessage = response.message();
                                            Toast.makeText(EditTrainingActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        Toast.makeText(EditTrainingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                        progressDialog.dismiss();
                                    }
                                });

                                // downloadUrl is set as soon as the upload is queued, not when it
                                // completes.
                                downloadUrl = response.body().getDownloadUrl();
                                // Displaying downloadUrl in Log Cat
                                Log.d("THIS", downloadUrl);
                            }

                        } else {
                            progressDialog.dismiss();
                            // Display error message
                            String errorMessage = response.message();
                            Toast.makeText(EditTrainingActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadImageResponse> call, Throwable t) {
                        Toast.makeText(EditTrainingActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
                // Returning here skips the toast at the end, which is only for the failure paths.
                return;

            } catch (FileNotFoundException fnfe) {
                // FileNotFoundException extends IOException, so it must be caught first. It falls
                // through to the "Something went wrong" toast, while other IOExceptions only log.
                fnfe.printStackTrace();
                message = "Something went wrong";
            } catch (IOException ioe) {
                ioe.printStackTrace();
                return;
            }


        } else {
            // A non-OK result, such as a cancelled picker, shows this message.
            message = "You haven't picked Image";
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends the whole form. Training and location ids come from the parallel id lists at the
     * spinners' current positions. Dates and times go as the text shown; the end date and
     * description may be empty. The course ids go as one comma-separated string.
     */
    public void saveTraining() {

        String formattedString = "";

        // List.toString gives "[12, 7]"; removing the brackets and spaces leaves "12,7". With no
        // courses, an empty string is sent.
        if (!selectedCourseIds.isEmpty()) {
            formattedString = selectedCourseIds.toString()
                    .replace("[", "")
                    .replace("]", "")
                    .replace(" ", "")
                    .trim();

            Log.d("formattedString", formattedString);
        }

        // The server creates the training (or updates the one being edited); Add participants then continues to
        // its participants, Save as draft returns
        showProgressDialog();
        // getSelectedItemPosition indexes trainingIds and locationIds, so both lists must already
        // be loaded and in step with their spinners.
        ApiClient.getService().saveTraining(token, trainingId, categoryId, subcategoryId,
                trainingIds.get(trainingNameSpinner.getSelectedItemPosition()), selectedTrainingType,
                locationIds.get(locationSpinner.getSelectedItemPosition()), selectedDuration,
                startDateEdit.getText().toString(), startTimeEdit.getText().toString(), endDateEdit.getText().toString(),
                descriptionEdit.getText().toString(), downloadUrl, formattedString).enqueue(new Callback<TrainingDetails>() {
            @Override
            public void onResponse(Call<TrainingDetails> call, Response<TrainingDetails> response) {
                progressDialog.dismiss();
                // A successful reply with no body only dismisses the dialog.
                if (response.isSuccessful() && response.body() != null) {
                    // The returned id is stored as a string and passed to the participant screen.
                    trainingId = response.body().getId() + "";
                    if (continueToParticipants) {
                        Intent intent = new Intent(EditTrainingActivity.this, SelectParticipantsActivity.class);
                        intent.putExtra("training_id", trainingId);
                        startActivity(intent);
                    } else {
                        finish();
                    }
                } else if (!response.isSuccessful()) {
                    // Only HTTP error replies go to ErrorAlert; network failures take onFailure
                    // below.
                    ErrorAlert.show(EditTrainingActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<TrainingDetails> call, Throwable t) {
                // Network or conversion failure: the dialog closes and the exception message is
                // shown.
                progressDialog.dismiss();
                Toast.makeText(EditTrainingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Places the hour and minute on today's calendar and formats them as a 12-hour time. For
     * example, 14 and 5 give "02:05 PM"; the AM/PM text follows the default locale. The result
     * matches the "hh:mm a" pattern the start-time check parses.
     */
    public static String formatTime(int hourOfDay, int minute) {

        java.util.Calendar datetime = java.util.Calendar.getInstance();
        datetime.setTimeInMillis(System.currentTimeMillis());
        datetime.set(java.util.Calendar.HOUR_OF_DAY, hourOfDay);
        datetime.set(java.util.Calendar.MINUTE, minute);
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        return timeFormat.format(datetime.getTime());
    }

    /**
     * Each call builds a new dialog and replaces progressDialog, so dismiss() reaches only the
     * most recent one. It can be cancelled with back, has no title bar and a transparent
     * background, and sets progressIndicator before showClick uses it.
     */
    public void showProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.setCancelable(true);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        progressDialog.setContentView(R.layout.progress_bar);
        progressIndicator = progressDialog.findViewById(R.id.avi);
        showClick(progressIndicator);

        progressDialog.show();
    }

    /**
     * Acts on the progressIndicator field rather than its argument, so showProgressDialog must
     * have run first.
     */
    public void hideClick(View v) {
        progressIndicator.hide();
    }

    /**
     * Starts the indicator assigned in showProgressDialog; the View argument is not read.
     */
    public void showClick(View v) {
        progressIndicator.show();
    }

}
