/*
 * Stand-in IPTV server (test support, not part of the app). IPTV providers can't be had in tests,
 * so this small in-process HTTP server answers, from the files of its data folder, the requests
 * the app's playlist, TV-guide and recording code sends: M3U playlists, the Xtream Codes calls
 * (get.php, player_api.php, xmltv.php, /live/USER/PASS/ID.EXT), a Stalker portal's load.php /
 * portal.php calls (handshake, get_profile, do_auth, itv get_genres/get_all_channels/
 * get_ordered_list/create_link, vod, watchdog), XMLTV files (plain, .gz, .zip) and a generated
 * MPEG-TS/HLS stream. It binds to 127.0.0.1 on a free port; `${BASE}` in data files becomes the
 * address the request was sent to.
 */
package iptvserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class IptvServer {
    private static final int HLS_SEGMENTS = 3;
    private static final Pattern XTREAM_STREAM =
            Pattern.compile("^/(live|movie|timeshift)/([^/]+)/([^/]+)/(.+)$");
    private static final Pattern HLS_SEGMENT = Pattern.compile("^(.*)/seg(\\d+)\\.ts$");

    private final Path dataDir;
    private final HttpServer server;
    private final Set<String> stalkerTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> playTokens = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    private IptvServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        // Binds to the loopback address only, so only clients on the same machine can reach it. A
        // real IPTV provider is a remote host. Port 0 lets the system pick a free port, which
        // port() then reports.
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/", this::handle);
    }

    /** Starts a server on a free port of 127.0.0.1, serving from dataDir. */
    public static IptvServer start(Path dataDir) throws IOException {
        return start(dataDir, 0);
    }

    public static IptvServer start(Path dataDir, int port) throws IOException {
        IptvServer s = new IptvServer(dataDir, port);
        s.server.start();
        return s;
    }

    /** The data folder kept beside this source: stubs/iptv-server/data. */
    public static Path defaultDataDir() {
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/iptv-server/data");
            if (Files.isDirectory(candidate)) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/iptv-server/data not found");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Request lines ("GET /path?query") in arrival order. */
    public List<String> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Path data = args.length > 0 ? Paths.get(args[0]) : defaultDataDir();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        IptvServer s = start(data, port);
        System.out.println("IPTV stand-in serving " + data + " at " + s.baseUrl());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            requests.add(ex.getRequestMethod() + " " + path + (query != null ? "?" + query : ""));
            Map<String, String> q = params(query);
            if ("POST".equals(ex.getRequestMethod())) {
                q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            String lower = path.toLowerCase();
            Matcher m;
            if (lower.endsWith("/get.php")) {
                xtreamPlaylist(ex, q, base);
            } else if (lower.endsWith("/player_api.php")) {
                xtreamApi(ex, q, base);
            } else if (lower.endsWith("/xmltv.php")) {
                if (xtreamUser(q) == null) {
                    send(ex, 401, "text/plain", "bad credentials".getBytes(StandardCharsets.UTF_8));
                } else {
                    xmltv(ex, "guide.xml");
                }
            } else if (lower.endsWith("load.php") || lower.endsWith("portal.php") || lower.endsWith("engine.php")
                    || lower.endsWith("portalott.php") || lower.endsWith("portalis.php")) {
                stalker(ex, q, base);
            } else if ((m = XTREAM_STREAM.matcher(path)).matches()) {
                xtreamStream(ex, m, base);
            } else if (path.startsWith("/stalker/stream/")) {
                if (!playTokens.contains(String.valueOf(q.get("play_token")))) {
                    send(ex, 403, "text/plain", "bad play token".getBytes(StandardCharsets.UTF_8));
                } else {
                    stream(ex, path.substring("/stalker/stream/".length()), base + "/stalker/stream/", "?" + query);
                }
            } else if (path.startsWith("/stream/")) {
                stream(ex, path.substring("/stream/".length()), base + "/stream/", "");
            } else if (path.startsWith("/epg/")) {
                xmltv(ex, path.substring("/epg/".length()));
            } else {
                file(ex, path, base);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- plain files and M3U

    private void file(HttpExchange ex, String rawPath, String base) throws IOException {
        String name = URLDecoder.decode(rawPath, StandardCharsets.UTF_8).replaceFirst("^/+", "");
        Path p = dataDir.resolve(name).normalize();
        if (!p.startsWith(dataDir) || !Files.isRegularFile(p)) {
            send(ex, 404, "text/plain", ("not found: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        if (lower.endsWith(".m3u") || lower.endsWith(".m3u8")) {
            String text = Files.readString(p).replace("${BASE}", base);
            send(ex, 200, "audio/x-mpegurl", text.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/octet-stream", Files.readAllBytes(p));
        }
    }

    // ---------------------------------------------------------------- Xtream Codes

    @SuppressWarnings("unchecked")
    private Map<String, Object> xtreamUser(Map<String, String> q) throws IOException {
        String user = q.get("username");
        String pass = q.get("password");
        if (user == null || pass == null) {
            return null;
        }
        return xtreamUser(user, pass);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> xtreamUser(String user, String pass) throws IOException {
        for (Object o : list("xtream/users.json")) {
            Map<String, Object> u = (Map<String, Object>) o;
            if (user.equals(u.get("username")) && pass.equals(u.get("password"))) {
                return u;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void xtreamApi(HttpExchange ex, Map<String, String> q, String base) throws IOException {
        Map<String, Object> user = xtreamUser(q);
        String action = q.getOrDefault("action", "");
        if (user == null) {
            Map<String, Object> denied = new LinkedHashMap<>();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("auth", BigDecimal.ZERO);
            denied.put("user_info", info);
            json(ex, denied);
            return;
        }
        Object answer;
        switch (action) {
            case "":
                answer = xtreamLogin(user, base);
                break;
            case "get_live_categories":
                answer = list("xtream/live_categories.json");
                break;
            case "get_live_streams":
                answer = byCategory(list("xtream/live_streams.json"), q.get("category_id"));
                break;
            case "get_vod_categories":
                answer = list("xtream/vod_categories.json");
                break;
            case "get_vod_streams":
                answer = byCategory(list("xtream/vod_streams.json"), q.get("category_id"));
                break;
            case "get_series_categories":
                answer = listOrEmpty("xtream/series_categories.json");
                break;
            case "get_series":
                answer = byCategory(listOrEmpty("xtream/series.json"), q.get("category_id"));
                break;
            case "get_vod_info": {
                Map<String, Object> found = null;
                for (Object o : list("xtream/vod_streams.json")) {
                    Map<String, Object> v = (Map<String, Object>) o;
                    if (String.valueOf(v.get("stream_id")).equals(q.get("vod_id"))) {
                        found = v;
                    }
                }
                if (found == null) {
                    answer = new ArrayList<>();
                } else {
                    Map<String, Object> info = new LinkedHashMap<>((Map<String, Object>) found.getOrDefault("info", new LinkedHashMap<>()));
                    Map<String, Object> movie = new LinkedHashMap<>();
                    movie.put("stream_id", found.get("stream_id"));
                    movie.put("name", found.get("name"));
                    movie.put("container_extension", found.get("container_extension"));
                    movie.put("category_id", found.get("category_id"));
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("info", info);
                    r.put("movie_data", movie);
                    answer = r;
                }
                break;
            }
            default:
                send(ex, 400, "text/plain", ("unknown action " + action).getBytes(StandardCharsets.UTF_8));
                return;
        }
        json(ex, answer);
    }

    private Map<String, Object> xtreamLogin(Map<String, Object> user, String base) throws IOException {
        Map<String, Object> server = map("xtream/server.json");
        Map<String, Object> info = new LinkedHashMap<>(user);
        info.put("auth", BigDecimal.ONE);
        Map<String, Object> serverInfo = new LinkedHashMap<>(server);
        String hostPort = base.substring("http://".length());
        int colon = hostPort.lastIndexOf(':');
        serverInfo.put("url", colon > 0 ? hostPort.substring(0, colon) : hostPort);
        serverInfo.put("port", colon > 0 ? hostPort.substring(colon + 1) : "80");
        serverInfo.put("server_protocol", "http");
        long now = System.currentTimeMillis() / 1000;
        serverInfo.put("timestamp_now", BigDecimal.valueOf(now));
        String zone = String.valueOf(server.getOrDefault("timezone", "UTC"));
        serverInfo.put("time_now", ZonedDateTime.ofInstant(Instant.ofEpochSecond(now), ZoneId.of(zone))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user_info", info);
        r.put("server_info", serverInfo);
        return r;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> byCategory(List<Object> items, String categoryId) {
        if (categoryId == null || categoryId.isEmpty()) {
            return items;
        }
        List<Object> r = new ArrayList<>();
        for (Object o : items) {
            if (categoryId.equals(String.valueOf(((Map<String, Object>) o).get("category_id")))) {
                r.add(o);
            }
        }
        return r;
    }

    @SuppressWarnings("unchecked")
    private void xtreamPlaylist(HttpExchange ex, Map<String, String> q, String base) throws IOException {
        Map<String, Object> user = xtreamUser(q);
        if (user == null) {
            send(ex, 401, "text/plain", "bad credentials".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String u = q.get("username");
        String p = q.get("password");
        String output = q.getOrDefault("output", "ts");
        if (output.isEmpty()) {
            // An empty output (the login screen sends none) is the server's default.
            output = "ts";
        }
        if (!output.equals("ts") && !output.equals("m3u8") && !output.equals("hls")) {
            send(ex, 400, "text/plain", ("unknown output " + output).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = output.equals("ts") ? "ts" : "m3u8";
        boolean plus = "m3u_plus".equals(q.get("type"));
        Map<String, String> categories = new LinkedHashMap<>();
        for (Object o : list("xtream/live_categories.json")) {
            Map<String, Object> c = (Map<String, Object>) o;
            categories.put(String.valueOf(c.get("category_id")), String.valueOf(c.get("category_name")));
        }
        StringBuilder sb = new StringBuilder("#EXTM3U url-tvg=\"")
                .append(base).append("/xmltv.php?username=").append(enc(u)).append("&password=").append(enc(p)).append("\"\n");
        for (Object o : list("xtream/live_streams.json")) {
            Map<String, Object> s = (Map<String, Object>) o;
            String name = String.valueOf(s.get("name"));
            sb.append("#EXTINF:-1");
            if (plus) {
                attr(sb, "tvg-id", s.get("epg_channel_id"));
                attr(sb, "tvg-name", name);
                attr(sb, "tvg-logo", s.get("stream_icon"));
                attr(sb, "group-title", categories.get(String.valueOf(s.get("category_id"))));
                Object archive = s.get("tv_archive");
                if (archive != null && !"0".equals(archive.toString())) {
                    attr(sb, "catchup", "xc");
                    attr(sb, "catchup-days", s.get("tv_archive_duration"));
                }
            }
            sb.append(',').append(name).append('\n');
            sb.append(base).append("/live/").append(u).append('/').append(p).append('/')
                    .append(s.get("stream_id")).append('.').append(ext).append('\n');
        }
        for (Object o : listOrEmpty("xtream/vod_streams.json")) {
            Map<String, Object> s = (Map<String, Object>) o;
            String name = String.valueOf(s.get("name"));
            sb.append("#EXTINF:-1");
            if (plus) {
                attr(sb, "tvg-name", name);
                attr(sb, "tvg-logo", s.get("stream_icon"));
                attr(sb, "group-title", "VOD");
            }
            sb.append(',').append(name).append('\n');
            sb.append(base).append("/movie/").append(u).append('/').append(p).append('/')
                    .append(s.get("stream_id")).append('.').append(s.get("container_extension")).append('\n');
        }
        send(ex, 200, "audio/x-mpegurl", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void attr(StringBuilder sb, String key, Object value) {
        if (value != null && !value.toString().isEmpty()) {
            sb.append(' ').append(key).append("=\"").append(value).append('"');
        }
    }

    @SuppressWarnings("unchecked")
    private void xtreamStream(HttpExchange ex, Matcher m, String base) throws IOException {
        String kind = m.group(1);
        String user = URLDecoder.decode(m.group(2), StandardCharsets.UTF_8);
        String pass = URLDecoder.decode(m.group(3), StandardCharsets.UTF_8);
        if (xtreamUser(user, pass) == null) {
            send(ex, 401, "text/plain", "bad credentials".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String rest = m.group(4);
        String id = rest.replaceFirst("[/.].*$", "");
        String file = kind.equals("movie") ? "xtream/vod_streams.json" : "xtream/live_streams.json";
        boolean known = false;
        for (Object o : list(file)) {
            if (id.equals(String.valueOf(((Map<String, Object>) o).get("stream_id")))) {
                known = true;
            }
        }
        if (!known) {
            send(ex, 404, "text/plain", ("no stream " + id).getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Every known movie ID is served by stream(), so a request such as ID.mkv or ID.mp4 gets
        // the same generated video/mp2t bytes as a live ID.ts, whatever container_extension the
        // VOD entry names. A real provider returns the film's own file.
        stream(ex, rest, base + "/" + kind + "/" + m.group(2) + "/" + m.group(3) + "/", "");
    }

    // ---------------------------------------------------------------- streams

    /** name is ID.ts, ID.m3u8 or ID/segN.ts; prefix is the URL the segments live under. */
    private void stream(HttpExchange ex, String name, String prefix, String suffix) throws IOException {
        Matcher seg = HLS_SEGMENT.matcher(name);
        if (seg.matches()) {
            int n = Integer.parseInt(seg.group(2));
            // Only seg0 to seg2 exist, because the playlist below names exactly HLS_SEGMENTS (3)
            // segments. Asking for seg3 or higher gets a 404.
            if (n >= HLS_SEGMENTS) {
                send(ex, 404, "text/plain", "no segment".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Segment bytes come from TsGenerator, not from a relayed channel. The seed is the
            // String.hashCode of the part before "/segN.ts", for example "101" for "101/seg1.ts",
            // so the same ID always yields the same seed.
            send(ex, 200, "video/mp2t", TsGenerator.segment(seed(seg.group(1)), n));
        } else if (name.endsWith(".m3u8")) {
            String id = name.substring(0, name.length() - ".m3u8".length());
            StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < HLS_SEGMENTS; i++) {
                sb.append("#EXTINF:2.0,\n").append(prefix).append(id).append("/seg").append(i).append(".ts").append(suffix).append('\n');
            }
            // The playlist ends with EXT-X-ENDLIST and keeps media sequence 0. HLS players
            // therefore treat every channel as a finished presentation of three 2-second segments
            // (6 seconds in all). A live HLS playlist leaves ENDLIST off and advances its media
            // sequence as new segments appear.
            sb.append("#EXT-X-ENDLIST\n");
            send(ex, 200, "application/vnd.apple.mpegurl", sb.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            String id = name.replaceFirst("\\.[^.]*$", "");
            // Any name that is neither a segment nor an .m3u8 gets one generated MPEG-TS body of
            // HLS_SEGMENTS segments, seeded by the name with its last extension removed. For
            // example "101.ts" seeds from "101". The body has a fixed length, so the connection
            // ends after it, where a real live .ts stream keeps sending.
            send(ex, 200, "video/mp2t", TsGenerator.stream(seed(id), HLS_SEGMENTS));
        }
    }

    private static int seed(String id) {
        return id.hashCode();
    }

    // ---------------------------------------------------------------- XMLTV

    private void xmltv(HttpExchange ex, String name) throws IOException {
        String lower = name.toLowerCase();
        String plain = lower.endsWith(".gz") ? name.substring(0, name.length() - 3)
                : lower.endsWith(".zip") ? name.substring(0, name.length() - 4) + ".xml" : name;
        Path p = dataDir.resolve("xmltv").resolve(plain).normalize();
        if (!p.startsWith(dataDir.resolve("xmltv")) || !Files.isRegularFile(p)) {
            send(ex, 404, "text/plain", ("no guide " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        long modified = Files.getLastModifiedTime(p).toMillis() / 1000 * 1000;
        String lastModified = DateTimeFormatter.RFC_1123_DATE_TIME.format(
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(modified), ZoneId.of("GMT")));
        String since = ex.getRequestHeaders().getFirst("If-Modified-Since");
        if (since != null) {
            try {
                long s = ZonedDateTime.parse(since, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
                if (modified <= s) {
                    ex.getResponseHeaders().set("Last-Modified", lastModified);
                    ex.sendResponseHeaders(304, -1);
                    return;
                }
            } catch (RuntimeException ignored) {
                // an unreadable date is answered in full
            }
        }
        byte[] xml = Files.readAllBytes(p);
        ex.getResponseHeaders().set("Last-Modified", lastModified);
        if (lower.endsWith(".gz")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
                gz.write(xml);
            }
            send(ex, 200, "application/gzip", out.toByteArray());
        } else if (lower.endsWith(".zip")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry(p.getFileName().toString()));
                zip.write(xml);
                zip.closeEntry();
            }
            send(ex, 200, "application/zip", out.toByteArray());
        } else {
            send(ex, 200, "application/xml", xml);
        }
    }

    // ---------------------------------------------------------------- Stalker portal

    @SuppressWarnings("unchecked")
    private void stalker(HttpExchange ex, Map<String, String> q, String base) throws IOException {
        Map<String, Object> portal = map("stalker/portal.json");
        String mac = cookie(ex, "mac");
        List<Object> macs = (List<Object>) portal.get("macs");
        if (mac == null || !macs.contains(mac.toUpperCase())) {
            send(ex, 403, "text/plain", "unknown MAC".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = q.getOrDefault("type", "");
        String action = q.getOrDefault("action", "");
        if (type.equals("stb") && action.equals("handshake")) {
            String token = Long.toHexString(random.nextLong()).toUpperCase();
            stalkerTokens.add(token);
            Map<String, Object> js = new LinkedHashMap<>();
            js.put("token", token);
            json(ex, js(js));
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : q.get("token");
        if (token == null || !stalkerTokens.contains(token)) {
            send(ex, 401, "text/plain", "Authorization failed.".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object answer;
        switch (type + "/" + action) {
            case "stb/get_profile": {
                Map<String, Object> profile = new LinkedHashMap<>((Map<String, Object>) portal.get("profile"));
                profile.put("mac", mac.toUpperCase());
                answer = profile;
                break;
            }
            case "stb/do_auth": {
                boolean ok = false;
                for (Object o : (List<Object>) portal.getOrDefault("accounts", new ArrayList<>())) {
                    Map<String, Object> a = (Map<String, Object>) o;
                    ok |= a.get("login").equals(q.get("login")) && a.get("password").equals(q.get("password"));
                }
                answer = ok;
                break;
            }
            case "itv/get_genres":
                answer = portal.get("genres");
                break;
            case "itv/get_all_channels":
                answer = page((List<Object>) portal.get("channels"), null, 0);
                break;
            case "itv/get_ordered_list": {
                List<Object> channels = new ArrayList<>();
                String genre = q.getOrDefault("genre", "*");
                for (Object o : (List<Object>) portal.get("channels")) {
                    if (genre.equals("*") || genre.equals(String.valueOf(((Map<String, Object>) o).get("tv_genre_id")))) {
                        channels.add(o);
                    }
                }
                answer = page(channels, q.get("p"), 14);
                break;
            }
            case "itv/create_link":
            case "vod/create_link": {
                String cmd = q.getOrDefault("cmd", "");
                // Only the ffrt, ffmpeg, auto and rtmp prefixes are removed from the cmd. The
                // result must contain /stalker/stream/NAME or the call gets a 400, so create_link
                // here works only for channels and VOD items whose cmd in portal.json points back
                // at this server.
                String url = cmd.replaceFirst("^(ffrt\\d*|ffmpeg|auto|rtmp)\\s+", "").replace("${BASE}", base);
                Matcher m = Pattern.compile("/stalker/stream/([^/?]+)").matcher(url);
                if (!m.find()) {
                    send(ex, 400, "text/plain", ("bad cmd " + cmd).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String play = Long.toHexString(random.nextLong());
                playTokens.add(play);
                Map<String, Object> js = new LinkedHashMap<>();
                js.put("id", m.group(1).replaceFirst("\\..*$", ""));
                // Each create_link call adds a fresh random play token that is never removed. The
                // returned URL stays valid for this server's lifetime, and requests to
                // /stalker/stream/ are checked only against this set.
                js.put("cmd", "ffmpeg " + base + "/stalker/stream/" + m.group(1) + "?play_token=" + play);
                answer = js;
                break;
            }
            case "vod/get_categories":
                answer = portal.get("vod_categories");
                break;
            case "vod/get_genres_by_category_alias":
                answer = portal.getOrDefault("vod_genres", new ArrayList<>());
                break;
            case "vod/get_ordered_list": {
                List<Object> items = new ArrayList<>();
                String category = q.getOrDefault("category", "*");
                for (Object o : (List<Object>) portal.get("vod_items")) {
                    if (category.equals("*") || category.equals(String.valueOf(((Map<String, Object>) o).get("category_id")))) {
                        items.add(o);
                    }
                }
                answer = page(items, q.get("p"), 14);
                break;
            }
            case "watchdog/get_events": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("msgs", BigDecimal.ZERO);
                data.put("additional_services_on", "1");
                Map<String, Object> js = new LinkedHashMap<>();
                js.put("data", data);
                answer = js;
                break;
            }
            default:
                send(ex, 400, "text/plain", ("unknown call " + type + "/" + action).getBytes(StandardCharsets.UTF_8));
                return;
        }
        json(ex, js(replaceBase(answer, base)));
    }

    /** {"total_items", "max_page_items", "data"}; pageSize 0 gives every item on one page. */
    private static Map<String, Object> page(List<Object> items, String pageParam, int pageSize) {
        int p = pageParam == null || pageParam.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageParam));
        List<Object> data = items;
        if (pageSize > 0) {
            int from = Math.min(items.size(), (p - 1) * pageSize);
            data = items.subList(from, Math.min(items.size(), from + pageSize));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("total_items", BigDecimal.valueOf(items.size()));
        r.put("max_page_items", BigDecimal.valueOf(pageSize > 0 ? pageSize : items.size()));
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> js(Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("js", value);
        return r;
    }

    @SuppressWarnings("unchecked")
    private static Object replaceBase(Object value, String base) {
        if (value instanceof String) {
            return ((String) value).replace("${BASE}", base);
        }
        if (value instanceof Map) {
            Map<String, Object> r = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                r.put(e.getKey(), replaceBase(e.getValue(), base));
            }
            return r;
        }
        if (value instanceof List) {
            List<Object> r = new ArrayList<>();
            for (Object o : (List<Object>) value) {
                r.add(replaceBase(o, base));
            }
            return r;
        }
        return value;
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String h : headers) {
            for (String part : h.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(name)) {
                    return URLDecoder.decode(part.substring(eq + 1).trim(), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private List<Object> listOrEmpty(String name) throws IOException {
        return Files.isRegularFile(dataDir.resolve(name)) ? list(name) : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private List<Object> list(String name) throws IOException {
        return (List<Object>) Json.parse(Files.readString(dataDir.resolve(name)));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> map(String name) throws IOException {
        return (Map<String, Object>) Json.parse(Files.readString(dataDir.resolve(name)));
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> r = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return r;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            r.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static void json(HttpExchange ex, Object value) throws IOException {
        send(ex, 200, "application/json", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
