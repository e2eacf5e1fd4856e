package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Part of the backend replacement: sign-in. Brands with their countries, the employee-id login that sends an OTP
 * (printed to this log and kept in state), OTP check and resend, password login, password change, and the logo
 * images the seed names (/media/{name}, a generated SVG or PNG of one solid shape).
 */
public class SignIn {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        b.route("GET", "/api/brands/", req -> {
            JsonArray brands = new JsonArray();
            for (JsonObject brand : b.all("brands", null, null)) {
                JsonArray countries = new JsonArray();
                for (JsonObject c : b.all("countries", "brand_id", brand.get("id").getAsString())) {
                    JsonObject country = new JsonObject();
                    country.add("id", c.get("id"));
                    country.add("country_name", c.get("name"));
                    country.add("country_image", c.get("image"));
                    country.add("login_type", brand.get("login_type"));
                    countries.add(country);
                }
                JsonObject o = new JsonObject();
                o.add("id", brand.get("id"));
                o.add("brand_name", brand.get("name"));
                o.add("brand_image", brand.get("image"));
                o.add("country", countries);
                brands.add(o);
            }
            return brands;
        });

        b.route("POST", "/api/login/", req -> {
            JsonObject user = employee(b, req.need("employee_id"));
            sendOtp(b, user);
            JsonObject data = new JsonObject();
            data.add("employee_id", user.get("emp_id"));
            data.add("first_name", user.get("first_name"));
            data.add("last_name", user.get("last_name"));
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.addProperty("is_mobile_no_present", true);
            o.addProperty("is_user_active", true);
            o.addProperty("is_user_valid", true);
            o.addProperty("message", "OTP sent.");
            return o;
        });

        b.route("POST", "/api/login/otp/resend/", req -> {
            JsonObject user = employee(b, req.need("employee_id"));
            sendOtp(b, user);
            JsonObject o = new JsonObject();
            o.addProperty("is_mobile_no_present", true);
            o.addProperty("is_otp_sent", true);
            o.addProperty("phone", "");
            return o;
        });

        b.route("POST", "/api/login/otp/verify/", req -> {
            JsonObject user = employee(b, req.need("employee_id"));
            String expected = otp(b, user.get("emp_id").getAsString());
            if (expected == null || !expected.equals(req.need("otp"))) throw new Backend.Fail(400, "Invalid OTP.");
            b.data.getAsJsonObject("otps").remove(user.get("emp_id").getAsString());
            JsonObject o = session(b, user);
            o.addProperty("is_otp_valid", true);
            o.addProperty("message", "OTP verified.");
            return o;
        });

        b.route("POST", "/api/login/password/", req -> {
            JsonObject user = b.find("users", "emp_id", req.need("employee_id"));
            String password = req.need("password");
            if (user == null || user.get("password").isJsonNull() || !user.get("password").getAsString().equals(password)) {
                throw new Backend.Fail(400, "Invalid employee id or password.");
            }
            return session(b, user);
        });

        b.route("POST", "/api/password/change/", req -> {
            JsonObject user = req.user();
            user.addProperty("password", req.need("new_password"));
            user.addProperty("password_change_required", false);
            JsonObject o = new JsonObject();
            o.addProperty("message", "Password changed successfully.");
            return o;
        });

        b.route("GET", "/media/{name}", req -> {
            String name = req.p("name");
            int color = 0xFF000000 | (name.hashCode() * 0x9E3779B1 >>> 8);
            if (name.endsWith(".svg")) {
                String svg = String.format("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"96\" height=\"96\" viewBox=\"0 0 96 96\">"
                        + "<circle cx=\"48\" cy=\"48\" r=\"44\" fill=\"#%06X\"/></svg>", color & 0xFFFFFF);
                return new Backend.Raw("image/svg+xml", svg.getBytes(StandardCharsets.UTF_8));
            }
            return new Backend.Raw("image/png", png(96, 96, color));
        });
    }

    /** The OTP last sent to an employee and not yet used, or null. Tests read it here as a person reads the log. */
    public static String otp(Backend b, String empId) {
        JsonElement otp = b.data.has("otps") ? b.data.getAsJsonObject("otps").get(empId) : null;
        return otp == null ? null : otp.getAsString();
    }

    private static JsonObject employee(Backend b, String empId) {
        JsonObject user = b.find("users", "emp_id", empId);
        if (user == null) throw new Backend.Fail(404, "Employee id " + empId + " is not registered.");
        return user;
    }

    private static void sendOtp(Backend b, JsonObject user) {
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        if (!b.data.has("otps")) b.data.add("otps", new JsonObject());
        b.data.getAsJsonObject("otps").addProperty(user.get("emp_id").getAsString(), otp);
        System.out.println("OTP for " + user.get("emp_id").getAsString() + ": " + otp);
    }

    /** Signs the user in: what both login answers carry. */
    private static JsonObject session(Backend b, JsonObject user) {
        String id = user.get("id").getAsString();
        JsonObject brand = b.find("brands", "id", user.get("brand_id").getAsString());
        JsonObject country = b.find("countries", "id", user.get("country_id").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("token", b.login(user));
        o.add("id", user.get("id"));
        o.addProperty("user_id", id);
        o.add("employee_id", user.get("emp_id"));
        o.add("first_name", user.get("first_name"));
        o.add("last_name", user.get("last_name"));
        o.add("roles", user.get("roles"));
        o.add("brand_logo", brand == null ? JsonNull.INSTANCE : brand.get("image"));
        o.add("country_logo", country == null ? JsonNull.INSTANCE : country.get("image"));
        o.add("is_change_password_required", user.get("password_change_required"));
        return o;
    }

    /** A PNG of the given size: one filled circle of the colour on a white ground. */
    static byte[] png(int w, int h, int argb) {
        byte[] raw = new byte[h * (1 + w * 3)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                int dx = x - w / 2, dy = y - h / 2;
                boolean in = dx * dx + dy * dy <= (w / 2 - 4) * (w / 2 - 4);
                raw[i++] = (byte) (in ? argb >> 16 : 255);
                raw[i++] = (byte) (in ? argb >> 8 : 255);
                raw[i++] = (byte) (in ? argb : 255);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
