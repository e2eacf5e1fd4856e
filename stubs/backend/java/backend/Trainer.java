package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TreeMap;

/**
 * Part of the backend replacement: the trainer's side of the trainings ("trainings" of the seed, dates dd/MM/yyyy,
 * times hh:mm a, training_type VT or CRT): the dashboard computed per month, the trainings by type and date range,
 * one training's details, the attendance OTP and the duration update. Only a trainer (Manager or TrainingAce) may, but
 * anyone may list the trainings by type and range (none for a learner).
 */
class Trainer {
    /** The range the calendar sends: "Dec 18, 2026". */
    static final DateTimeFormatter RANGE = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH);
    static final Random RANDOM = new Random();

    static void register(Backend b) {
        b.route("GET", "/api/trainer/dashboard/", req -> {
            JsonObject user = trainer(req);
            // year-month -> {vt_created, vt_conducted, crt_created, crt_conducted}
            TreeMap<YearMonth, int[]> months = new TreeMap<>();
            for (JsonObject t : mine(b, user)) {
                boolean vt = "VT".equals(t.get("training_type").getAsString());
                if (t.has("created_on") && !t.get("created_on").isJsonNull()) {
                    YearMonth created = YearMonth.from(LocalDate.parse(t.get("created_on").getAsString(), ParticipantTrainings.DAY));
                    months.computeIfAbsent(created, k -> new int[4])[vt ? 0 : 2]++;
                }
                if ("completed".equals(t.get("status").getAsString())) {
                    YearMonth held = YearMonth.from(ParticipantTrainings.date(t));
                    months.computeIfAbsent(held, k -> new int[4])[vt ? 1 : 3]++;
                }
            }
            JsonArray data = new JsonArray();
            months.forEach((month, n) -> {
                JsonObject o = new JsonObject();
                o.addProperty("month", month.getMonthValue());
                o.addProperty("vt_created", n[0]);
                o.addProperty("vt_conducted", n[1]);
                o.addProperty("crt_created", n[2]);
                o.addProperty("crt_conducted", n[3]);
                data.add(o);
            });
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });

        b.route("GET", "/api/trainer/trainings/", req -> {
            JsonObject user = req.user();   // a learner trains none
            String type = req.need("training_type");
            LocalDate from = range(req.p("fdate")), to = range(req.p("ldate"));
            JsonArray data = new JsonArray();
            for (JsonObject t : mine(b, user)) {
                if (!type.equals(t.get("training_type").getAsString())) continue;
                LocalDate day = ParticipantTrainings.date(t);
                if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
                data.add(details(b, t));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("trainings_count", data.size());
            answer.add("data", data);
            return answer;
        });

        b.route("GET", "/api/trainer/trainings/{id}/", req -> {
            trainer(req);
            return details(b, b.need("trainings", "id", req.need("id")));
        });

        b.route("POST", "/api/trainer/trainings/{id}/otp/", req -> {
            trainer(req);
            JsonObject t = b.need("trainings", "id", req.need("id"));
            String status = t.get("status").getAsString();
            if (!status.equals("ongoing") && !status.equals("completed")) {
                throw new Backend.Fail(400, "The attendance OTP can be generated only once the training has started.");
            }
            String otp = String.format("%04d", RANDOM.nextInt(10000));
            t.addProperty("otp", otp);
            t.addProperty("otp_generated_at", new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH).format(new Date()));
            System.out.println("Attendance OTP of training " + t.get("id") + ": " + otp);
            JsonObject answer = new JsonObject();
            answer.addProperty("otp", otp);
            answer.addProperty("message", "OTP generated.");
            return answer;
        });

        b.route("POST", "/api/trainer/trainings/{id}/duration/", req -> {
            trainer(req);
            JsonObject t = b.need("trainings", "id", req.need("id"));
            if (t.get("status").getAsString().equals("cancelled") || t.get("status").getAsString().equals("completed")) {
                throw new Backend.Fail(400, "The duration of a " + t.get("status").getAsString() + " training cannot be changed.");
            }
            int minutes;
            try {
                minutes = Integer.parseInt(req.need("duration").trim());
            } catch (NumberFormatException e) {
                throw new Backend.Fail(400, "Please select a duration.");
            }
            SimpleDateFormat time = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            Date start = time.parse(t.get("start_time").getAsString());
            t.addProperty("duration", minutes);
            t.addProperty("end_time", time.format(new Date(start.getTime() + minutes * 60_000L)));
            JsonObject answer = details(b, t);
            answer.addProperty("message", "Duration updated.");
            return answer;
        });
    }

    /** The signed-in user, who must be a trainer: 403 with a "detail" otherwise. */
    static JsonObject trainer(Backend.Req req) {
        JsonObject user = req.user();
        for (JsonElement r : user.getAsJsonArray("roles")) {
            if (r.getAsString().equals("Manager") || r.getAsString().equals("TrainingAce")) return user;
        }
        throw new Backend.Fail(403, "Only a trainer may see the trainings.");
    }

    /** The trainings the user trains or created, by start date. */
    static java.util.List<JsonObject> mine(Backend b, JsonObject user) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        String id = user.get("id").getAsString();
        for (JsonObject t : b.all("trainings", null, null)) {
            if (id.equals(string(t, "trainer_id")) || id.equals(string(t, "creator_id"))) found.add(t);
        }
        found.sort(java.util.Comparator.comparing(ParticipantTrainings::date));
        return found;
    }

    static LocalDate range(String value) {
        return value == null || value.isEmpty() ? null : LocalDate.parse(value, RANGE);
    }

    static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    /** The fields of a training that both the trainer's and the participant's training answers show. */
    static JsonObject fields(JsonObject t) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "title", "code", "training_type", "category", "sub_category", "description",
                "start_time", "end_time", "meeting_link", "venue", "status", "store_id", "trainer_id",
                "training_start_date", "training_end_date", "training_image", "is_attendance_published"}) {
            d.add(k, Attendance.field(t, k));
        }
        return d;
    }

    /** A training as Model/TrainerDashboard/TrainingDetails reads it. */
    static JsonObject details(Backend b, JsonObject t) {
        JsonObject d = fields(t);
        d.add("original_status", t.get("status"));
        d.addProperty("trainer", name(b, string(t, "trainer_id")));
        d.addProperty("creator", name(b, string(t, "creator_id")));
        JsonArray participants = t.has("participant_ids") ? t.getAsJsonArray("participant_ids") : new JsonArray();
        d.addProperty("participants_count", participants.size());
        int attended = 0;
        if (t.has("attendance")) {
            for (JsonElement a : t.getAsJsonArray("attendance")) if (Attendance.bool(a.getAsJsonObject(), "attendance_status")) attended++;
        }
        d.addProperty("participants_attended", attended);
        d.add("courses", TrainingForm.courses(b, t.has("course_ids") ? t.getAsJsonArray("course_ids") : new JsonArray()));
        d.add("form_courses", new JsonArray());
        return d;
    }

    static String name(Backend b, String userId) {
        JsonObject u = userId == null ? null : b.find("users", "id", userId);
        return u == null ? "" : Backend.fullName(u);
    }
}
