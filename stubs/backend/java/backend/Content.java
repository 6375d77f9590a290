// Stand-in for the app's unreachable backend: the content endpoints (conteudos/*: menu, products,
// news, notifications, vouchers, restaurants, holidays, kids-meal campaign, terms, i18n texts).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.State.Account;

import static backend.BackendServer.fail;
import static backend.State.o;
import static backend.State.str;

final class Content {
    private Content() { }

    static void register(BackendServer s) {
        final State st = s.state;
        final JsonObject c = st.content;

        // Menu categories, and one category with its products
        s.routes.put("GET conteudos/categorias", r -> {
            r.optUser();
            if (r.opt("id_categoria") == null) {
                List<JsonElement> l = new ArrayList<>();
                for (JsonElement e : c.getAsJsonArray("categories")) {
                    JsonObject x = e.getAsJsonObject().deepCopy();
                    x.remove("sub_categories");
                    l.add(x);
                }
                return o("categories", State.arr(l));
            }
            JsonObject cat = State.find(c.getAsJsonArray("categories"), r.opt("id_categoria"));
            if (cat == null) throw fail(40, "id_categoria", "Categoria não encontrada.");
            cat = cat.deepCopy();
            for (JsonElement e : cat.getAsJsonArray("sub_categories")) {
                JsonObject sub = e.getAsJsonObject();
                JsonArray products = new JsonArray();
                for (JsonElement id : sub.getAsJsonArray("products")) {
                    JsonObject p = product(c, id.getAsString());
                    if (p != null) products.add(o("id", str(p, "id"), "name", str(p, "name"), "description", str(p, "description"), "cover", p.get("cover")));
                }
                sub.add("products", products);
                sub.addProperty("total", String.valueOf(products.size()));
            }
            return o("category", cat);
        });

        // Highlighted products
        s.routes.put("GET conteudos/destaques_produtos", r -> {
            r.optUser();
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("highlights")) {
                JsonObject h = e.getAsJsonObject(), p = product(c, str(h, "id_produto"));
                if (p != null) l.add(o("id", str(h, "id"), "id_produto", str(p, "id"), "name", str(p, "name"),
                        "description", str(h, "description"), "cover", h.get("cover"), "update_date", State.UPDATED.format(Instant.ofEpochMilli(st.modified("news")))));
            }
            return o("products", State.arr(l));
        });

        // Product detail (active ones only)
        s.routes.put("GET conteudos/produtos", r -> {
            r.optUser();
            JsonObject p = r.opt("id_produto") == null ? null : product(c, r.opt("id_produto"));
            if (p == null) throw fail(40, "id_produto", "Produto não encontrado.");
            p = p.deepCopy();
            p.remove("active");
            return o("product", p);
        });

