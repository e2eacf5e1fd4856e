package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the backend replacement: the side menu's notification list, newest first. Listing marks them read, so the
 * unread count (Home) drops to zero once the list was seen.
 */
class Menu {
    static void register(Backend b) {
        b.route("GET", "/api/notifications/", req -> {
            JsonObject user = req.user();
            List<JsonObject> mine = b.all("notifications", "user_id", user.get("id").getAsString());
            JsonArray data = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                data.add(mine.get(i));
                mine.get(i).addProperty("is_read", true);
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });
    }
}
