// Stand-in for the app's own REST API server: no real server can be had here, so this small
// in-memory server answers the app's Retrofit calls on 127.0.0.1 (see Routes for the paths).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * HTTP front: binds 127.0.0.1, strips an optional "api/" prefix and API version segment
 * ("v7.0.7/", "v6.2.1/"...), matches the rest against the routes and writes JSON.
 * Start in-process with {@link #start(int)}, or run {@link #main(String[])}.
 */
public final class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern VERSION = Pattern.compile("^v\\d+(\\.\\d+)*/");

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private final List<Route> routes = new ArrayList<>();

    private ApiServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-api");
            t.setDaemon(true);
            return t;
        });
        Routes.register(this);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the seed data loaded. */
    public static ApiServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ApiServer server = new ApiServer(http, new Store(Store.loadSeed()));
            server.store.baseUrl = server.baseUrl();
            http.start();
            log("listening on " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** A bought package of paid-feature uses for the user with this mobile; nothing is paid here, so only a test grants them. */
    public void grantFeatureUses(String mobile, int featureId, int uses) {
        synchronized (store) { store.featureUses.computeIfAbsent(mobile, k -> new java.util.HashMap<>()).merge(featureId, uses, Integer::sum); }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8480;
        ApiServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    static void log(String message) {
        System.out.println("[stub-api] " + message);
        System.out.flush();
    }

    // ---- routing ----

    /** One request as the handlers see it. */
    static final class Req {
        String method;
        String path;
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, List<String>> query = new LinkedHashMap<>();
        byte[] body = new byte[0];
        HttpExchange exchange;
        Store.User user;

        String q(String... names) {
            for (String n : names) {
                List<String> v = query.get(n);
                if (v != null && !v.isEmpty() && !v.get(0).isEmpty()) return v.get(0);
            }
            return null;
        }

        List<String> all(String name) { return query.getOrDefault(name, List.of()); }

        int intQ(String name, int def) {
            try { String v = q(name); return v == null ? def : Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return def; }
        }

        long id(String name) {
            try { return Long.parseLong(params.get(name)); } catch (NumberFormatException e) { throw new Fail(404, "not found"); }
        }

        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(text());
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) { throw new Fail(400, "body is not JSON"); }
        }

        JsonElement jsonAny() {
            try { return JsonParser.parseString(text()); } catch (RuntimeException e) { throw new Fail(400, "body is not JSON"); }
        }

        Store.User needUser() {
            if (user == null) throw new Fail(401, "sign in first (send the x-ticket header)");
            return user;
        }
    }

    /** Thrown by handlers to answer an error status with a JSON message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    /** A handler's answer; body null means "{}". */
    static final class Res {
        final int status;
        final Object body;
        final String contentType;
        Res(int status, Object body, String contentType) { this.status = status; this.body = body; this.contentType = contentType; }
    }

    private record Route(String method, String[] parts, Function<Req, Object> handler) {}

    void route(String method, String pattern, Function<Req, Object> handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.exchange = ex;
        req.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String raw = ex.getRequestURI().getRawPath();
        String path = raw.startsWith("/") ? raw.substring(1) : raw;
        if (path.startsWith("api/")) path = path.substring(4);
        path = VERSION.matcher(path).replaceFirst("");
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        req.path = path;
        parseQuery(ex.getRequestURI().getRawQuery(), req.query);
        Res res;
        try (InputStream in = ex.getRequestBody()) {
            req.body = in.readAllBytes();
            req.user = store.userByTicket(ticketOf(ex));
            res = dispatch(req);
        } catch (Routes.Limited f) {
            res = new Res(429, f.body, "application/json; charset=utf-8");
        } catch (Fail f) {
            res = error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = error(500, "server error: " + e);
        }
        log(req.method + " /" + req.path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()) + " -> " + res.status);
        byte[] out;
        if (res.body instanceof byte[] b) out = b;
        else out = GSON.toJson(res.body == null ? new JsonObject() : res.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        ex.sendResponseHeaders(res.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** Picks the matching route with the most literal segments, so "listings/favorites" beats "listings/{id}". */
    private Res dispatch(Req req) {
        String[] parts = req.path.split("/");
        boolean pathKnown = false;
        Route best = null;
        Map<String, String> bestParams = null;
        int bestLiterals = -1;
        for (Route r : routes) {
            if (r.parts.length != parts.length) continue;
            Map<String, String> params = new LinkedHashMap<>();
            boolean ok = true;
            int literals = 0;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = r.parts[i];
                if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), decode(parts[i]));
                else if (p.equals(parts[i])) literals++;
                else ok = false;
            }
            if (!ok) continue;
            pathKnown = true;
            if (r.method.equals(req.method) && literals > bestLiterals) {
                best = r;
                bestParams = params;
                bestLiterals = literals;
            }
        }
        if (best == null) return pathKnown ? error(405, "method not allowed") : error(404, "no such endpoint: /" + req.path);
        req.params = bestParams;
        Object body = best.handler.apply(req);
        if (body instanceof Res res) return res;
        return new Res(200, body, "application/json; charset=utf-8");
    }

    static Res error(int status, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("errorCode", status);
        e.addProperty("errorMessage", message);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return new Res(status, o, "application/json; charset=utf-8");
    }

    /** The session token: header x-ticket (what the app stores as X_TICKET), or Authorization. */
    private static String ticketOf(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("x-ticket");
        if (t == null || t.isBlank()) {
            t = ex.getRequestHeaders().getFirst("Authorization");
            if (t != null && t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7);
        }
        return t == null || t.isBlank() ? null : t.trim();
    }

    private static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    // ---- multipart ----

    /** One part of a multipart/form-data body. */
    record Part(String name, String filename, String contentType, byte[] data) {}

    static List<Part> multipart(Req req) {
        String ct = req.header("Content-Type");
        List<Part> parts = new ArrayList<>();
        if (ct == null || !ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) throw new Fail(400, "expected a multipart body");
        int b = ct.indexOf("boundary=");
        if (b < 0) throw new Fail(400, "multipart body without boundary");
        String boundary = ct.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String chunk : body.split("--" + Pattern.quote(boundary))) {
            if (chunk.startsWith("--") || chunk.isBlank()) continue;
            String c = chunk.startsWith("\r\n") ? chunk.substring(2) : chunk;
            int sep = c.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = c.substring(0, sep);
            String content = c.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = null, filename = null, type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (l.startsWith("content-type:")) type = line.substring(13).trim();
            }
            parts.add(new Part(name, filename, type, content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    private static String attr(String line, String key) {
        var m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }
}
