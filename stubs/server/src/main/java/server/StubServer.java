// Part of the stand-in of the app's backend: the HTTP server, request parsing, routing and the answer envelope.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;

/**
 * Serves HTTP on the loopback address with a four-thread pool, yet each request is handled while
 * holding the Store's lock, so handlers run one at a time. GET paths under "files/" return stored
 * upload bytes without any token check; any other path is looked up among the routes that the
 * Accounts, Catalog and Documents register calls add, with fields parsed from the query and a form
 * or multipart body, and the AUTH-TOKEN header mapped to a user, giving 401 where a route needs
 * one. Handler results and Fail exceptions are wrapped in a JSON envelope with success, data,
 * message, timestamp and code, while other exceptions give status 500. Each answered request line
 * is kept for requests().
 */
public final class StubServer {
    private final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());
    /** A failed call: answered with HTTP 200 and success false, or with the given HTTP status. */
    static final class Fail extends RuntimeException {
        final String code; final int http;
        Fail(String code, String message) { this(code, message, 200); }
        Fail(String code, String message, int http) { super(message); this.code = code; this.http = http; }
    }

    /** One request: its fields (query, form and text parts together), its files and its caller. */
    static final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Store.Upload> files = new HashMap<>();
        String token;
        Store.User user;
        String message = "";

        boolean has(String k) { return p.containsKey(k); }
        String s(String k) { return p.get(k); }
        /** The value, or null when missing, blank or the text "null". */
        String opt(String k) {
            String v = p.get(k);
            return v == null || v.isBlank() || v.equals("null") ? null : v;
        }
        String need(String k, String what) {
            String v = opt(k);
            if (v == null) throw new Fail("400", what + " is required");
            return v;
        }
        Long lng(String k) { try { return Long.valueOf(opt(k).trim()); } catch (Exception e) { return null; } }
        Double dbl(String k) {
            try { Double d = Double.valueOf(opt(k).trim()); return d.isInfinite() || d.isNaN() ? null : d; }
            catch (Exception e) { return null; }
        }
        Integer num(String k) { try { return Integer.valueOf(opt(k).trim()); } catch (Exception e) { return null; } }
        long id(String k) {
            Long v = lng(k);
            if (v == null) throw new Fail("400", k + " is required");
            return v;
        }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(boolean auth, Handler h) {}

    static final Gson GSON = new Gson();
    private static final java.util.logging.Logger PDFBOX_LOG = java.util.logging.Logger.getLogger("org.apache.pdfbox");
    static { PDFBOX_LOG.setLevel(java.util.logging.Level.SEVERE); }
    final Store st;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    private StubServer(int port, int freeLimit) throws IOException {
        st = new Store(freeLimit);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        st.baseUrl = "http://127.0.0.1:" + port() + "/";
        Accounts.register(this);
        Catalog.register(this);
        Documents.register(this);
    }

    /** Starts on 127.0.0.1 (0 takes any free port). The free documents per kind come from -Dstub.freeLimit, 10 by default. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, Integer.getInteger("stub.freeLimit", 10));
        s.http.start();
        System.out.println("stub server listening on " + s.baseUrl());
        return s;
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return st.baseUrl; }
    /** Each request served so far, as "METHOD /path?query", the way the log shows it. */
    public List<String> requests() { return new ArrayList<>(requests); }
    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    /** The last one-time code sent to this email, as the log shows it. */
    public String otpFor(String email) {
        synchronized (st) {
            String[] o = st.otps.get(email.trim().toLowerCase(Locale.ROOT));
            return o == null ? null : o[0];
        }
    }

    void route(String path, boolean auth, Handler h) { routes.put(path, new Route(auth, h)); }
    void route(String path, boolean auth, String message, Handler h) { route(path, auth, r -> { r.message = message; return h.handle(r); }); }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            synchronized (st) {
                if (ex.getRequestMethod().equals("GET") && path.startsWith("files/")) {
                    Store.Upload u = st.files.get(path);
                    if (u == null) throw new Fail("404", "Not found", 404);
                    out = u.bytes;
                    type = u.type == null ? "application/octet-stream" : u.type;
                } else {
                    Route route = routes.get(path);
                    if (route == null) throw new Fail("404", "Not found", 404);
                    Req r = parse(ex);
                    if (r.token != null && !r.token.isEmpty()) {
                        Long uid = st.tokens.get(r.token);
                        r.user = uid == null ? null : st.users.rows.get(uid);
                        if (r.user == null && route.auth) throw new Fail("401", "Unauthorized", 401);
                    } else if (route.auth) throw new Fail("401", "Unauthorized", 401);
                    Object data = route.h.handle(r);
                    out = envelope(true, data, r.message, null);
                }
            }
        } catch (Fail f) {
            status = f.http;
            out = envelope(false, null, f.getMessage(), f.code);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = envelope(false, null, "Internal server error", "500");
        }
        String line = ex.getRequestMethod() + " /" + path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery());
        requests.add(line);
        System.out.println(line + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private byte[] envelope(boolean ok, Object data, String message, String code) {
        Map<String, Object> m = Store.row("success", ok, "data", data, "message", message, "timestamp", st.stamp(), "code", code);
        return GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.token = ex.getRequestHeaders().getFirst("AUTH-TOKEN");
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        if (ct.startsWith("multipart/")) multipart(body, ct, r);
        else form(new String(body, StandardCharsets.UTF_8), r.p);
        return r;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String ct, Req r) {
        String boundary = null;
        for (String part : ct.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename"), type = null;
            for (String line : head.split("\r\n"))
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) type = line.substring(13).trim();
            if (name != null) {
                if (file != null) {
                    if (content.length > 0) r.files.put(name, new Store.Upload(file, type, content));
                } else r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
