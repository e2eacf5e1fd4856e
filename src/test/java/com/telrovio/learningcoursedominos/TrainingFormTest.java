/*
 * Robolectric tests of the training form in EditTrainingActivity, both for a new training and for
 * editing one named through extras. The form helper signs in as the trainer, builds the activity
 * and waits for categories, locations and courses, so each test begins from a filled form.
 * Choosing a category refills subcategory, training name and courses, and tests follow that by
 * idling on the resulting spinner and list state. Date and time are set through the form's pickers
 * or text fields, which switch the grey buttons to active ones. Saves are then checked against the
 * backend's stored trainings. ImageProvider answers the content query for a picked cover image.
 */
package com.telrovio.learningcoursedominos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrovio.learningcoursedominos.Activity.EditTrainingActivity;
import com.telrovio.learningcoursedominos.Activity.SelectParticipantsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The trainer's training form: open (new or editing), cascading choices, courses, date and time, cover image, save. */
public class TrainingFormTest extends AppTest {

    /**
     * The wait counts (4 categories, 2 locations, at least one course) are what the backend holds
     * for this trainer; until they load, spinners and course rows are not ready.
     */
    private EditTrainingActivity form(Intent intent) {
        signIn("E2001");
        EditTrainingActivity activity = Robolectric.buildActivity(EditTrainingActivity.class, intent).setup().get();
        idleUntil(() -> activity.categoryIds.size() == 4 && activity.locations.size() == 2 && activity.courses.size() > 0);
        return activity;
    }

    private EditTrainingActivity newForm() {
        return form(new Intent(context(), EditTrainingActivity.class));
    }

    /**
     * Returns null while a spinner has no items, so asserts can run before data arrives.
     */
    private static String chosen(Spinner spinner) {
        return spinner.getSelectedItem() == null ? null : spinner.getSelectedItem().toString();
    }

    /**
     * Counts what the adapter reports, which can lag behind the activity's course list until it is
     * refreshed.
     */
    private static int rows(RecyclerView recycler) {
        return recycler.getAdapter().getItemCount();
    }

