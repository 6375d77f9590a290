// Stand-in for the app's unreachable backend: the in-memory state of the replacement server,
// with its content loaded from stubs/backend/content.json.
package backend;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Everything the server knows. Public fields so that tests can read and seed it. */
public final class State {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.of("Europe/Lisbon");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZONE);
    static final DateTimeFormatter DAYZ = DateTimeFormatter.ofPattern("yyyy-MM-dd'Z'").withZone(ZONE);
    static final DateTimeFormatter UPDATED = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH:mmZ").withZone(ZONE);
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd.MM.yyyy").withZone(ZONE);
    static final long DAY = 86_400_000L, MINUTE = 60_000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static final class Account {
        public String id, phone, passwordSalt, passwordHash, name, email, year, month, day, postalCode, gender,
                billingName, nif, guardianEmail, favoriteStoreId, facebookToken, facebookId, photoUrl;
        public byte[] photo;
        public boolean forcePasswordChange, awaitingGuardian, acceptedTerms, allowsCommunication, newsletter,
                deleted, profilePointsGiven;
        public final Set<String> deviceTokens = new HashSet<>();
        public final List<String> gdprRequests = new ArrayList<>();
    }

    public static final class Session { public String token, accountId; public long lastUsed; }

    public static final class Registration {
        public String phone, facebookToken, code; public long expires; public int attempts; public boolean verified;
    }

    /** A points ledger line. type: 1 added, 2 purchase, 3 experience/trade, 4 transfer, 5 expired. */
    public static final class Entry { public String id, accountId, message; public int type, amount; public long date; }

    public static final class Invite { public String ref, ownerId; public int points, max; public final Set<String> usedBy = new HashSet<>(); }

    public static final class PromoCode {
        public String code, message; public int points, maxUses; public long start, end;
        public final Set<String> usedBy = new HashSet<>();
    }

    /** A participation in an experience (tradeId null) or an exclusive trade. */
    public static final class Participation {
        public String experienceId, tradeId, accountId, periodId; public long date; public boolean winner; public int position;
    }

    /** A prize history line. type: 1 experience, 2 trade. */
    public static final class Prize { public String id, accountId, message; public int type; public long date; public boolean hidden; }

    public static final class Voucher {
        public String id, ownerId, title, description, barcode, conditions, generalConditions; public JsonElement cover;
        public long start, end;
    }

    public static final class Notification { public String id, accountId, title, text, scheme; public JsonElement cover; public long date; }

    public final JsonObject content;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, Registration> registrations = new HashMap<>();
    /** Pending phone changes per account: the new phone and its code. */
    public final Map<String, Registration> phoneChanges = new HashMap<>();
    public final Map<String, String> guardianLinks = new HashMap<>();
    public final List<Entry> ledger = new ArrayList<>();
    public final Map<String, Invite> invites = new LinkedHashMap<>();
    public final Map<String, PromoCode> promoCodes = new LinkedHashMap<>();
    public final List<Participation> participations = new ArrayList<>();
    public final List<Prize> prizes = new ArrayList<>();
    public final List<Voucher> vouchers = new ArrayList<>();
    public final List<Notification> notifications = new ArrayList<>();
    /** i18n texts ("localized") and settings ("update") served by conteudos/textos-app. */
    public final Map<String, String> texts = new LinkedHashMap<>(), settings = new LinkedHashMap<>();
    /** Messages the real backend would send by SMS or e-mail: {to, text}. */
    public final List<String[]> messages = new ArrayList<>();
    /** Last-Modified per collection ("news", "vouchers", "restaurants", ...) and per user ("user:ID"). */
    public final Map<String, Long> modified = new HashMap<>();
    public boolean maintenance;
    private int seq = 100;

    State(JsonObject content) {
        this.content = content;
        long now = now();
        for (String k : new String[] {"news", "vouchers", "restaurants", "holidays", "garvevel"}) modified.put(k, now / 1000 * 1000);
        for (Map.Entry<String, JsonElement> e : content.getAsJsonObject("texts").entrySet()) texts.put(e.getKey(), e.getValue().getAsString());
        for (Map.Entry<String, JsonElement> e : content.getAsJsonObject("app_settings").entrySet()) settings.put(e.getKey(), e.getValue().getAsString());
        for (JsonElement e : content.getAsJsonArray("promo_codes")) {
            JsonObject o = e.getAsJsonObject(); PromoCode p = new PromoCode();
            p.code = str(o, "code").toUpperCase(); p.points = o.get("points").getAsInt(); p.maxUses = o.get("max_uses").getAsInt();
            p.start = day(o.get("start").getAsInt()); p.end = day(o.get("end").getAsInt() + 1) - 1; p.message = str(o, "message");
            promoCodes.put(p.code, p);
        }
        for (JsonElement e : content.getAsJsonArray("vouchers")) {
            JsonObject o = e.getAsJsonObject(); Voucher v = new Voucher();
            v.id = str(o, "id"); v.title = str(o, "title"); v.description = str(o, "description"); v.barcode = str(o, "barcode");
            v.cover = o.get("cover"); v.conditions = str(o, "conditions_of_use"); v.generalConditions = str(o, "general_conditions");
            v.start = day(o.get("start").getAsInt()); v.end = day(o.get("end").getAsInt() + 1) - 1000;
            vouchers.add(v);
        }
        for (JsonElement e : content.getAsJsonArray("notifications")) {
            JsonObject o = e.getAsJsonObject(); Notification n = new Notification();
            n.id = str(o, "id"); n.title = str(o, "title"); n.text = str(o, "text"); n.scheme = str(o, "scheme");
            n.cover = o.get("cover"); n.date = day(o.get("date").getAsInt()) + 10 * 60 * MINUTE;
            notifications.add(n);
        }
        for (JsonElement e : content.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = createAccount(str(o, "phone"), str(o, "password"), str(o, "name"), str(o, "email"), str(o, "birth_date"));
            a.postalCode = str(o, "postal_code");
            if (o.has("points")) addEntry(a, 1, o.get("points").getAsInt(), "Pontos de boas-vindas: <strong>+" + o.get("points").getAsInt() + " pontos</strong>");
        }
    }

    static State load() {
        File f = contentFile();
        try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
            return new State(new JsonParser().parse(r).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + f, e);
        }
    }

    /** stubs/backend/content.json: the system property backend.content, else found from the working or class directory. */
    static File contentFile() {
        String p = System.getProperty("backend.content");
        if (p != null) return new File(p);
        File dir = new File("").getAbsoluteFile();
        try { dir = new File(State.class.getProtectionDomain().getCodeSource().getLocation().toURI()); } catch (Exception ignored) { }
        for (File d : new File[] {new File("").getAbsoluteFile(), dir}) {
            for (; d != null; d = d.getParentFile()) {
                File f = new File(d, "stubs/backend/content.json");
                if (f.isFile()) return f;
            }
        }
        return new File("stubs/backend/content.json");
    }

    // ---- time and ids ----

    public long now() { return System.currentTimeMillis(); }

    /** Midnight (Lisbon) of today plus the given number of days. */
    long day(int offset) { return today().plusDays(offset).atStartOfDay(ZONE).toInstant().toEpochMilli(); }

    LocalDate today() { return Instant.ofEpochMilli(now()).atZone(ZONE).toLocalDate(); }

    String nextId() { return String.valueOf(++seq); }

    /** Marks a collection (or "user:ID") as changed now, strictly later than before at HTTP-date resolution. */
    public void touch(String key) {
        Long old = modified.get(key);
        modified.put(key, Math.max(now() / 1000 * 1000, old == null ? 0 : old + 1000));
    }

    long modified(String... keys) {
        long m = 0;
        for (String k : keys) { Long v = modified.get(k); if (v != null) m = Math.max(m, v); }
        return m;
    }

    static String random(String alphabet, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return b.toString();
    }

    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }

    static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---- messages (stand in for SMS and e-mail) ----

    void send(String to, String text) {
        // Nothing is delivered here: each message is only added to the in-memory messages list and
        // printed to standard output. A code sent to a phone or e-mail address therefore reaches a
        // tester only through lastMessageTo or the console, and the list keeps growing for as long
        // as the state lives.
        messages.add(new String[] {to, text});
        System.out.println((to.contains("@") ? "E-mail to " : "SMS to ") + to + ": " + text);
    }

    /** The last SMS or e-mail text sent to a phone or address, or null. */
    public String lastMessageTo(String to) {
        String n = to.contains("@") ? to : phone(to);
        for (int i = messages.size() - 1; i >= 0; i--) if (messages.get(i)[0].equals(n)) return messages.get(i)[1];
        return null;
    }

    // ---- accounts ----

    /** A phone number without spaces and without the country prefix. */
    static String phone(String s) {
        if (s == null) return null;
        String p = s.replaceAll("[\\s-]", "");
        if (p.startsWith("+351")) p = p.substring(4); else if (p.startsWith("00351")) p = p.substring(5);
        else if (p.matches("351\\d{9}")) p = p.substring(3);
        return p;
    }

    static boolean validPhone(String p) { return p != null && p.matches("9\\d{8}"); }

    public Account byPhone(String phone) {
        String p = phone(phone);
        for (Account a : accounts.values()) if (!a.deleted && a.phone.equals(p)) return a;
        return null;
    }

    Account byEmail(String email) {
        for (Account a : accounts.values()) if (!a.deleted && email.equalsIgnoreCase(a.email)) return a;
        return null;
    }

    void setPassword(Account a, String password) {
        a.passwordSalt = random("0123456789abcdef", 16);
        a.passwordHash = sha256(a.passwordSalt + password);
    }

    boolean checkPassword(Account a, String password) { return password != null && sha256(a.passwordSalt + password).equals(a.passwordHash); }

    /** A complete, active account that accepted the terms. birthDate is yyyy-MM-dd (or null). */
    public Account createAccount(String phone, String password, String name, String email, String birthDate) {
        Account a = new Account();
        do { a.id = "9" + random("0123456789", 9); } while (accounts.containsKey(a.id));
        a.phone = phone(phone); a.name = name; a.email = email;
        setPassword(a, password);
        if (birthDate != null) { String[] d = birthDate.split("-"); a.year = d[0]; a.month = d[1]; a.day = d[2]; }
        a.acceptedTerms = true;
        a.allowsCommunication = true;
        accounts.put(a.id, a);
        return a;
    }

    String newSession(Account a) {
        Session s = new Session();
        s.token = random("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", 40);
        s.accountId = a.id; s.lastUsed = now();
        sessions.put(s.token, s);
        return s.token;
    }

    /** The account of a live session, or null (unknown, idle too long, or the account is deleted). */
    Account session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) return null;
        Account a = accounts.get(s.accountId);
        if (a == null || a.deleted || now() - s.lastUsed > intSetting("session_idle_days") * DAY) { sessions.remove(token); return null; }
        s.lastUsed = now();
        return a;
    }

    int age(Account a) {
        try {
            LocalDate b = LocalDate.of(Integer.parseInt(a.year), Integer.parseInt(a.month), Integer.parseInt(a.day));
            return Period.between(b, today()).getYears();
        } catch (Exception e) { return -1; }
    }

    boolean underAge(Account a) { int age = age(a); return age >= 0 && age < 18; }

    /** What experiences and trades require (error 91 otherwise). */
    boolean profileComplete(Account a) {
        return !empty(a.name) && !empty(a.email) && !empty(a.postalCode) && age(a) >= 0;
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    /** A server rule from content.json's "rules" (code validity, points validity, transfer limits...). */
    JsonElement rule(String k) { return content.getAsJsonObject("rules").get(k); }
    int intSetting(String k) { return rule(k).getAsInt(); }

    // ---- points ----

    public Entry addEntry(Account a, int type, int amount, String message) {
        Entry e = new Entry();
        e.id = nextId(); e.accountId = a.id; e.type = type; e.amount = amount; e.message = message; e.date = now();
        ledger.add(e);
        touch("user:" + a.id);
        if (type != 5) publish(a); // expiry is booked while the balance is read, and published after
        return e;
    }

    /** The account's ledger lines by date, oldest (or newest) first; lines of one date keep the ledger's order. */
    List<Entry> entries(Account a, boolean newestFirst) {
        List<Entry> es = new ArrayList<>();
        for (Entry e : ledger) if (e.accountId.equals(a.id)) es.add(e);
        Comparator<Entry> byDate = Comparator.comparingLong(e -> e.date);
        es.sort(newestFirst ? byDate.reversed() : byDate);
        return es;
    }

    /** Earned lots still unspent, oldest first: spending and expiry use the oldest points first. */
    Map<Entry, Integer> lots(Account a) {
        Map<Entry, Integer> lots = new LinkedHashMap<>();
        for (Entry e : entries(a, false)) {
            if (e.amount > 0) { lots.put(e, e.amount); continue; }
            int spend = -e.amount;
            for (Map.Entry<Entry, Integer> l : lots.entrySet()) {
                int take = Math.min(spend, l.getValue());
                l.setValue(l.getValue() - take); spend -= take;
                if (spend == 0) break;
            }
        }
        lots.values().removeIf(v -> v == 0);
        return lots;
    }

    long expiry(Entry lot) { return lot.date + intSetting("points_valid_days") * DAY; }

    /** Books the expiry (type 5) of lots past their validity, dated when they expired. */
    void expirePoints(Account a) {
        boolean expired = false;
        for (Map.Entry<Entry, Integer> l : lots(a).entrySet()) {
            if (expiry(l.getKey()) > now()) continue;
            Entry e = addEntry(a, 5, -l.getValue(), "Expiraram <strong>" + l.getValue() + " pontos</strong>");
            e.date = expiry(l.getKey());
            expired = true;
        }
        if (expired) publish(a);
    }

    public int balance(Account a) {
        expirePoints(a);
        int b = 0;
        for (Entry e : ledger) if (e.accountId.equals(a.id)) b += e.amount;
        return b;
    }

    JsonObject pointsJson(Account a) {
        int total = balance(a), expiring = 0;
        String date = null;
        Long first = null;
        for (Map.Entry<Entry, Integer> l : lots(a).entrySet()) {
            String d = DAYZ.format(Instant.ofEpochMilli(expiry(l.getKey())));
            if (first == null) { first = expiry(l.getKey()); date = d; }
            if (d.equals(date)) expiring += l.getValue();
        }
        JsonElement transfer = rule("transfer");
        return o("total", String.valueOf(total), "expiring", o("total", expiring, "date", date), "transfer", transfer);
    }

    // ---- the realtime database the app's observers read (its stand-in runs in this process) ----

    /**
     * Writes the account's points (users/ID/points), its status in each experience and trade
     * (users/ID/experiences/eX, users/ID/trades/tX: 1 may take part, 2 may not), and each one's
     * status (experiences/eX, trades/tX). Run alone (README), the backend has no app and no database.
     */
    void publish(Account a) {
        JsonObject points = pointsJson(a);
        points.remove("transfer");
        try {
            FirebaseDatabase.setValueAt("users/" + a.id + "/points", GSON.fromJson(points, Map.class));
            for (JsonElement e : content.getAsJsonArray("experiences")) {
                JsonObject x = Loyalty.experienceJson(this, e.getAsJsonObject());
                FirebaseDatabase.setValueAt("experiences/e" + str(x, "id"), GSON.fromJson(o("id", x.get("id").getAsInt(),
                        "status", x.get("status"), "type", x.get("type"), "participants", x.get("participants")), Map.class));
                FirebaseDatabase.setValueAt("users/" + a.id + "/experiences/e" + str(x, "id"), GSON.fromJson(o("status", a.awaitingGuardian ? 2 : 1), Map.class));
            }
            for (JsonElement e : content.getAsJsonArray("trades")) {
                JsonObject t = e.getAsJsonObject();
                int left = t.get("max_trades").getAsInt() - Loyalty.tradesMade(this, t, a);
                FirebaseDatabase.setValueAt("trades/t" + str(t, "id"), GSON.fromJson(o("status", Loyalty.status(this, t)), Map.class));
                FirebaseDatabase.setValueAt("users/" + a.id + "/trades/t" + str(t, "id"),
                        GSON.fromJson(o("status", a.awaitingGuardian || left <= 0 ? 2 : 1, "trades_left", left), Map.class));
            }
        } catch (NoClassDefFoundError alone) {
            // no app beside the backend
        }
    }

    // ---- vouchers ----

    /** Active vouchers the user can use: the regular ones, plus the user's own (exclusive) when exclusive is true. */
    List<Voucher> vouchers(Account a, boolean regular, boolean exclusive) {
        List<Voucher> l = new ArrayList<>();
        for (Voucher v : vouchers) {
            if (v.start > now() || v.end < now()) continue;
            if (v.ownerId == null ? regular : exclusive && a != null && v.ownerId.equals(a.id)) l.add(v);
        }
        return l;
    }

    /** The latest time a voucher started or ended, so lists change when one does. */
    long voucherChange() {
        long m = 0;
        for (Voucher v : vouchers) for (long t : new long[] {v.start, v.end + 1000}) if (t <= now()) m = Math.max(m, t / 1000 * 1000);
        return m;
    }

    JsonObject voucherJson(Voucher v) {
        return o("id", v.id, "title", v.title, "description", v.description, "barcode", v.barcode, "cover", v.cover,
                "start_date", ISO.format(Instant.ofEpochMilli(v.start)), "end_date", ISO.format(Instant.ofEpochMilli(v.end)),
                "conditions_of_use", v.conditions, "general_conditions", v.generalConditions, "voucher_type", v.ownerId == null ? 0 : 1);
    }

    JsonObject vouchersInfo(Account a) {
        int n = vouchers(a, true, true).size();
        return o("count", n, "label", n == 1 ? "1 voucher disponível" : n + " vouchers disponíveis");
    }

    // ---- the user as the app reads it (UserModel) ----

    JsonObject userJson(Account a) {
        JsonObject store = a.favoriteStoreId == null ? null : find(content.getAsJsonArray("restaurants"), a.favoriteStoreId);
        String statusMessage = a.awaitingGuardian ? "A aguardar a confirmação do encarregado de educação."
                : profileComplete(a) ? "" : "Completa o teu perfil para participares nas experiências e trocas.";
        return o("id", a.id, "nome", a.name, "telemovel", a.phone, "ano_nascimento", a.year, "mes_nascimento", a.month,
                "dia_nascimento", a.day, "codigo_postal", a.postalCode, "email", a.email, "email_tutor", a.guardianEmail,
                "genero", a.gender, "nif_facturacao", a.nif, "nome_facturacao", a.billingName,
                "restaurante_favorito", store == null ? null : o("id", str(store, "id"), "name", str(store, "name")),
                "permite_comunicacao", a.allowsCommunication, "recebe_newsletter", a.newsletter,
                "aguarda_confirmacao_tutor", a.awaitingGuardian, "forcar_alteracao_password", a.forcePasswordChange,
                "id_facebook", a.facebookId, "menor_de_idade", underAge(a), "vouchers", vouchersInfo(a),
                "points", pointsJson(a), "status", o("id", a.awaitingGuardian ? 1 : statusMessage.isEmpty() ? 3 : 2, "message", statusMessage),
                "aceitou_termos", a.acceptedTerms,
                "img_perfil", a.photoUrl == null ? null : o("image", a.photoUrl, "thumb", a.photoUrl));
    }

    JsonObject sessionJson(String token, Account a) { return o("token", token, "cliente", userJson(a)); }

    // ---- JSON helpers ----

    /** A JSON object from key, value pairs; values are JSON elements, or turned into ones by Gson. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    static JsonArray arr(List<? extends JsonElement> l) { JsonArray a = new JsonArray(); for (JsonElement e : l) a.add(e); return a; }

    /** The item of a content list with the given id, or null. */
    static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }
}