        // News (conditional per user: the vouchers count is in it)
        s.routes.put("GET conteudos/novidades", r -> {
            Account a = r.optUser();
            long published = 0;
            for (JsonElement e : c.getAsJsonArray("news")) if (e.getAsJsonObject().get("date").getAsInt() <= 0) published = Math.max(published, st.day(e.getAsJsonObject().get("date").getAsInt()));
            r.conditional(Math.max(Math.max(published, st.voucherChange()), a == null ? st.modified("news", "vouchers") : st.modified("news", "vouchers", "user:" + a.id)));
            List<JsonElement> items = new ArrayList<>();
            JsonElement highlight = null;
            for (JsonElement e : c.getAsJsonArray("news")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("date").getAsInt() > 0) continue;
                JsonObject x = o("id", n.get("id").getAsInt(), "title", str(n, "title"), "text", str(n, "text"), "cover", n.get("cover"),
                        "fullscreen_cover", n.get("fullscreen_cover"), "date", State.DAYZ.format(Instant.ofEpochMilli(st.day(n.get("date").getAsInt()))),
                        "scheme", n.get("scheme"), "share", n.get("share"));
                if (n.has("highlight") && n.get("highlight").getAsBoolean()) highlight = x; else items.add(x);
            }
            items.sort((x, y) -> y.getAsJsonObject().get("date").getAsString().compareTo(x.getAsJsonObject().get("date").getAsString()));
            return o("news", o("vouchers", st.vouchersInfo(a), "highlight", highlight, "items", State.arr(items)));
        });

        // Notifications (broadcast and the user's own) and whether any is newer than the last read
        s.routes.put("GET conteudos/notifications", r -> {
            Account a = r.optUser();
            List<JsonElement> l = new ArrayList<>();
            for (State.Notification n : notifications(st, a))
                l.add(o("id", n.id, "title", n.title, "text", n.text, "cover", n.cover, "date", Loyalty.iso(n.date), "scheme", n.scheme, "isRead", false));
            return o("notifications", Loyalty.page(l, r.num("page", 1), r.num("limit", 10)));
        });
        s.routes.put("POST conteudos/notifications-unread", r -> {
            Account a = r.optUser();
            long read = 0;
            try { read = LocalDateTime.parse(r.opt("data"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(State.ZONE).toInstant().toEpochMilli(); } catch (Exception ignored) { }
            boolean unread = false;
            for (State.Notification n : notifications(st, a)) unread |= n.date > read;
            return o("notifications", o("unread_notifications", unread));
        });

        // Vouchers: regular ones (conteudos/vouchers) and the user's own (vouchers-lanmenex)
        s.routes.put("GET conteudos/vouchers", r -> vouchers(st, r, false));
        s.routes.put("GET conteudos/vouchers-lanmenex", r -> vouchers(st, r, true));

        // Restaurants
        s.routes.put("GET conteudos/restaurantes", r -> {
            r.optUser();
            r.conditional(st.modified("restaurants"));
            JsonArray l = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("restaurants"))
                if (r.num("somente_activos", 0) != 1 || e.getAsJsonObject().get("active").getAsInt() == 1) l.add(e);
            return o("stores", l);
        });

        // Holidays: each "MM-dd" of content.json in this year and the next
        s.routes.put("GET conteudos/feriados", r -> {
            r.conditional(st.modified("holidays"));
            JsonArray l = new JsonArray();
            int year = st.today().getYear();
            for (int y = year; y <= year + 1; y++) {
                for (JsonElement e : c.getAsJsonArray("holidays")) {
                    JsonObject h = e.getAsJsonObject();
                    String date = y + "-" + str(h, "date");
                    l.add(o("id", y + "-" + str(h, "id"), "name", str(h, "name"), "date", date, "eve_date", date + "Z",
                            "update_date", State.UPDATED.format(Instant.ofEpochMilli(st.modified("holidays")))));
                }
            }
            return o("holidays", l);
        });

        // Kids-meal campaign: id_campanha -1 (or none) is the active one
        s.routes.put("GET conteudos/garvevel_campanhas", r -> {
            r.conditional(st.modified("garvevel"));
            String id = r.opt("id_campanha");
            boolean activeOnly = r.num("somente_activos", 0) == 1 || id == null || id.equals("-1");
            for (JsonElement e : c.getAsJsonArray("garvevel")) {
                JsonObject g = e.getAsJsonObject();
                boolean active = st.day(g.get("start").getAsInt()) <= st.now() && st.now() < st.day(g.get("end").getAsInt() + 1);
                if ((id == null || id.equals("-1") || id.equals(str(g, "id"))) && (active || !activeOnly)) {
                    JsonArray items = new JsonArray();
                    for (JsonElement t : g.getAsJsonArray("items")) { JsonObject x = t.getAsJsonObject().deepCopy(); x.addProperty("isMarked", false); items.add(x); }
                    return o("garvevel", o("id", str(g, "id"), "name", str(g, "name"), "cover", g.get("cover"), "items", items));
                }
            }
            return new JsonObject();
        });

        // Terms and conditions
        s.routes.put("POST conteudos/termos-condicoes", r -> o("text", str(c, "terms_html"), "version", st.intSetting("terms_version")));

        // i18n texts (no envelope); maintenance_mode follows the server's switch
        s.routes.put("GET conteudos/textos-app", r -> {
            JsonObject localized = new JsonObject(), update = new JsonObject();
            for (Map.Entry<String, String> e : st.texts.entrySet()) localized.addProperty(e.getKey(), e.getValue());
            for (Map.Entry<String, String> e : st.settings.entrySet()) update.addProperty(e.getKey(), e.getValue());
            if (st.maintenance) update.addProperty("maintenance_mode", "true");
            return o("data", o("localized", localized, "update", update));
        });
    }

    static JsonObject product(JsonObject c, String id) {
        JsonObject p = State.find(c.getAsJsonArray("products"), id);
        return p == null || !p.get("active").getAsBoolean() ? null : p;
    }

    /** A notification to one user (transfer received, prize won, account confirmed...). */
    static void notify(State st, Account a, String title, String text, String scheme) {
        State.Notification n = new State.Notification();
        n.id = st.nextId(); n.accountId = a.id; n.title = title; n.text = text; n.scheme = scheme; n.date = st.now();
        st.notifications.add(n);
    }

    /** The notifications the user (or anyone, when a is null) can see, newest first. */
    static List<State.Notification> notifications(State st, Account a) {
        List<State.Notification> l = new ArrayList<>();
        for (State.Notification n : st.notifications)
            if (n.date <= st.now() && (n.accountId == null || a != null && n.accountId.equals(a.id))) l.add(n);
        l.sort((x, y) -> Long.compare(y.date, x.date));
        return l;
    }

    static JsonElement vouchers(State st, BackendServer.Req r, boolean exclusive) {
        Account a = exclusive ? r.user() : r.optUser();
        if (r.opt("id_voucher") != null) {
            for (State.Voucher v : st.vouchers(a, !exclusive, true))
                if (v.id.equals(r.opt("id_voucher"))) return o("voucher", st.voucherJson(v));
            throw fail(40, "id_voucher", "Voucher não encontrado.");
        }
        r.conditional(Math.max(st.voucherChange(), a == null ? st.modified("vouchers") : st.modified("vouchers", "user:" + a.id)));
        List<JsonElement> l = new ArrayList<>();
        for (State.Voucher v : st.vouchers(a, !exclusive, exclusive)) l.add(st.voucherJson(v));
        return o("vouchers", State.arr(l));
    }
}