    /** The date n days from today, as the form writes it. */
    private static String day(int n) {
        // For example, n = 0 gives today and n = 28 gives four weeks ahead, both as dd/MM/yyyy.
        return LocalDate.now().plusDays(n).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /** Picks a start time through the form's own time picker. */
    private static void pickStartTime(EditTrainingActivity activity, int hour, int minute) {
        activity.startTimeEdit.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes 24-hour values; the positive click then runs the form's time listener
        // as a user's OK would.
        picker.updateTime(hour, minute);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * A date four weeks out keeps the "time already passed today" check out of play, so 10:30 is
     * accepted.
     */
    private void fillDateAndTime(EditTrainingActivity activity) {
        activity.startDateEdit.setText(day(28));
        pickStartTime(activity, 10, 30);
    }

    /**
     * Checks the default choice in every spinner, then changes the category and follows the
     * cascade down to the course rows.
     */
    @Test
    public void choicesCascadeFromCategoryToCoursesOfTheChosenTraining() {
        EditTrainingActivity activity = newForm();
        assertEquals("Safety", chosen(activity.categorySpinner));
        assertEquals("Hygiene", chosen(activity.subcategorySpinner));
        assertEquals("Food safety refresher", chosen(activity.trainingNameSpinner));
        assertEquals(2, activity.courses.size());
        assertEquals("Store 1, MG Road", chosen(activity.locationSpinner));
        assertEquals("Virtual Training", chosen(activity.trainingTypeSpinner));
        assertEquals("15 minutes", chosen(activity.durationSpinner));

        activity.categorySpinner.setSelection(1);
        // Category index 1 refills the subcategory and training name, leaving one course.
        idleUntil(() -> "Oven handling workshop".equals(chosen(activity.trainingNameSpinner)) && activity.courses.size() == 1);
        assertEquals("Kitchen", chosen(activity.subcategorySpinner));
        assertEquals("Oven safety", activity.courses.get(0).getCourseName());
        idleUntil(() -> rows(activity.courseRecyclerView) == 1 && activity.courseRecyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, rows(activity.courseRecyclerView));
    }

    /**
     * Starts with the two course ids of the default training, adds a third row and checks that its
     * spinner choice is recorded.
     */
    @Test
    public void addMoreAddsACourseRowWhoseChoiceIsReported() {
        EditTrainingActivity activity = newForm();
        idleUntil(() -> activity.selectedCourseIds.size() == 2);
        assertEquals(2, activity.selectedCourseIds.size());

        activity.addMoreLayout.performClick();
        idleUntil(() -> activity.courseRecyclerView.findViewHolderForAdapterPosition(2) != null);
        Spinner third = activity.courseRecyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.course_spinner);
        // Choosing index 2 in the new row's spinner must add course id "3" to selectedCourseIds.
        third.setSelection(2);
        idleUntil(() -> activity.selectedCourseIds.size() == 3);
        assertTrue(activity.selectedCourseIds.contains("3"));
        assertEquals("Running a shift", activity.courses.get(2).getCourseName());
    }

    @Test
    public void datePickersStartTodayAndStartTimeMustNotHavePassedToday() {
        EditTrainingActivity activity = newForm();
        activity.startDateEdit.performClick();
        DatePickerDialog startPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The start picker's minimum date is set when it opens, so it is expected within a minute
        // of now.
        assertTrue(Math.abs(startPicker.getDatePicker().getMinDate() - System.currentTimeMillis()) < 60_000);
        LocalDate start = LocalDate.now().plusDays(28);
        // DatePicker months run from 0, hence getMonthValue() - 1.
        startPicker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        startPicker.onClick(startPicker, DialogInterface.BUTTON_POSITIVE);
        assertEquals(day(28), activity.startDateEdit.getText().toString());

        activity.endDateEdit.performClick();
        DatePickerDialog endPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate end = start.plusDays(1);
        endPicker.updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        endPicker.onClick(endPicker, DialogInterface.BUTTON_POSITIVE);
        assertEquals(day(29), activity.endDateEdit.getText().toString());

        // on today's date: a time already past is refused, a time still to come is taken
        activity.startDateEdit.setText(day(0));
        pickStartTime(activity, 0, 0);
        assertEquals("", activity.startTimeEdit.getText().toString());
        assertEquals("Please enter valid time", ShadowToast.getTextOfLatestToast());
        pickStartTime(activity, 23, 59);
        // Upper-casing makes the check independent of how the locale writes AM/PM.
        assertEquals("11:59 PM", activity.startTimeEdit.getText().toString().toUpperCase(Locale.ROOT));
    }

    /**
     * A date without a start time keeps both grey buttons; picking the time switches them to the
     * active ones.
     */
    @Test
    public void aMissingRequiredChoiceKeepsTheGreyButtons() {
        EditTrainingActivity activity = newForm();
        activity.startDateEdit.setText(day(28));
        assertEquals(View.VISIBLE, activity.addParticipantsGreyButton.getVisibility());
        assertEquals(View.GONE, activity.addParticipantsButton.getVisibility());
        assertEquals(View.VISIBLE, activity.saveAsDraftGreyLayout.getVisibility());

        pickStartTime(activity, 10, 30);
        assertEquals(View.VISIBLE, activity.addParticipantsButton.getVisibility());
        assertEquals(View.GONE, activity.addParticipantsGreyButton.getVisibility());
        assertEquals(View.VISIBLE, activity.saveAsDraftLayout.getVisibility());
    }

    /** Serves one image under content://test.images/cover with the path of a real file, as the gallery does. */
    public static class ImageProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; tests set it before
         * setupContentProvider.
         */
        static File file;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file == null ? null : file.getAbsolutePath()});
            return cursor;
        }

        @Override public String getType(Uri uri) { return "image/png"; }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedCoverImageIsUploadedAndServedBack() throws Exception {
        EditTrainingActivity activity = newForm();
        // The bytes of a real drawable are written to a temporary file, so both the path lookup
        // and the stream lookup return the same image.
        byte[] image = Files.readAllBytes(Paths.get("src/main/res/drawable/cp_cover.png"));
        ImageProvider.file = File.createTempFile("cover", ".png");
        Files.write(ImageProvider.file.toPath(), image);
        Robolectric.setupContentProvider(ImageProvider.class, "test.images");
        Uri uri = Uri.parse("content://test.images/cover");
        // Registering a stream lets the resolver open the URI for display, separately from the
        // file path the query returns.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));

        activity.imageLayout.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the picked URI as if the gallery had returned it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idleUntil(() -> !activity.downloadUrl.isEmpty());
        // The uploaded URL ends with the temporary file's name, so the name comes from the DATA
        // path.
        assertTrue(activity.downloadUrl.endsWith(ImageProvider.file.getName()));

        // The regex turns ".../media/uploads/abc/cover1.png" into "/api/form/uploads/abc/"; the
        // test waits until that endpoint has answered once.
        idleUntilAnswered(activity.downloadUrl.replaceFirst(".*/media/uploads/(\\w+)/.*", "/api/form/uploads/$1/"), 1);
        // Fetching the URL must return the original bytes unchanged.
        try (InputStream in = new URL(activity.downloadUrl).openStream()) { assertArrayEquals(image, in.readAllBytes()); }
    }

    @Test
    public void aPickedImageWithoutAFilePathIsShownButNotUploaded() throws Exception {
        EditTrainingActivity activity = newForm();
        // A null path makes the query's DATA cell null, so the upload cannot run; a toast appears
        // and downloadUrl stays empty.
        ImageProvider.file = null;
        Robolectric.setupContentProvider(ImageProvider.class, "test.images");
        Uri uri = Uri.parse("content://test.images/cover");
        shadowOf(activity.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(Files.readAllBytes(Paths.get("src/main/res/drawable/cp_cover.png"))));

        activity.imageLayout.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.downloadUrl);
    }

    /**
     * Pressing Add Participants saves a new training first and passes its id to participant
     * selection.
     */
    @Test
    public void addParticipantsSavesTheTrainingAndContinuesWithItsId() {
        EditTrainingActivity activity = newForm();
        int before = backend.arr("trainings").size();
        fillDateAndTime(activity);
        activity.descriptionEdit.setText("Bring your apron");
        activity.addParticipantsButton.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectParticipantsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(before + 1, backend.arr("trainings").size());
        JsonObject saved = backend.find("trainings", "id", next.getStringExtra("training_id"));
        assertNotNull(saved);
        assertEquals("Food safety refresher", saved.get("title").getAsString());
        assertEquals("Bring your apron", saved.get("description").getAsString());
        // Trainer "2" is the signed-in E2001, and "VT" stands for the default Virtual Training
        // type.
        assertEquals("2", saved.get("trainer_id").getAsString());
        assertEquals("VT", saved.get("training_type").getAsString());
        assertEquals(day(28), saved.get("training_start_date").getAsString());
        // The end time is 10:30 AM plus the default 15 minutes, i.e. 10:45 AM.
        assertEquals("10:45 AM", saved.get("end_time").getAsString());
        assertEquals(2, saved.getAsJsonArray("course_ids").size());
    }

    /**
     * The extras preselect the edited training's choices; saving as draft updates training 104
     * instead of adding one, and then closes the form.
     */
    @Test
    public void editingOpensWithTheTrainingsChoicesAndSaveAsDraftUpdatesItAndReturns() {
        Intent intent = new Intent(context(), EditTrainingActivity.class).putExtra("training_id", "104")
                .putExtra("category", "Operations").putExtra("sub_category", "Kitchen")
                .putExtra("training_name", "Oven handling workshop");
        EditTrainingActivity activity = form(intent);
        idleUntil(() -> "Oven handling workshop".equals(chosen(activity.trainingNameSpinner)) && activity.courses.size() == 1);
        assertEquals("Operations", chosen(activity.categorySpinner));
        assertEquals("Kitchen", chosen(activity.subcategorySpinner));
        int before = backend.arr("trainings").size();

        // Spinner index 1 is Classroom Training, stored as "CRT".
        activity.trainingTypeSpinner.setSelection(1);
        idleUntil(() -> "Classroom Training".equals(activity.selectedTrainingType));
        fillDateAndTime(activity);
        activity.saveAsDraftLayout.performClick();
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // An unchanged count shows that the draft updated the existing training.
        assertEquals(before, backend.arr("trainings").size());
        JsonObject training = backend.find("trainings", "id", "104");
        assertEquals("CRT", training.get("training_type").getAsString());
        assertEquals(day(28), training.get("training_start_date").getAsString());
        // The venue comes from the default location spinner choice.
        assertEquals("Store 1, MG Road", training.get("venue").getAsString());
    }
}
