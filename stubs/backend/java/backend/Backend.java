package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend replacement: a small stand-in for the app's REST server, which is not part of this project. Plain Java
 * (the JDK's HTTP server and Gson) with in-memory state seeded from stubs/backend/seed.json. It issues and checks
 * tokens (a newer login of the same user supersedes the older token), and answers errors with HTTP 4xx and
 * {"detail": "..."}. Each area of the app registers its routes from a class of its own in this package.
 * Run: java -cp ... backend.Backend [port] (default 8000); tests start it in-process with new Backend(0).
 */
public class Backend {
    public static final String ONE_DEVICE = "Token - You have logged into another device using the same login. "
            + "Only one device is permitted at a single time";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The state: the seed's arrays ("users", "brands", ...) as mutable JSON, changed by the requests. */
    public final JsonObject data;
    final Map<String, String> tokenUser = new HashMap<>();   // token -> user id
    final Map<String, String> userToken = new HashMap<>();   // user id -> its newest token
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> answers = new ConcurrentHashMap<>();   // request path -> answers sent
    private final HttpServer server;

    public Backend(int port) throws IOException {
        data = JsonParser.parseString(relativeDates(new String(Files.readAllBytes(seedFile()), StandardCharsets.UTF_8))).getAsJsonObject();
        Areas.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("Backend replacement listening on " + backend.url());
    }

    static Path seedFile() {
        String given = System.getProperty("backend.seed");
        if (given != null) return Paths.get(given);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path seed = dir.resolve("stubs/backend/seed.json");
            if (Files.exists(seed)) return seed;
        }
        throw new IllegalStateException("stubs/backend/seed.json not found");
    }

    /** The seed's dates as of now: {day+N} is the date N days from today (dd/MM/yyyy), {time+N} the time N minutes from now (hh:mm a), kept within today. */
    static String relativeDates(String seed) {
        LocalDateTime now = LocalDateTime.now();
        Matcher m = Pattern.compile("\\{(day|time)([+-]\\d+)}").matcher(seed);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int n = Integer.parseInt(m.group(2));
            LocalDateTime time = now.plusMinutes(n);
            if (!time.toLocalDate().equals(now.toLocalDate())) time = n < 0 ? now.with(LocalTime.MIN) : now.with(LocalTime.of(23, 59));
            m.appendReplacement(out, m.group(1).equals("day") ? now.plusDays(n).format(ParticipantTrainings.DAY)
                    : time.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)));
        }
        m.appendTail(out);
        return out.toString();
    }

    public String url() { return "http://localhost:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    // ---- routing ----

    public interface Handler { Object handle(Req req) throws Exception; }

    private static class Route {
        final String method; final Pattern pattern; final List<String> names = new ArrayList<>(); final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method; this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) { names.add(m.group(1)); m.appendReplacement(regex, "([^/]+)"); }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString().replaceAll("/$", "") + "/?");
        }
    }

    /** Registers a handler for a method ("GET", "POST", ...) and a path such as "/api/trainings/{id}/". */
    public void route(String method, String path, Handler handler) { routes.add(new Route(method, path, handler)); }

    /** An error answered as HTTP status with {"detail": message}. */
    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String detail) { super(detail); this.status = status; }
    }

    /** A raw answer (a page, an image) instead of JSON. */
    public static class Raw {
        final String type; final byte[] body;

        public Raw(String type, byte[] body) { this.type = type; this.body = body; }
    }

    /** One request: its parameters (path, query, form or JSON fields), body and session. */
    public class Req {
        public final String method, path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body;
        public JsonElement json;

        Req(String method, String path) { this.method = method; this.path = path; }

        /** A parameter, or null. */
        public String p(String name) { return params.get(name); }

        /** A required parameter: 400 with a "detail" when it is missing or empty. */
        public String need(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new Fail(400, name + " is required.");
            return v;
        }

        public String token() {
            String auth = headers.get("authorization");
            if (auth == null) auth = p("token");
            if (auth == null) return "";
            return auth.replaceFirst("^(Token|Bearer) ", "").trim();
        }

        /** The signed-in user: 401 "Invalid token." without a known token, the one-device detail when superseded. */
        public JsonObject user() {
            String token = token();
            synchronized (Backend.this) {
                String id = tokenUser.get(token);
                if (id == null) throw new Fail(401, "Invalid token.");
                if (!token.equals(userToken.get(id))) throw new Fail(401, ONE_DEVICE);
                return find("users", "id", id);
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        Req req = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath());
        try {
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
            req.body = readAll(ex.getRequestBody());
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            String type = String.valueOf(req.headers.get("content-type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(req.body, StandardCharsets.UTF_8), req.params);
            } else if (type.startsWith("application/json") && req.body.length > 0) {
                req.json = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8));
                if (req.json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : req.json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) req.params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
            answer = dispatch(req);
        } catch (Fail f) {
            status = f.status;
            answer = detail(f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = detail("Server error: " + e);
        }
        byte[] body;
        String contentType = "application/json";
        if (answer instanceof Raw) {
            body = ((Raw) answer).body;
            contentType = ((Raw) answer).type;
        } else {
            body = GSON.toJson(answer).replace("{base}", url()).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(req.method + " " + req.path + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        answers.merge(req.path, 1, Integer::sum);
    }

    /** How many answers to requests for this path (such as "/api/trainings/101/") have been sent in full. */
    public int answers(String path) { return answers.getOrDefault(path, 0); }

    private Object dispatch(Req req) throws Exception {
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (r.method.equals(req.method) && m.matches()) {
                for (int i = 0; i < r.names.size(); i++) {
                    req.params.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                }
                synchronized (this) { return r.handler.handle(req); }
            }
        }
        throw new Fail(404, "Not found.");
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- helpers for the areas ----

    public static JsonObject detail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", message);
        return o;
    }

    /** A user's full name, as the lists show it. */
    public static String fullName(JsonObject user) {
        return user.get("first_name").getAsString() + " " + user.get("last_name").getAsString();
    }

    /** A new object with these fields of another (each as it is there, null where it has none). */
    public static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.add(k, from.get(k));
        return out;
    }

    /** The seed array of that name (created empty when the seed has none). */
    public JsonArray arr(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first object of an array whose field equals the value (compared as strings), or null. */
    public JsonObject find(String array, String field, String value) {
        for (JsonElement e : arr(array)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Like find, but 404 with a "detail" when there is none. */
    public JsonObject need(String array, String field, String value) {
        JsonObject o = find(array, field, value);
        if (o == null) throw new Fail(404, "No such " + array.replaceAll("s$", "") + ".");
        return o;
    }

    /** The objects of an array whose field equals the value. */
    public List<JsonObject> all(String array, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : arr(array)) {
            JsonObject o = e.getAsJsonObject();
            if (field == null || (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value))) found.add(o);
        }
        return found;
    }

    /** The next free numeric id of an array. */
    public int nextId(String array) {
        int max = 0;
        for (JsonElement e : arr(array)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    /** Signs a user in: a new token that supersedes the user's older one. */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String id = user.get("id").getAsString();
        tokenUser.put(token, id);
        userToken.put(id, token);
        return token;
    }
}
