/*
 * Stand-in for the app's backend (https://skyapp.example/api/v2/), for tests and the start command.
 * The real backend can't be had, so this small HTTP server on 127.0.0.1 (the JDK's
 * com.sun.net.httpserver and Gson) serves the CampusApi endpoints the app calls, with real logic on
 * in-memory state seeded from the backend/*.json files beside it. Accounts, catalogue, passengers,
 * comments and landing points live here; orders and payment live in StubOrders.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubBackend {

    /** Payment notifications answer unpaid unless test code sets this. */
    public static volatile boolean paid;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] SEEDS = {"accounts", "home", "flight", "jet", "training"};

    private static HttpServer server;
    static String host;
    private static String base;

    // ---- state, guarded by the StubBackend class lock ----
    static JsonObject cat;                                  // catalogue, from the seed files
    static Map<String, JsonObject> users;                   // id -> account (with password)
    static Map<String, String> tokens;                      // token -> user id
    static Map<String, String> codes;                       // mobile -> verification code
    /** Draws the verification codes; the same series after each reset, so a start's script can type a code it printed before. */
    private static java.util.Random codeRandom;
    static Map<String, JsonArray> passengers;               // user id -> passengers
    static Set<String> grabbed;                             // "userId/venueId"
    static JsonArray comments;
    static JsonArray landingPoints;
    static Map<String, byte[]> files;                       // uploaded files by /img/ path
    static int seq;

    private StubBackend() {
    }

    /** Starts the server once per JVM, points "norlador.api" at it and returns its base URL. */
    public static synchronized String start() {
        if (server != null) {
            return base;
        }
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        tokens = new HashMap<>();
        load();
        http.createContext("/", StubBackend::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes the daemon flag of the thread that starts it; a daemon keeps
        // the server from holding the JVM open after the tests or the caller's main end.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = http;
        base = host + "/api/v2/";
        System.setProperty("norlador.api", base);
        return base;
    }

    /**
     * Restores the seed state: accounts, catalogue, orders, comments, paid = false; forgets codes,
     * uploads and the accounts made since (their tokens stop working; seed accounts' stay valid).
     */
    public static synchronized void reset() {
        paid = false;
        if (server == null) {
            start();
        } else {
            load();
        }
    }

    private static void load() {
        cat = new JsonObject();
        for (String name : SEEDS) {
            for (Map.Entry<String, JsonElement> e : seed(name).entrySet()) {
                cat.add(e.getKey(), e.getValue());
            }
        }
        for (String key : new String[]{"tours", "transports"}) {
            for (JsonElement product : list(key)) {
                for (JsonElement pack : product.getAsJsonObject().getAsJsonArray("salesPackages")) {
                    datePrices(pack.getAsJsonObject());
                }
            }
        }
        users = new LinkedHashMap<>();
        passengers = new HashMap<>();
        for (JsonElement u : cat.remove("users").getAsJsonArray()) {
            JsonObject user = u.getAsJsonObject();
            JsonArray list = user.has("passengers") ? user.remove("passengers").getAsJsonArray() : new JsonArray();
            users.put(str(user, "id"), user);
            passengers.put(str(user, "id"), list);
        }
        codes = new HashMap<>();
        codeRandom = new java.util.Random(2026);
        grabbed = new HashSet<>();
        comments = cat.has("comments") ? cat.remove("comments").getAsJsonArray() : new JsonArray();
        landingPoints = cat.has("landingPoints") ? cat.remove("landingPoints").getAsJsonArray() : new JsonArray();
        files = new HashMap<>();
        seq = 1000;
        StubOrders.reset(cat.has("orders") ? cat.remove("orders").getAsJsonArray() : new JsonArray());
    }

    /** A sales package's "prices": its seed "price" for each of 62 days from today, comma-separated. */
    private static void datePrices(JsonObject pack) {
        StringBuilder sb = new StringBuilder(str(pack, "price"));
        for (int i = 1; i < 62; i++) {
            sb.append(',').append(str(pack, "price"));
        }
        pack.addProperty("prices", sb.toString());
    }

    /** The verification code last issued to this mobile, or null. */
    public static synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** One request: method, path below /api/v2/, query, body and the regex groups of the route. */
    static final class Req {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        byte[] body;
        HttpExchange ex;
        Matcher m;
        String userId;

        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v;
        }

        String g(int i) {
            return m.group(i);
        }

        boolean userIdOwns(JsonObject o) {
            return o != null && userId != null && userId.equals(str(o, "owner"));
        }

        JsonObject json() {
            if (body == null || body.length == 0) {
                return new JsonObject();
            }
            try {
                JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (JsonParseException e) {
                throw new Fail(400, "请求格式错误");
            }
        }

        /** The signed-in account, or a 401. */
        JsonObject user() {
            JsonObject u = userId == null ? null : users.get(userId);
            if (u == null) {
                throw new Fail(401, "请先登录");
            }
            return u;
        }
    }

    /** An answer other than plain 200 JSON. */
    static final class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        String location;

        Reply(int status, JsonElement json) {
            this.status = status;
            this.bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        }

        Reply(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A refused request: status code and the message the app may show. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = serve(ex);
        } catch (Fail f) {
            reply = error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "服务器异常: " + e);
        }
        if (reply.location != null) {
            ex.getResponseHeaders().set("Location", reply.location);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("error", status == 401 ? "Unauthorized" : status == 402 ? "Payment Required"
                : status == 404 ? "Not Found" : status == 500 ? "Internal Server Error" : "Bad Request");
        o.addProperty("message", message);
        return new Reply(status, o);
    }

    private static Reply serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawPath();
        if (raw.startsWith("/img/")) {
            return image(raw);
        }
        if (!raw.startsWith("/api/v2/")) {
            throw new Fail(404, "无此资源");
        }
        r.path = decode(raw.substring("/api/v2/".length()));
        String rq = ex.getRequestURI().getRawQuery();
        if (rq != null) {
            for (String pair : rq.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    r.query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                } else if (!pair.isEmpty()) {
                    r.query.put(decode(pair), "");
                }
            }
        }
        r.body = readAll(ex.getRequestBody());
        synchronized (StubBackend.class) {
            r.userId = tokens.get(token(ex));
            Object answer = route(r);
            return answer instanceof Reply ? (Reply) answer : new Reply(200, (JsonElement) answer);
        }
    }

    /** The token as CampusRepository sends it: Authorization: Bearer:"t" (or the token cookie). */
    private static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            Matcher m = Pattern.compile("Bearer:?\\s*\"?([^\"]*)\"?").matcher(auth.trim());
            if (m.matches() && !m.group(1).isEmpty()) {
                return m.group(1);
            }
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            Matcher m = Pattern.compile("(?:^|;\\s*)token=([^;]+)").matcher(cookie);
            if (m.find()) {
                return m.group(1);
            }
        }
        return "";
    }

    /** An uploaded file, or the same tiny 8x8 blue PNG for any other /img/ path. */
    private static Reply image(String path) {
        byte[] stored = files.get(path);
        return new Reply("image/png", stored != null ? stored : Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mMwaDiAFTEMLQkAztVcAQB4GTwAAAAASUVORK5CYII="));
    }

    // ---------------------------------------------------------------- routes

    /** Answers one request: a JsonElement (sent as 200), a Reply, or throws a Fail. */
    interface Handler {
        Object handle(Req r);
    }

    private static final List<Object[]> ROUTES = new ArrayList<>();

    /** Adds a route: method, path pattern below /api/v2/ and its handler. */
    static void on(String method, String regex, Handler handler) {
        ROUTES.add(new Object[]{method, Pattern.compile(regex), handler});
    }

    static {
        // accounts
        on("POST", "account/verification", StubBackend::verification);
        on("POST", "account", r -> register(r.json()));
        on("POST", "account/auth", r -> auth(r.json()));
        on("POST", "account/password/reset", r -> resetPassword(r.json()));
        on("POST", "account/password", r -> changePassword(r.user(), r.json()));
        on("GET", "account/profile", r -> profile(r.user()));
        on("PUT", "account/profile", r -> updateProfile(r.user(), r.json()));
        on("POST", "account/avatar", StubBackend::avatar);
        on("POST", "account/daily-signin", r -> signIn(r.user()));
        on("GET", "user/passengers", r -> passengers.get(str(r.user(), "id")));
        on("POST", "user/passengers", StubBackend::addPassenger);
        on("DELETE", "user/passengers/([^/]+)", StubBackend::deletePassenger);
        // home
        on("GET", "banners", r -> list("popup_ads".equals(r.q("category")) ? "popupAds" : "banners"));
        on("GET", "topics", r -> list("topics"));
        on("GET", "promotions", r -> list("promotions"));
        on("GET", "search", r -> search(r.q("q")));
        on("GET", "venue-templates/([^/]+)", r -> byId("venues", r.g(1)));
        on("GET", "venue-templates/([^/]+)/coupon", r -> coupon(r, false));
        on("POST", "venue-templates/([^/]+)/grab-coupon", r -> coupon(r, true));
        on("GET", "activity-messages", r -> page(list("activityMessages"), r));
        on("GET", "activity-messages/([^/]+)", r -> byId("activityMessages", r.g(1)));
        // products
        on("GET", "products/([^/]+)", r -> product(r.g(1)));
        on("GET", "tours", r -> page(filter(list("tours"), "city", r.q("city")), r));
        on("GET", "tours/flight/cities", r -> distinct(list("tours"), "city"));
        on("GET", "tours/([^/]+)", r -> byId("tours", r.g(1)));
        on("GET", "transports/flight/families", r -> list("families"));
        on("GET", "transports", r -> page(filter(list("transports"), "family", r.q("family")), r));
        on("GET", "airports", r -> page(list("airports"), r));
        on("GET", "fleets", r -> page(filter(filter(list("fleets"), "type", r.q("type")), "provider", r.q("provider")), r));
        on("GET", "fleets/providers", r -> list("providers"));
        on("GET", "airjets", r -> list("airjets"));
        on("GET", "ferryflights", r -> page(list("ferryflights"), r));
        on("GET", "jettravels", r -> page(list("jettravels"), r));
        on("GET", "jettravels/([^/]+)", r -> byId("jettravels", r.g(1)));
        // training ("courses/" with ?school= is its own path in CampusApi; both filter the same way)
        on("GET", "courses/?", r -> page(filterSchool(filter(filter(list("courses"), "location", r.q("location")),
                "aircraftType", r.q("aircraftType")), r.q("school")), r));
        on("GET", "courses/locations", r -> distinct(list("courses"), "location"));
        on("GET", "courses/aircraft-types", r -> distinct(list("courses"), "aircraftType"));
        on("GET", "courses/hot", r -> filter(list("courses"), "hot", "true"));
        on("GET", "courses/([^/]+)", r -> byId("courses", r.g(1)));
        on("GET", "schools", r -> page(list("schools"), r));
        on("GET", "schools/([^/]+)", r -> byId("schools", r.g(1)));
        on("GET", "airclasses", r -> page(list("airclasses"), r));
        on("GET", "airclasses/([^/]+)", r -> byId("airclasses", r.g(1)));
        // places
        on("GET", "aprons", r -> filter(list("aprons"), "city", r.q("city")));
        on("GET", "aprons/apronInDistinctCities", r -> apronCities());
        on("GET", "citysites", r -> filter(list("citysites"), "city", r.q("city")));
        on("GET", "application-params/quickflight", r -> cat.get("quickflight"));
        on("POST", "custom-landing-points", StubBackend::addLandingPoint);
        on("GET", "custom-landing-points", r -> page(filter(landingPoints, "owner", str(r.user(), "id")), r));
        // comments (posting them is in StubOrders)
        on("GET", "comments", r -> page(comments(r.q("product"), r.q("source"), null), r));
        on("GET", "aircrafts/([^/]+)/comments", r -> page(comments(null, null, r.g(1)), r));
        StubOrders.routes();
    }

    private static Object route(Req r) {
        for (Object[] route : ROUTES) {
            Matcher m = ((Pattern) route[1]).matcher(r.path);
            if (route[0].equals(r.method) && m.matches()) {
                r.m = m;
                return ((Handler) route[2]).handle(r);
            }
        }
        throw new Fail(404, "无此接口: " + r.method + " " + r.path);
    }

    // ---------------------------------------------------------------- accounts

    private static JsonElement verification(Req r) {
        String mobile = r.q("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(400, "手机号码格式错误");
        }
        String code = String.format(Locale.ROOT, "%06d", codeRandom.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": 验证码 " + code);
        return obj("mobile", mobile, "message", "验证码已发送");
    }

    private static void checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            throw new Fail(400, "验证码错误");
        }
        codes.remove(mobile);
    }

    static JsonObject userByMobile(String principal) {
        for (JsonObject u : users.values()) {
            if (principal.equals(str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    private static JsonElement register(JsonObject b) {
        String mobile = str(b, "mobile");
        String password = str(b, "password");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(400, "手机号码格式错误");
        }
        if (password.length() < 8 || password.length() > 20) {
            throw new Fail(400, "非法密码：密码必须长度在8-20之间");
        }
        checkCode(mobile, str(b, "verificationCode"));
        if (userByMobile(mobile) != null) {
            throw new Fail(400, "该手机号已注册");
        }
        JsonObject u = obj("id", UUID.randomUUID().toString(), "mobile", mobile, "nickName", "用户" + mobile.substring(7),
                "realName", "", "gender", "", "avatar", "", "email", "", "birthday", "", "city", "",
                "hobbies", new JsonArray(), "points", 0, "password", password);
        users.put(str(u, "id"), u);
        passengers.put(str(u, "id"), new JsonArray());
        return obj("id", str(u, "id"), "mobile", mobile);
    }

    private static JsonElement auth(JsonObject b) {
        JsonObject u = userByMobile(str(b, "principal"));
        if (u == null || !str(u, "password").equals(str(b, "credential"))) {
            throw new Fail(401, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u, "id"));
        return obj("token", token);
    }

    private static JsonElement resetPassword(JsonObject b) {
        String mobile = str(b, "mobile");
        JsonObject u = userByMobile(mobile);
        checkCode(mobile, str(b, "verificationCode"));
        if (u == null) {
            throw new Fail(400, "该手机号未注册");
        }
        if (str(b, "newPassword").isEmpty()) {
            throw new Fail(400, "新密码不能为空");
        }
        u.addProperty("password", str(b, "newPassword"));
        return obj("message", "重置密码成功");
    }

    private static JsonElement changePassword(JsonObject u, JsonObject b) {
        if (!str(u, "password").equals(str(b, "oldPassword"))) {
            throw new Fail(400, "旧密码错误");
        }
        if (str(b, "newPassword").length() < 8) {
            throw new Fail(400, "新密码位数不得少于8位");
        }
        u.addProperty("password", str(b, "newPassword"));
        return new JsonPrimitive("密码修改成功");
    }

    /** The account as UserProfileBean reads it: no password, today's sign-in state. */
    static JsonObject profile(JsonObject u) {
        JsonObject p = u.deepCopy();
        p.remove("password");
        String last = u.has("lastSigninDate") ? str(u, "lastSigninDate") : "";
        p.remove("lastSigninDate");
        p.remove("consecutiveSignins");
        p.add("dailySignin", obj("signin", today().equals(last),
                "consecutiveSignins", u.has("consecutiveSignins") ? u.get("consecutiveSignins").getAsInt() : 0,
                "lastSigninDate", last));
        return p;
    }

    private static JsonElement updateProfile(JsonObject u, JsonObject b) {
        for (String key : new String[]{"nickName", "realName", "mobile", "email", "gender", "avatar", "birthday", "city", "hobbies"}) {
            if (b.has(key) && !b.get(key).isJsonNull()) {
                u.add(key, b.get(key));
            }
        }
        if (str(u, "nickName").length() > 10) {
            throw new Fail(400, "昵称最多10位字符");
        }
        return profile(u);
    }

    private static JsonElement avatar(Req r) {
        r.user(); // signed-in users only; the profile takes the URL through PUT account/profile
        byte[] file = multipartFile(r);
        if (file == null || file.length == 0) {
            throw new Fail(400, "未收到上传的文件");
        }
        String path = "/img/upload/" + UUID.randomUUID() + ".png";
        files.put(path, file);
        return obj("url", host + path);
    }

    /** The first file part of a multipart/form-data body. */
    private static byte[] multipartFile(Req r) {
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!m.find()) {
            return null;
        }
        byte[] body = r.body;
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delim, 0);
        while (start >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) {
                return null;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            int next = indexOf(body, ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), headEnd);
            if (next < 0) {
                return null;
            }
            if (head.contains("filename=")) {
                byte[] out = new byte[next - headEnd - 4];
                System.arraycopy(body, headEnd + 4, out, 0, out.length);
                return out;
            }
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static JsonElement signIn(JsonObject u) {
        String last = u.has("lastSigninDate") ? str(u, "lastSigninDate") : "";
        if (today().equals(last)) {
            return obj("success", false, "pointsEarned", 0, "message", "今天已签到");
        }
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() - 86400000L));
        int streak = yesterday.equals(last) && u.has("consecutiveSignins") ? u.get("consecutiveSignins").getAsInt() + 1 : 1;
        int earned = cat.get("signinPoints").getAsInt();
        u.addProperty("points", u.get("points").getAsInt() + earned);
        u.addProperty("lastSigninDate", today());
        u.addProperty("consecutiveSignins", streak);
        return obj("success", true, "pointsEarned", earned, "points", u.get("points").getAsInt(),
                "consecutiveSignins", streak);
    }

    static void addPoints(JsonObject u, int delta) {
        u.addProperty("points", Math.max(0, u.get("points").getAsInt() + delta));
    }

    // ---------------------------------------------------------------- passengers

    private static JsonElement addPassenger(Req r) {
        r.user();
        JsonObject b = r.json();
        if (str(b, "name").isEmpty() || str(b, "mobile").isEmpty() || str(b, "identity").isEmpty()) {
            throw new Fail(400, "请完善乘机人信息");
        }
        JsonObject p = b.deepCopy();
        p.addProperty("id", nextId("p"));
        passengers.get(r.userId).add(p);
        return p;
    }

    private static JsonElement deletePassenger(Req r) {
        r.user();
        JsonArray list = passengers.get(r.userId);
        for (int i = 0; i < list.size(); i++) {
            if (r.g(1).equals(str(list.get(i).getAsJsonObject(), "id"))) {
                list.remove(i);
                return obj("message", "删除成功");
            }
        }
        throw new Fail(404, "乘机人不存在");
    }

    /** The saved passenger with this id, for orders. */
    static JsonObject passenger(String userId, String id) {
        for (JsonElement e : passengers.get(userId)) {
            if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(400, "乘机人不存在");
    }

    // ---------------------------------------------------------------- catalogue

    static JsonArray list(String key) {
        JsonElement e = cat.get(key);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** The item of this list with this id, or a 404. */
    static JsonObject byId(String key, String id) {
        for (JsonElement e : list(key)) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "找不到该内容");
    }

    /** The product lists, each with its group in SearchBean. */
    private static final String[][] PRODUCTS = {{"tours", "airtours"}, {"transports", "airtransports"},
            {"jettravels", "jettravels"}, {"courses", "courses"}, {"ferryflights", "ferryflights"}};

    /** A product of any kind by its link, which is its id (banners, promotions, venues link ids). */
    static JsonObject product(String link) {
        for (String[] kind : PRODUCTS) {
            for (JsonElement e : list(kind[0])) {
                if (link.equals(str(e.getAsJsonObject(), "id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new Fail(404, "产品不存在");
    }

    static JsonArray filter(JsonArray in, String key, String value) {
        if (value == null || value.isEmpty()) {
            return in;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonArray filterSchool(JsonArray in, String school) {
        if (school.isEmpty()) {
            return in;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject s = e.getAsJsonObject().getAsJsonObject("school");
            if (s != null && school.equals(str(s, "id"))) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonArray distinct(JsonArray in, String key) {
        List<String> seen = new ArrayList<>();
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            String v = str(e.getAsJsonObject(), key);
            if (!v.isEmpty() && !seen.contains(v)) {
                seen.add(v);
                out.add(v);
            }
        }
        return out;
    }

    /** The paged shape of Result and the paged beans: content, totalElements, totalPages, ... */
    static JsonObject page(JsonArray all, Req r) {
        int size = Math.max(1, parseInt(r.q("pageSize"), 10));
        int page = Math.max(1, parseInt(r.q("page"), 1));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            content.add(all.get(i));
        }
        int pages = (all.size() + size - 1) / size;
        return obj("content", content, "totalElements", all.size(), "totalPages", pages,
                "last", page >= pages, "first", page == 1, "number", page, "size", size,
                "numberOfElements", content.size());
    }

    private static JsonElement coupon(Req r, boolean grab) {
        JsonObject v = byId("venues", r.g(1));
        int points = v.get("pointsPerCoupon").getAsInt();
        if (!grab) {
            boolean has = r.userId != null && grabbed.contains(r.userId + "/" + str(v, "id"));
            return obj("couponNum", has ? 1 : 0, "pointsPerCoupon", points);
        }
        JsonObject u = r.user();
        if (!grabbed.add(r.userId + "/" + str(v, "id"))) {
            throw new Fail(400, "您已领取过该优惠券");
        }
        if (v.get("couponRemainNum").getAsInt() <= 0) {
            grabbed.remove(r.userId + "/" + str(v, "id"));
            throw new Fail(400, "优惠券已领完");
        }
        v.addProperty("couponRemainNum", v.get("couponRemainNum").getAsInt() - 1);
        addPoints(u, points);
        return obj("couponNum", 1, "pointsPerCoupon", points);
    }

    /** Cities that have public aprons, each with the type and place of its first apron. */
    private static JsonElement apronCities() {
        JsonArray out = new JsonArray();
        for (JsonElement city : distinct(list("aprons"), "city")) {
            JsonObject first = filter(list("aprons"), "city", city.getAsString()).get(0).getAsJsonObject();
            out.add(obj("city", city.getAsString(), "type", str(first, "type"), "location", first.get("location")));
        }
        return out;
    }

    private static Reply addLandingPoint(Req r) {
        r.user();
        JsonObject p = r.json();
        if (str(p, "address").isEmpty() && str(p, "name").isEmpty()) {
            throw new Fail(400, "请先选择地点后再保存");
        }
        p.addProperty("id", nextId("lp"));
        p.addProperty("owner", r.userId);
        p.addProperty("reviewStatus", "pending");
        p.addProperty("rejectedReason", "");
        p.addProperty("images", str(p, "images"));
        p.addProperty("creationDate", now());
        landingPoints.add(p);
        return new Reply(201, new JsonPrimitive(host + "/api/v2/custom-landing-points/" + str(p, "id")));
    }

    /** Search over every product kind, in SearchBean's groups. */
    private static JsonElement search(String q) {
        JsonObject out = new JsonObject();
        for (String[] kind : PRODUCTS) {
            JsonArray hits = new JsonArray();
            for (JsonElement e : list(kind[0])) {
                JsonObject o = e.getAsJsonObject();
                for (String key : new String[]{"name", "description", "city", "departure", "arrival", "location"}) {
                    if (!q.trim().isEmpty() && str(o, key).contains(q.trim())) {
                        hits.add(o);
                        break;
                    }
                }
            }
            out.add(kind[1], hits);
        }
        return out;
    }

    // ---------------------------------------------------------------- comments

    /** Stored comments (newest first) on a product and from a source, or on an aircraft. */
    private static JsonArray comments(String product, String source, String aircraft) {
        JsonArray out = new JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            boolean ok = aircraft != null ? aircraft.equals(str(c, "aircraft"))
                    : (product.isEmpty() || product.equals(str(c, "product")))
                    && (source.isEmpty() || source.equals(str(c, "source")));
            if (ok) {
                out.add(c);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v == null) {
                o.add(k, JsonNull.INSTANCE);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    /** A member as a string ("" when absent or not a primitive). */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e != null && e.isJsonPrimitive() ? e.getAsDouble() : 0;
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static String nextId(String prefix) {
        return prefix + (++seq);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A seed file from the class path, with "@HOST" replaced by this server's address. */
    private static JsonObject seed(String name) {
        InputStream in = StubBackend.class.getResourceAsStream("/backend/" + name + ".json");
        if (in == null) {
            throw new IllegalStateException("missing seed file backend/" + name + ".json");
        }
        try {
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("@HOST", host);
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
