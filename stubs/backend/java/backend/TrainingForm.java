package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the backend replacement: the trainer's training form. Categories, subcategories, training names and their
 * courses, locations by role, the course catalogue, cover-image uploads (an upload URL, the multipart upload,
 * the stored file served back) and the creation or update of a training in "trainings".
 */
class TrainingForm {

    /** A file part of a multipart/form-data request. */
    static class FilePart {
        String fileName, type;
        byte[] bytes;
    }

    /** The part of that name in a multipart/form-data request, or null. */
    static FilePart filePart(Backend.Req req, String name) {
        String contentType = String.valueOf(req.headers.get("content-type"));
        int at = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/form-data") || at < 0) return null;
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            if (!headers.contains("name=\"" + name + "\"")) continue;
            FilePart file = new FilePart();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            file.fileName = m.find() ? m.group(1) : name;
            m = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            file.type = m.find() ? m.group(1) : "application/octet-stream";
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            file.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            return file;
        }
        return null;
    }

    static void register(Backend b) {
        Map<String, String> pendingUploads = new HashMap<>();   // upload key -> file name
        Map<String, FilePart> uploads = new HashMap<>();        // upload key -> the stored file

        b.route("GET", "/api/form/categories/", req -> {
            req.user();
            JsonArray out = new JsonArray();
            for (JsonObject c : b.all("training_categories", null, null)) out.add(Backend.pick(c, "id", "name"));
            return out;
        });

        b.route("GET", "/api/form/categories/{category_id}/subcategories/", req -> {
            req.user();
            JsonArray out = new JsonArray();
            for (JsonElement s : b.need("training_categories", "id", req.p("category_id")).getAsJsonArray("subcategories")) {
                out.add(Backend.pick(s.getAsJsonObject(), "id", "name"));
            }
            return out;
        });

        b.route("GET", "/api/form/training-names/", req -> {
            req.user();
            String category = req.need("category_id"), subcategory = req.need("sub_category_id");
            JsonArray out = new JsonArray();
            for (JsonObject n : b.all("training_names", "category_id", category)) {
                if (!n.get("sub_category_id").getAsString().equals(subcategory)) continue;
                out.add(Backend.pick(n, "id", "training_name", "category_id", "sub_category_id"));
            }
            return out;
        });

        b.route("GET", "/api/form/training-names/{id}/", req -> {
            req.user();
            JsonObject n = b.need("training_names", "id", req.p("id"));
            JsonObject o = new JsonObject();
            o.add("id", n.get("id"));
            o.add("title", n.get("training_name"));
            o.add("courses", courses(b, n.getAsJsonArray("course_ids")));
            return o;
        });

        b.route("GET", "/api/form/locations/", req -> {
            JsonObject user = req.user();
            String role = req.need("role");
            if (!"store".equals(req.need("location_type"))) throw new Backend.Fail(400, "Only store locations are served.");
            if (!role.equals("manager") && !role.equals("trainingace")) throw new Backend.Fail(400, "Unknown role: " + role);
            if (!hasRole(user, role)) throw new Backend.Fail(403, "You do not hold the role " + role + ".");
            JsonArray out = new JsonArray();
            for (JsonObject s : b.all("stores", null, null)) {
                boolean managed = !s.get("manager_id").isJsonNull() && s.get("manager_id").getAsString().equals(user.get("id").getAsString());
                if (role.equals("trainingace") || managed) {
                    out.add(Backend.pick(s, "id", "branch_name", "store_code"));
                }
            }
            return out;
        });

        b.route("GET", "/api/form/courses/", req -> {
            req.user();
            JsonArray out = new JsonArray();
            for (JsonObject c : b.all("courses", null, null)) {
                out.add(Backend.pick(c, "Id", "Name", "Code", "Active"));
            }
            return out;
        });

        b.route("POST", "/api/form/uploads/", req -> {
            req.user();
            String fileName = req.need("file_name").replaceAll("[^A-Za-z0-9._-]", "_");
            String key = UUID.randomUUID().toString().replace("-", "");
            pendingUploads.put(key, fileName);
            JsonObject o = new JsonObject();
            o.addProperty("upload_url", "{base}api/form/uploads/" + key + "/");
            o.addProperty("download_url", "{base}media/uploads/" + key + "/" + fileName);
            return o;
        });

        b.route("POST", "/api/form/uploads/{key}/", req -> {
            if (!pendingUploads.containsKey(req.p("key"))) throw new Backend.Fail(404, "No such upload URL.");
            FilePart file = filePart(req, "file");
            if (file == null || file.bytes.length == 0) throw new Backend.Fail(400, "file is required.");
            uploads.put(req.p("key"), file);
            JsonObject o = new JsonObject();
            o.addProperty("detail", "Uploaded.");
            o.addProperty("size", file.bytes.length);
            return o;
        });

        b.route("GET", "/media/uploads/{key}/{name}", req -> {
            FilePart file = uploads.get(req.p("key"));
            if (file == null || !req.p("name").equals(pendingUploads.get(req.p("key")))) throw new Backend.Fail(404, "Not found.");
            return new Backend.Raw(file.type.contains("*") ? "application/octet-stream" : file.type, file.bytes);
        });

        b.route("POST", "/api/form/trainings/save/", req -> {
            JsonObject user = req.user();
            JsonObject category = b.need("training_categories", "id", req.need("category_id"));
            JsonObject subcategory = null;
            for (JsonElement s : category.getAsJsonArray("subcategories")) {
                if (s.getAsJsonObject().get("id").getAsString().equals(req.need("sub_category_id"))) subcategory = s.getAsJsonObject();
            }
            if (subcategory == null) throw new Backend.Fail(400, "No such subcategory in that category.");
            JsonObject name = b.need("training_names", "id", req.need("training_name_id"));
            String type = req.need("training_type");
            String code = type.equals("Virtual Training") ? "VT" : type.equals("Classroom Training") ? "CRT" : null;
            if (code == null) throw new Backend.Fail(400, "Unknown training type: " + type);
            JsonObject store = b.need("stores", "id", req.need("store_id"));
            int duration = Integer.parseInt(req.need("duration").replaceAll("\\D.*$", ""));
            String startDate = req.need("training_start_date"), startTime = req.need("start_time");
            Date start = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH).parse(startDate + " " + startTime);
            String endDate = req.p("training_end_date") == null || req.p("training_end_date").isEmpty() ? startDate : req.p("training_end_date");

            JsonObject training;
            if (req.p("training_id") != null && !req.p("training_id").isEmpty()) {
                training = b.need("trainings", "id", req.p("training_id"));
                if (!training.get("trainer_id").getAsString().equals(user.get("id").getAsString())) {
                    throw new Backend.Fail(403, "Only the training's trainer may edit it.");
                }
            } else {
                training = new JsonObject();
                int id = b.nextId("trainings");
                training.addProperty("id", id);
                training.addProperty("code", code + "-" + id);
                training.add("trainer_id", user.get("id"));
                training.add("creator_id", user.get("id"));
                training.addProperty("created_on", new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date()));
                training.add("meeting_link", JsonNull.INSTANCE);
                training.addProperty("status", "upcoming");
                training.add("participant_ids", new JsonArray());
                training.addProperty("is_attendance_published", false);
                training.add("otp", JsonNull.INSTANCE);
                training.add("otp_generated_at", JsonNull.INSTANCE);
                training.add("attendance", new JsonArray());
                b.arr("trainings").add(training);
            }
            training.add("title", name.get("training_name"));
            training.addProperty("training_type", code);
            training.add("category", category.get("name"));
            training.add("sub_category", subcategory.get("name"));
            training.add("training_name_id", name.get("id"));
            training.addProperty("training_start_date", startDate);
            training.addProperty("training_end_date", endDate);
            training.addProperty("start_time", startTime);
            training.addProperty("end_time", new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date(start.getTime() + duration * 60_000L)));
            training.addProperty("duration", duration);
            training.add("store_id", store.get("id"));
            if (code.equals("CRT")) training.add("venue", store.get("branch_name")); else training.add("venue", JsonNull.INSTANCE);
            training.addProperty("description", req.p("description") == null ? "" : req.p("description"));
            String image = req.p("training_image");
            if (image == null || image.isEmpty()) training.add("training_image", JsonNull.INSTANCE); else training.addProperty("training_image", image);
            JsonArray courseIds = new JsonArray();
            String courses = req.p("courses");
            if (courses != null) {
                for (String c : courses.split(",")) {
                    if (c.trim().isEmpty()) continue;
                    b.need("courses", "Id", c.trim());
                    if (!courseIds.contains(new com.google.gson.JsonPrimitive(c.trim()))) courseIds.add(c.trim());
                }
            }
            training.add("course_ids", courseIds);
            JsonObject answer = training.deepCopy();
            answer.add("courses", courses(b, courseIds));
            answer.addProperty("participants_count", training.getAsJsonArray("participant_ids").size());
            return answer;
        });
    }

    private static boolean hasRole(JsonObject user, String role) {
        for (JsonElement r : user.getAsJsonArray("roles")) if (r.getAsString().equalsIgnoreCase(role)) return true;
        return false;
    }

    /** The courses of a list of catalogue ids, as the training's course rows. */
    static JsonArray courses(Backend b, JsonArray courseIds) {
        JsonArray out = new JsonArray();
        for (JsonElement id : courseIds) {
            JsonObject c = b.find("courses", "Id", id.getAsString());
            if (c == null) continue;
            JsonObject o = new JsonObject();
            o.add("course_id", c.get("Id"));
            o.add("course_name", c.get("Name"));
            o.addProperty("actual_course_id", c.get("Id").getAsInt());
            out.add(o);
        }
        return out;
    }
}
