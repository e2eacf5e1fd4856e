package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the backend replacement: the home dashboard and the unread-notification count. The dashboard is computed
 * from the state: career progressions (cp_assignments over career_progressions, cp_modules, cp_submodules), the
 * user's upcoming trainings ("trainings") and courses ("courses"); a key the state lacks counts as empty.
 */
class Home {
    static void register(Backend b) {
        b.route("GET", "/api/notifications/count/", req -> {
            JsonObject user = req.user();
            int unread = 0;
            for (JsonObject n : b.all("notifications", "user_id", user.get("id").getAsString())) {
                if (!n.get("is_read").getAsBoolean()) unread++;
            }
            JsonObject count = new JsonObject();
            count.addProperty("unread_count", unread);
            return count;
        });

        b.route("GET", "/api/dashboard/", req -> {
            JsonObject user = req.user();
            String id = user.get("id").getAsString();
            JsonObject o = new JsonObject();
            JsonArray cps = new JsonArray();
            int current = 0;
            for (JsonObject a : b.all("cp_assignments", "user_id", id)) {
                JsonObject cp = b.find("career_progressions", "id", a.get("cp_id").getAsString());
                if (cp == null) continue;
                JsonObject card = progression(b, cp, a);
                cps.add(card);
                if (a.has("is_current") && a.get("is_current").getAsBoolean()) current = card.get("cp_score").getAsInt();
            }
            o.addProperty("career_progression", current);
            o.add("user_career_progressions", cps);
            o.addProperty("rank", rank(b, user, current));

            int participants = 0, pending = 0;
            for (JsonObject p : b.all("users", "manager_id", id)) {
                participants++;
                for (JsonObject a : b.all("cp_assignments", "user_id", p.get("id").getAsString())) {
                    for (JsonElement s : list(a, "submitted")) if (!list(a, "approved").contains(s)) pending++;
                }
            }
            o.addProperty("participants_count", participants);
            o.addProperty("pending_checklist_count", pending);

            JsonArray trainings = new JsonArray();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : b.all("trainings", null, null)) {
                LocalDate date = date(text(t, "training_start_date", "start_date", "date"));
                String status = String.valueOf(text(t, "status")).toLowerCase();
                if (takes(b, t, user) && date != null && !date.isBefore(LocalDate.now())
                        && !status.startsWith("complete") && !status.startsWith("cancel")) mine.add(t);
            }
            mine.sort(Comparator.comparing((JsonObject t) -> date(text(t, "training_start_date", "start_date", "date"))));
            for (JsonObject t : mine) {
                JsonObject row = new JsonObject();
                row.add("id", t.get("id"));
                row.addProperty("title", text(t, "title", "name", "training_name"));
                row.addProperty("training_type", text(t, "training_type", "type"));
                row.addProperty("training_start_date", text(t, "training_start_date", "start_date", "date"));
                row.addProperty("start_time", text(t, "start_time"));
                row.addProperty("end_time", text(t, "end_time"));
                row.addProperty("status", text(t, "status"));
                trainings.add(row);
            }
            o.addProperty("upcoming_trainings", trainings.size());
            o.add("trainings", trainings);

            JsonArray courses = new JsonArray();
            for (JsonObject c : b.all("courses", null, null)) {
                if (!assigned(c, user)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("Id", text(c, "Id", "id"));
                row.addProperty("Name", text(c, "Name", "name", "title"));
                String percent = text(c, "PercentageComplete", "percentage_complete", "percentage");
                row.addProperty("PercentageComplete", percent == null ? 0 : Double.parseDouble(percent));
                row.addProperty("litmos_key_url", text(c, "litmos_key_url", "url"));
                courses.add(row);
            }
            o.addProperty("course_assigned", courses.size());
            o.add("courses", courses);
            o.add("news", new JsonArray());
            return o;
        });
    }

