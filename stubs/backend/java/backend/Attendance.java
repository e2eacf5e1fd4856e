package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend replacement: a training's attendance for its trainer (the participants with their attendance,
 * scores and feedbacks, and the marking of one participant). Attendance lives in each training's "attendance" array.
 */
class Attendance {
    static void register(Backend b) {
        b.route("GET", "/api/attendance/{training_id}/", req -> {
            req.user();
            JsonObject training = b.need("trainings", "id", req.need("training_id"));
            JsonArray rows = new JsonArray();
            for (JsonElement id : training.getAsJsonArray("participant_ids")) {
                JsonObject user = b.find("users", "id", id.getAsString());
                if (user == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", id.getAsInt());
                row.addProperty("user_id", id.getAsInt());
                row.addProperty("user_name", Backend.fullName(user));
                row.addProperty("employee_id", user.get("emp_id").getAsString());
                JsonObject entry = entry(training, id.getAsInt(), false);
                JsonObject attendance = new JsonObject();
                attendance.addProperty("attendance_status", bool(entry, "attendance_status"));
                scores(attendance, entry);
                Integer total = total(entry);
                attendance.addProperty("total_score", total == null ? null : total.toString());
                row.add("attendance", attendance);
                rows.add(row);
            }
            return rows;
        });

        b.route("POST", "/api/attendance/{training_id}/users/{user_id}/mark/", req -> {
            req.user();
            JsonObject training = b.need("trainings", "id", req.need("training_id"));
            int userId = Integer.parseInt(req.need("user_id"));
            if (!isParticipant(training, userId)) throw new Backend.Fail(404, "This user is not a participant of the training.");
            if (!"completed".equals(training.get("status").getAsString())) {
                throw new Backend.Fail(400, "Attendance can be marked only for a completed training.");
            }
            if (!"true".equals(req.p("attendance_status"))) throw new Backend.Fail(400, "Only attended participants can be marked.");
            String pre = score(req.p("pre_test_score")), post = score(req.p("post_test_score"));
            JsonObject entry = entry(training, userId, true);
            entry.addProperty("attendance_status", true);
            entry.addProperty("is_attendance_marked", true);
            entry.addProperty("pre_test_score", pre);
            entry.addProperty("post_test_score", post);
            entry.addProperty("trainer_feedback", req.p("trainer_feedback") == null ? "" : req.p("trainer_feedback"));
            JsonObject ok = new JsonObject();
            ok.addProperty("message", "Attendance marked.");
            ok.addProperty("total_score", total(entry));
            return ok;
        });
    }

    /** A score "00".."05" (or "0".."5"); 400 otherwise. */
    static String score(String value) {
        try {
            int n = Integer.parseInt(value == null ? "" : value.trim());
            if (n >= 0 && n <= 5) return String.format("%02d", n);
        } catch (NumberFormatException ignored) {
        }
        throw new Backend.Fail(400, "Scores must be between 0 and 5.");
    }

    static boolean isParticipant(JsonObject training, int userId) {
        for (JsonElement id : training.getAsJsonArray("participant_ids")) if (id.getAsInt() == userId) return true;
        return false;
    }

    /** The user's attendance entry of the training (created when asked to, else an empty one that is not stored). */
    static JsonObject entry(JsonObject training, int userId, boolean create) {
        if (!training.has("attendance") || training.get("attendance").isJsonNull()) training.add("attendance", new JsonArray());
        for (JsonElement e : training.getAsJsonArray("attendance")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == userId) return e.getAsJsonObject();
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", userId);
        entry.addProperty("attendance_status", false);
        entry.addProperty("is_attendance_marked", false);
        if (create) training.getAsJsonArray("attendance").add(entry);
        return entry;
    }

    static boolean bool(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() && o.get(name).getAsBoolean();
    }

    static JsonElement field(JsonObject o, String name) {
        return o.has(name) ? o.get(name) : com.google.gson.JsonNull.INSTANCE;
    }

    /** Adds the entry's marked flag, test scores and feedbacks, as every attendance answer shows them. */
    static void scores(JsonObject into, JsonObject entry) {
        into.addProperty("is_attendance_marked", bool(entry, "is_attendance_marked"));
        into.add("pre_test_score", field(entry, "pre_test_score"));
        into.add("post_test_score", field(entry, "post_test_score"));
        into.add("trainer_feedback", field(entry, "trainer_feedback"));
        into.add("participant_feedback", field(entry, "participant_feedback"));
    }

    /** Pre plus post score (out of 10), or null before both are given. */
    static Integer total(JsonObject entry) {
        if (field(entry, "pre_test_score").isJsonNull() || field(entry, "post_test_score").isJsonNull()) return null;
        return Integer.parseInt(entry.get("pre_test_score").getAsString()) + Integer.parseInt(entry.get("post_test_score").getAsString());
    }
}
