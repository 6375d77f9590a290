// Stand-in for the app's unreachable backend: sessions, registration, profile and GDPR endpoints
// (clientes/*) of the replacement server.
package backend;

import com.google.gson.JsonObject;

import java.util.Base64;

import backend.BackendServer.Errors;
import backend.BackendServer.Reply;
import backend.State.Account;

import static backend.BackendServer.fail;
import static backend.State.o;

final class Accounts {
    private Accounts() { }

    static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    static void register(BackendServer s) {
        final State st = s.state;

        // Login
        s.routes.put("POST clientes/autenticacao", r -> {
            String phone = State.phone(r.opt("telemovel")), password = r.get("password");
            Errors e = new Errors();
            if (phone == null) e.add(10, "telemovel", "Indica o teu número de telemóvel.");
            if (State.empty(password)) e.add(10, "password", "Indica a tua password.");
            e.check();
            Account a = st.byPhone(phone);
            if (a == null || !st.checkPassword(a, password)) {
                for (Account d : st.accounts.values())
                    if (d.deleted && d.phone.equals(phone) && st.checkPassword(d, password)) throw fail(21, "Esta conta foi desactivada.");
                throw fail(20, "password", "Telemóvel ou password inválidos.");
            }
            return openSession(st, a, r.opt("device_token"));
        });

        // Login with Facebook: the Facebook token stands for the identity (error 52 when no account has it)
        s.routes.put("POST clientes/autenticacao-facebook", r -> {
            String fb = r.opt("token_facebook");
            if (fb == null) throw fail(10, "token_facebook", "Falta o token do Facebook.");
            for (Account a : st.accounts.values())
                if (!a.deleted && facebookId(fb).equals(a.facebookId)) { a.facebookToken = fb; return openSession(st, a, r.opt("device_token")); }
            throw fail(52, "Esta conta do Facebook não está registada.");
        });

        // Logout: always succeeds
        s.routes.put("POST clientes/logout", r -> {
            if (r.token() != null) st.sessions.remove(r.token());
            return new JsonObject();
        });

        // Device token: never 401
        s.routes.put("POST clientes/actualizacao-device-token", r -> {
            Account a = st.session(r.token());
            if (a == null) throw fail(10, "token", "Sessão inválida.");
            if (r.opt("cliente[device_token]") != null) a.deviceTokens.add(r.opt("cliente[device_token]"));
            return st.sessionJson(r.token(), a);
        });

        // Register, step 1: the phone; the code goes by SMS
        s.routes.put("POST clientes/registo-passo-1", r -> {
            String phone = State.phone(r.opt("cliente[telemovel]"));
            if (phone == null) throw fail(10, "telemovel", "Indica o teu número de telemóvel.");
            if (!State.validPhone(phone)) throw fail(11, "telemovel", "Número de telemóvel inválido.");
            if (st.byPhone(phone) != null) throw fail(22, "telemovel", "Este número já está registado.");
            State.Registration g = new State.Registration();
            g.phone = phone; g.facebookToken = r.opt("token_facebook");
            return o("id", sendRegistrationCode(st, g));
        });

        // Register: check the SMS code
        s.routes.put("POST clientes/registo-passo-1b", r -> {
            State.Registration g = st.registrations.get(r.opt("cliente[id]"));
            if (g == null) throw fail(40, "id", "Registo não encontrado.");
            checkCode(st, g, r.opt("cliente[codigo]"));
            g.verified = true;
            return o("id", r.opt("cliente[id]"));
        });

        // Register: send the code again, under a new id (the old one stays valid)
        s.routes.put("POST clientes/registo-repetir-envio", r -> {
            State.Registration g = st.registrations.get(r.opt("cliente[id]"));
            if (g == null) throw fail(40, "id", "Registo não encontrado.");
            return o("id", sendRegistrationCode(st, g));
        });

        // Register, step 2: create the account
        s.routes.put("POST clientes/registo-passo-2", r -> {
            State.Registration g = st.registrations.get(r.opt("cliente[id]"));
            if (g == null || !g.verified) throw fail(23, "codigo", "O número de telemóvel ainda não foi confirmado.");
            if (st.byPhone(g.phone) != null) throw fail(22, "telemovel", "Este número já está registado.");
            Account a = new Account();
            a.year = r.opt("cliente[ano_nascimento]"); a.month = r.opt("cliente[mes_nascimento]"); a.day = r.opt("cliente[dia_nascimento]");
            String name = r.opt("cliente[nome]"), email = r.opt("cliente[email]"), guardian = r.opt("cliente[email_tutor]");
            String password = r.get("cliente[password]"), code = r.opt("cliente[codigo_promocional]");
            Errors e = new Errors();
            if (name == null) e.add(10, "nome", "Indica o teu nome.");
            checkEmail(st, e, email, null);
            int age = st.age(a);
            if (a.year == null) e.add(10, "ano_nascimento", "Indica o ano de nascimento.");
            else if (a.month == null) e.add(10, "mes_nascimento", "Indica o mês de nascimento.");
            else if (a.day == null) e.add(10, "dia_nascimento", "Indica o dia de nascimento.");
            else if (age < 0) e.add(11, "dia_nascimento", "Data de nascimento inválida.");
            else if (age < 16) e.add(31, "ano_nascimento", "Tens de ter pelo menos 16 anos.");
            else if (age < 18 && guardian == null) e.add(10, "email_tutor", "Indica o e-mail do teu encarregado de educação.");
            else if (age < 18 && (!guardian.matches(EMAIL) || guardian.equalsIgnoreCase(email))) e.add(11, "email_tutor", "E-mail do encarregado de educação inválido.");
            checkPassword(e, "password", password);
            if (!"1".equals(r.get("cliente[aceitar_termos]"))) e.add(10, "aceitar_termos", "Tens de aceitar os termos e condições.");
            String codeError = code == null ? null : Loyalty.checkCode(st, null, code);
            if (codeError != null) e.add(50, "codigo_promocional", codeError);
            e.check();
            Account n = st.createAccount(g.phone, password, name, email, a.year + "-" + a.month + "-" + a.day);
            n.allowsCommunication = r.num("cliente[permite_comunicacao]", 0) == 1;
            n.facebookToken = g.facebookToken; n.facebookId = g.facebookToken == null ? null : facebookId(g.facebookToken);
            if (age < 18) { n.guardianEmail = guardian; n.awaitingGuardian = true; sendGuardianLink(st, n); }
            st.registrations.values().removeIf(x -> x == g);
            if (code != null) Loyalty.applyCode(st, n, code);
            return openSession(st, n, r.opt("cliente[device_token]"));
        });

        // Forgotten password: a temporary one by SMS, to be changed at the next login
        s.routes.put("POST clientes/reset-password", r -> {
            String phone = State.phone(r.opt("cliente[telemovel]"));
            if (phone == null) throw fail(10, "telemovel", "Indica o teu número de telemóvel.");
            Account a = st.byPhone(phone);
            if (a == null) throw fail(40, "telemovel", "Este número não está registado.");
            String temp = State.random("abcdefghjkmnpqrstuvwxyz23456789", 8);
            st.setPassword(a, temp);
            a.forcePasswordChange = true;
            st.send(a.phone, "temporary password " + temp);
            return new JsonObject();
        });

        // Data protection
        s.routes.put("POST clientes/gdpr-pedido-portabilidade", r -> gdpr(st, r.user(), "port",
                "Pedido de portabilidade registado", "Vais receber os teus dados no e-mail da tua conta."));
        s.routes.put("POST clientes/gdpr-exportacao-dados", r -> gdpr(st, r.user(), "export",
                "Pedido de exportação registado", "O pedido foi registado. Vais receber os teus dados por e-mail."));
        s.routes.put("POST clientes/gdpr-aceitar-termos", r -> {
            Account a = r.user();
            if (State.empty(a.email)) {
                Errors e = new Errors();
                checkEmail(st, e, r.opt("email"), a);
                e.check();
                a.email = r.opt("email");
            }
            a.acceptedTerms = true;
            return o("message", o("title", "Termos aceites", "body", "Obrigado por aceitares os termos e condições."));
        });
        s.routes.put("POST clientes/gdpr-esquecimento", r -> {
            Account a = r.user();
            a.deleted = true; a.gdprRequests.add("forget " + st.now());
            st.sessions.values().removeIf(x -> x.accountId.equals(a.id));
            return o("message", o("title", "Conta desactivada", "body", "A tua conta foi desactivada e os teus dados vão ser apagados."));
        });

        // Firebase token: an opaque one (no real Firebase project here)
        s.routes.put("POST clientes/renova-token-firebase", r -> {
            Account a = r.user();
            st.publish(a); // the database as the app signs in to it (e.g. with an experience opened since)
            return o("token_firebase", Base64.getEncoder().encodeToString(("uid:" + a.id + ":" + st.now()).getBytes()));
        });

        // The profile
        s.routes.put("POST clientes/consulta", r -> st.sessionJson(r.token(), r.user()));

        // Edit the profile
        s.routes.put("POST clientes/actualizacao", r -> updateProfile(st, r));
        s.routes.put("POST clientes/actualizacao-foto-perfil", r -> updateProfile(st, r));

        // Phone change: password, then the code sent to the new phone
        s.routes.put("POST clientes/actualizacao-telemovel", r -> {
            Account a = r.user();
            String phone = State.phone(r.opt("cliente[telemovel]"));
            Errors e = new Errors();
            if (!st.checkPassword(a, r.get("cliente[password]"))) e.add(20, "password_atual", "Password inválida.");
            if (phone == null) e.add(10, "telemovel", "Indica o novo número de telemóvel.");
            else if (!State.validPhone(phone) || phone.equals(a.phone)) e.add(11, "telemovel", "Número de telemóvel inválido.");
            else if (st.byPhone(phone) != null) e.add(22, "telemovel", "Este número já está registado.");
            e.check();
            State.Registration c = new State.Registration();
            c.phone = phone;
            st.phoneChanges.put(a.id, c);
            sendCode(st, c);
            return st.sessionJson(r.token(), a);
        });
        s.routes.put("POST clientes/codigo-actualizacao-telemovel", r -> {
            Account a = r.user();
            State.Registration c = st.phoneChanges.get(a.id);
            if (c == null) throw fail(40, "codigo", "Não há nenhuma alteração de número pendente.");
            checkCode(st, c, r.opt("cliente[codigo]"));
            if (st.byPhone(c.phone) != null) throw fail(22, "telemovel", "Este número já está registado.");
            a.phone = c.phone;
            st.phoneChanges.remove(a.id);
            return st.sessionJson(r.token(), a);
        });
        s.routes.put("POST clientes/actualizacao-telemovel-repetir-envio", r -> {
            Account a = r.user();
            State.Registration c = st.phoneChanges.get(a.id);
            if (c == null) throw fail(40, "codigo", "Não há nenhuma alteração de número pendente.");
            String id = "P" + sendCode(st, c);
            JsonObject j = st.sessionJson(r.token(), a);
            j.addProperty("id", id);
            return j;
        });

        // Guardian e-mail (under-age users)
        s.routes.put("POST clientes/actualizacao-email-tutor", r -> {
            Account a = r.user();
            String email = r.opt("cliente[email_tutor]");
            if (!st.underAge(a)) throw fail(31, "email_tutor", "Só as contas de menores têm encarregado de educação.");
            if (email == null) throw fail(10, "email_tutor", "Indica o e-mail do teu encarregado de educação.");
            if (!email.matches(EMAIL) || email.equalsIgnoreCase(a.email)) throw fail(11, "email_tutor", "E-mail do encarregado de educação inválido.");
            a.guardianEmail = email; a.awaitingGuardian = true;
            sendGuardianLink(st, a);
            st.publish(a);
            return st.sessionJson(r.token(), a);
        });

        // Password change: the other sessions end
        s.routes.put("POST clientes/actualizacao-password", r -> {
            Account a = r.user();
            String password = r.get("cliente[password]");
            Errors e = new Errors();
            if (!st.checkPassword(a, r.get("cliente[password_atual]"))) e.add(20, "password_atual", "A password actual não está correcta.");
            checkPassword(e, "password", password);
            if (!e.any() && st.checkPassword(a, password)) e.add(11, "password", "A nova password tem de ser diferente da actual.");
            e.check();
            st.setPassword(a, password);
            st.sessions.values().removeIf(x -> x.accountId.equals(a.id) && !x.token.equals(r.token()));
            return st.sessionJson(r.token(), a);
        });

        // Link or unlink Facebook
        s.routes.put("POST clientes/associacao-conta-facebook", r -> {
            Account a = r.user();
            String fb = r.opt("token_facebook");
            if (fb != null) {
                for (Account o : st.accounts.values())
                    if (o != a && !o.deleted && facebookId(fb).equals(o.facebookId)) throw fail(31, "Esta conta do Facebook já está associada a outra conta.");
            }
            a.facebookToken = fb; a.facebookId = fb == null ? null : facebookId(fb);
            return st.sessionJson(r.token(), a);
        });

        // Forced password change (after a reset)
        s.routes.put("POST clientes/forca-password", r -> {
            Account a = r.user();
            if (!a.forcePasswordChange) throw fail(31, "Não é necessário alterar a password.");
            Errors e = new Errors();
            checkPassword(e, "password", r.get("cliente[password]"));
            e.check();
            st.setPassword(a, r.get("cliente[password]"));
            a.forcePasswordChange = false;
            return st.sessionJson(r.token(), a);
        });

        // Favourite restaurant ("" clears it)
        s.routes.put("POST clientes/actualizacao-restaurante", r -> {
            Account a = r.user();
            String id = r.opt("cliente[id_restaurante_favorito]");
            if (id != null && State.find(st.content.getAsJsonArray("restaurants"), id) == null) throw fail(40, "id_restaurante_favorito", "Restaurante não encontrado.");
            a.favoriteStoreId = id;
            return st.sessionJson(r.token(), a);
        });
    }

