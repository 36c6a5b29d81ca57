// Stand-in for the app's backends (catalog config, catalogs, content search, playback API, maintenance file, notifications, ad beacon, thumbnails, media), not the real services; serves made-up data on 127.0.0.1.
package jp.co.syvovio.movieplayer.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server that answers the app's backend requests from the data files in
 * {@code stubs/server/data} and the media in {@code stubs/server/media}. Every answer is computed
 * from the request: the content search filters, sorts and pages the contents by the bool query the
 * app sends; playlists and showcases are found by id or by {@code ref:}; the playback API builds a
 * media JSON whose source is an HLS stream served here (the media's "stream", else index.m3u8; "live/NAME"
 * is a live stream made from NAME's segments on the clock). Errors take the API's own shapes.
 *
 * <p>In the data files, a string "now", "now+24h", "now-30d" ... is a time relative to the request
 * (units y M w d h m s), and "{base}" stands for this server's address.
 *
 * <p>Start: {@code java stubs/server/java/jp/co/syvovio/movieplayer/stubserver/BackendStubServer.java [port]}
 * from the project root, then run the app with {@code -Dmovieplayer.backend=http://127.0.0.1:PORT}.
 * Tests start it in-process with {@link #start(int)}.
 */
public final class BackendStubServer {

    private static final ZoneOffset JST = ZoneOffset.ofHours(9);
    private static final DateTimeFormatter MAINTENANCE_FORMAT = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    /**
     * Elasticsearch date math also allows rounding such as now-1d/d, but this pattern does not, so
     * such a string is not read as a relative time here; in a range it then falls back to number
     * or text comparison.
     */
    private static final Pattern RELATIVE_TIME = Pattern.compile("now((?:[+-]\\d+[yMwdhHms])*)");
    private static final Pattern TIME_STEP = Pattern.compile("([+-])(\\d+)([yMwdhHms])");
    private static final int DEFAULT_LIMIT = 20;
    /** The longest a live playlist's window of segments may be, in ms. */
    private static final long LIVE_WINDOW_MS = 300_000L;

    private final HttpServer server;
    private final File dataDir;
    private final File mediaDir;
    private final Map<String, String> maintenanceWindows = new ConcurrentHashMap<>();
    private final List<Map<String, String>> adBeacons = new CopyOnWriteArrayList<>();

    private BackendStubServer(int port, File root) throws IOException {
        this.dataDir = new File(root, "data");
        this.mediaDir = new File(root, "media");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendStubServer s = start(port);
        System.out.println("Backend stand-in at " + s.baseUrl() + " (data: " + s.dataDir + ")");
        System.out.println("Run the app with -Dmovieplayer.backend=" + s.baseUrl());
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static BackendStubServer start(int port) throws IOException {
        BackendStubServer s = new BackendStubServer(port, findRoot());
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Sets the windows of the maintenance file (relative times such as "now-1h"; null keeps the
     * file's value): the force update window and the maintenance window.
     */
    public void setMaintenanceWindows(String updateStart, String updateEnd, String maintenanceStart, String maintenanceEnd) {
        maintenanceWindows.clear();
        putIfNotNull(maintenanceWindows, "update.view_start_date", updateStart);
        putIfNotNull(maintenanceWindows, "update.view_end_date", updateEnd);
        putIfNotNull(maintenanceWindows, "maintenance.view_start_date", maintenanceStart);
        putIfNotNull(maintenanceWindows, "maintenance.view_end_date", maintenanceEnd);
    }

    /** The query parameters of each ad beacon received, oldest first. */
    public List<Map<String, String>> adBeacons() {
        return Collections.unmodifiableList(adBeacons);
    }

    private static void putIfNotNull(Map<String, String> map, String key, String value) {
        if (value != null) map.put(key, value);
    }

    private static File findRoot() {
        String prop = System.getProperty("stubserver.root");
        if (prop != null) return new File(prop);
        for (String candidate : new String[] {"stubs/server", "../stubs/server", "../../stubs/server"}) {
            File f = new File(candidate);
            if (new File(f, "data").isDirectory()) return f.getAbsoluteFile();
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dstubserver.root");
    }

    // ---------------------------------------------------------------------------------------------
    // Routing

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Request {
        final String path;
        final Map<String, String> query;
        final HttpExchange exchange;
        final String base;

        Request(HttpExchange exchange) {
            this.exchange = exchange;
            this.path = exchange.getRequestURI().getRawPath();
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            String host = exchange.getRequestHeaders().getFirst("Host");
            this.base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String segment(int i) {
            String[] parts = path.substring(1).split("/");
            return i < parts.length ? decode(parts[i]) : null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(new Request(exchange));
        } catch (Exception e) {
            reply = json(500, map("error", "stand-in failure: " + e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.status == 204) {
            exchange.sendResponseHeaders(204, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply route(Request r) throws IOException {
        String p = r.path;
        if (p.equals("/android/config.json")) return json(200, loadData("config.json", r));
        if (p.equals("/static/android.json")) return maintenance(r);
        if (p.matches("/api/v1/project/[^/]+/notifications")) return notifications(r);
        if (p.matches("/projects/[^/]+/playlists/[^/]+")) return playlist(r, r.segment(3));
        if (p.matches("/projects/[^/]+/showcases/[^/]+")) return showcase(r, r.segment(3));
        if (p.equals("/contents/search")) return search(r);
        if (p.matches("/contents/[^/]+")) return content(r, r.segment(1));
        if (p.matches("/show_episodes/[^/]+")) return showEpisodes(r, r.segment(1));
        if (p.matches("/v1/projects/[^/]+/medias/[^/]+")) return media(r, r.segment(2), r.segment(4));
        if (p.matches("/accounts/[^/]+/videos/[^/]+")) return video(r, r.segment(3));
        if (p.equals("/cu/trackadc/")) {
            adBeacons.add(r.query);
            return new Reply(200, "text/plain", new byte[0]);
        }
        if (p.startsWith("/media/hls/live/")) return livePlaylist(p.substring("/media/hls/live/".length()));
        if (p.startsWith("/media/")) return file(r.path.substring("/media/".length()));
        return json(404, map("error", "no route: " + p));
    }

    // ---------------------------------------------------------------------------------------------
    // Catalogs and content

    private Reply catalogsAuth(Request r) {
        if (r.header("x-api-key") == null || r.header("x-team-id") == null || r.header("x-catalog-id") == null) {
            return json(401, map("error", "Unauthorized"));
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> findBy(List<Object> items, String key, String value) {
        for (Object o : items) {
            Map<String, Object> m = (Map<String, Object>) o;
            if (value.equals(m.get(key))) return m;
        }
        return null;
    }

    /** An id, or "ref:" and a reference id. */
    private Map<String, Object> findByIdOrRef(List<Object> items, String idKey, String id) {
        return id.startsWith("ref:") ? findBy(items, "ref_id", id.substring(4)) : findBy(items, idKey, id);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> playlistJson(Map<String, Object> pl, List<Object> contents, boolean withContents) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : new String[] {"id", "display_name", "custom_data", "publish_status", "publish_start_at", "publish_end_at"}) {
            out.put(k, pl.get(k));
        }
        if (withContents) {
            List<Object> catalogs = new ArrayList<>();
            for (Object id : (List<Object>) pl.get("contents")) {
                Map<String, Object> c = findBy(contents, "content_id", (String) id);
                if (c != null) catalogs.add(c);
            }
            out.put("catalogs", catalogs);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Reply playlist(Request r, String id) throws IOException {
        Reply denied = catalogsAuth(r);
        if (denied != null) return denied;
        List<Object> playlists = (List<Object>) loadData("playlists.json", r);
        Map<String, Object> pl = findByIdOrRef(playlists, "id", id);
        if (pl == null) return json(404, map("error", "Playlist not found: " + id));
        List<Object> contents = (List<Object>) loadData("contents.json", r);
        return json(200, map("playlist", list(playlistJson(pl, contents, true))));
    }

    @SuppressWarnings("unchecked")
    private Reply showcase(Request r, String id) throws IOException {
        Reply denied = catalogsAuth(r);
        if (denied != null) return denied;
        List<Object> showcases = (List<Object>) loadData("showcases.json", r);
        Map<String, Object> sc = findByIdOrRef(showcases, "uuid", id);
        if (sc == null) return json(404, map("error", "Showcase not found: " + id));
        boolean withContents = !"true".equals(r.query.get("without_contents"));
        List<Object> playlists = (List<Object>) loadData("playlists.json", r);
        List<Object> contents = (List<Object>) loadData("contents.json", r);
        List<Object> out = new ArrayList<>();
        for (Object plId : (List<Object>) sc.get("playlists")) {
            Map<String, Object> pl = findBy(playlists, "id", (String) plId);
            if (pl != null) out.add(playlistJson(pl, contents, withContents));
        }
        Map<String, Object> showcase = map("display_name", sc.get("display_name"), "uuid", sc.get("uuid"));
        return json(200, map("showcase", showcase, "playlists", out));
    }

    private Reply contentAuth(Request r) {
        Reply denied = catalogsAuth(r);
        if (denied == null && r.header("x-gallery-key") == null && !r.path.contains("/playlists/")) {
            denied = json(401, map("error", "Unauthorized"));
        }
        return denied;
    }

    @SuppressWarnings("unchecked")
    private Reply content(Request r, String id) throws IOException {
        Reply denied = contentAuth(r);
        if (denied != null) return denied;
        Map<String, Object> c = findBy((List<Object>) loadData("contents.json", r), "content_id", id);
        if (c == null) return new Reply(204, "application/json", new byte[0]);
        return json(200, page(list(c), 1, 1));
    }

    @SuppressWarnings("unchecked")
    private Reply showEpisodes(Request r, String showId) throws IOException {
        Reply denied = contentAuth(r);
        if (denied != null) return denied;
        List<Object> episodes = new ArrayList<>();
        for (Object c : (List<Object>) loadData("contents.json", r)) {
            if (values(c, "tv_episode_info.show_content_id").contains(showId)) episodes.add(c);
        }
        sort(episodes, list(map("tv_episode_info.episode_number", map("order", "asc"))));
        return json(200, page(episodes, 1, Math.max(episodes.size(), 1)));
    }

    @SuppressWarnings("unchecked")
    private Reply search(Request r) throws IOException {
        Reply denied = contentAuth(r);
        if (denied != null) return denied;
        Object query = r.query.containsKey("query") ? Json.parse(r.query.get("query")) : null;
        Object filter = r.query.containsKey("filter") ? Json.parse(r.query.get("filter")) : null;
        List<Object> found = new ArrayList<>();
        for (Object c : (List<Object>) loadData("contents.json", r)) {
            if ((query == null || matchQuery(c, query)) && (filter == null || matchFilter(c, filter))) found.add(c);
        }
        // Without a sort, the results keep the order of contents.json, whereas Elasticsearch
        // orders the hits of a query by relevance score.
        if (r.query.containsKey("sort")) sort(found, (List<Object>) Json.parse(r.query.get("sort")));
        int pageNo = r.query.containsKey("page") ? Integer.parseInt(r.query.get("page")) : 1;
        int limit = r.query.containsKey("limit") ? Integer.parseInt(r.query.get("limit")) : DEFAULT_LIMIT;
        return json(200, page(found, pageNo, limit));
    }

    private Map<String, Object> page(List<Object> all, int pageNo, int limit) {
        int from = Math.min(Math.max(pageNo - 1, 0) * limit, all.size());
        int to = Math.min(from + limit, all.size());
        List<Object> results = new ArrayList<>(all.subList(from, to));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("all_items_count", all.size());
        out.put("count", results.size());
        out.put("last_page", Math.max(1, (all.size() + limit - 1) / limit));
        out.put("limit", limit);
        out.put("page", pageNo);
        out.put("results", results);
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // The bool query: bool (must, should, must_not, filter, minimum_should_match), term(s),
    // wildcard, match_phrase, match, range, exists; filters {"and": {field: value}}, {"or": {field: [values]}}.

    @SuppressWarnings("unchecked")
    private boolean matchQuery(Object doc, Object q) {
        Map<String, Object> m = (Map<String, Object>) q;
        for (Map.Entry<String, Object> e : m.entrySet()) {
            if (!matchTerm(doc, e.getKey(), e.getValue())) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private boolean matchTerm(Object doc, String type, Object body) {
        if (type.equals("bool")) return matchBool(doc, (Map<String, Object>) body);
        if (type.equals("filter")) return matchFilter(doc, body);
        Map<String, Object> m = (Map<String, Object>) body;
        if (type.equals("exists")) return !values(doc, (String) m.get("field")).isEmpty();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            List<String> vals = values(doc, e.getKey());
            Object arg = e.getValue();
            boolean ok;
            switch (type) {
                case "term":
                    ok = vals.contains(scalar(arg, "value"));
                    break;
                case "terms":
                    ok = false;
                    for (Object v : (List<Object>) arg) ok |= vals.contains(str(v));
                    break;
                case "wildcard":
                    Pattern pattern = wildcard(scalar(arg, "value"));
                    ok = vals.stream().anyMatch(v -> pattern.matcher(v).matches());
                    break;
                case "match_phrase":
                case "match":
                    // Both kinds treat the whole query text, lower-cased and with unescaped *
                    // removed, as one substring to find in any value. Elasticsearch instead splits
                    // text into terms: match hits any one term by default, and match_phrase needs
                    // the terms in order. Options such as operator are ignored here, unlike in
                    // Elasticsearch.
                    String phrase = scalar(arg, "query").replaceAll("(?<!\\\\)\\*", "").replace("\\*", "*").toLowerCase();
                    ok = vals.stream().anyMatch(v -> v.toLowerCase().contains(phrase));
                    break;
                case "range":
                    ok = vals.stream().anyMatch(v -> inRange(v, (Map<String, Object>) arg));
                    break;
                default:
                    throw new IllegalArgumentException("unknown query term: " + type);
            }
            if (!ok) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private boolean matchBool(Object doc, Map<String, Object> bool) {
        for (String occur : new String[] {"must", "filter"}) {
            for (Object t : asList(bool.get(occur))) if (!matchQuery(doc, t)) return false;
        }
        for (Object t : asList(bool.get("must_not"))) if (matchQuery(doc, t)) return false;
        List<Object> should = asList(bool.get("should"));
        if (!should.isEmpty()) {
            // Only a number is read here. Elasticsearch also accepts a string such as "75%", which
            // fails this cast, and handle then answers with a 500.
            int min = bool.get("minimum_should_match") != null ? ((Number) bool.get("minimum_should_match")).intValue()
                    : (bool.containsKey("must") || bool.containsKey("filter") ? 0 : 1);
            int hits = 0;
            for (Object t : should) if (matchQuery(doc, t)) hits++;
            if (hits < min) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private boolean matchFilter(Object doc, Object filter) {
        for (Map.Entry<String, Object> op : ((Map<String, Object>) filter).entrySet()) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) op.getValue()).entrySet()) {
                List<String> vals = values(doc, e.getKey());
                boolean ok = false;
                for (Object want : asList(e.getValue())) ok |= vals.contains(str(want));
                if (!ok) return false;
            }
        }
        return true;
    }

    private boolean inRange(String value, Map<String, Object> range) {
        String zone = (String) range.get("time_zone");
        for (String op : new String[] {"gt", "gte", "lt", "lte"}) {
            if (!range.containsKey(op)) continue;
            int cmp = compareValues(value, str(range.get(op)), zone);
            boolean ok = op.equals("gt") ? cmp > 0 : op.equals("gte") ? cmp >= 0 : op.equals("lt") ? cmp < 0 : cmp <= 0;
            if (!ok) return false;
        }
        return true;
    }

    private int compareValues(String a, String b, String zone) {
        OffsetDateTime ta = time(a, zone);
        OffsetDateTime tb = time(b, zone);
        if (ta != null && tb != null) return ta.compareTo(tb);
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static OffsetDateTime time(String text, String zone) {
        OffsetDateTime rel = relativeTime(text);
        if (rel != null) return rel;
        try {
            return OffsetDateTime.parse(text);
        } catch (Exception ignored) {
        }
        try {
            // Here time_zone applies only to a date without a time, and only as a fixed offset
            // such as +09:00. Elasticsearch also applies it to a date-time without an offset and
            // accepts region names, which ZoneOffset.of rejects. Those values give null here, so
            // the comparison falls back to numbers or text.
            ZoneOffset offset = zone != null ? ZoneOffset.of(zone) : ZoneOffset.UTC;
            return java.time.LocalDate.parse(text).atStartOfDay().atOffset(offset);
        } catch (Exception ignored) {
            return null;
        }
    }

    private static Pattern wildcard(String pattern) {
        StringBuilder re = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char ch = pattern.charAt(i);
            if (ch == '\\' && i + 1 < pattern.length()) {
                re.append(Pattern.quote(String.valueOf(pattern.charAt(++i))));
            } else if (ch == '*') {
                re.append(".*");
            } else if (ch == '?') {
                re.append('.');
            } else {
                re.append(Pattern.quote(String.valueOf(ch)));
            }
        }
        return Pattern.compile(re.toString(), Pattern.DOTALL);
    }

    @SuppressWarnings("unchecked")
    private void sort(List<Object> docs, List<Object> sort) {
        Comparator<Object> cmp = (a, b) -> 0;
        for (Object s : sort) {
            // Each sort entry must be an object keyed by field name. Elasticsearch also accepts a
            // bare field name as an entry, which fails the Map cast here.
            for (Map.Entry<String, Object> e : ((Map<String, Object>) s).entrySet()) {
                String field = e.getKey();
                boolean desc = "desc".equals(scalar(e.getValue(), "order"));
                Comparator<Object> byField = (a, b) -> {
                    List<String> va = values(a, field);
                    List<String> vb = values(b, field);
                    if (va.isEmpty() || vb.isEmpty()) return Boolean.compare(va.isEmpty(), vb.isEmpty());
                    // Only the first value of a multi-valued field is compared. Elasticsearch by
                    // default sorts by the smallest value when ascending and by the largest when
                    // descending.
                    int c = compareValues(va.get(0), vb.get(0), null);
                    return desc ? -c : c;
                };
                cmp = cmp.thenComparing(byField);
            }
        }
        docs.sort(cmp);
    }

    /** The text values at a dotted path; lists on the way are walked; a ".keyword" suffix is ignored. */
    @SuppressWarnings("unchecked")
    private static List<String> values(Object doc, String path) {
        List<Object> current = list(doc);
        for (String key : path.replaceAll("\\.keyword$", "").split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                for (Object item : asList(o)) {
                    if (item instanceof Map && ((Map<String, Object>) item).containsKey(key)) {
                        next.add(((Map<String, Object>) item).get(key));
                    }
                }
            }
            current = next;
        }
        List<String> out = new ArrayList<>();
        for (Object o : current) for (Object v : asList(o)) if (v != null && !(v instanceof Map)) out.add(str(v));
        // A bare field name that the document holds only deeper (window_end under availability.offers)
        // is searched where it stands, as a search index flattens nested fields.
        if (out.isEmpty() && !path.contains(".")) deep(doc, path.replaceAll("\\.keyword$", ""), out);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static void deep(Object o, String key, List<String> out) {
        for (Object item : asList(o)) {
            if (!(item instanceof Map)) continue;
            for (Map.Entry<String, Object> e : ((Map<String, Object>) item).entrySet()) {
                if (e.getKey().equals(key)) {
                    for (Object v : asList(e.getValue())) if (v != null && !(v instanceof Map)) out.add(str(v));
                } else {
                    deep(e.getValue(), key, out);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static String scalar(Object arg, String key) {
        return str(arg instanceof Map ? ((Map<String, Object>) arg).get(key) : arg);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object o) {
        if (o == null) return Collections.emptyList();
        return o instanceof List ? (List<Object>) o : list(o);
    }

    private static String str(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    // ---------------------------------------------------------------------------------------------
    // Playback API and the legacy video API

    @SuppressWarnings("unchecked")
    private Reply media(Request r, String projectId, String id) throws IOException {
        if (r.header("X-Streaks-Api-Key") == null) {
            return json(401, playbackError(401, "UNAUTHORIZED", "API key required"));
        }
        Map<String, Object> m = findByIdOrRef((List<Object>) loadData("medias.json", r), "id", id);
        if (m == null) return json(404, playbackError(404, "RESOURCE_NOT_FOUND", "Media not found: " + id));
        Map<String, Object> out = new LinkedHashMap<>(m);
        out.remove("stream");
        out.put("project_id", projectId);
        out.put("sources", list(map("src", streamUrl(r, m), "type", "application/x-mpegURL")));
        return json(200, out);
    }

    private static Map<String, Object> playbackError(int status, String code, String message) {
        return map("id", status * 100, "code", code, "status", status, "message", message);
    }

    @SuppressWarnings("unchecked")
    private Reply video(Request r, String id) throws IOException {
        if (r.header("X-Policy-Key") == null) return json(401, map("error_code", "ACCESS_DENIED"));
        Map<String, Object> m = findByIdOrRef((List<Object>) loadData("medias.json", r), "id", id);
        if (m == null) return json(404, map("error_code", "VIDEO_NOT_FOUND"));
        List<Object> textTracks = new ArrayList<>();
        for (Object t : asList(m.get("tracks"))) {
            Map<String, Object> track = (Map<String, Object>) t;
            boolean thumbnails = "thumbnails".equals(track.get("kind"));
            textTracks.add(map("id", track.get("id"), "kind", thumbnails ? "metadata" : "captions",
                    "label", thumbnails ? "thumbnails" : track.get("label"), "srclang", track.get("srclang"),
                    "sources", list(map("src", track.get("src")))));
        }
        Map<String, Object> out = map("id", m.get("id"), "name", m.get("name"), "text_tracks", textTracks);
        out.put("sources", list(map("src", streamUrl(r, m), "type", "application/x-mpegURL")));
        return json(200, out);
    }

    /** The media's own HLS playlist ("stream" in medias.json), else the 6 s one. */
    private static String streamUrl(Request r, Map<String, Object> media) {
        return r.base + "/media/hls/" + media.getOrDefault("stream", "index.m3u8");
    }

    /**
     * A live HLS playlist made of a recorded playlist's segments ("live/index.m3u8" plays index.m3u8's),
     * looped without end from the epoch: segment n is the recording's segment n mod k (it has k) and
     * starts at its place on the clock. Each request gets the window of the newest segments that are
     * complete now (up to LIVE_WINDOW_MS long), its media sequence, discontinuity sequence and
     * program date-time, and no end tag.
     */
    private Reply livePlaylist(String recorded) throws IOException {
        File f = mediaFile("hls/" + recorded);
        if (f == null) return json(404, map("error", "not found: live/" + recorded));
        List<String> uris = new ArrayList<>();
        List<Long> durations = new ArrayList<>();
        for (String line : read(f).split("\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                durations.add(Math.round(Double.parseDouble(line.substring(8).split(",")[0]) * 1000));
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                uris.add(line);
            }
        }
        int k = uris.size();
        long[] ends = new long[k];
        for (int i = 0; i < k; i++) ends[i] = (i > 0 ? ends[i - 1] : 0) + durations.get(i);
        long loop = ends[k - 1];
        long now = Instant.now().toEpochMilli();
        // The newest complete segment, then back to the first that the window holds.
        int done = 0;
        while (ends[done] <= now % loop) done++;
        long last = now / loop * k + done - 1;
        long first = last;
        long windowMs = durations.get((int) (last % k));
        while (first > 0 && windowMs + durations.get((int) ((first - 1) % k)) <= LIVE_WINDOW_MS) {
            first--;
            windowMs += durations.get((int) (first % k));
        }
        long firstStart = first / k * loop + (first % k > 0 ? ends[(int) (first % k) - 1] : 0);
        long target = (Collections.max(durations) + 999) / 1000;
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + target + "\n");
        // A discontinuity goes before each new round of the recording, whose timestamps start again.
        b.append("#EXT-X-MEDIA-SEQUENCE:").append(first).append("\n#EXT-X-DISCONTINUITY-SEQUENCE:").append(first / k).append('\n');
        b.append("#EXT-X-PROGRAM-DATE-TIME:").append(Instant.ofEpochMilli(firstStart)).append('\n');
        for (long n = first; n <= last; n++) {
            if (n > first && n % k == 0) b.append("#EXT-X-DISCONTINUITY\n");
            b.append(String.format(Locale.ROOT, "#EXTINF:%.6f,\n", durations.get((int) (n % k)) / 1000.0));
            // The playlist lies one level below the recording (live/), so its segments are one level up.
            b.append("../").append(uris.get((int) (n % k))).append('\n');
        }
        return new Reply(200, "application/vnd.apple.mpegurl", b.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------------------------------------
    // Maintenance file and notifications

    @SuppressWarnings("unchecked")
    private Reply maintenance(Request r) throws IOException {
        Map<String, Object> data = (Map<String, Object>) Json.parse(read(new File(dataDir, "maintenance.json")));
        for (Map.Entry<String, String> e : maintenanceWindows.entrySet()) {
            String[] key = e.getKey().split("\\.");
            Map<String, Object> block = (Map<String, Object>) data.get(key[0]);
            if (block != null) block.put(key[1], e.getValue());
        }
        for (String block : new String[] {"update", "maintenance"}) {
            Map<String, Object> m = (Map<String, Object>) data.get(block);
            if (m == null) continue;
            for (String k : new String[] {"view_start_date", "view_end_date"}) {
                OffsetDateTime t = m.get(k) instanceof String ? relativeTime((String) m.get(k)) : null;
                if (t != null) m.put(k, t.atZoneSameInstant(JST).format(MAINTENANCE_FORMAT));
            }
        }
        return json(200, resolve(data, r.base));
    }

    @SuppressWarnings("unchecked")
    private Reply notifications(Request r) throws IOException {
        List<Object> all = (List<Object>) ((Map<String, Object>) loadData("notifications.json", r)).get("data");
        String typeIds = r.query.get("type_ids");
        List<Object> found = new ArrayList<>();
        for (Object o : all) {
            Object typeId = ((Map<String, Object>) o).get("type_id");
            if (typeIds == null || typeId == null || List.of(typeIds.split(",")).contains(str(typeId))) found.add(o);
        }
        int pageNo = r.query.containsKey("page") ? Integer.parseInt(r.query.get("page")) : 1;
        int limit = r.query.containsKey("limit") ? Integer.parseInt(r.query.get("limit")) : DEFAULT_LIMIT;
        Map<String, Object> page = page(found, pageNo, limit);
        return json(200, map("data", page.get("results"), "total", found.size(), "page", pageNo, "limit", limit));
    }

    // ---------------------------------------------------------------------------------------------
    // Files, relative times, JSON replies

    /** The file at that path under the media folder, or null where there is none (or it lies outside). */
    private File mediaFile(String rel) throws IOException {
        File f = new File(mediaDir, rel).getCanonicalFile();
        return f.getPath().startsWith(mediaDir.getCanonicalPath()) && f.isFile() ? f : null;
    }

    private Reply file(String rel) throws IOException {
        File f = mediaFile(rel);
        if (f == null) return json(404, map("error", "not found: " + rel));
        String name = f.getName();
        String type = name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : name.endsWith(".ts") ? "video/mp2t"
                : name.endsWith(".vtt") ? "text/vtt"
                : name.endsWith(".png") ? "image/png"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        return new Reply(200, type, Files.readAllBytes(f.toPath()));
    }

    private Object loadData(String name, Request r) throws IOException {
        return resolve(Json.parse(read(new File(dataDir, name))), r.base);
    }

    /** Replaces relative times and "{base}" in every string of the data. */
    @SuppressWarnings("unchecked")
    private static Object resolve(Object o, String base) {
        if (o instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) o;
            m.replaceAll((k, v) -> resolve(v, base));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = (List<Object>) o;
            l.replaceAll(v -> resolve(v, base));
            return l;
        }
        if (o instanceof String) {
            String s = (String) o;
            OffsetDateTime t = relativeTime(s);
            if (t != null) return t.withOffsetSameInstant(JST).truncatedTo(ChronoUnit.SECONDS).toString();
            return s.replace("{base}", base);
        }
        return o;
    }

    static OffsetDateTime relativeTime(String text) {
        Matcher m = RELATIVE_TIME.matcher(text);
        if (!m.matches()) return null;
        OffsetDateTime t = OffsetDateTime.now(JST);
        Matcher step = TIME_STEP.matcher(m.group(1));
        while (step.find()) {
            long n = Long.parseLong(step.group(2)) * (step.group(1).equals("-") ? -1 : 1);
            switch (step.group(3)) {
                case "y": t = t.plusYears(n); break;
                case "M": t = t.plusMonths(n); break;
                case "w": t = t.plusWeeks(n); break;
                case "d": t = t.plusDays(n); break;
                case "h": case "H": t = t.plusHours(n); break;
                case "m": t = t.plusMinutes(n); break;
                default: t = t.plusSeconds(n); break;
            }
        }
        return t;
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        Collections.addAll(l, items);
        return l;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** A small JSON reader and writer: objects, arrays, strings, numbers (Long or Double), booleans, null. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != j.s.length()) throw new IllegalArgumentException("trailing JSON at " + j.i);
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect('}');
                    return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect(']');
                    return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw new IllegalArgumentException("bad JSON at " + start);
            return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
        }

        private void expect(char c) {
            if (s.charAt(i) != c) throw new IllegalArgumentException("expected " + c + " at " + i);
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: b.append(e);
                    }
                } else {
                    b.append(c);
                }
            }
        }

        @SuppressWarnings("unchecked")
        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        @SuppressWarnings("unchecked")
        private static void write(StringBuilder b, Object v) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    writeString(b, e.getKey());
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object o : (List<Object>) v) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, o);
                }
                b.append(']');
            } else if (v instanceof String) {
                writeString(b, (String) v);
            } else {
                b.append(v);
            }
        }

        private static void writeString(StringBuilder b, String s) {
            b.append('"');
            for (char c : s.toCharArray()) {
                switch (c) {
                    case '"': b.append("\\\""); break;
                    case '\\': b.append("\\\\"); break;
                    case '\n': b.append("\\n"); break;
                    case '\r': b.append("\\r"); break;
                    case '\t': b.append("\\t"); break;
                    default:
                        if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                        else b.append(c);
                }
            }
            b.append('"');
        }
    }
}
