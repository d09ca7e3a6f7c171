/*
 * Stand-in Parse Server (test support, not part of the app). The app's Parse server can't be had, so
 * this small in-process HTTP server on 127.0.0.1 answers the REST calls the Parse Android SDK sends
 * for the app: sign up (POST /users), log in (GET or POST /login), log out (POST /logout), the cloud
 * functions the app calls (checkAppInfo_v2, getDevices_v2, addDevice_v2, setUsersAcls), file upload (POST
 * /files/NAME, served back under /files/), object save and query (/classes/CLASS), and the APK that
 * checkAppInfo_v2 names (/apk/NAME, from the data folder). It keeps users, sessions, files and objects
 * in memory. A session token it doesn't hold gets error 209 on every route but sign-up and login.
 *
 * As a licence server it always refuses: getDevices_v2 finds no purchase for any request
 * (hasValidOrder false, no devices), addDevice_v2 adds no device and hands out no deviceObjectId
 * (its answer's "error" says why) and checkAppInfo_v2 answers isActivated false. Nothing here
 * hands out anything that unlocks premium.
 *
 * JSON goes through org.json (android-all is on the test class path).
 */
package parseserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ParseServer {
    /** Parse error codes the SDK maps to ParseException codes. */
    static final int OBJECT_NOT_FOUND = 101;
    static final int INVALID_JSON = 107;
    static final int SCRIPT_FAILED = 141;
    static final int USERNAME_MISSING = 200;
    static final int PASSWORD_MISSING = 201;
    static final int USERNAME_TAKEN = 202;
    static final int INVALID_SESSION_TOKEN = 209;

    private final Path dataDir;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** username -> user record (objectId, username, passwordHash, salt, createdAt, ACL ...). */
    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** session token -> username. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** stored file name -> bytes. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** class name -> saved objects. */
    private final Map<String, List<JSONObject>> objects = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private ParseServer(Path dataDir, int port) throws IOException, JSONException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static ParseServer start(Path dataDir) throws IOException, JSONException {
        ParseServer s = new ParseServer(dataDir, 0);
        s.server.start();
        return s;
    }

    /** The data folder beside this source (stubs/parse-server/data), found from the working directory. */
    public static Path defaultDataDir() {
        Path p = Paths.get("stubs", "parse-server", "data").toAbsolutePath();
        return Files.isDirectory(p) ? p : Paths.get("..", "stubs", "parse-server", "data").toAbsolutePath();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The Parse server URL to give the SDK (ends with a slash, as the app's back4app_server_url does). */
    public String serverUrl() {
        return "http://127.0.0.1:" + port() + "/parse/";
    }

    /** Request lines received ("METHOD /path"), for tests that check what the app sent. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Ends the user's sessions on the server (as a revoke elsewhere does); the app keeps its token. */
    public void revokeSessions(String username) {
        sessions.values().removeIf(username::equals);
    }

    /** Objects saved under a class name (copies of the stored JSON). */
    public List<JSONObject> objects(String className) {
        List<JSONObject> list = objects.get(className);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Bytes of an uploaded file by its stored name, or null. */
    public byte[] file(String storedName) {
        return files.get(storedName);
    }

    /** The stored user record (without password data), or null. */
    public JSONObject user(String username) {
        JSONObject u = users.get(username);
        return u == null ? null : publicUser(u);
    }

    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args.length > 0 ? args[0] : "stubs/parse-server/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 1337;
        ParseServer s = new ParseServer(dir, port);
        s.server.start();
        System.out.println("Parse stand-in on " + s.serverUrl());
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            requests.add(method + " " + path);
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/apk/")) {
                serveApk(ex, path.substring("/apk/".length()));
                return;
            }
            if (!path.startsWith("/parse/")) {
                error(ex, 404, OBJECT_NOT_FOUND, "not found");
                return;
            }
            String route = path.substring("/parse/".length());
            // As a Parse server does, a session token it doesn't hold is refused on every route but
            // sign-up and login.
            String token = ex.getRequestHeaders().getFirst("X-Parse-Session-Token");
            if (token != null && !sessions.containsKey(token) && !route.equals("login")
                    && !(route.equals("users") && "POST".equals(method))) {
                error(ex, 400, INVALID_SESSION_TOKEN, "invalid session token");
                return;
            }
            if (route.startsWith("files/") && "GET".equals(method)) {
                serveFile(ex, route.substring("files/".length()));
                return;
            }
            if (route.startsWith("files/") && "POST".equals(method)) {
                uploadFile(ex, route.substring("files/".length()), body);
                return;
            }
            JSONObject params = jsonBody(body);
            addQuery(params, ex.getRequestURI().getRawQuery());
            // The SDK may tunnel a method override through the body (_method).
            String m = params.optString("_method", method);
            String session = ex.getRequestHeaders().getFirst("X-Parse-Session-Token");
            if (session == null) {
                session = params.optString("_SessionToken", null);
            }
            if (route.equals("users") && "POST".equals(m)) {
                signUp(ex, params);
            } else if (route.equals("login")) {
                logIn(ex, params);
            } else if (route.equals("logout")) {
                if (session != null) {
                    sessions.remove(session);
                }
                json(ex, 200, new JSONObject());
            } else if (route.equals("users/me")) {
                String username = session == null ? null : sessions.get(session);
                if (username == null) {
                    error(ex, 400, INVALID_SESSION_TOKEN, "invalid session token");
                } else {
                    JSONObject u = publicUser(users.get(username));
                    u.put("sessionToken", session);
                    json(ex, 200, u);
                }
            } else if (route.startsWith("functions/")) {
                function(ex, route.substring("functions/".length()), params, session);
            } else if (route.startsWith("classes/")) {
                classes(ex, m, route.substring("classes/".length()), params, session);
            } else {
                error(ex, 404, OBJECT_NOT_FOUND, "unknown route " + route);
            }
        } catch (JSONException e) {
            error(ex, 400, INVALID_JSON, "invalid JSON: " + e.getMessage());
        } catch (RuntimeException e) {
            error(ex, 400, SCRIPT_FAILED, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    // ---- users and sessions ----

    private void signUp(HttpExchange ex, JSONObject params) throws IOException, JSONException {
        String username = params.optString("username", "");
        String password = params.optString("password", "");
        if (username.isEmpty()) {
            error(ex, 400, USERNAME_MISSING, "bad or missing username");
            return;
        }
        if (password.isEmpty()) {
            error(ex, 400, PASSWORD_MISSING, "password is required");
            return;
        }
        JSONObject user = new JSONObject();
        for (java.util.Iterator<String> it = params.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!key.equals("password") && !key.startsWith("_")) {
                user.put(key, params.get(key));
            }
        }
        String salt = newId(16);
        user.put("objectId", newId(10));
        user.put("createdAt", now());
        user.put("_salt", salt);
        user.put("_hash", hash(salt, password));
        if (users.putIfAbsent(username, user) != null) {
            error(ex, 400, USERNAME_TAKEN, "Account already exists for this username.");
            return;
        }
        String token = newSession(username);
        JSONObject answer = new JSONObject();
        answer.put("objectId", user.getString("objectId"));
        answer.put("createdAt", user.getString("createdAt"));
        answer.put("sessionToken", token);
        json(ex, 201, answer);
    }

    private void logIn(HttpExchange ex, JSONObject params) throws IOException, JSONException {
        String username = params.optString("username", "");
        String password = params.optString("password", "");
        if (username.isEmpty()) {
            error(ex, 400, USERNAME_MISSING, "username/email is required.");
            return;
        }
        if (password.isEmpty()) {
            error(ex, 400, PASSWORD_MISSING, "password is required.");
            return;
        }
        JSONObject user = users.get(username);
        if (user == null || !hash(user.getString("_salt"), password).equals(user.getString("_hash"))) {
            error(ex, 404, OBJECT_NOT_FOUND, "Invalid username/password.");
            return;
        }
        JSONObject answer = publicUser(user);
        answer.put("sessionToken", newSession(username));
        json(ex, 200, answer);
    }

    private String newSession(String username) {
        String token = "r:" + newId(32);
        sessions.put(token, username);
        return token;
    }

    private JSONObject sessionUser(String session) {
        String username = session == null ? null : sessions.get(session);
        return username == null ? null : users.get(username);
    }

    private static JSONObject publicUser(JSONObject user) {
        try {
            JSONObject copy = new JSONObject(user.toString());
            copy.remove("_salt");
            copy.remove("_hash");
            return copy;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- cloud functions ----

    private void function(HttpExchange ex, String name, JSONObject params, String session) throws IOException, JSONException {
        JSONObject result;
        switch (name) {
            case "checkAppInfo_v2":
                result = checkAppInfo(ex, params);
                break;
            case "getDevices_v2": {
                JSONObject user = sessionUser(session);
                if (user == null) {
                    error(ex, 400, INVALID_SESSION_TOKEN, "invalid session token");
                    return;
                }
                result = getDevices(params);
                break;
            }
            case "addDevice_v2": {
                JSONObject user = sessionUser(session);
                if (user == null) {
                    error(ex, 400, INVALID_SESSION_TOKEN, "invalid session token");
                    return;
                }
                result = addDevice(params);
                break;
            }
            case "setUsersAcls": {
                JSONObject user = sessionUser(session);
                if (user == null) {
                    error(ex, 400, INVALID_SESSION_TOKEN, "invalid session token");
                    return;
                }
                // The signed-in user alone may read and write its own record.
                JSONObject access = new JSONObject().put("read", true).put("write", true);
                user.put("ACL", new JSONObject().put(user.getString("objectId"), access));
                json(ex, 200, new JSONObject().put("result", true));
                return;
            }
            default:
                error(ex, 400, SCRIPT_FAILED, "Invalid function: \"" + name + "\"");
                return;
        }
        json(ex, 200, new JSONObject().put("result", result));
    }

    /**
     * Newest version from data/app-info.json: its APK URL and name when newer than the caller's
     * versionCode, empty strings otherwise. No device is ever activated here.
     */
    private JSONObject checkAppInfo(HttpExchange ex, JSONObject params) throws IOException, JSONException {
        if (!params.has("versionCode")) {
            throw new IllegalArgumentException("versionCode is required");
        }
        int versionCode = params.getInt("versionCode");
        JSONObject info = new JSONObject(new String(Files.readAllBytes(dataDir.resolve("app-info.json")), StandardCharsets.UTF_8));
        boolean newer = info.getInt("versionCode") > versionCode;
        JSONObject result = new JSONObject();
        result.put("newApkUrl", newer ? baseUrl(ex) + "/apk/" + info.getString("apk") : "");
        result.put("newVersionName", newer ? info.getString("versionName") : "");
        result.put("isActivated", false);
        return result;
    }

    /** The licence side: no purchase is ever found, whatever token, time or order id is sent. */
    private JSONObject getDevices(JSONObject params) throws JSONException {
        for (String key : new String[] {"purchaseToken", "purchaseTime", "orderId", "packageName"}) {
            if (!params.has(key)) {
                throw new IllegalArgumentException(key + " is required");
            }
        }
        JSONObject result = new JSONObject();
        result.put("hasValidOrder", false);
        result.put("devices", new JSONArray());
        result.put("error", params.optString("purchaseToken", "").isEmpty()
                ? "" : "No valid order for purchase token");
        return result;
    }

    /**
     * The licence side of activation: no order is ever found, so no device is added and no
     * deviceObjectId (the activation key) is handed out; the refusal is the message under "error".
     */
    private JSONObject addDevice(JSONObject params) throws JSONException {
        for (String key : new String[] {"deviceName", "deviceObjectId", "packageName"}) {
            if (!params.has(key)) {
                throw new IllegalArgumentException(key + " is required");
            }
        }
        return new JSONObject().put("error", "No valid order for this account");
    }

    // ---- objects ----

    private void classes(HttpExchange ex, String method, String className, JSONObject params, String session) throws IOException, JSONException {
        List<JSONObject> list = objects.computeIfAbsent(className, k -> new CopyOnWriteArrayList<>());
        if ("POST".equals(method) && !className.contains("/")) {
            JSONObject object = new JSONObject();
            for (java.util.Iterator<String> it = params.keys(); it.hasNext(); ) {
                String key = it.next();
                if (!key.startsWith("_")) {
                    object.put(key, params.get(key));
                }
            }
            object.put("objectId", newId(10));
            object.put("createdAt", now());
            list.add(object);
            json(ex, 201, new JSONObject().put("objectId", object.getString("objectId")).put("createdAt", object.getString("createdAt")));
        } else if ("GET".equals(method) && !className.contains("/")) {
            JSONArray results = new JSONArray();
            for (JSONObject o : list) {
                results.put(o);
            }
            json(ex, 200, new JSONObject().put("results", results));
        } else {
            error(ex, 400, OBJECT_NOT_FOUND, "unsupported " + method + " on classes/" + className);
        }
    }

    // ---- files ----

    private void uploadFile(HttpExchange ex, String name, byte[] body) throws IOException, JSONException {
        String stored = newId(12) + "_" + URLDecoder.decode(name, "UTF-8");
        files.put(stored, body);
        JSONObject answer = new JSONObject();
        answer.put("name", stored);
        answer.put("url", baseUrl(ex) + "/parse/files/" + stored);
        json(ex, 201, answer);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException, JSONException {
        String stored = URLDecoder.decode(name.substring(name.lastIndexOf('/') + 1), "UTF-8");
        byte[] bytes = files.get(stored);
        if (bytes == null) {
            error(ex, 404, OBJECT_NOT_FOUND, "file not found");
            return;
        }
        send(ex, 200, "application/octet-stream", bytes);
    }

    private void serveApk(HttpExchange ex, String name) throws IOException, JSONException {
        Path apk = dataDir.resolve("apk").resolve(URLDecoder.decode(name, "UTF-8")).normalize();
        if (!apk.startsWith(dataDir.resolve("apk")) || !Files.isRegularFile(apk)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk));
    }

    // ---- helpers ----

    private static String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
    }

    private static JSONObject jsonBody(byte[] body) throws JSONException {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    private static void addQuery(JSONObject params, String rawQuery) throws IOException, JSONException {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!params.has(key)) {
                params.put(key, value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int status, JSONObject body) throws IOException, JSONException {
        send(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange ex, int status, int code, String message) throws IOException {
        try {
            json(ex, status, new JSONObject().put("code", code).put("error", message));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private String newId(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