    static JsonObject openSession(State st, Account a, String deviceToken) {
        if (deviceToken != null) a.deviceTokens.add(deviceToken);
        return st.sessionJson(st.newSession(a), a);
    }

    /** A stable identity for a Facebook token: "fb:ID" gives ID, any other token a hash of it. */
    static String facebookId(String token) { return token.startsWith("fb:") ? token.substring(3) : State.sha256(token).substring(0, 15); }

    static String sendRegistrationCode(State st, State.Registration g) {
        String id = "R" + sendCode(st, g);
        st.registrations.put(id, g);
        return id;
    }

    /** A new code by SMS to a registration's (or phone change's) phone; returns a new id for it. */
    static String sendCode(State st, State.Registration g) {
        String id = State.random("0123456789ABCDEF", 12);
        g.code = State.random("0123456789", 4); g.expires = st.now() + st.intSetting("code_valid_minutes") * State.MINUTE; g.attempts = 0;
        st.send(g.phone, "code " + g.code);
        return id;
    }

    /** The code sent by sendCode, before it expires and within the attempts allowed (error 23 otherwise). */
    static void checkCode(State st, State.Registration g, String code) {
        if (code == null) throw fail(10, "codigo", "Indica o código que recebeste por SMS.");
        if (g.expires < st.now() || g.attempts >= st.intSetting("code_attempts")) throw fail(23, "codigo", "O código expirou. Pede um novo código.");
        if (!code.equals(g.code)) { g.attempts++; throw fail(23, "codigo", "Código inválido."); }
    }