    /** One career progression card: its steps are its modules; a module is done when all its submodules are approved. */
    static JsonObject progression(Backend b, JsonObject cp, JsonObject assignment) {
        List<JsonObject> modules = b.all("cp_modules", "cp_id", cp.get("id").getAsString());
        modules.sort(Comparator.comparingInt(m -> m.get("module_order").getAsInt()));
        JsonArray approved = list(assignment, "approved");
        int submodules = 0, done = 0, doneModules = 0;
        String stepName = modules.isEmpty() ? "" : modules.get(modules.size() - 1).get("module_name").getAsString();
        boolean open = false;
        for (JsonObject m : modules) {
            boolean complete = true;
            for (JsonObject s : b.all("cp_submodules", "module_id", m.get("id").getAsString())) {
                submodules++;
                if (approved.contains(s.get("id"))) done++; else complete = false;
            }
            if (complete && !open) doneModules++;
            else if (!open) { open = true; stepName = m.get("module_name").getAsString(); }
        }
        JsonObject card = new JsonObject();
        card.add("cp_id", cp.get("id"));
        card.add("cp_name", cp.get("title"));
        card.addProperty("cp_score", submodules == 0 ? 0 : done * 100 / submodules);
        card.addProperty("current_step", Math.min(doneModules + 1, modules.size()));
        card.addProperty("current_step_name", stepName);
        card.addProperty("total_steps", modules.size());
        card.add("ucp_id", assignment.get("id"));
        return card;
    }

    /** 1 + the number of colleagues (same brand and country) further on their current progression. */
    static int rank(Backend b, JsonObject user, int score) {
        int rank = 1;
        for (JsonObject other : b.all("users", "brand_id", user.get("brand_id").getAsString())) {
            if (other == user || !other.get("country_id").equals(user.get("country_id"))) continue;
            for (JsonObject a : b.all("cp_assignments", "user_id", other.get("id").getAsString())) {
                JsonObject cp = b.find("career_progressions", "id", a.get("cp_id").getAsString());
                if (cp != null && a.has("is_current") && a.get("is_current").getAsBoolean()
                        && progression(b, cp, a).get("cp_score").getAsInt() > score) rank++;
            }
        }
        return rank;
    }

    /** Whether the user takes part in a training: named in its participant_ids or participants, or in "training_participants". */
    static boolean takes(Backend b, JsonObject training, JsonObject user) {
        if (named(training.get("participant_ids"), user) || named(training.get("participants"), user)) return true;
        for (JsonObject p : b.all("training_participants", "training_id", training.get("id").getAsString())) {
            if (named(p, user)) return true;
        }
        return false;
    }

    /** Whether a course is the user's: it names the user, or names nobody (assigned to all). */
    static boolean assigned(JsonObject course, JsonObject user) {
        for (String key : new String[]{"user_ids", "users", "assigned_to", "user_id"}) {
            if (course.has(key)) return named(course.get(key), user);
        }
        return true;
    }

    /** Whether a value names the user: its id or employee id, an object holding one, or an array with such an element. */
    static boolean named(JsonElement e, JsonObject user) {
        if (e == null || e.isJsonNull()) return false;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (named(x, user)) return true;
            return false;
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            return named(o.has("user_id") ? o.get("user_id") : o.has("emp_id") ? o.get("emp_id") : o.get("id"), user);
        }
        String v = e.getAsString();
        return v.equals(user.get("id").getAsString()) || v.equals(user.get("emp_id").getAsString());
    }

    /** A date as the seed writes it (2024-01-31 or 31/01/2024), or null. */
    static LocalDate date(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd", "dd/MM/yyyy"}) {
            try { return LocalDate.parse(String.valueOf(text), DateTimeFormatter.ofPattern(pattern)); } catch (DateTimeParseException e) { /* next */ }
        }
        return null;
    }

    /** An array field, empty when missing. */
    static JsonArray list(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The first of these fields the object has as a value, as a string, or null. */
    static String text(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull() && o.get(k).isJsonPrimitive()) return o.get(k).getAsString();
        return null;
    }
}
