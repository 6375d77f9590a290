// Stand-in for the app's unreachable backend: a small HTTP server on 127.0.0.1 that serves every
// endpoint the app calls (under /api/) and the i18n texts, computed from the in-memory State.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class BackendServer {
    static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.RFC_1123_DATE_TIME.withZone(ZoneOffset.UTC);

    /** An endpoint: computes the reply's data from the request and the state (called under the state's lock). */
    interface Endpoint { JsonElement handle(Req r); }

    /** A reply other than success: an error envelope (HTTP 200, result false), 304, 401, 404, 503... */
    static final class Reply extends RuntimeException {
        final int status; final JsonObject body;
        Reply(int status, JsonObject body) { super(null, null, false, false); this.status = status; this.body = body; }
    }

    /** Collects field errors; the first one gives the envelope's error_code and error_message. */
    static final class Errors {
        final JsonArray fields = new JsonArray(); int code; String message;
        Errors add(int code, String field, String message) {
            if (this.message == null) { this.code = code; this.message = message; }
            fields.add(State.o("code", String.valueOf(code), "message", message, "field", State.o("campo", field, "subcampo", field)));
            return this;
        }
        boolean any() { return message != null; }
        Reply reply() { return new Reply(200, State.o("result", false, "meta", State.o("error_code", code, "error_message", message, "fields", fields))); }
        void check() { if (any()) throw reply(); }
    }

    static Reply fail(int code, String message) { return new Reply(200, State.o("result", false, "meta", State.o("error_code", code, "error_message", message, "fields", new JsonArray()))); }

    static Reply fail(int code, String field, String message) { return new Errors().add(code, field, message).reply(); }

    /** A request: path under /api/, query and form parameters together (the last value of a key wins). */
    final class Req {
        final String method, path; final Map<String, String> p = new HashMap<>(); final String ifModifiedSince;
        Long lastModified;
        Req(String method, String path, String ims) { this.method = method; this.path = path; this.ifModifiedSince = ims; }
        String get(String k) { return p.get(k); }
        /** The trimmed value, null when absent or blank. */
        String opt(String k) { String v = p.get(k); return v == null || v.trim().isEmpty() ? null : v.trim(); }
        int num(String k, int def) { try { return Integer.parseInt(p.get(k).trim()); } catch (Exception e) { return def; } }
        String token() { return p.containsKey("token") ? p.get("token") : p.get("access_token"); }
        /** The session's account; 401 when the token is missing, unknown or expired. */
        State.Account user() {
            State.Account a = state.session(token());
            if (a == null) throw new Reply(401, State.o("result", false, "messages", State.json(new Object[] {State.o("code", "1027", "message", "Sessão expirada")})));
            state.expirePoints(a);
            return a;
        }
        /** The session's account, or null without a token; 401 for an unknown one. */
        State.Account optUser() { return State.empty(token()) ? null : user(); }
        /** Conditional GET: 304 when If-Modified-Since is not older than the content's time, else sends Last-Modified. */
        void conditional(long modified) {
            if (ifModifiedSince != null) {
                try {
                    if (ZonedDateTime.parse(ifModifiedSince, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli() >= modified)
                        throw new Reply(304, null);
                } catch (java.time.format.DateTimeParseException ignored) { }
            }
            lastModified = modified;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
    final State state;
    final Map<String, Endpoint> routes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        state = State.load();
        Accounts.register(this);
        Loyalty.register(this);
        Content.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0: a free one) and points the app at it (system property app.api.base.url). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            System.setProperty("app.api.base.url", s.baseUrl());
            return s;
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    public State state() { return state; }

    /** 503 on every /api/ call, and maintenance_mode "true" in the texts' settings. */
    public void setMaintenance(boolean on) { synchronized (state) { state.maintenance = on; } }

    /** A logged-in test user with a complete profile: the account (see login for its token). */
    public State.Account createAccount(String phone, String password, String name) {
        synchronized (state) {
            State.Account a = state.createAccount(phone, password, name, name.toLowerCase().replaceAll("[^a-z]", "") + "@example.com", "1990-05-17");
            a.postalCode = "1000-001";
            return a;
        }
    }

    /** A new session token for the account with this phone (as the login call would give). */
    public String login(String phone) { synchronized (state) { return state.newSession(state.byPhone(phone)); } }

    /** The SessionModel JSON {token, cliente} of a session, as the app stores it. */
    public String sessionJson(String token) {
        synchronized (state) { return State.GSON.toJson(state.sessionJson(token, state.session(token))); }
    }

    /** The last SMS or e-mail text to a phone or address, e.g. "code 1234", or null. */
    public String lastMessageTo(String to) { synchronized (state) { return state.lastMessageTo(to); } }

    /** The last word of that message: the code or temporary password. */
    public String lastCodeTo(String to) {
        String m = lastMessageTo(to);
        return m == null ? null : m.substring(m.lastIndexOf(' ') + 1);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend replacement at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200; byte[] body; String type = "application/json; charset=utf-8"; Long lastModified = null;
        String path = ex.getRequestURI().getRawPath();
        try {
            if (path.startsWith("/media/")) {
                body = media(path);
                type = path.endsWith(".jpg") ? "image/jpeg" : "image/png";
                if (body == null) { status = 404; body = new byte[0]; }
            } else if (path.startsWith("/admin/")) {
                synchronized (state) { body = admin(path).getBytes(StandardCharsets.UTF_8); }
                type = "text/plain; charset=utf-8";
            } else {
                JsonObject reply;
                try {
                    if (!path.startsWith("/api/")) throw new Reply(404, State.o("result", false, "meta", State.o("error_code", 40, "error_message", "Não encontrado")));
                    Req r = new Req(ex.getRequestMethod(), path.substring(5), ex.getRequestHeaders().getFirst("If-Modified-Since"));
                    parse(r.p, ex.getRequestURI().getRawQuery());
                    if (!"GET".equals(r.method)) parse(r.p, read(ex.getRequestBody()));
                    synchronized (state) {
                        Endpoint e = routes.get(r.method + " " + r.path.replaceAll("/settings$", ""));
                        if (e == null) throw new Reply(404, State.o("result", false, "meta", State.o("error_code", 40, "error_message", "Não encontrado")));
                        if (state.maintenance && !r.path.startsWith("conteudos/textos-app")) throw new Reply(503, State.o("result", false));
                        JsonElement data = e.handle(r);
                        reply = r.path.startsWith("conteudos/textos-app") ? (JsonObject) data : State.o("result", true, "data", data);
                        lastModified = r.lastModified;
                    }
                } catch (Reply rep) {
                    status = rep.status;
                    reply = rep.body;
                }
                body = reply == null ? new byte[0] : State.GSON.toJson(absolute(reply, "http://127.0.0.1:" + port())).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = State.GSON.toJson(State.o("result", false, "meta", State.o("error_code", 1, "error_message", String.valueOf(e)))).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(ex.getRequestMethod() + " " + path + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (lastModified != null) ex.getResponseHeaders().set("Last-Modified", HTTP_DATE.format(Instant.ofEpochMilli(lastModified)));
        boolean noBody = status == 304 || status == 204 || body.length == 0;
        ex.sendResponseHeaders(status, noBody ? -1 : body.length);
        if (!noBody) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        ex.close();
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Lenient form parsing: the app appends its common fields raw (unencoded, maybe with spaces) after the form. */
    static void parse(Map<String, String> into, String s) {
        if (s == null) return;
        for (String part : s.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            into.put(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    /** Content image paths ("/media/...") become absolute URLs on this server. */
    static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(m.getValue(), base));
        else if (e.isJsonArray()) { JsonArray a = e.getAsJsonArray(); for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base)); }
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/media/")) return new JsonPrimitive(base + e.getAsString());
        return e;
    }

    /** Uploaded profile photos, and a plain coloured picture for every other content image. */
    private byte[] media(String path) throws IOException {
        if (path.startsWith("/media/u/")) {
            synchronized (state) {
                State.Account a = state.accounts.get(path.substring(9).replaceAll("\\..*", ""));
                return a == null ? null : a.photo;
            }
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(path.hashCode() & 0xffffff));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Test-only route outside /api/: the guardian's confirmation link. */
    private String admin(String path) {
        if (path.startsWith("/admin/confirm-guardian/")) {
            String id = state.guardianLinks.remove(path.substring("/admin/confirm-guardian/".length()));
            State.Account a = id == null ? null : state.accounts.get(id);
            if (a == null) return "unknown or used link\n";
            a.awaitingGuardian = false;
            state.publish(a);
            Content.notify(state, a, "Conta confirmada", "O teu encarregado de educação confirmou a tua conta.", "mcdonaldspt://lanmenex/");
            return "confirmed " + a.id + "\n";
        }
        return "";
    }
}
