package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the backend replacement: career progressions. A user's progression ("cp_assignments", the ucp) keeps its
 * state: "marks" (item id -> "true"/"false", set by whoever submits the submodule), "approvals" (item id ->
 * "true"/"false", set by the approver), "submitted" and "approved" (submodule ids). A submodule counts once approved;
 * a linear module stays locked until the modules before it are complete. Roles are "user" (the learner), "manager"
 * and "trainingace".
 */
class Career {
    static final String NOT_ALLOWED = "Submission is not allowed for this module.";

    static void register(Backend b) {
        b.route("GET", "/api/cp/users/{user_id}/progressions/", req -> {
            JsonObject user = self(b, req);
            JsonObject answer = new JsonObject();
            JsonArray total = new JsonArray();
            JsonObject current = null;
            for (JsonObject a : b.all("cp_assignments", "user_id", user.get("id").getAsString())) {
                JsonObject cp = b.need("career_progressions", "id", a.get("cp_id").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("id", cp.get("id").getAsInt());
                row.addProperty("ucp_id", a.get("id").getAsInt());
                row.addProperty("user_id", user.get("id").getAsInt());
                row.addProperty("title", cp.get("title").getAsString());
                row.add("image", cp.get("image"));
                row.add("assigned_on", a.get("assigned_on"));
                row.add("completed_on", a.get("completed_on"));
                row.addProperty("percentage", percentage(b, a));
                total.add(row);
                if (a.get("is_current").getAsBoolean()) current = a;
            }
            if (current == null) throw new Backend.Fail(404, "No career progression is assigned to you.");
            JsonObject cp = b.need("career_progressions", "id", current.get("cp_id").getAsString());
            answer.addProperty("current_cp_id", cp.get("id").getAsInt());
            answer.addProperty("current_ucp_id", current.get("id").getAsInt());
            answer.addProperty("current_cp_title", cp.get("title").getAsString());
            answer.add("current_cp_assigned_on", current.get("assigned_on"));
            answer.add("current_cp_image", cp.get("image"));
            answer.addProperty("current_cp_percentage", percentage(b, current));
            JsonArray modules = new JsonArray();
            for (JsonObject m : modulesOf(b, cp.get("id").getAsString())) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"module_name", "module_order", "is_linear", "is_show_score_to_user"}) row.add(k, m.get(k));
                row.addProperty("module_id", m.get("id").getAsInt());
                row.addProperty("score", moduleScore(b, current, m) + "%");
                row.addProperty("status", moduleCompleted(b, current, m) ? "completed" : "pending");
                row.addProperty("lock", lock(b, current, m));
                modules.add(row);
            }
            answer.add("current_cp_modules", modules);
            answer.add("total_cps", total);
            answer.addProperty("total_records", total.size());
            return answer;
        });

        b.route("GET", "/api/cp/users/{user_id}/cps/{cp_id}/ucps/{ucp_id}/", req -> {
            JsonObject user = b.need("users", "id", req.p("user_id"));
            String viewer = viewerRole(b, req, user);
            JsonObject a = assignment(b, req.p("ucp_id"), user);
            JsonObject cp = b.need("career_progressions", "id", a.get("cp_id").getAsString());
            JsonObject answer = new JsonObject();
            int completed = 0;
            JsonArray modules = new JsonArray();
            for (JsonObject m : modulesOf(b, cp.get("id").getAsString())) {
                if (moduleCompleted(b, a, m)) completed++;
                modules.add(moduleJson(b, a, m, viewer));
            }
            answer.add("assigned_date", a.get("assigned_on"));
            answer.addProperty("completed_modules", completed);
            answer.addProperty("total_modules", modules.size());
            answer.addProperty("cp_id", cp.get("id").getAsInt());
            answer.addProperty("ucp_id", a.get("id").getAsInt());
            answer.add("cp_image", cp.get("image"));
            answer.addProperty("cp_percentage", percentage(b, a));
            answer.addProperty("progression_score", percentage(b, a));
            answer.addProperty("current_cp", cp.get("title").getAsString());
            answer.addProperty("user_name", Backend.fullName(user));
            answer.add("modules", modules);
            return answer;
        });

        b.route("GET", "/api/cp/users/{user_id}/cps/{cp_id}/ucps/{ucp_id}/modules/{module_id}/", req -> {
            JsonObject user = self(b, req);
            JsonObject a = assignment(b, req.p("ucp_id"), user);
            JsonObject m = moduleOf(b, a, req.p("module_id"));
            JsonObject cp = b.need("career_progressions", "id", a.get("cp_id").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("id", cp.get("id").getAsInt());
            answer.addProperty("title", cp.get("title").getAsString());
            answer.add("cover_photo", cp.get("image"));
            answer.add("assigned_date", a.get("assigned_on"));
            answer.addProperty("percentage_score", percentage(b, a));
            answer.addProperty("status", a.get("completed_on").isJsonNull() ? "in_progress" : "completed");
            JsonArray modules = new JsonArray();
            modules.add(moduleJson(b, a, m, "user"));
            answer.add("modules", modules);
            return answer;
        });

        b.route("POST", "/api/cp/users/{user_id}/ucps/{ucp_id}/items/{item_id}/mark/", req -> {
            JsonObject user = self(b, req);
            JsonObject a = assignment(b, req.p("ucp_id"), user);
            JsonObject item = b.need("cp_items", "id", req.p("item_id"));
            JsonObject sub = b.need("cp_submodules", "id", item.get("submodule_id").getAsString());
            JsonObject m = moduleOf(b, a, sub.get("module_id").getAsString());
            String value = req.need("value");
            if (lock(b, a, m).equals("close")) throw new Backend.Fail(400, "This module is locked.");
            if (!sub.get("submission_done_by").getAsString().equals("user")) throw new Backend.Fail(403, "You may not mark this item.");
            if (has(a, "submitted", sub)) throw new Backend.Fail(400, "This checklist is already submitted.");
            a.getAsJsonObject("marks").addProperty(item.get("id").getAsString(), value);
            return itemJson(b, a, item, sub, "open");
        });

        b.route("POST", "/api/cp/users/{user_id}/submit/", req -> {
            JsonObject user = self(b, req);
            if (req.json == null || !req.json.getAsJsonObject().has("sub_modules_ids")) throw new Backend.Fail(400, "sub_modules_ids is required.");
            List<JsonObject[]> toSubmit = new ArrayList<>();
            for (JsonElement id : req.json.getAsJsonObject().getAsJsonArray("sub_modules_ids")) {
                JsonObject sub = b.need("cp_submodules", "id", id.getAsString());
                JsonObject m = b.need("cp_modules", "id", sub.get("module_id").getAsString());
                JsonObject a = null;
                for (JsonObject x : b.all("cp_assignments", "user_id", user.get("id").getAsString())) {
                    if (x.get("cp_id").getAsString().equals(m.get("cp_id").getAsString())) a = x;
                }
                if (a == null) throw new Backend.Fail(404, "This progression is not assigned to you.");
                if (lock(b, a, m).equals("close")) throw new Backend.Fail(400, "This module is locked.");
                if (!sub.get("submission_done_by").getAsString().equals("user")) throw new Backend.Fail(403, NOT_ALLOWED);
                if (has(a, "submitted", sub)) throw new Backend.Fail(400, "This module is already submitted.");
                if (!allMarked(b, a, sub)) throw new Backend.Fail(400, "Please mark every item before submitting.");
                toSubmit.add(new JsonObject[]{a, sub});
            }
            for (JsonObject[] x : toSubmit) x[0].getAsJsonArray("submitted").add(x[1].get("id").getAsInt());
            return message("Submitted successfully.");
        });

        b.route("GET", "/api/manager/participants/{participant_id}/roles/{role}/cps/{cp_id}/modules/{module_id}/", req -> {
            JsonObject participant = b.need("users", "id", req.p("participant_id"));
            viewerRole(b, req, participant);
            JsonObject a = assignmentOfCp(b, participant, req.p("cp_id"));
            return moduleJson(b, a, moduleOf(b, a, req.p("module_id")), req.need("role"));
        });

        b.route("POST", "/api/manager/participants/{participant_id}/modules/{module_id}/checklist/save/", req -> {
            JsonObject participant = b.need("users", "id", req.p("participant_id"));
            String role = viewerRole(b, req, participant);
            JsonObject m = b.need("cp_modules", "id", req.p("module_id"));
            JsonObject a = assignmentOfCp(b, participant, m.get("cp_id").getAsString());
            JsonObject body = req.json == null ? new JsonObject() : req.json.getAsJsonObject();
            List<Object[]> changes = new ArrayList<>();
            for (String key : new String[]{"checked_ids", "unchecked_ids"}) {
                if (!body.has(key)) continue;
                for (JsonElement id : body.getAsJsonArray(key)) {
                    JsonObject item = b.need("cp_items", "id", id.getAsString());
                    JsonObject sub = b.need("cp_submodules", "id", item.get("submodule_id").getAsString());
                    if (!sub.get("module_id").getAsString().equals(m.get("id").getAsString())) throw new Backend.Fail(400, "The item is not part of this module.");
                    String field;
                    if (sub.get("submission_done_by").getAsString().equals(role) && !has(a, "submitted", sub)) field = "marks";
                    else if (sub.get("approval_by").getAsString().equals(role) && has(a, "submitted", sub) && !has(a, "approved", sub)) field = "approvals";
                    else throw new Backend.Fail(403, "You may not mark this item.");
                    changes.add(new Object[]{field, id.getAsString(), key.equals("checked_ids") ? "true" : "false"});
                }
            }
            if (lock(b, a, m).equals("close")) throw new Backend.Fail(400, "This module is locked.");
            for (Object[] c : changes) a.getAsJsonObject((String) c[0]).addProperty((String) c[1], (String) c[2]);
            return message("Saved successfully.");
        });

        b.route("POST", "/api/manager/participants/{participant_id}/roles/{role}/modules/{module_id}/checklist/submit/", req -> {
            JsonObject participant = b.need("users", "id", req.p("participant_id"));
            viewerRole(b, req, participant);
            String role = req.need("role");
            JsonObject m = b.need("cp_modules", "id", req.p("module_id"));
            JsonObject a = assignmentOfCp(b, participant, m.get("cp_id").getAsString());
            if (lock(b, a, m).equals("close")) throw new Backend.Fail(400, "This module is locked.");
            List<JsonObject> submit = new ArrayList<>(), review = new ArrayList<>();
            // The approver's marks: the saved ones, else what Submit sends (checked_ids approved, unchecked_ids rejected).
            JsonObject body = req.json == null ? new JsonObject() : req.json.getAsJsonObject(), approvals = a.getAsJsonObject("approvals").deepCopy();
            for (JsonObject sub : subsOf(b, m.get("id").getAsString())) {
                if (sub.get("submission_done_by").getAsString().equals(role) && !has(a, "submitted", sub)) {
                    if (!allMarked(b, a, sub)) throw new Backend.Fail(400, "Please mark every item before submitting.");
                    submit.add(sub);
                } else if (sub.get("approval_by").getAsString().equals(role) && has(a, "submitted", sub) && !has(a, "approved", sub)) {
                    for (JsonObject item : itemsOf(b, sub)) {
                        String id = item.get("id").getAsString();
                        for (String key : new String[]{"checked_ids", "unchecked_ids"}) {
                            if (!approvals.has(id) && body.has(key) && body.getAsJsonArray(key).contains(item.get("id"))) approvals.addProperty(id, String.valueOf(key.equals("checked_ids")));
                        }
                        if (!approvals.has(id)) throw new Backend.Fail(400, "Please approve or reject every item before submitting.");
                    }
                    review.add(sub);
                }
            }
            if (submit.isEmpty() && review.isEmpty()) throw new Backend.Fail(403, NOT_ALLOWED);
            a.add("approvals", approvals);
            for (JsonObject sub : submit) a.getAsJsonArray("submitted").add(sub.get("id").getAsInt());
            for (JsonObject sub : review) {
                boolean approved = true;
                for (JsonObject item : itemsOf(b, sub)) {
                    String id = item.get("id").getAsString();
                    if (!a.getAsJsonObject("approvals").get(id).getAsString().equals("true")) {
                        approved = false;
                        a.getAsJsonObject("marks").remove(id);
                    }
                }
                if (approved) {
                    a.getAsJsonArray("approved").add(sub.get("id").getAsInt());
                } else {
                    remove(a.getAsJsonArray("submitted"), sub);
                    for (JsonObject item : itemsOf(b, sub)) a.getAsJsonObject("approvals").remove(item.get("id").getAsString());
                }
            }
            if (percentage(b, a) == 100) a.addProperty("completed_on", LocalDate.now().toString());
            return message("Submitted successfully.");
        });
    }

    // ---- who may see what ----

    /** The signed-in user, who must be the user of the path. */
    static JsonObject self(Backend b, Backend.Req req) {
        JsonObject user = req.user();
        if (!user.get("id").getAsString().equals(req.p("user_id"))) throw new Backend.Fail(403, "You may not view this progression.");
        return user;
    }

    /** "user" for the user's own progression, else the manager's role ("manager" before "trainingace"). */
    static String viewerRole(Backend b, Backend.Req req, JsonObject user) {
        JsonObject viewer = req.user();
        if (viewer.get("id").getAsString().equals(user.get("id").getAsString())) return "user";
        if (user.get("manager_id").isJsonNull() || !user.get("manager_id").getAsString().equals(viewer.get("id").getAsString())) {
            throw new Backend.Fail(403, "This user is not your participant.");
        }
        return role(viewer);
    }

    static String role(JsonObject user) {
        String roles = user.get("roles").toString();
        return roles.contains("\"Manager\"") ? "manager" : roles.contains("\"TrainingAce\"") ? "trainingace" : "user";
    }

    static JsonObject assignment(Backend b, String ucpId, JsonObject user) {
        JsonObject a = b.need("cp_assignments", "id", ucpId);
        if (!a.get("user_id").getAsString().equals(user.get("id").getAsString())) throw new Backend.Fail(404, "No such progression for this user.");
        return a;
    }

    static JsonObject assignmentOfCp(Backend b, JsonObject user, String cpId) {
        for (JsonObject a : b.all("cp_assignments", "user_id", user.get("id").getAsString())) {
            if (a.get("cp_id").getAsString().equals(cpId)) return a;
        }
        throw new Backend.Fail(404, "No such progression for this user.");
    }

    static JsonObject moduleOf(Backend b, JsonObject a, String moduleId) {
        JsonObject m = b.need("cp_modules", "id", moduleId);
        if (!m.get("cp_id").getAsString().equals(a.get("cp_id").getAsString())) throw new Backend.Fail(404, "No such module in this progression.");
        return m;
    }

    // ---- the progression's structure and state ----

    static List<JsonObject> sorted(List<JsonObject> list, String order) {
        list.sort(Comparator.comparingInt(o -> o.get(order).getAsInt()));
        return list;
    }

    static List<JsonObject> modulesOf(Backend b, String cpId) { return sorted(b.all("cp_modules", "cp_id", cpId), "module_order"); }

    static List<JsonObject> subsOf(Backend b, String moduleId) { return sorted(b.all("cp_submodules", "module_id", moduleId), "sub_module_order"); }

    static List<JsonObject> itemsOf(Backend b, JsonObject sub) { return sorted(b.all("cp_items", "submodule_id", sub.get("id").getAsString()), "learning_order"); }

    static boolean has(JsonObject a, String list, JsonObject sub) {
        for (JsonElement e : a.getAsJsonArray(list)) if (e.getAsInt() == sub.get("id").getAsInt()) return true;
        return false;
    }

    static void remove(JsonArray list, JsonObject sub) {
        for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).getAsInt() == sub.get("id").getAsInt()) list.remove(i);
    }

    /** Every item marked: declarations as "true", checklist items either way. */
    static boolean allMarked(Backend b, JsonObject a, JsonObject sub) {
        for (JsonObject item : itemsOf(b, sub)) {
            JsonElement mark = a.getAsJsonObject("marks").get(item.get("id").getAsString());
            if (mark == null) return false;
            if (item.get("learning_type").getAsString().equals("declaration") && !mark.getAsString().equals("true")) return false;
        }
        return true;
    }

    static boolean moduleCompleted(Backend b, JsonObject a, JsonObject m) {
        for (JsonObject sub : subsOf(b, m.get("id").getAsString())) if (!has(a, "approved", sub)) return false;
        return true;
    }

    /** "close" for a linear module while a module before it is not complete. */
    static String lock(Backend b, JsonObject a, JsonObject m) {
        if (!m.get("is_linear").getAsBoolean()) return "open";
        for (JsonObject before : modulesOf(b, m.get("cp_id").getAsString())) {
            if (before.get("module_order").getAsInt() < m.get("module_order").getAsInt() && !moduleCompleted(b, a, before)) return "close";
        }
        return "open";
    }

    static int moduleScore(Backend b, JsonObject a, JsonObject m) {
        List<JsonObject> subs = subsOf(b, m.get("id").getAsString());
        int done = 0;
        for (JsonObject sub : subs) if (has(a, "approved", sub)) done++;
        return subs.isEmpty() ? 0 : done * 100 / subs.size();
    }

    /** The share of the progression's submodules that are approved, in percent. */
    static int percentage(Backend b, JsonObject a) {
        int all = 0, done = 0;
        for (JsonObject m : modulesOf(b, a.get("cp_id").getAsString())) {
            for (JsonObject sub : subsOf(b, m.get("id").getAsString())) {
                all++;
                if (has(a, "approved", sub)) done++;
            }
        }
        return all == 0 ? 0 : done * 100 / all;
    }

    /** Submodules submitted and awaiting the approval of that role, over the given user's progressions. */
    static int pendingApprovals(Backend b, JsonObject user, String role) {
        int pending = 0;
        for (JsonObject a : b.all("cp_assignments", "user_id", user.get("id").getAsString())) {
            for (JsonElement id : a.getAsJsonArray("submitted")) {
                JsonObject sub = b.need("cp_submodules", "id", id.getAsString());
                if (sub.get("approval_by").getAsString().equals(role) && !has(a, "approved", sub)) pending++;
            }
        }
        return pending;
    }

    // ---- answers ----

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    static JsonObject itemJson(Backend b, JsonObject a, JsonObject item, JsonObject sub, String lock) {
        String id = item.get("id").getAsString();
        JsonElement mark = a.getAsJsonObject("marks").get(id), approval = a.getAsJsonObject("approvals").get(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", item.get("id").getAsInt());
        o.addProperty("learning_item_id", item.get("id").getAsInt());
        o.add("title", item.get("title"));
        o.add("learning_type", item.get("learning_type"));
        o.add("learning_order", item.get("learning_order"));
        o.add("checklist_status", mark);
        o.add("approval_status", approval);
        o.addProperty("is_declaration_marked", mark != null && mark.getAsString().equals("true") ? "true" : "false");
        o.addProperty("is_checked_by_user", mark != null && mark.getAsString().equals("true"));
        o.addProperty("is_submitted", has(a, "submitted", sub));
        o.addProperty("is_completed", has(a, "approved", sub));
        o.addProperty("lock", lock);
        return o;
    }

    static JsonObject subJson(Backend b, JsonObject a, JsonObject sub, String lock, String viewer) {
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        int passed = 0, failed = 0;
        for (JsonObject item : itemsOf(b, sub)) {
            JsonObject i = itemJson(b, a, item, sub, lock);
            if (!i.get("checklist_status").isJsonNull()) {
                if (i.get("checklist_status").getAsString().equals("true")) passed++; else failed++;
            }
            items.add(i);
        }
        o.addProperty("sub_module_id", sub.get("id").getAsInt());
        o.add("sub_module_name", sub.get("sub_module_name"));
        o.add("sub_module_order", sub.get("sub_module_order"));
        o.add("submission_done_by", sub.get("submission_done_by"));
        o.add("approval_by", sub.get("approval_by"));
        o.addProperty("status", lock);
        o.addProperty("is_linear", true);
        o.addProperty("is_attempted", passed + failed > 0);
        o.addProperty("is_submitted", has(a, "submitted", sub));
        o.addProperty("is_completed", has(a, "approved", sub));
        o.addProperty("is_approval_required", true);
        o.addProperty("is_submission_allowed", lock.equals("open") && (sub.get("submission_done_by").getAsString().equals(viewer)
                || sub.get("approval_by").getAsString().equals(viewer) && has(a, "submitted", sub)));
        o.addProperty("score", has(a, "approved", sub) ? 100 : 0);
        o.addProperty("percentage", (has(a, "approved", sub) ? 100 : 0) + "%");
        o.addProperty("total_items", items.size());
        o.addProperty("passed_count", passed);
        o.addProperty("failed_count", failed);
        o.addProperty("unattempted_checklist_count", items.size() - passed - failed);
        o.add("learning_items", items);
        return o;
    }

    /** A module as the viewer's role sees it (the CPIntgration.Module shape, also read as Modules). */
    static JsonObject moduleJson(Backend b, JsonObject a, JsonObject m, String viewer) {
        String lock = lock(b, a, m);
        JsonObject o = new JsonObject();
        JsonArray subs = new JsonArray();
        boolean allowed = false, submitted = true;
        int passed = 0, failed = 0, total = 0, unattempted = 0;
        for (JsonObject sub : subsOf(b, m.get("id").getAsString())) {
            JsonObject s = subJson(b, a, sub, lock, viewer);
            allowed |= s.get("is_submission_allowed").getAsBoolean();
            submitted &= s.get("is_submitted").getAsBoolean();
            passed += s.get("passed_count").getAsInt();
            failed += s.get("failed_count").getAsInt();
            total += s.get("total_items").getAsInt();
            unattempted += s.get("unattempted_checklist_count").getAsInt();
            subs.add(s);
        }
        o.addProperty("module_id", m.get("id").getAsInt());
        for (String k : new String[]{"module_name", "module_order", "is_linear", "is_show_score_to_user", "submission_done_by", "approval_by"}) o.add(k, m.get(k));
        o.addProperty("lock", lock);
        o.addProperty("score", moduleScore(b, a, m) + "%");
        o.addProperty("status", moduleCompleted(b, a, m) ? "completed" : "pending");
        o.addProperty("is_completed", moduleCompleted(b, a, m));
        o.addProperty("is_submitted", submitted);
        o.addProperty("is_submission_allowed", allowed);
        o.addProperty("allow_reattempt", false);
        o.addProperty("total_number_of_attempts", 1);
        o.addProperty("passed_count", passed);
        o.addProperty("failed_count", failed);
        o.addProperty("total_items", total);
        o.addProperty("unattempted_checklist_count", unattempted);
        o.add("sub_modules", subs);
        return o;
    }
}