    static void sendGuardianLink(State st, Account a) {
        st.guardianLinks.values().removeIf(id -> id.equals(a.id));
        String link = State.random("abcdefghijklmnopqrstuvwxyz0123456789", 24);
        st.guardianLinks.put(link, a.id);
        st.send(a.guardianEmail, "confirm the account of " + a.name + ": /admin/confirm-guardian/" + link);
    }

    static void checkEmail(State st, Errors e, String email, Account self) {
        if (email == null) e.add(10, "email", "Indica o teu e-mail.");
        else if (!email.matches(EMAIL)) e.add(11, "email", "E-mail inválido.");
        else {
            Account owner = st.byEmail(email);
            if (owner != null && owner != self) e.add(22, "email", "Este e-mail já está registado.");
        }
    }

    static void checkPassword(Errors e, String field, String password) {
        if (State.empty(password)) e.add(10, field, "Indica a password.");
        else if (password.length() < 6) e.add(11, field, "A password tem de ter pelo menos 6 caracteres.");
    }

    static boolean validNif(String nif) {
        if (!nif.matches("\\d{9}")) return false;
        int sum = 0;
        for (int i = 0; i < 8; i++) sum += (nif.charAt(i) - '0') * (9 - i);
        int check = 11 - sum % 11;
        return (check >= 10 ? 0 : check) == nif.charAt(8) - '0';
    }

