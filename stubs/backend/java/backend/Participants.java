package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend replacement: a training's participants. Job roles, staff who may join a training (by job role,
 * store and search text, from "staff_postings"), the participants of a training ("participant_ids" of its record in
 * "trainings"), adding and removing them, and a bulk upload of employee ids.
 */
class Participants {
    static void register(Backend b) {
        b.route("GET", "/api/participants/job-roles/", req -> {
            req.user();
            return b.arr("job_roles");
        });

        b.route("GET", "/api/participants/{training_id}/candidates/", req -> {
            req.user();
            JsonObject training = b.need("trainings", "id", req.p("training_id"));
            String jobRole = req.p("job_role"), search = req.p("search"), store = req.p("location");
            JsonArray data = new JsonArray();
            for (JsonObject posting : b.all("staff_postings", null, null)) {
                if (jobRole != null && !jobRole.isEmpty() && !posting.get("job_role_id").getAsString().equals(jobRole)) continue;
                if (store != null && !store.isEmpty() && !posting.get("store_id").getAsString().equals(store)) continue;
                if (training.getAsJsonArray("participant_ids").contains(posting.get("user_id"))) continue;
                JsonObject person = person(b, posting.get("user_id").getAsString());
                if (search != null && !search.isEmpty() && !(person.get("name").getAsString() + " " + person.get("employee_id").getAsString())
                        .toLowerCase().contains(search.toLowerCase())) continue;
                data.add(person);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", data.size());
            answer.add("data", data);
            return answer;
        });

        b.route("POST", "/api/participants/{training_id}/add/", req -> {
            req.user();
            JsonObject training = b.need("trainings", "id", req.p("training_id"));
            List<JsonObject> users = new ArrayList<>();
            for (String id : req.need("users").split(",")) {
                JsonObject user = b.find("users", "id", id.trim());
                if (user == null) throw new Backend.Fail(400, "Unknown participant: " + id.trim());
                users.add(user);
            }
            for (JsonObject user : users) {
                if (!training.getAsJsonArray("participant_ids").contains(user.get("id"))) training.getAsJsonArray("participant_ids").add(user.get("id"));
            }
            return counted(training, users.size() + " participants added.");
        });

        b.route("GET", "/api/participants/{training_id}/", req -> {
            req.user();
            JsonObject training = b.need("trainings", "id", req.p("training_id"));
            String search = req.p("search");
            JsonArray out = new JsonArray();
            for (JsonElement id : training.getAsJsonArray("participant_ids")) {
                JsonObject person = person(b, id.getAsString());
                if (search != null && !search.isEmpty() && !(person.get("name").getAsString() + " " + person.get("employee_id").getAsString())
                        .toLowerCase().contains(search.toLowerCase())) continue;
                out.add(person);
            }
            return out;
        });

        b.route("POST", "/api/participants/{training_id}/remove/", req -> {
            req.user();
            JsonObject training = b.need("trainings", "id", req.p("training_id"));
            int removed = 0;
            for (String id : req.need("users").split(",")) {
                if (training.getAsJsonArray("participant_ids").remove(new JsonPrimitive(Integer.parseInt(id.trim())))) removed++;
            }
            return counted(training, removed + " participants removed.");
        });

        b.route("POST", "/api/participants/{training_id}/bulk/", req -> {
            req.user();
            JsonObject training = b.need("trainings", "id", req.p("training_id"));
            TrainingForm.FilePart file = TrainingForm.filePart(req, "file");
            if (file == null) throw new Backend.Fail(400, "file is required.");
            int added = 0;
            JsonArray unknown = new JsonArray();
            boolean any = false;
            for (String empId : new String(file.bytes, StandardCharsets.UTF_8).split("[\\s,;]+")) {
                if (empId.isEmpty() || empId.equalsIgnoreCase("emp_id") || empId.equalsIgnoreCase("employee_id")) continue;
                any = true;
                JsonObject user = b.find("users", "emp_id", empId);
                if (user == null) {
                    unknown.add(empId);
                } else if (!training.getAsJsonArray("participant_ids").contains(user.get("id"))) {
                    training.getAsJsonArray("participant_ids").add(user.get("id"));
                    added++;
                }
            }
            if (!any) throw new Backend.Fail(400, "The file holds no employee ids.");
            JsonObject answer = new JsonObject();
            answer.addProperty("added_count", added);
            answer.add("unknown_ids", unknown);
            return answer;
        });
    }

    /** A member of staff as the participant lists show one. */
    static JsonObject person(Backend b, String userId) {
        JsonObject user = b.need("users", "id", userId);
        JsonObject posting = b.find("staff_postings", "user_id", userId);
        JsonObject o = new JsonObject();
        o.add("id", user.get("id"));
        o.addProperty("name", Backend.fullName(user));
        o.add("employee_id", user.get("emp_id"));
        o.add("job_role", posting == null ? null : b.need("job_roles", "id", posting.get("job_role_id").getAsString()).get("job_role_name"));
        o.add("store", posting == null ? null : b.need("stores", "id", posting.get("store_id").getAsString()).get("branch_name"));
        return o;
    }

    private static JsonObject counted(JsonObject training, String message) {
        JsonObject o = Backend.detail(message);
        o.addProperty("participants_count", training.getAsJsonArray("participant_ids").size());
        return o;
    }
}
