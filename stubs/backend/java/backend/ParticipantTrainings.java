package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend replacement: a participant's trainings (those whose participant_ids hold the user): the
 * trainings of a day, the month timeline, one training, the user's status in it, feedback, and the attendance OTP
 * check against the OTP the trainer generated (a right OTP marks the participant present).
 */
class ParticipantTrainings {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static void register(Backend b) {
        b.route("GET", "/api/participant/users/{user_id}/events/", req -> {
            req.user();
            int userId = Integer.parseInt(req.need("user_id"));
            String date = req.p("date");
            LocalDate day = date == null || date.isEmpty() ? LocalDate.now() : LocalDate.parse(date);
            JsonArray events = new JsonArray();
            for (JsonObject t : trainingsOf(b, userId)) {
                if (day.equals(date(t))) events.add(event(b, t, userId));
            }
            JsonArray months = new JsonArray();
            if (events.size() == 0) return months;
            JsonObject dayGroup = new JsonObject();
            dayGroup.addProperty("Date", day.format(DAY));
            dayGroup.addProperty("Day", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            dayGroup.add("Events", events);
            JsonObject month = new JsonObject();
            month.addProperty("Month", monthName(day));
            JsonArray days = new JsonArray();
            days.add(dayGroup);
            month.add("training_events", days);
            months.add(month);
            return months;
        });

        // The app sends no token here (only the user id), so none is asked for.
        b.route("GET", "/api/participant/users/{user_id}/trainings/", req -> {
            int userId = Integer.parseInt(req.need("user_id"));
            b.need("users", "id", String.valueOf(userId));
            Map<String, JsonArray> byMonth = new LinkedHashMap<>();
            for (JsonObject t : trainingsOf(b, userId)) {
                JsonObject event = event(b, t, userId);
                JsonObject user = b.find("users", "id", String.valueOf(userId));
                event.addProperty("user_id", userId);
                event.addProperty("employee_id", user.get("emp_id").getAsString());
                event.addProperty("user_name", Backend.fullName(user));
                byMonth.computeIfAbsent(monthName(date(t)), k -> new JsonArray()).add(event);
            }
            JsonArray months = new JsonArray();
            byMonth.forEach((name, events) -> {
                JsonObject month = new JsonObject();
                month.addProperty("Month", name);
                month.add("Events", events);
                months.add(month);
            });
            return months;
        });

        b.route("GET", "/api/participant/trainings/{id}/", req -> {
            JsonObject user = req.user();
            JsonObject t = b.need("trainings", "id", req.need("id"));
            return event(b, t, user.get("id").getAsInt());
        });

        b.route("GET", "/api/participant/trainings/{id}/users/{user_id}/", req -> {
            req.user();
            JsonObject t = b.need("trainings", "id", req.need("id"));
            int userId = participant(t, req.need("user_id"));
            JsonObject entry = Attendance.entry(t, userId, false);
            JsonObject status = new JsonObject();
            status.addProperty("attendance_status", Attendance.bool(entry, "attendance_status"));
            Attendance.scores(status, entry);
            status.addProperty("total_score", Attendance.total(entry));
            JsonArray courses = new JsonArray();
            for (JsonElement id : t.getAsJsonArray("course_ids")) {
                JsonObject c = b.find("courses", "Id", id.getAsString());
                if (c == null) continue;
                JsonObject course = new JsonObject();
                course.addProperty("course_id", c.get("Id").getAsString());
                course.addProperty("course_name", c.get("Name").getAsString());
                course.add("litmos_key_url", c.get("litmos_key_url"));
                course.addProperty("is_completed", c.has("Complete") && c.get("Complete").getAsBoolean());
                courses.add(course);
            }
            status.add("courses", courses);
            return status;
        });

        b.route("POST", "/api/participant/trainings/{id}/users/{user_id}/feedback/", req -> {
            req.user();
            JsonObject t = b.need("trainings", "id", req.need("id"));
            int userId = participant(t, req.need("user_id"));
            String feedback = req.need("feedback").trim();
            if (feedback.isEmpty()) throw new Backend.Fail(400, "feedback is required.");
            Attendance.entry(t, userId, true).addProperty("participant_feedback", feedback);
            JsonObject ok = new JsonObject();
            ok.addProperty("message", "Thank you for your feedback.");
            return ok;
        });

        b.route("POST", "/api/participant/trainings/{id}/users/{user_id}/otp/", req -> {
            req.user();
            JsonObject t = b.need("trainings", "id", req.need("id"));
            int userId = participant(t, req.need("user_id"));
            String otp = req.need("otp");
            if (!t.has("otp") || t.get("otp").isJsonNull()) {
                throw new Backend.Fail(400, "The trainer has not generated an OTP for this training yet.");
            }
            if (!t.get("otp").getAsString().equals(otp)) throw new Backend.Fail(400, "Invalid OTP.");
            Attendance.entry(t, userId, true).addProperty("attendance_status", true);
            JsonObject ok = new JsonObject();
            ok.addProperty("message", "Attendance marked.");
            return ok;
        });
    }

    /** The user id of the path when that user takes part in the training; 404 otherwise. */
    static int participant(JsonObject training, String userId) {
        int id = Integer.parseInt(userId);
        if (!Attendance.isParticipant(training, id)) throw new Backend.Fail(404, "You are not a participant of this training.");
        return id;
    }

    static List<JsonObject> trainingsOf(Backend b, int userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : b.all("trainings", null, null)) {
            if (t.has("participant_ids") && Attendance.isParticipant(t, userId)) found.add(t);
        }
        found.sort(Comparator.comparing(ParticipantTrainings::date));
        return found;
    }

    static LocalDate date(JsonObject training) {
        return LocalDate.parse(training.get("training_start_date").getAsString(), DAY);
    }

    static String monthName(LocalDate day) {
        return day.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + day.getYear();
    }

    /** A training as the participant screens read it (Model/Training/Events), with the user's own attendance. */
    static JsonObject event(Backend b, JsonObject t, int userId) {
        JsonObject e = Trainer.fields(t);
        e.add("start_date", t.get("training_start_date"));
        e.add("end_date", t.get("training_end_date"));
        String trainerName = Trainer.name(b, Trainer.string(t, "trainer_id"));
        e.addProperty("trainer", trainerName);
        e.addProperty("creator", trainerName);
        e.addProperty("participants_count", t.getAsJsonArray("participant_ids").size());
        JsonObject entry = Attendance.entry(t, userId, false);
        e.addProperty("attendance_status", String.valueOf(Attendance.bool(entry, "attendance_status")));
        Attendance.scores(e, entry);
        e.addProperty("total_score", Attendance.total(entry));
        return e;
    }
}