    static JsonObject gdpr(State st, Account a, String kind, String title, String body) {
        a.gdprRequests.add(kind + " " + st.now());
        if (kind.equals("export")) st.send(a.email == null ? a.phone : a.email, "your data " + State.GSON.toJson(st.userJson(a)));
        return o("message", o("title", title, "body", body));
    }

    /** Only the fields sent are changed (the app leaves out null ones); the two flags are always sent. */
    static JsonObject updateProfile(State st, BackendServer.Req r) {
        Account a = r.user();
        String name = r.get("cliente[nome]"), day = r.opt("cliente[dia_nascimento]"), zip = r.opt("cliente[codigo_postal]");
        String email = r.opt("cliente[email]"), gender = r.opt("cliente[genero]"), nif = r.opt("cliente[nif_facturacao]");
        String store = r.opt("cliente[id_restaurante_favorito]"), photo = r.opt("cliente[foto_perfil]");
        Errors e = new Errors();
        if (name != null && name.trim().isEmpty()) e.add(10, "nome", "Indica o teu nome.");
        if (r.get("cliente[email]") != null) checkEmail(st, e, email, a);
        if (day != null) {
            Account t = new Account(); t.year = a.year; t.month = a.month; t.day = day;
            if (!day.matches("\\d{1,2}") || (a.year != null && st.age(t) < 0)) e.add(11, "dia_nascimento", "Dia de nascimento inválido.");
        }
        if (zip != null && !zip.matches("\\d{4}-\\d{3}")) e.add(11, "codigo_postal", "Código postal inválido (0000-000).");
        if (gender != null && !gender.matches("[MF]")) e.add(11, "genero", "Género inválido.");
        if (nif != null && !validNif(nif)) e.add(11, "nif_facturacao", "NIF inválido.");
        if (store != null && State.find(st.content.getAsJsonArray("restaurants"), store) == null) e.add(40, "id_restaurante_favorito", "Restaurante não encontrado.");
        byte[] image = null;
        if (photo != null && (r.path.endsWith("foto-perfil") || r.num("altera_foto_perfil", 0) == 1)) {
            try { image = Base64.getMimeDecoder().decode(photo); } catch (IllegalArgumentException x) { e.add(11, "foto_perfil", "Imagem inválida."); }
        }
        e.check();
        if (name != null) a.name = name.trim();
        if (day != null) a.day = day.length() == 1 ? "0" + day : day;
        if (r.get("cliente[codigo_postal]") != null) a.postalCode = zip;
        if (email != null) a.email = email;
        if (r.path.endsWith("actualizacao")) {
            a.gender = gender;
            if (r.get("cliente[nome_facturacao]") != null) a.billingName = r.opt("cliente[nome_facturacao]");
            if (r.get("cliente[nif_facturacao]") != null) a.nif = nif;
            a.allowsCommunication = r.num("cliente[permite_comunicacao]", 0) == 1;
            a.newsletter = r.num("cliente[recebe_newsletter]", 0) == 1;
            if (r.get("cliente[id_restaurante_favorito]") != null) a.favoriteStoreId = store;
            if (r.opt("cliente[device_token]") != null) a.deviceTokens.add(r.opt("cliente[device_token]"));
        }
        if (image != null) { a.photo = image; a.photoUrl = "/media/u/" + a.id + ".jpg?v=" + st.nextId(); }
        String body = "";
        if (!a.profilePointsGiven && st.profileComplete(a)) {
            int points = st.intSetting("profile_points");
            a.profilePointsGiven = true;
            st.addEntry(a, 1, points, "Completaste o teu perfil: <strong>+" + points + " pontos</strong>");
            body = "Completaste o teu perfil e ganhaste " + points + " pontos.";
        }
        JsonObject j = st.sessionJson(r.token(), a);
        j.add("message", o("title", "Perfil actualizado", "body", body));
        return j;
    }
}
