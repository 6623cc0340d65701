// Stands in for the app's backend: HTTP API, chat REST and socket.io (Engine.IO v4 polling) on 127.0.0.1.
package com.syribex.wcflyakeed.backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;

public final class Backend {
    static final Gson G = new Gson();
    private static Backend one;

    /**
     * Starts the server once per JVM at the port of flyakeed.api.base; later calls return it. Loaded again by
     * another class loader (a test sandbox), it hands the calls below to the instance already serving.
     */
    public static synchronized Backend startOnce() {
        if (one == null) {
            Object o = System.getProperties().get("flyakeed.backend");
            one = o != null ? new Backend(o) : new Backend(System.getProperty("flyakeed.api.base", "http://127.0.0.1:8089/"));
            if (o == null) System.getProperties().put("flyakeed.backend", one);
        }
        return one;
    }

    public static Backend get() { return startOnce(); }

    interface Handler { Object on(Req r) throws Exception; }

    final String base;
    final int port;
    private final Object real;
    private final List<Object[]> routes = new ArrayList<>();
    final Random rnd = new Random();
    final JsonObject seed;
    /** Billing: card, 3-D Secure, Sadad, Esal and tokenization answer unpaid unless a test sets this. */
    volatile boolean billingPaid, masterPricer = true;
    /** The newest app build published, and the oldest one still allowed (0: none). */
    volatile int latestBuild, minimumBuild;

    // store
    final Map<String, User> users = new ConcurrentHashMap<>(), tokens = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> chats = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> bookings = new ConcurrentHashMap<>(), sessions = new ConcurrentHashMap<>();
    /** Chat attachments by path: {chat key, content type, bytes}. */
    final Map<String, Object[]> blobs = new ConcurrentHashMap<>();
    final List<String> log = new CopyOnWriteArrayList<>();
    private final Map<String, Eio> eio = new ConcurrentHashMap<>();
    private int seq = 1000;

    static final class User {
        String id, country, phone, token, first = "", last = "", email = "", currency = "SAR", lang = "en", device, deduct = "0";
        String participant = "General Fan", defaultCard, image, referrer, joined;
        boolean fan = true, rated;
        Map<String, Object> membership, services = new HashMap<>();
        double wallet;
        int miles;
        final List<Map<String, Object>> pax = new ArrayList<>(), cards = new ArrayList<>(), notes = new ArrayList<>(),
                walletTx = new ArrayList<>(), milesTx = new ArrayList<>(), payments = new ArrayList<>(), syncs = new ArrayList<>(), corps = new ArrayList<>();
    }

