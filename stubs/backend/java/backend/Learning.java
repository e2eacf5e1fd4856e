package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Part of the backend replacement: the user's courses and learning paths (seed "courses", "learning_paths", each
 * assigned to "user_ids") in the shape of Model/Learning/NewLearning, and a small page per course and path at the
 * URL its "litmos_key_url" gives.
 */
class Learning {
    static void register(Backend b) {
        b.route("GET", "/api/learning/courses/", req -> list(b, req.user(), "courses", "learnings"));
        b.route("GET", "/api/learning/paths/", req -> list(b, req.user(), "learning_paths", "learningpaths"));

        b.route("GET", "/courses/{id}/", req -> {
            JsonObject course = b.need("courses", "Id", req.p("id"));
            return page(course.get("Name").getAsString(), "<p>Course code " + course.get("Code").getAsString() + "</p>");
        });
        b.route("GET", "/learning-paths/{id}/", req -> {
            JsonObject path = b.need("learning_paths", "Id", req.p("id"));
            StringBuilder courses = new StringBuilder("<ol>");
            for (JsonElement id : path.getAsJsonArray("course_ids")) {
                JsonObject course = b.need("courses", "Id", id.getAsString());
                courses.append("<li><a href=\"/courses/").append(course.get("Id").getAsString()).append("/\">")
                        .append(course.get("Name").getAsString()).append("</a></li>");
            }
            return page(path.get("Name").getAsString(), courses.append("</ol>").toString());
        });
    }

    /** The user's entries of a seed array, as {"total_records": n, key: [...]}. */
    static JsonObject list(Backend b, JsonObject user, String array, String key) {
        JsonArray items = new JsonArray();
        for (JsonElement e : b.arr(array)) {
            JsonObject item = e.getAsJsonObject();
            if (!item.getAsJsonArray("user_ids").contains(user.get("id"))) continue;
            JsonObject copy = item.deepCopy();
            copy.remove("user_ids");
            copy.remove("course_ids");
            copy.addProperty("UserId", user.get("id").getAsString());
            items.add(copy);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total_records", items.size());
        answer.add(key, items);
        return answer;
    }

    static Backend.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Backend.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
