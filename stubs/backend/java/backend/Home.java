package backend;

import com.google.gson.JsonObject;

/** Part of the backend replacement: the home dashboard and the unread-notification count. */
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
    }
}
