// Stand-in for the app's unreachable backend: the loyalty programme endpoints (points, transfers,
// invites, codes, experiences, exclusive trades, prize history) of the replacement server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import backend.State.Account;
import backend.State.Participation;

import static backend.BackendServer.fail;
import static backend.State.o;
import static backend.State.str;

final class Loyalty {
    private Loyalty() { }

    static void register(BackendServer s) {
        final State st = s.state;
        final JsonObject rules = st.content.getAsJsonObject("rules");

        // Programme rules
        s.routes.put("POST conteudos/lanmenex-info", r -> o("text", str(st.content, "lanmenex_info_html")));

        // Dashboard
        s.routes.put("POST clientes/lanmenex", r -> {
            Account a = r.user();
            JsonObject points = st.pointsJson(a);
            List<JsonElement> experiences = new ArrayList<>(), trades = new ArrayList<>();
            for (JsonElement e : st.content.getAsJsonArray("experiences")) experiences.add(experienceJson(st, e.getAsJsonObject()));
            for (JsonElement e : st.content.getAsJsonArray("trades")) trades.add(tradeJson(st, e.getAsJsonObject(), a));
            return o("points", points, "experiences", State.arr(experiences), "points_trade", st.content.get("points_trade"),
                    "points_earn", st.content.get("points_earn"), "trades", State.arr(trades),
                    "hasMinimumPoints", points.get("total").getAsInt() >= rules.getAsJsonObject("transfer").get("min").getAsInt());
        });

        // Points transfer (70: the phone is not a member)
        s.routes.put("POST clientes/lanmenex-transfer", r -> {
            Account a = r.user();
            JsonObject t = rules.getAsJsonObject("transfer");
            int points = r.num("pontos", 0), min = t.get("min").getAsInt(), max = t.get("max").getAsInt(), step = t.get("interval").getAsInt();
            String phone = State.phone(r.opt("telemovel"));
            if (phone == null) throw fail(10, "telemovel", "Indica o número de telemóvel do destinatário.");
            if (!State.validPhone(phone) || phone.equals(a.phone)) throw fail(11, "telemovel", "Número de telemóvel inválido.");
            if (points < min || points > max || points % step != 0)
                throw fail(11, "pontos", "Podes transferir entre " + min + " e " + max + " pontos, em múltiplos de " + step + ".");
            if (a.awaitingGuardian) throw fail(31, "A tua conta aguarda a confirmação do encarregado de educação.");
            Account to = st.byPhone(phone);
            if (to == null) throw fail(70, "telemovel", "O número " + phone + " não é membro do programa. Convida-o!");
            if (st.balance(a) < points) throw fail(30, "pontos", "Não tens pontos suficientes.");
            st.addEntry(a, 4, -points, "Transferiste <strong>" + points + " pontos</strong> para " + masked(to.phone));
            st.addEntry(to, 4, points, "Recebeste <strong>" + points + " pontos</strong> de " + shortName(a.name));
            Content.notify(st, to, "Recebeste pontos", shortName(a.name) + " transferiu " + points + " pontos para ti.", "mcdonaldspt://lanmenex/pontos");
            return new JsonObject();
        });

        // The user's invite code
        s.routes.put("POST clientes/lanmenex-invite", r -> {
            Account a = r.user();
            State.Invite inv = invite(st, a);
            JsonObject share = rules.getAsJsonObject("invite").getAsJsonObject("share").deepCopy();
            share.addProperty("description", str(share, "description").replace("{ref}", inv.ref));
            return o("promocodes", o("promocode", o("ref", inv.ref, "points", inv.points, "redeemed", inv.usedBy.size(), "max", inv.max),
                    "notes", str(rules.getAsJsonObject("invite"), "notes"), "share", share));
        });

        // Redeem a promo code or a friend's invite code
        s.routes.put("POST clientes/lanmenex-redeem", r -> {
            Account a = r.user();
            String code = r.opt("codigo");
            if (code == null) throw fail(10, "codigo", "Indica o código.");
            String error = checkCode(st, a, code);
            if (error != null) throw fail(error.startsWith("Já") ? 51 : 50, "codigo", error);
            return o("message", applyCode(st, a, code));
        });

        // Send the guardian's confirmation again
        s.routes.put("POST clientes/reenvio-email-tutor", r -> {
            Account a = r.user();
            if (!a.awaitingGuardian) throw fail(31, "A tua conta já está confirmada.");
            Accounts.sendGuardianLink(st, a);
            return new JsonObject();
        });

        // Points history
        s.routes.put("POST clientes/lanmenex-transactions-history", r -> {
            Account a = r.user();
            List<JsonElement> items = new ArrayList<>();
            for (State.Entry e : st.entries(a, true)) items.add(o("id", e.id, "message", e.message, "date", iso(e.date), "type", e.type, "update_date", State.UPDATED.format(Instant.ofEpochMilli(e.date))));
            return page(items, r.num("page", 1), r.num("limit", 10));
        });

        // Exclusive trade
        s.routes.put("POST clientes/trocas", r -> tradeJson(st, trade(st, r.get("id_troca")), r.user()));

        // Make an exclusive trade: points for a reward code (and a voucher)
        s.routes.put("POST clientes/trocas-participar", r -> {
            Account a = r.user();
            JsonObject t = trade(st, r.get("id_troca")), reward = t.getAsJsonObject("reward");
            int points = t.get("points").getAsInt();
            if (status(st, t) != 1) throw fail(31, "Esta troca não está disponível.");
            if (tradesMade(st, t, a) >= t.get("max_trades").getAsInt()) throw fail(31, "Já atingiste o número máximo de trocas.");
            checkCanTake(st, a, points);
            String code = "T" + State.random("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8);
            Participation p = new Participation();
            p.tradeId = str(t, "id"); p.accountId = a.id; p.date = st.now(); p.winner = true;
            st.participations.add(p);
            st.addEntry(a, 3, -points, "Trocaste <strong>" + points + " pontos</strong> por " + str(reward, "title"));
            prize(st, a, 2, "Troca: <strong>" + str(reward, "title") + "</strong> (código " + code + ")");
            if (reward.has("voucher")) {
                JsonObject v = reward.getAsJsonObject("voucher");
                State.Voucher w = new State.Voucher();
                w.id = "X" + st.nextId(); w.ownerId = a.id; w.title = str(reward, "title"); w.description = str(v, "description");
                w.barcode = State.random("0123456789", 13); w.cover = reward.get("cover"); w.conditions = str(v, "conditions_of_use"); w.generalConditions = str(v, "general_conditions");
                w.start = st.now(); w.end = st.day(v.get("valid_days").getAsInt() + 1) - 1000;
                st.vouchers.add(w);
                st.touch("user:" + a.id);
            }
            return o("code", code, "title", str(reward, "title"), "cover", reward.get("cover"), "winner", true, "message", str(reward, "message"));
        });

        // Prize history, and hiding one of its lines (404 for an unknown one: the app reads any 2xx as done)
        s.routes.put("POST clientes/trocas-historico", r -> {
            Account a = r.user();
            List<JsonElement> items = new ArrayList<>();
            for (int i = st.prizes.size() - 1; i >= 0; i--) {
                State.Prize p = st.prizes.get(i);
                if (p.accountId.equals(a.id) && !p.hidden)
                    items.add(o("id", p.id, "message", p.message, "date", iso(p.date), "type", p.type, "order", -1, "update_date", State.UPDATED.format(Instant.ofEpochMilli(p.date))));
            }
            return page(items, r.num("page", 1), r.num("limit", 10));
        });
        s.routes.put("POST clientes/trocas-marcar", r -> {
            Account a = r.user();
            for (State.Prize p : st.prizes)
                if (p.id.equals(r.get("id_troca_historico")) && p.accountId.equals(a.id) && !p.hidden) { p.hidden = true; return new JsonObject(); }
            throw new BackendServer.Reply(404, fail(40, "id_troca_historico", "Prémio não encontrado.").body);
        });

        // Rules of a trade or experience
        s.routes.put("POST clientes/trocas-regulamento", r -> { r.user(); return o("text", str(trade(st, r.get("id_troca")), "terms_and_conditions")); });
        s.routes.put("POST clientes/experiencias-regulamento", r -> { r.user(); return o("text", str(experience(st, r.get("id_experiencia")), "rules_html")); });

        // Experience
        s.routes.put("POST clientes/experiencias", r -> { r.user(); return experienceJson(st, experience(st, r.get("id_experiencia"))); });

        // Take part in an experience: type 1 wins every Nth participation, type 2 at the period's next prize time
        s.routes.put("POST clientes/experiencias-participar", r -> {
            Account a = r.user();
            JsonObject x = experience(st, r.get("id_experiencia"));
            int points = x.get("points").getAsInt();
            if (status(st, x) != 1) throw fail(31, "Esta experiência não está aberta.");
            checkCanTake(st, a, points);
            JsonObject period = currentPeriod(st, x);
            int prizes = period == null ? 0 : period.get("num_prizes").getAsInt(), won = 0, count = 0;
            for (Participation p : st.participations) {
                if (!str(x, "id").equals(p.experienceId)) continue;
                count++;
                if (p.winner && period != null && str(period, "id").equals(p.periodId)) won++;
            }
            boolean winner;
            if (x.get("type").getAsInt() == 1) winner = won < prizes && (count + 1) % x.get("win_every").getAsInt() == 0;
            else {
                long start = st.day(period == null ? 0 : period.get("start").getAsInt()), end = st.day(period == null ? 0 : period.get("end").getAsInt() + 1);
                winner = won < prizes && st.now() >= start + (end - start) * won / prizes;
            }
            Participation p = new Participation();
            p.experienceId = str(x, "id"); p.accountId = a.id; p.date = st.now(); p.winner = winner; p.position = won + 1;
            p.periodId = period == null ? null : str(period, "id");
            st.participations.add(p);
            st.addEntry(a, 3, -points, "Participaste em <strong>" + str(x, "title") + "</strong> (" + points + " pontos)");
            String code = winner ? "E" + State.random("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8) : null;
            if (winner) {
                prize(st, a, 1, "Ganhaste <strong>" + str(period, "title") + "</strong> em " + str(x, "title") + " (código " + code + ")");
                Content.notify(st, a, "Ganhaste!", "Ganhaste " + str(period, "title") + " em " + str(x, "title") + ".", "mcdonaldspt://experiencias/" + str(x, "id"));
            }
            return o("code", code, "title", str(x, "title"), "cover", x.get("cover"), "winner", winner,
                    "message", winner ? "Parabéns! Ganhaste " + str(period, "title") + "." : "Não foi desta vez. Obrigado por participares!");
        });

        // Winners, one entry per period that has started
        s.routes.put("POST clientes/experiencias-vencedores", r -> {
            Account a = r.user();
            JsonObject x = experience(st, r.get("id_experiencia"));
            JsonArray list = new JsonArray();
            for (JsonElement pe : x.getAsJsonArray("periods")) {
                JsonObject period = pe.getAsJsonObject();
                if (st.day(period.get("start").getAsInt()) > st.now()) continue;
                List<JsonElement> winners = new ArrayList<>();
                for (Participation p : st.participations) {
                    if (!p.winner || !str(x, "id").equals(p.experienceId) || !str(period, "id").equals(p.periodId)) continue;
                    Account w = st.accounts.get(p.accountId);
                    winners.add(o("nome", shortName(w.name), "img_perfil", w.photoUrl == null ? null : o("image", w.photoUrl, "thumb", w.photoUrl),
                            "data", State.DAYZ.format(Instant.ofEpochMilli(p.date)),
                            "momento", java.time.format.DateTimeFormatter.ofPattern("HH:mm").withZone(State.ZONE).format(Instant.ofEpochMilli(p.date)),
                            "utilizador_actual", w == a, "position", p.position));
                }
                int prizes = period.get("num_prizes").getAsInt();
                list.add(o("id", str(period, "id"), "title", str(period, "title"), "num_prizes", prizes, "description", str(period, "description"),
                        "experience", experienceJson(st, x), "ranking", o("message", winners.size() + " de " + prizes + " prémios atribuídos", "vencedores", State.arr(winners))));
            }
            return list;
        });
    }

    static String iso(long t) { return State.ISO.format(Instant.ofEpochMilli(t)); }

    static String shortName(String name) {
        if (name == null || name.trim().isEmpty()) return "";
        String[] p = name.trim().split("\\s+");
        return p.length == 1 ? p[0] : p[0] + " " + p[p.length - 1].charAt(0) + ".";
    }

    static String masked(String phone) { return phone.substring(0, 3) + "***" + phone.substring(6); }

    static JsonObject page(List<JsonElement> items, int page, int limit) {
        limit = Math.max(1, limit); page = Math.max(1, page);
        int pages = Math.max(1, (items.size() + limit - 1) / limit);
        List<JsonElement> slice = items.subList(Math.min(items.size(), (page - 1) * limit), Math.min(items.size(), page * limit));
        return o("items", State.arr(slice), "pagination", o("pages", pages, "current_page", page, "results_per_page", limit, "items", items.size()));
    }

    static void checkCanTake(State st, Account a, int points) {
        if (a.awaitingGuardian) throw fail(31, "A tua conta aguarda a confirmação do encarregado de educação.");
        if (!st.profileComplete(a)) throw fail(91, "Completa o teu perfil para participar.");
        if (st.balance(a) < points) throw fail(30, "Não tens pontos suficientes.");
    }

    static void prize(State st, Account a, int type, String message) {
        State.Prize p = new State.Prize();
        p.id = st.nextId(); p.accountId = a.id; p.type = type; p.message = message; p.date = st.now();
        st.prizes.add(p);
    }

    static State.Invite invite(State st, Account a) {
        for (State.Invite i : st.invites.values()) if (i.ownerId.equals(a.id)) return i;
        State.Invite i = new State.Invite();
        do { i.ref = State.random("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6); } while (st.invites.containsKey(i.ref) || st.promoCodes.containsKey(i.ref));
        i.ownerId = a.id;
        i.points = st.rule("invite").getAsJsonObject().get("points").getAsInt();
        i.max = st.rule("invite").getAsJsonObject().get("max").getAsInt();
        st.invites.put(i.ref, i);
        return i;
    }

    /** Why the code can't be used by the account (null: it can); a is null for a new registration. */
    static String checkCode(State st, Account a, String code) {
        String c = code.trim().toUpperCase();
        State.Invite i = st.invites.get(c);
        if (i != null) {
            if (a != null && i.ownerId.equals(a.id)) return "Não podes usar o teu próprio código.";
            if (a != null && i.usedBy.contains(a.id)) return "Já usaste este código.";
            if (i.usedBy.size() >= i.max || st.accounts.get(i.ownerId).deleted) return "Este código já não é válido.";
            return null;
        }
        State.PromoCode p = st.promoCodes.get(c);
        if (p == null) return "Código inválido.";
        if (st.now() < p.start || st.now() > p.end || p.usedBy.size() >= p.maxUses) return "Este código já não é válido.";
        if (a != null && p.usedBy.contains(a.id)) return "Já usaste este código.";
        return null;
    }

    /** Credits a checked code: an invite credits both friends. Returns the message {title, body}. */
    static JsonObject applyCode(State st, Account a, String code) {
        String c = code.trim().toUpperCase();
        State.Invite i = st.invites.get(c);
        int points;
        if (i != null) {
            points = i.points;
            i.usedBy.add(a.id);
            Account owner = st.accounts.get(i.ownerId);
            st.addEntry(owner, 1, points, "Convite aceite por " + shortName(a.name) + ": <strong>+" + points + " pontos</strong>");
            Content.notify(st, owner, "Convite aceite", shortName(a.name) + " usou o teu código. Ganhaste " + points + " pontos.", "mcdonaldspt://lanmenex/pontos");
        } else {
            State.PromoCode p = st.promoCodes.get(c);
            points = p.points;
            p.usedBy.add(a.id);
        }
        st.addEntry(a, 1, points, "Código " + c + ": <strong>+" + points + " pontos</strong>");
        return o("title", "Código aceite", "body", "Ganhaste " + points + " pontos.");
    }

    static JsonObject trade(State st, String id) {
        JsonObject t = id == null ? null : State.find(st.content.getAsJsonArray("trades"), id);
        if (t == null) throw fail(40, "id_troca", "Troca não encontrada.");
        return t;
    }

    static JsonObject experience(State st, String id) {
        JsonObject x = id == null ? null : State.find(st.content.getAsJsonArray("experiences"), id);
        if (x == null) throw fail(40, "id_experiencia", "Experiência não encontrada.");
        return x;
    }

    /** 1 open; 4 finished (past its end); otherwise the status content.json gives (e.g. 3 maintenance). */
    static int status(State st, JsonObject x) {
        if (st.day(x.get("end").getAsInt() + 1) <= st.now()) return 4;
        if (st.day(x.get("start").getAsInt()) > st.now()) return 2;
        return x.get("status").getAsInt();
    }

    static JsonObject currentPeriod(State st, JsonObject x) {
        for (JsonElement e : x.getAsJsonArray("periods")) {
            JsonObject p = e.getAsJsonObject();
            if (st.day(p.get("start").getAsInt()) <= st.now() && st.now() < st.day(p.get("end").getAsInt() + 1)) return p;
        }
        return null;
    }

    static JsonObject dates(State st, JsonObject x) {
        return o("date_start", State.SHOWN.format(Instant.ofEpochMilli(st.day(x.get("start").getAsInt()))),
                "date_end", State.SHOWN.format(Instant.ofEpochMilli(st.day(x.get("end").getAsInt()))));
    }

    static JsonObject experienceJson(State st, JsonObject x) {
        int participants = 0;
        for (Participation p : st.participations) if (str(x, "id").equals(p.experienceId)) participants++;
        List<JsonElement> periods = new ArrayList<>();
        for (JsonElement e : x.getAsJsonArray("periods")) {
            JsonObject p = e.getAsJsonObject();
            periods.add(o("id", str(p, "id"), "title", str(p, "title"), "description", str(p, "description"), "num_prizes", p.get("num_prizes"), "dates", dates(st, p)));
        }
        return o("id", str(x, "id"), "status", status(st, x), "type", x.get("type"), "points", x.get("points"), "title", str(x, "title"),
                "dates", dates(st, x), "cover", x.get("cover"), "detail_cover", x.get("detail_cover"), "participants", participants,
                "notes", x.get("notes"), "periods", State.arr(periods));
    }

    static int tradesMade(State st, JsonObject t, Account a) {
        int n = 0;
        for (Participation p : st.participations) if (str(t, "id").equals(p.tradeId) && p.accountId.equals(a.id)) n++;
        return n;
    }

    static JsonObject tradeJson(State st, JsonObject t, Account a) {
        int made = tradesMade(st, t, a), status = status(st, t);
        return o("id", str(t, "id"), "status", status == 1 && made >= t.get("max_trades").getAsInt() ? 4 : status, "type", 1,
                "points", t.get("points"), "title", str(t, "title"), "dates", dates(st, t), "cover", t.get("cover"),
                "detail_cover", t.get("detail_cover"), "notes", t.get("notes"), "participants", 0, "periods", new JsonArray(),
                "trades_made", made, "max_trades", t.get("max_trades"), "terms_and_conditions", str(t, "terms_and_conditions"));
    }
}
