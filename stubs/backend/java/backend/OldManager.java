package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend replacement: a manager's participants (users whose manager_id is the manager's id), those whose
 * checklists await the manager's role (pending OJT), and the older manager flow's view of a participant's current
 * progression. It reads the career-progression state of Career (cp_assignments and friends), so what the learner
 * submits and the manager marks or approves shows here, and the other way round.
 */
class OldManager {
    static final int PAGE_SIZE = 20;

    static void register(Backend b) {
        b.route("GET", "/api/manager/participants/", req -> participants(b, req, false));

        b.route("GET", "/api/manager/participants/pending-ojt/", req -> participants(b, req, true));

        b.route("GET", "/api/manager/participants/{participant_id}/cp-dashboard/", req -> {
            JsonObject participant = b.need("users", "id", req.p("participant_id"));
            String role = role(req, Career.viewerRole(b, req, participant));
            JsonObject answer = new JsonObject();
            JsonArray modules = new JsonArray();
            JsonObject a = current(b, participant);
            if (a != null) {
                JsonObject cp = b.need("career_progressions", "id", a.get("cp_id").getAsString());
                int completed = 0;
                for (JsonObject m : Career.modulesOf(b, cp.get("id").getAsString())) {
                    if (Career.moduleCompleted(b, a, m)) completed++;
                    modules.add(Career.moduleJson(b, a, m, role));
                }
                answer.addProperty("cp_id", cp.get("id").getAsString());
                answer.addProperty("current_cp", cp.get("title").getAsString());
                answer.add("cp_image", cp.get("image"));
                answer.add("assigned_date", a.get("assigned_on"));
                answer.addProperty("cp_percentage", Career.percentage(b, a));
                answer.addProperty("progression_score", Career.percentage(b, a));
                answer.addProperty("completed_modules", completed);
                answer.addProperty("total_modules", modules.size());
            }
            answer.add("modules", modules);
            return answer;
        });

        b.route("GET", "/api/manager/participants/{participant_id}/module-list/", req -> {
            JsonObject participant = b.need("users", "id", req.p("participant_id"));
            String role = role(req, Career.viewerRole(b, req, participant));
            JsonObject a = Career.assignmentOfCp(b, participant, req.need("cp_id"));
            JsonObject cp = b.need("career_progressions", "id", a.get("cp_id").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("id", cp.get("id").getAsInt());
            answer.addProperty("title", cp.get("title").getAsString());
            answer.add("cover_photo", cp.get("image"));
            answer.addProperty("status", a.get("completed_on").isJsonNull() ? "in_progress" : "completed");
            answer.addProperty("user_name", name(participant));
            JsonArray modules = new JsonArray();
            for (JsonObject m : Career.modulesOf(b, cp.get("id").getAsString())) modules.add(Career.moduleJson(b, a, m, role));
            answer.add("modules", modules);
            return answer;
        });
    }

    /** The role the app names in "role", else the viewer's own. */
    static String role(Backend.Req req, String viewerRole) {
        String role = req.p("role");
        return role == null || role.isEmpty() ? viewerRole : role;
    }

    /** The signed-in manager's participants (pending: those with a checklist awaiting the role), searched, one page. */
    static JsonObject participants(Backend b, Backend.Req req, boolean pendingOnly) {
        JsonObject manager = req.user();
        String role = role(req, Career.role(manager));
        String search = req.p("search") == null ? "" : req.p("search").trim().toLowerCase();
        int page = req.p("page") == null || req.p("page").isEmpty() ? 1 : Integer.parseInt(req.p("page"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : b.all("users", "manager_id", manager.get("id").getAsString())) {
            if (pendingOnly && Career.pendingApprovals(b, user, role) == 0) continue;
            if (!(name(user).toLowerCase().contains(search) || user.get("emp_id").getAsString().toLowerCase().contains(search))) continue;
            found.add(user);
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < found.size() && i < page * PAGE_SIZE; i++) {
            JsonObject user = found.get(i);
            JsonObject a = current(b, user);
            JsonObject row = new JsonObject();
            row.addProperty("id", user.get("id").getAsString());
            row.addProperty("user_id", user.get("id").getAsInt());
            row.addProperty("name", name(user));
            row.add("employee_id", user.get("emp_id"));
            row.add("job_role", Participants.person(b, user.get("id").getAsString()).get("job_role"));
            row.add("profile_img_small", user.get("profile_img_small"));
            row.addProperty("is_active", true);
            if (a != null) {
                row.addProperty("cp_id", a.get("cp_id").getAsInt());
                row.addProperty("current_ucp_id", a.get("id").getAsInt());
                row.addProperty("cp_percentage", Career.percentage(b, a));
            }
            data.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total_records", found.size());
        answer.add("data", data);
        return answer;
    }

    /** The user's current progression (assignment), or null. */
    static JsonObject current(Backend b, JsonObject user) {
        for (JsonObject a : b.all("cp_assignments", "user_id", user.get("id").getAsString())) {
            if (a.get("is_current").getAsBoolean()) return a;
        }
        return null;
    }

    static String name(JsonObject user) {
        return Backend.fullName(user);
    }
}