    static final class Fail extends RuntimeException {
        final int status;
        final String code;
        final Object bookingid;
        Fail(int status, String code, String message) { this(status, code, message, null); }
        Fail(int status, String code, String message, Object bookingid) { super(message); this.status = status; this.code = code; this.bookingid = bookingid; }
    }

    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, String body) { this(status, type, body.getBytes(StandardCharsets.UTF_8)); }
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    static final class Req {
        String method, area, path;
        String[] seg;
        Headers h;
        final Map<String, List<String>> p = new LinkedHashMap<>();
        /** Uploaded files: {field, file name, size, content type}, their bytes in blobs at the same index. */
        final List<String[]> files = new ArrayList<>();
        final List<byte[]> blobs = new ArrayList<>();
        User user;

        String s(String k) { List<String> v = p.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        String s(String k, String d) { String v = s(k); return v == null || v.isEmpty() ? d : v; }
        int i(String k, int d) { try { return Integer.parseInt(s(k).trim()); } catch (Exception e) { return d; } }
        double d(String k, double d) { try { return Double.parseDouble(s(k).trim()); } catch (Exception e) { return d; } }
        String hdr(String k) { return h.getFirst(k); }
        String seg(int i) { return i < seg.length ? seg[i] : null; }
        boolean mp() { return "mp".equals(area); }

        /** Fields named prefix[i][key] (or prefix[i] alone) gathered into one map per index. */
        List<Map<String, String>> list(String prefix) {
            TreeMap<Integer, Map<String, String>> out = new TreeMap<>();
            for (Map.Entry<String, List<String>> e : p.entrySet()) {
                String k = e.getKey();
                if (!k.startsWith(prefix + "[")) continue;
                int c = k.indexOf(']', prefix.length());
                try {
                    int n = Integer.parseInt(k.substring(prefix.length() + 1, c));
                    String f = k.length() > c + 2 ? k.substring(c + 2, k.length() - 1) : "value";
                    out.computeIfAbsent(n, x -> new LinkedHashMap<>()).put(f, e.getValue().get(0));
                } catch (NumberFormatException ignored) { }
            }
            return new ArrayList<>(out.values());
        }
    }

    private Backend(Object real) {
        this.real = real;
        base = null;
        port = 0;
        seed = null;
    }

    private Object fwd(String name, Object... a) {
        try {
            for (java.lang.reflect.Method x : real.getClass().getMethods()) if (x.getName().equals(name) && x.getParameterCount() == a.length) return x.invoke(real, a);
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        throw new IllegalStateException(name);
    }

    private Backend(String url) {
        real = null;
        URI u = URI.create(url);
        base = u.getPath() == null || u.getPath().isEmpty() ? "/" : u.getPath().endsWith("/") ? u.getPath() : u.getPath() + "/";
        port = u.getPort() < 0 ? 80 : u.getPort();
        seed = JsonParser.parseString(read("seed.json")).getAsJsonObject();
        Api.routes(this);
        Flights.routes(this);
        Stays.routes(this);
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        Thread t = new Thread(http::start, "backend-start");
        t.setDaemon(true);
        t.start();
        try { t.join(); } catch (InterruptedException ignored) { }
        log("listening on http://127.0.0.1:" + port + base);
    }

    private static String read(String name) {
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/backend/" + name);
            if (f.isFile()) try { return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8); } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        throw new IllegalStateException("stubs/backend/" + name + " not found");
    }

    void log(String s) { log.add(s); System.out.println("[backend] " + s); }

    synchronized String id() { return String.valueOf(++seq); }

    String token() { return UUID.randomUUID().toString().replace("-", ""); }

    /** Registers a handler: "GET path/{x}" for the main and multi-pricer APIs, or "GET hotels:path", "POST api:path". */
    void on(String spec, Handler h) {
        String[] a = spec.split(" ", 2);
        String[] b = a[1].contains(":") ? a[1].split(":", 2) : new String[]{"*", a[1]};
        routes.add(new Object[]{a[0], b[0], b[1].split("/"), h});
    }

    // ---- HTTP

    private void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getRawPath();
        try {
            if (path.startsWith("/socket.io/") || path.startsWith(base + "socket.io/")) { socketIo(x); return; }
            Req r = new Req();
            r.method = x.getRequestMethod();
            r.h = x.getRequestHeaders();
            String rel = path.startsWith(base) ? path.substring(base.length()) : path.substring(1);
            String[] s = rel.split("/", 2);
            r.area = s[0];
            r.path = s.length > 1 ? s[1] : "";
            if (r.path.endsWith("/")) r.path = r.path.substring(0, r.path.length() - 1);
            r.seg = r.path.split("/");
            for (int i = 0; i < r.seg.length; i++) r.seg[i] = URLDecoder.decode(r.seg[i], "UTF-8");
            parseForm(r, x.getRequestURI().getRawQuery());
            byte[] body = x.getRequestBody().readAllBytes();
            String ct = Optional.ofNullable(r.hdr("Content-Type")).orElse("");
            if (ct.startsWith("multipart/")) multipart(r, body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
            else parseForm(r, new String(body, StandardCharsets.UTF_8));
            Object out = dispatch(r);
            log(r.method + " " + path + " -> 200");
            if (out instanceof Raw) send(x, ((Raw) out).status, ((Raw) out).type, ((Raw) out).body);
            else send(x, 200, "application/json; charset=utf-8", G.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            log(x.getRequestMethod() + " " + path + " -> " + f.status + " " + f.getMessage());
            Map<String, Object> e = err(f.code, f.getMessage());
            if (f.bookingid != null) e.put("data", m("bookingid", f.bookingid));
            send(x, f.status, "application/json; charset=utf-8", G.toJson(e).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log(x.getRequestMethod() + " " + path + " -> 500 " + e);
            e.printStackTrace(System.out);
            send(x, 500, "application/json; charset=utf-8", G.toJson(err("FA_500", String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, Object> err(String code, String msg) { return m("error", true, "code", code, "error_message", msg, "message", msg); }

    private Object dispatch(Req r) throws Exception {
        boolean pathFound = false;
        for (Object[] rt : routes) {
            String area = (String) rt[1];
            if (area.equals("*") ? !r.area.equals("v1") && !r.area.equals("mp") : !area.equals(r.area)) continue;
            String[] pat = (String[]) rt[2];
            if (pat.length != r.seg.length) continue;
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) ok = pat[i].startsWith("{") || pat[i].equals(r.seg[i]);
            if (!ok) continue;
            pathFound = true;
            if (rt[0].equals(r.method)) return ((Handler) rt[3]).on(r);
        }
        throw new Fail(pathFound ? 405 : 404, "FA_404", "No such endpoint: " + r.method + " " + r.area + "/" + r.path);
    }

    private static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream o = x.getResponseBody()) { o.write(b); }
        x.close();
    }

    private static void parseForm(Req r, String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
            r.p.computeIfAbsent(k, z -> new ArrayList<>()).add(v);
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int e = part.indexOf("\r\n\r\n");
            if (e < 0) continue;
            String head = part.substring(0, e), data = part.substring(e + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                String ct = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n;]+).*", "$1");
                r.files.add(new String[]{name, file, String.valueOf(data.length()), ct.equals(head) ? "application/octet-stream" : ct.trim()});
                r.blobs.add(data.getBytes(StandardCharsets.ISO_8859_1));
            }
            else if (name != null) r.p.computeIfAbsent(name, z -> new ArrayList<>()).add(new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String attr(String head, String a) {
        int i = head.indexOf(a + "=\"");
        return i < 0 ? null : head.substring(i + a.length() + 2, head.indexOf('"', i + a.length() + 2));
    }

    // ---- users

    /** The signed-in user of the request's Authorize token; 401 without one. */
    User user(Req r) {
        User u = userOrNull(r);
        if (u == null) throw new Fail(401, "FA_AUTH", "Please log in again");
        return u;
    }

    User userOrNull(Req r) {
        String t = r.hdr("Authorize");
        if (t == null) t = r.hdr("Authorization");
        if (t == null) t = r.s("token");
        return t == null ? null : tokens.get(t.replace("Bearer ", "").trim());
    }

    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    /** Issues a one-time code for a phone and writes it to the log in place of a text message. */
    String sendCode(String country, String phone, int length) {
        StringBuilder c = new StringBuilder();
        for (int i = 0; i < Math.max(4, length); i++) c.append(rnd.nextInt(10));
        codes.put(digits(country) + digits(phone), c.toString());
        log("SMS to +" + digits(country) + " " + digits(phone) + ": your verification code is " + c);
        return c.toString();
    }

    boolean takeCode(String country, String phone, String code) {
        String k = digits(country) + digits(phone);
        if (code == null || !code.trim().equals(codes.get(k))) return false;
        codes.remove(k);
        return true;
    }

    // ---- test-facing

    /** The one-time code last issued for this phone (country code and number, any format), or null. */
    public String codeFor(String country, String phone) { return real != null ? (String) fwd("codeFor", country, phone) : codes.get(digits(country) + digits(phone)); }

    /** The token of the user with this phone, or null before the first sign-in. */
    public String tokenOf(String country, String phone) { if (real != null) return (String) fwd("tokenOf", country, phone); User u = users.get(digits(country) + digits(phone)); return u == null ? null : u.token; }

    /** Sets billing (card, 3-D Secure, Sadad, Esal) to pay or not; only a test's own call may set it paid. */
    public void setBillingPaid(boolean paid) {
        if (real != null) { fwd("setBillingPaid", paid); return; }
        billingPaid = paid;
        log("billing set " + (paid ? "paid" : "unpaid"));
    }

    /** A booking's record as the backend keeps it (status, payment, passengers ...), or null. */
    public Map<String, Object> booking(String id) { return real != null ? (Map<String, Object>) fwd("booking", id) : bookings.get(id); }

    /** The saved passengers of the user with this token, as the backend keeps them. */
    public List<Map<String, Object>> passengers(String token) { return real != null ? (List<Map<String, Object>>) fwd("passengers", token) : tokens.get(token).pax; }

    /** The bookings of the user with this token, oldest first. */
    public List<Map<String, Object>> bookingsOf(String token) {
        if (real != null) return (List<Map<String, Object>>) fwd("bookingsOf", token);
        User u = tokens.get(token);
        List<Map<String, Object>> l = new ArrayList<>();
        bookings.values().stream().filter(bk -> u.id.equals(bk.get("userid"))).sorted(Comparator.comparing(bk -> Integer.parseInt((String) bk.get("bookingid")))).forEach(l::add);
        return l;
    }

    /** A company's admin links the user's passenger (by first name) to the company as its employee. */
    public void linkCompany(String token, String firstName, String company) {
        if (real != null) { fwd("linkCompany", token, firstName, company); return; }
        for (Map<String, Object> p : tokens.get(token).pax)
            if (firstName.equals(p.get("first_name"))) p.put("companies", new ArrayList<>(List.of(m("merchant_id", id(), "commercial_name", company, "employee_beneficiary_id", id(), "is_unlink", "0", "logo", null, "email", company.toLowerCase().replace(" ", "") + "@example.com"))));
    }

    /** The user with this token becomes an employee of a company of seed.json, which then bills the user's business trips by its rules. */
    public void joinCompany(String token, String company) {
        if (real != null) { fwd("joinCompany", token, company); return; }
        for (JsonElement e : seed.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("commercial_name").getAsString().equals(company)) continue;
            User u = tokens.get(token);
            u.corps.add(m("corp_id", c.get("corp_id").getAsString(), "corp_company_id", c.get("corp_id").getAsString(), "commercial_name", company, "merchant_name", company, "logo", "",
                    "employee_id", u.id, "corp_employee_id", id(), "emp_status", "active", "isConfirmed", "1", "selected", "0", "business_purpose_type", G.fromJson(c.get("purposes"), List.class)));
            log(u.id + " joined " + company);
        }
    }

    /** Company approval or bank receipt check of a pending booking: marks it paid and ticketed. */
    public void approve(String bookingId) { if (real != null) fwd("approve", bookingId); else Flights.settle(this, bookings.get(bookingId)); }

    /** A support agent's reply in the chat of the user (token) or guest (guest token); pushed as chat_message. */
    public Map<String, Object> csrReply(String token, String text) { return real != null ? (Map<String, Object>) fwd("csrReply", token, text) : Api.chatAdd(this, chatKey(token), text, "csr"); }

    /** The support agent closes the chat of this token: the app is asked to rate the agent (rate_csr). */
    public void csrClose(String token) { if (real != null) fwd("csrClose", token); else emit(token, "rate_csr", m("data", m("admin_id", "csr1", "first_name", "Akeed Care"))); }

    /** The agent asks a question with two answers; the app answers by emitting the chosen option's action. */
    public Map<String, Object> csrAsk(String token, String text, String yes, String no) { return real != null ? (Map<String, Object>) fwd("csrAsk", token, text, yes, no) : Api.chatAsk(this, chatKey(token), text, yes, no); }

    /** A notification for the user with this token, stored and pushed as user_notification. */
    public void notifyUser(String token, String title, String description) { if (real != null) fwd("notifyUser", token, title, description); else Api.note(this, tokens.get(token), "booking", title, description); }

    /** A one-way flight booking of the user with this token, as if booked earlier on the schedule's first flight of the route (paid: ticketed; pending: awaiting its bank transfer; waiting: a waitlist request); its id. */
    public String addBooking(String token, String from, String to, String date, String status) {
        if (real != null) return (String) fwd("addBooking", token, from, to, date, status);
        User u = tokens.get(token);
        if (u.pax.isEmpty()) u.pax.add(m("passengerid", id(), "userid", u.id, "title", "Mr", "first_name", u.first.isEmpty() ? "Salem" : u.first, "family_name", u.last.isEmpty() ? "Ali" : u.last,
                "dob", "1990-01-01", "nationality", "SA", "passport_number", "P1234567", "type", "adult", "used_counter", "0", "status", "active"));
        Map<String, Object> q = m("adult", 1, "child", 0, "infant", 0, "cabin", "E", "currency", u.currency);
        Map<String, Object> leg = Flights.leg(this, Flights.legs(this, from, to).get(0), java.time.LocalDate.parse(date), q, true);
        Map<String, Object> bk = Flights.newBooking(this, u, from, to, date, null, false, new ArrayList<>(u.pax.subList(0, 1)), "E", u.currency);
        double fee = Flights.conv(this, Flights.isLocal(this, from, to) ? 15 : 25, u.currency), fare = Double.parseDouble((String) leg.get("price"));
        boolean wait = "waiting".equals(status);
        bk.putAll(m("airline", leg.get("marketCode"), "total", money(wait ? 0 : fare + fee), "booking_fees", money(fee), "outbound", wait ? List.of() : List.of(Flights.itin(this, leg, bk)),
                "ticketing_deadline", fmt("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis() + 86400000L)), "version", wait ? "2" : "mp"));
        if (wait) bk.putAll(m("max_price", money(fare), "max_stop", "0", "time_from", "06:00", "time_to", "12:00"));
        if ("paid".equals(status)) Flights.paid(this, bk, null); else Flights.status(this, bk, status);
        if ("pending".equals(status)) bk.putAll(m("payment_gateway", "bank", "payment_id", Api.pay(this, u, fare + fee, "bank", "booking", (String) bk.get("bookingid"), new Req()).get("payment_id")));
        return (String) bk.get("bookingid");
    }

    /** Publishes app build number build; forced, older builds must update before going on. */
    public void publishVersion(int build, boolean forced) {
        if (real != null) { fwd("publishVersion", build, forced); return; }
        latestBuild = build;
        if (forced) minimumBuild = build;
        log("app build " + build + " published" + (forced ? " (forced)" : ""));
    }

    /** A change of this booking to the route's flight with this number, as if asked for earlier; the agent has priced it and sent the fee to pay in the chat. */
    public void requestChange(String bookingId, String flightNo) {
        if (real != null) { fwd("requestChange", bookingId, flightNo); return; }
        Map<String, Object> bk = bookings.get(bookingId);
        JsonArray f = Flights.legs(this, (String) bk.get("from"), (String) bk.get("to")).stream().filter(x -> x.get(0).getAsString().equals(flightNo)).findFirst().orElseThrow();
        Map<String, Object> q = m("adult", ((List<?>) bk.get("passengers")).size(), "child", 0, "infant", 0, "cabin", bk.get("cabin"), "currency", bk.get("currency"));
        Map<String, Object> cr = Flights.change(this, bk, List.of(Flights.leg(this, f, java.time.LocalDate.parse((String) bk.get("date")), q, true)));
        Map<String, Object> msg = Api.chatAdd(this, "u" + bk.get("userid"), "Your change to " + flightNo + " costs " + cr.get("total_fee") + " " + bk.get("currency") + ".", "csr");
        cr.putAll(m("is_inform", "1", "token_data", m("token", token(), "message_id", msg.get("_id"), "events", "action::change_request::paid")));
    }

    public List<String> log() { return real != null ? (List<String>) fwd("log") : log; }

    /** Whether settings turn on the multi-pricer API (the default) or the main one for flights. */
    public void setMasterPricer(boolean on) { if (real != null) fwd("setMasterPricer", on); else masterPricer = on; }

    /** Forgets every user, code, chat, booking and search; billing answers unpaid again, flights use the multi-pricer again. */
    public synchronized void reset() {
        if (real != null) { fwd("reset"); return; }
        for (Map<?, ?> x : List.of(users, tokens, codes, chats, bookings, sessions, blobs, eio)) x.clear();
        billingPaid = false;
        masterPricer = true;
        latestBuild = minimumBuild = 0;
        log.clear();
        log("store reset");
    }

    public String url() { return real != null ? (String) fwd("url") : "http://127.0.0.1:" + port + base; }

    String chatKey(String token) {
        User u = token == null ? null : tokens.get(token);
        return u != null ? "u" + u.id : "g" + token;
    }

    // ---- socket.io: Engine.IO v4 long-polling only (upgrades: []), Socket.IO v5 packets with acks

    static final int PING = 8000;

    static final class Eio {
        final String sid = UUID.randomUUID().toString();
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        String nsp = "", token, guest;
    }

    private void socketIo(HttpExchange x) throws IOException {
        Map<String, String> q = new HashMap<>();
        String rq = x.getRequestURI().getRawQuery();
        if (rq != null) for (String kv : rq.split("&")) { int i = kv.indexOf('='); if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8")); }
        String type = "text/plain; charset=UTF-8";
        String sid = q.get("sid");
        if (!"polling".equals(q.get("transport"))) { send(x, 400, "application/json", "{\"code\":0,\"message\":\"Transport unknown\"}".getBytes()); return; }
        if (sid == null) {
            Eio e = new Eio();
            eio.put(e.sid, e);
            // The handshake announces a pingTimeout of 20000 and a maxPayload of 1000000, but this
            // stub enforces neither. A session stays in the map until the client sends a close
            // packet or reset runs, whereas an Engine.IO server drops a session whose client
            // misses the ping deadline.
            send(x, 200, type, ("0" + G.toJson(m("sid", e.sid, "upgrades", List.of(), "pingInterval", PING, "pingTimeout", 20000, "maxPayload", 1000000))).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Eio e = eio.get(sid);
        if (e == null) { send(x, 400, "application/json", "{\"code\":1,\"message\":\"Session ID unknown\"}".getBytes()); return; }
        if (x.getRequestMethod().equals("POST")) {
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pk : body.split("\u001e")) try { packet(e, pk); } catch (Exception ex) { log("socket packet " + pk + ": " + ex); }
            send(x, 200, type, "ok".getBytes());
            return;
        }
        StringBuilder sb = new StringBuilder();
        try {
            String first = e.out.poll(PING, TimeUnit.MILLISECONDS);
            sb.append(first == null ? "2" : first);
            for (String s; (s = e.out.poll()) != null; ) sb.append('\u001e').append(s);
        } catch (InterruptedException ignored) { sb.append("6"); }
        send(x, 200, type, sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void packet(Eio e, String pk) {
        if (pk.isEmpty()) return;
        char t = pk.charAt(0);
        if (t == '1') { eio.remove(e.sid); return; }
        if (t != '4' || pk.length() < 2) return;
        char st = pk.charAt(1);
        String rest = pk.substring(2);
        if (rest.startsWith("/")) { int c = rest.indexOf(','); e.nsp = (c < 0 ? rest : rest.substring(0, c + 1)); rest = c < 0 ? "" : rest.substring(c + 1); }
        if (st == '0') { e.out.add("40" + e.nsp + G.toJson(m("sid", UUID.randomUUID().toString()))); return; }
        if (st == '1') { e.token = null; e.guest = null; return; }
        if (st != '2') return;
        int i = 0;
        while (i < rest.length() && Character.isDigit(rest.charAt(i))) i++;
        String ack = rest.substring(0, i);
        JsonArray a = JsonParser.parseString(rest.substring(i)).getAsJsonArray();
        String ev = a.get(0).getAsString();
        JsonElement d = a.size() > 1 ? a.get(1) : JsonNull.INSTANCE;
        JsonObject o = d.isJsonObject() ? d.getAsJsonObject() : d.isJsonPrimitive() ? tryObj(d.getAsString()) : new JsonObject();
        log("socket <- " + ev + " " + d);
        Object reply = Api.socketEvent(this, e, ev, o);
        if (!ack.isEmpty()) e.out.add("43" + e.nsp + ack + G.toJson(List.of(reply == null ? m("error", false) : reply)));
    }

    private static JsonObject tryObj(String s) { try { return JsonParser.parseString(s).getAsJsonObject(); } catch (Exception x) { return new JsonObject(); } }

    /** Emits an event to every socket logged in with this user's token (or guest token). */
    void emit(String token, String event, Object data) {
        if (token == null) return;
        for (Eio e : eio.values())
            if (token.equals(e.token) || token.equals(e.guest)) e.out.add("42" + e.nsp + G.toJson(List.of(event, data)));
        log("socket -> " + event + " " + G.toJson(data));
    }

    void emit(User u, String event, Object data) { if (u != null) emit(u.token, event, data); }

    // ---- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> ok(Object data) { return m("error", false, "code", "200", "message", "Success", "data", data); }

    static String now() { return fmt("yyyy-MM-dd HH:mm:ss", new Date()); }

    static String iso(Date d) { SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH); f.setTimeZone(TimeZone.getTimeZone("UTC")); return f.format(d); }

    static String fmt(String p, Date d) { return new SimpleDateFormat(p, Locale.ENGLISH).format(d); }

    static String money(double v) { return String.format(Locale.ENGLISH, "%.2f", v); }
}
