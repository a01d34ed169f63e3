/*
 * Stand-in for the VHND server that the app calls (/VHNDTestServices/... and
 * /HWCTestService/profile). It is written from the app's own calls and from what the app parses
 * (see server-protocol.md), not from the real server. It answers every call from its seed data
 * (stubs/server/seed.json) and from the state
 * the app builds while it runs: registered users, issued OTPs, device bindings and synced
 * sessions with their answers. The SMS the real server would send (OTPs, forgotten passwords)
 * are written to stdout. It listens on 127.0.0.1 only and never calls out.
 * The tests and the start (mvn -B test -Pstart) run it in-process.
 */
package vhndstub;

import com.google.gson.Gson;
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
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VhndServer {

    private static final String DEFAULT_SEED = "stubs/server/seed.json";

    // The keys the app reads from each kind of record; a leading '#' marks a key read with getInt.
    // Every reply object is built from these lists, so every key is present with the right type.
    private static final String[] DESIGNATION = {"#id", "designation_name", "#status"};
    private static final String[] ORGANIZATION = {"#id", "organization_name", "#status"};
    private static final String[] DISTRICT = {"#district_id", "#district_code", "#district_code_nhm",
            "#district_code_mcts", "#district_census_code", "#district_code_hmis", "district_name", "#state_id"};
    private static final String[] BLOCK = {"#block_id", "#block_code", "#block_code_census", "#block_code_hmis",
            "#block_code_mcts", "#block_code_nhm", "block_name", "#district_id"};
    private static final String[] USER_GROUP = {"id", "usertext", "usercode"};
    private static final String[] SUBCENTER = {"#subcenter_id", "subcenter_code_hmis", "subcenter_code_mcts",
            "subcenter_code_nhm", "subcenter_name", "block_id"};
    private static final String[] VILLAGE = {"#village_id", "village_code_mcts", "village_code_nhm",
            "village_name", "sub_center_id", "villagerevenue_id"};
    private static final String[] ANM = {"#anm_id", "anm_job_type", "anm_training_ri", "anm_name", "subcenter_id",
            "anm_date_of_joining", "anm_training_nssk", "anm_training_imnci", "anm_cug_mobile", "anm_caste",
            "anm_training_iucd", "anm_mobile", "anm_age", "anm_training_sba", "anm_training_iycf"};
    private static final String[] ASHA = {"#asha_id", "seven_days_training", "reason",
            "percentage_of_marks_secondphase", "name_of_branch", "wether_currently_working", "name_of_asha",
            "ten_days_training", "asha_mobile_no", "no_of_adhar_card", "details_of_other_training", "caste_code",
            "four_days_training", "percent_marks_fourthphase", "bank_account", "village_id", "working_since",
            "percentage_of_marks_firstphase", "wether_selected_as_asha", "name_of_bank", "population", "response",
            "twelve_days_training", "educational_qualification", "husband_name", "age", "eight_days_training",
            "percnt_of_third_phase"};
    private static final String[] INDICATOR = {"#_id", "indicator_type", "indicator_options", "indicator_group",
            "indicator_text", "#status", "#position", "#for_attendance", "validation", "indicator_status",
            "indicator_version"};
    private static final String[] PROFILE = {"#user_group", "email_id", "#user_status", "user_password",
            "#organization_id", "#designation_id", "#district_id", "mobile_number", "#sub_center_id", "#block_id",
            "username"};
    private static final String[] SESSION = {"#_id", "user_id", "#block_id", "#microplan_id", "vhnd_uid",
            "#village_id", "altitude", "vhnd_date", "longitude", "lattitude", "accuracy", "#sub_center_id",
            "submission_date_time", "session_start_time", "district_id", "anm_id", "district_name", "block_name",
            "subcenter_name", "anm_name", "village_name", "asha_name", "userttype", "#village_population",
            "village_asha", "otherAnm"};
    private static final String[] ANSWER = {"#_id", "#indicator_id", "indicator_value", "#indicator_group",
            "vhnd_uid"};

    private final JsonObject seed;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();

    // State, guarded by this object's monitor.
    private final Map<String, JsonObject> users = new LinkedHashMap<>();          // by mobile number
    private final Map<String, String> otps = new HashMap<>();                     // mobile -> last OTP
    private final Map<String, String> devices = new HashMap<>();                  // mobile -> bound device
    private final Map<String, Map<String, JsonObject>> sessions = new HashMap<>(); // mobile -> uid -> session
    private final Map<String, Map<String, JsonObject>> answers = new HashMap<>();  // mobile -> uid/id -> answer
    private int nextSessionId = 1;
    private int nextAnswerId = 1;

    private VhndServer(JsonObject seed, int port) throws IOException {
        this.seed = seed;
        for (JsonElement user : array(seed, "users")) {
            JsonObject u = user.getAsJsonObject().deepCopy();
            users.put(str(u, "mobile_number"), u);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Loads the seed and starts listening on 127.0.0.1:port (0 picks a free port). */
    public static VhndServer start(int port) {
        try {
            return new VhndServer(loadSeed(), port);
        } catch (IOException e) {
            throw new IllegalStateException("VHND stand-in could not start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The user stored under this mobile number (seeded or registered), or null. */
    public synchronized JsonObject user(String mobileNumber) {
        JsonObject u = users.get(mobileNumber);
        return u == null ? null : u.deepCopy();
    }

    /** The last OTP issued to this number and not yet used, or null: the SMS inbox of a test. */
    public synchronized String otp(String mobileNumber) {
        return otps.get(mobileNumber);
    }

    /** The device_id this account is bound to, or null before its first login. */
    public synchronized String boundDevice(String mobileNumber) {
        return devices.get(mobileNumber);
    }

    /** The sessions this user has synced, in the shape Login returns them. */
    public synchronized JsonArray sessions(String mobileNumber) {
        return shape(sessions.getOrDefault(mobileNumber, Collections.<String, JsonObject>emptyMap()).values(), SESSION);
    }

    /** The answers this user has synced (values decoded), in the shape Login returns them. */
    public synchronized JsonArray answers(String mobileNumber) {
        return shape(answers.getOrDefault(mobileNumber, Collections.<String, JsonObject>emptyMap()).values(), ANSWER);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject reply;
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery(), true);
            synchronized (this) {
                switch (path) {
                    case "/HWCTestService/profile": reply = profile(form(body, true)); break;
                    case "/VHNDTestServices/Services": reply = services(form(body, true)); break;
                    case "/VHNDTestServices/Login": reply = login(form(body, false)); break;
                    case "/VHNDTestServices/vhndforgotpassword": reply = forgotPassword(form(body, true)); break;
                    case "/VHNDTestServices/OTPAuthentication": reply = otpAuthentication(query, form(body, true)); break;
                    case "/VHNDTestServices/Registration": reply = registration(form(body, true)); break;
                    case "/VHNDTestServices/SyncData": reply = syncData(form(body, true)); break;
                    default:
                        code = 404;
                        reply = result(false, "No such call: " + path);
                }
            }
        } catch (RuntimeException e) {
            reply = result(false, "Bad request: " + e.getMessage());
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Splits a form body on '&' and the first '='. Apache HttpClient URL-encodes its forms, so
     * those are decoded fully; Loginactivity writes its body by hand without escaping, so its
     * values only get %XX sequences decoded and a '+' stays a '+' (a Base64 character).
     */
    private static Map<String, String> form(String text, boolean urlEncoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (urlEncoded) {
                map.put(urlDecode(key), urlDecode(value));
            } else {
                map.put(percentDecode(key), percentDecode(value));
            }
        }
        return map;
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String percentDecode(String s) {
        return s.indexOf('%') < 0 ? s : urlDecode(s.replace("+", "%2B"));
    }

    // ---- Calls ----

    private JsonObject profile(Map<String, String> p) {
        if (!"getVersion".equals(p.get("method"))) {
            return result(false, "Unknown method: " + p.get("method"));
        }
        JsonObject versions = seed.getAsJsonObject("app_version");
        String app = p.getOrDefault("AppName", "");
        if (versions == null || !versions.has(app)) {
            return result(false, "Unknown app: " + app);
        }
        JsonObject reply = result(true, "Version of " + app);
        reply.addProperty("version_code", versions.get(app).getAsInt());
        return reply;
    }

    private JsonObject services(Map<String, String> p) {
        String method = p.getOrDefault("method", "");
        JsonObject data = new JsonObject();
        if (method.equals("getmaster")) {
            data.add("designations", shape(array(seed, "designations"), DESIGNATION));
            data.add("organizations", shape(array(seed, "organizations"), ORGANIZATION));
            data.add("district", shape(array(seed, "district"), DISTRICT));
            data.add("block", shape(array(seed, "block"), BLOCK));
            data.add("vhnd_user_group", shape(array(seed, "vhnd_user_group"), USER_GROUP));
        } else if (method.equals("getdata")) {
            String blockId = p.getOrDefault("block_id", "").trim();
            if (find(array(seed, "block"), "block_id", blockId) == null) {
                return result(false, "No block with id '" + blockId + "'");
            }
            addBlockData(data, blockId);
        } else {
            return result(false, "Unknown method: " + method);
        }
        JsonObject response = new JsonObject();
        response.add("data", data);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.add("response", response);
        return reply;
    }

    /** Subcenters of the block, their villages and ANMs, and the ASHAs of those villages. */
    private void addBlockData(JsonObject data, String blockId) {
        List<JsonElement> subcenters = select(array(seed, "subcenters"), "block_id", Collections.singleton(blockId));
        Set<String> subcenterIds = ids(subcenters, "subcenter_id");
        List<JsonElement> villages = select(array(seed, "villages"), "sub_center_id", subcenterIds);
        data.add("subcenters", shape(subcenters, SUBCENTER));
        data.add("villages", shape(villages, VILLAGE));
        data.add("anms", shape(select(array(seed, "anms"), "subcenter_id", subcenterIds), ANM));
        data.add("ashas", shape(select(array(seed, "ashas"), "village_id", ids(villages, "village_id")), ASHA));
    }

    private JsonObject login(Map<String, String> p) {
        String mobile = base64(p.get("mobile_number"));
        String password = base64(p.get("user_password"));
        if (mobile == null || password == null) {
            return result(false, "Invalid login request");
        }
        JsonObject user = users.get(mobile);
        if (user == null) {
            return result(false, "Mobile number " + mobile + " is not registered");
        }
        if (!str(user, "user_password").equals(password)) {
            return result(false, "Invalid password");
        }
        String device = p.getOrDefault("device_id", "");
        String bound = devices.get(mobile);
        if (bound != null && !bound.equals(device) && !"1".equals(p.get("updationFlag"))) {
            return result(false, "User Already logged in on another device");
        }
        devices.put(mobile, device);
        boolean approved = num(user.get("user_status")) == 1;
        JsonObject data = new JsonObject();
        JsonArray profile = new JsonArray();
        profile.add(shape(user, PROFILE));
        data.add("profile", profile);
        addBlockData(data, str(user, "block_id"));
        data.add("indicator", shape(array(seed, "indicator"), INDICATOR));
        data.add("sessionData", answers(mobile));
        data.add("session", sessions(mobile));
        JsonObject reply = result(true, approved ? "Login successful" : "Your registration is waiting for approval");
        reply.add("data", data);
        return reply;
    }

    private JsonObject forgotPassword(Map<String, String> p) {
        String mobile = p.getOrDefault("mobileNumber", "").trim();
        JsonObject user = users.get(mobile);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", user != null);
        if (user == null) {
            reply.addProperty("message", "Mobile number " + mobile + " is not registered");
        } else {
            sms(mobile, "Your VHND password is " + str(user, "user_password"));
            reply.addProperty("message", "Your password has been sent to " + mobile + " by SMS");
        }
        return reply;
    }

    private JsonObject otpAuthentication(Map<String, String> query, Map<String, String> p) {
        String type = query.getOrDefault("requestType", p.getOrDefault("requestType", ""));
        String mobile = p.getOrDefault("mobileNo", "").trim();
        if (type.equals("requestOtp")) {
            if (!mobile.matches("\\d{10}")) {
                return result(false, "Invalid mobile number");
            }
            if (users.containsKey(mobile)) {
                return result(true, "Mobile Number Already Exist");
            }
            String otp = String.format("%06d", random.nextInt(1_000_000));
            otps.put(mobile, otp);
            sms(mobile, "Your VHND registration OTP is " + otp);
            return result(true, "OTP sent to " + mobile);
        }
        if (type.equals("verifyOtp")) {
            String issued = otps.get(mobile);
            if (issued == null) {
                return result(false, "No OTP was requested for " + mobile);
            }
            if (!issued.equals(p.getOrDefault("otp", "").trim())) {
                return result(false, "Invalid OTP");
            }
            otps.remove(mobile);
            return result(true, "OTP verified");
        }
        return result(false, "Unknown requestType: " + type);
    }

    private JsonObject registration(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile_number", "").trim();
        if (!mobile.matches("\\d{10}")) {
            return result(false, "Invalid mobile number");
        }
        if (users.containsKey(mobile)) {
            return result(false, "User Already Exist");
        }
        if (p.getOrDefault("user_password", "").isEmpty()) {
            return result(false, "Password is required");
        }
        JsonObject user = new JsonObject();
        p.forEach(user::addProperty);
        user.addProperty("mobile_number", mobile);
        users.put(mobile, user);
        System.out.println("[vhnd-stub] registered " + mobile + " (user_group " + p.get("user_group")
                + ", user_status " + p.get("user_status") + ")");
        return result(true, num(user.get("user_status")) == 1
                ? "Registration successful" : "Registration successful, waiting for approval");
    }

    private JsonObject syncData(Map<String, String> p) {
        String mobile = p.getOrDefault("mobileNo", "").trim();
        JsonArray storedSessions = new JsonArray();
        JsonArray storedAnswers = new JsonArray();
        JsonObject data = new JsonObject();
        data.add("sessionsData", storedSessions);
        data.add("sessionsEntry", storedAnswers);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        JsonArray sentSessions;
        JsonArray sentAnswers;
        try {
            sentSessions = jsonArray(p.get("sessionsData"));
            sentAnswers = jsonArray(p.get("sessionsEntryData"));
        } catch (RuntimeException e) {
            reply.addProperty("status", "0");
            reply.addProperty("response", "Invalid sync data");
            return reply;
        }
        if (!users.containsKey(mobile)) {
            reply.addProperty("status", "0");
            reply.addProperty("response", "Mobile number " + mobile + " is not registered");
            return reply;
        }
        Map<String, JsonObject> mySessions = sessions.computeIfAbsent(mobile, k -> new LinkedHashMap<>());
        for (JsonElement e : sentSessions) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            String uid = str(s, "vhnd_uid");
            if (!s.has("otherAnm") && s.has("OtherAnm")) {
                s.add("otherAnm", s.get("OtherAnm"));   // the app uploads OtherAnm, reads otherAnm
            }
            JsonObject old = mySessions.get(uid);
            s.addProperty("_id", old != null ? num(old.get("_id")) : nextSessionId++);
            mySessions.put(uid, s);
            JsonObject ack = new JsonObject();
            ack.addProperty("vhnd_uid", uid);
            ack.addProperty("status", 1);
            storedSessions.add(ack);
        }
        Map<String, JsonObject> myAnswers = answers.computeIfAbsent(mobile, k -> new LinkedHashMap<>());
        for (JsonElement e : sentAnswers) {
            JsonObject sent = e.getAsJsonObject();
            String uid = str(sent, "vhnd_uid");
            int indicatorId = num(sent.get("indicator_id"));
            String key = uid + "/" + indicatorId;
            JsonObject old = myAnswers.get(key);
            JsonObject a = new JsonObject();
            a.addProperty("_id", old != null ? num(old.get("_id")) : nextAnswerId++);
            a.addProperty("vhnd_uid", uid);
            a.addProperty("indicator_id", indicatorId);
            a.addProperty("indicator_group", num(sent.get("indicator_group")));
            // ALLDATABASEVHND.SysAnswer sends URLEncoder.encode(value, "UTF-8").
            a.addProperty("indicator_value", urlDecode(str(sent, "indicator_value")));
            myAnswers.put(key, a);
            JsonObject ack = new JsonObject();
            ack.addProperty("vhnd_uid", uid);
            ack.addProperty("indicator_id", indicatorId);
            ack.addProperty("status", 1);
            storedAnswers.add(ack);
        }
        reply.addProperty("status", "1");
        reply.addProperty("response", "Synced " + storedSessions.size() + " sessions and "
                + storedAnswers.size() + " answers");
        return reply;
    }

    // ---- Helpers ----

    private static JsonObject result(boolean status, String response) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("response", response);
        return o;
    }

    private static void sms(String mobile, String text) {
        System.out.println("[vhnd-stub] SMS to " + mobile + ": " + text);
    }

    /** Base64 of UTF-8 text (Myutils.EncodeStr), or null when absent or not Base64. */
    private static String base64(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return new String(Base64.getDecoder().decode(value.replaceAll("\\s", "")), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static JsonArray jsonArray(String text) {
        return text == null || text.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray();
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** A copy of the record holding exactly the given keys, typed as the app reads them. */
    private static JsonObject shape(JsonObject record, String[] keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (k.startsWith("#")) {
                o.addProperty(k.substring(1), num(record.get(k.substring(1))));
            } else {
                o.addProperty(k, str(record, k));
            }
        }
        return o;
    }

    private static JsonArray shape(Iterable<? extends JsonElement> records, String[] keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : records) {
            out.add(shape(e.getAsJsonObject(), keys));
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static List<JsonElement> select(JsonArray records, String key, Set<String> values) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : records) {
            if (values.contains(str(e.getAsJsonObject(), key))) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject find(JsonArray records, String key, String value) {
        List<JsonElement> found = select(records, key, Collections.singleton(value));
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    private static Set<String> ids(List<JsonElement> records, String key) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : records) {
            out.add(str(e.getAsJsonObject(), key));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The seed file, stubs/server/seed.json under the project's folder. */
    private static JsonObject loadSeed() throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(DEFAULT_SEED), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, JsonObject.class);
        }
    }
}
