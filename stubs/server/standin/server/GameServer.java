/*
 * Stand-in game server for tests and the start (not the real server).
 * A plain, small, in-memory stand-in that lets the app's code run: the config fetch
 * (GET /chooseServer), the Socket.IO events (netty-socketio, replies on "res" with "en"), the
 * REST paths of ApiService (replies wrapped as {"response": {...}}) and the KYC upload PUT.
 * It binds to 127.0.0.1 only. Replies come from the requests and the in-memory State.
 */
package standin.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class GameServer {
    public static final String HOST = "127.0.0.1";
    private static final byte[] PNG = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** One thing received or sent; via is socket-in ("connect" carries the query), socket-out, rest-in, rest-out or http-in. */
    public record Rec(String via, String name, String payload) {
    }

    private final int wantHttp, wantSocket;
    private final State state = new State();
    private final Handlers handlers = new Handlers(this, state);
    private final List<Rec> log = new CopyOnWriteArrayList<>();
    private final Map<UUID, String> sessions = new ConcurrentHashMap<>();
    private final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();
    private HttpServer http;
    private ExecutorService httpThreads;
    private ScheduledExecutorService timers;
    private SocketIOServer io;
    private int httpPort, socketPort;

    /** Ports to bind on 127.0.0.1; 0 picks a free one. */
    public GameServer(int httpPort, int socketPort) {
        this.wantHttp = httpPort;
        this.wantSocket = socketPort;
    }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), wantHttp), 0);
        http.createContext("/", this::serveHttp);
        httpThreads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(httpThreads);
        timers = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "standin-timer");
            t.setDaemon(true);
            return t;
        });
        http.start();
        httpPort = http.getAddress().getPort();
        socketPort = wantSocket != 0 ? wantSocket : freePort();
        Configuration c = new Configuration();
        c.setHostname(HOST);
        c.setPort(socketPort);
        c.setTransports(Transport.WEBSOCKET, Transport.POLLING);
        c.setJsonSupport(new CatchAllJson());
        c.setBossThreads(1);
        c.setWorkerThreads(2);
        c.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(c);
        io.addConnectListener(this::onConnect);
        io.addDisconnectListener(client -> sessions.remove(client.getSessionId()));
        io.addMultiTypeEventListener(CatchAllJson.ANY, (client, args, ack) -> onEvent(client, args.get(0), args.get(1)), String.class, String.class);
        io.start();
    }

    public synchronized void stop() {
        if (io != null) io.stop();
        if (http != null) http.stop(0);
        if (httpThreads != null) httpThreads.shutdownNow();
        if (timers != null) timers.shutdownNow();
        io = null;
        http = null;
        sessions.clear();
    }

    public int httpPort() {
        return httpPort;
    }

    public int socketPort() {
        return socketPort;
    }

    public String baseUrl() {
        return "http://" + HOST + ":" + httpPort;
    }

    public String socketUrl() {
        return "http://" + HOST + ":" + socketPort;
    }

    public String configUrl() {
        return baseUrl() + "/chooseServer";
    }

    // ---------------------------------------------------------------- for tests

    /** Everything received and sent, in order. */
    public List<Rec> log() {
        return new ArrayList<>(log);
    }

    public List<Rec> socketEvents() {
        return log.stream().filter(r -> r.via().equals("socket-in")).toList();
    }

    public List<Rec> restCalls() {
        return log.stream().filter(r -> r.via().equals("rest-in")).toList();
    }

    /** The last OTP (six digits) issued for a phone number (any format; the last ten digits count), or null. */
    public String otpFor(String phone) {
        return state.issuedOtp.get(State.phone(phone));
    }

    /** Bytes stored by PUT /upload/<name>, or null. */
    public byte[] upload(String name) {
        return state.uploads.get(name);
    }

    /** A user's details as GET_USER_DETAILS gives them (uid, coins, kycStatus, bankDetails...), by uid or phone; or null. */
    public JsonObject user(String uidOrPhone) {
        synchronized (state) {
            State.User u = state.find(x -> x.uid.equals(uidOrPhone) || !x.phone.isEmpty() && x.phone.equals(State.phone(uidOrPhone)));
            return u == null ? null : u.detail();
        }
    }

    /** The uids registered for a tournament. */
    public List<String> registrations(long ltid) {
        synchronized (state) {
            return state.tournaments.containsKey(ltid) ? List.copyOf(state.tournaments.get(ltid).registered) : List.of();
        }
    }

    /** Adds a tournament starting at startTime (ms). */
    public void addTournament(long ltid, String name, long startTime, int entryFee, int players) {
        synchronized (state) {
            state.addTournament(new State.Tournament(ltid, name, entryFee > 0 ? "PLAY_WITH_MONEY" : "PLAY_FOR_FREE", startTime, entryFee, players, 100));
        }
    }

    /** Another player (the phone user with this number, made if new) sends an event, e.g. joins a friends' table or a tournament; returns the reply. */
    public JsonObject actAs(String phone, String event, JsonObject body) {
        JsonObject reply;
        synchronized (state) {
            State.User u = state.find(x -> x.phone.equals(State.phone(phone)));
            if (u == null) {
                u = state.newUser("phone", State.phone(phone));
                u.fresh = false;
            }
            reply = handlers.dispatch(event, body, u);
        }
        flush();
        return reply;
    }

    /** What CHECK_FOR_UPDATE offers (the app shows its dialog above 10005). */
    public void setLatestVersion(int versionCode, boolean force) {
        synchronized (state) {
            state.latestVersionCode = versionCode;
            state.forceUpdate = force;
        }
    }

    /** Sends a push {en, ...fields} on "res" to every socket the user has logged in on; returns how many. */
    public int push(String uid, String en, JsonObject fields) {
        int n = 0;
        for (Map.Entry<UUID, String> s : sessions.entrySet()) {
            SocketIOClient client = io == null || !s.getValue().equals(uid) ? null : io.getClient(s.getKey());
            if (client != null) {
                send(client, en, fields);
                n++;
            }
        }
        return n;
    }

    /** Queues a push to one user, sent once the current reply is out. */
    void later(String uid, String en, JsonObject fields) {
        pending.add(() -> push(uid, en, fields));
    }

    /** Runs a job at a time (ms) on the server's timer thread; pushes it queues with later() go out after it. */
    void at(long time, Runnable job) {
        timers.schedule(() -> {
            try {
                job.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            flush();
        }, Math.max(0, time - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
    }

    /** Queues a push to every logged-in socket, sent once the current reply is out. */
    void later(String en, JsonObject fields) {
        pending.add(() -> new HashSet<>(sessions.values()).forEach(uid -> push(uid, en, fields)));
    }

    /** Sends the queued pushes, then GET_USER_DETAILS to each user whose coins changed (the app then asks for its details). */
    private void flush() {
        for (Runnable r; (r = pending.poll()) != null; ) r.run();
        for (String uid : List.copyOf(state.coinsChanged)) {
            state.coinsChanged.remove(uid);
            push(uid, "GET_USER_DETAILS", new JsonObject());
        }
    }

    // ---------------------------------------------------------------- Socket.IO

    private void onConnect(SocketIOClient client) {
        JsonObject q = new JsonObject();
        for (Map.Entry<String, List<String>> p : client.getHandshakeData().getUrlParams().entrySet()) {
            String key = p.getKey().replaceFirst("^\\?+", "");
            if (!key.matches("|EIO|transport|t|sid|b64") && !p.getValue().isEmpty()) q.addProperty(key, p.getValue().get(0));
        }
        log.add(new Rec("socket-in", "connect", q.toString()));
        if (!Json.s(q, "ult").isEmpty()) answer(client, "SP", handlers.login(q));
    }

    private void onEvent(SocketIOClient client, String event, String payload) {
        log.add(new Rec("socket-in", event, payload));
        // GET_USER_DETAILS is REST-only in the app: a socket reply would make it ask again forever.
        if (event.equals("GET_USER_DETAILS")) return;
        answer(client, event, handlers.dispatch(event, Json.parse(payload), userOf(client)));
        flush();
    }

    private State.User userOf(SocketIOClient client) {
        String uid = sessions.get(client.getSessionId());
        synchronized (state) {
            return uid == null ? null : state.users.get(uid);
        }
    }

    private void answer(SocketIOClient client, String en, JsonObject reply) {
        if (en.equals("SP") && Json.n(reply, "errorCode", -1) == 0) {
            sessions.put(client.getSessionId(), Json.s(reply.getAsJsonObject("data"), "uid"));
            send(client, en, reply);
            // After a login the app hears its unread count (the home badge).
            send(client, "NRC", handlers.dispatch("NRC", new JsonObject(), userOf(client)));
            return;
        }
        send(client, en, reply);
    }

    private void send(SocketIOClient client, String en, JsonObject fields) {
        String text = Json.withEn(en, fields).toString();
        log.add(new Rec("socket-out", en, text));
        client.sendEvent("res", text);
    }

    // ---------------------------------------------------------------- HTTP

    private void serveHttp(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath(), call = method + " " + path;
            byte[] in = ex.getRequestBody().readAllBytes();
            String text = new String(in, StandardCharsets.UTF_8);
            Handlers.Route route = handlers.byPath.get(path);
            JsonObject body = method.equals("GET") ? query(ex.getRequestURI().getRawQuery()) : Json.parse(text);
            if (header(ex, "Content-Type").startsWith("image/") && !path.startsWith("/upload/")) {
                String name;
                synchronized (state) {
                    name = state.nextId("img") + ".jpg";
                }
                state.uploads.put(name, in);
                body = Json.o("upload", name, "size", in.length);
            }
            if (path.equals("/chooseServer")) {
                log.add(new Rec("http-in", call, Json.o("appname", header(ex, "appname"), "language", header(ex, "language"), "deviceid", header(ex, "deviceid")).toString()));
                reply(ex, 200, config(header(ex, "language")).toString());
            } else if (path.startsWith("/upload/") && method.equals("GET")) {
                byte[] image = state.uploads.get(path.substring(8));
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                send(ex, image == null ? 404 : 200, image == null ? new byte[0] : image);
            } else if (path.startsWith("/upload/")) {
                String name = path.substring(8);
                log.add(new Rec("http-in", call, in.length + " bytes " + header(ex, "Content-Type")));
                boolean signed;
                synchronized (state) {
                    signed = method.equals("PUT") && state.signedUploads.remove(name);
                }
                if (signed) state.uploads.put(name, in);
                reply(ex, signed ? 200 : 403, signed ? Json.o("success", true, "filename", name).toString() : "{\"error\":\"no signed PUT for this name\"}");
            } else if (path.startsWith("/static/") || path.startsWith("/apk/")) {
                boolean page = path.endsWith(".html");
                ex.getResponseHeaders().set("Content-Type", page ? "text/html; charset=utf-8" : "image/png");
                send(ex, 200, page ? ("<html><body><p>Stand-in page " + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8) : PNG);
            } else if (path.equals("/timestamp")) {
                reply(ex, 200, Json.o("timestamp", System.currentTimeMillis()).toString());
            } else if (path.equals("/") && method.equals("POST")) {
                log.add(new Rec("rest-in", call, text));
                reply(ex, 200, handlers.paymentDone(body).toString());
                flush();
            } else if (path.equals("/v1.0/refreshToken")) {
                log.add(new Rec("rest-in", call, text));
                rest(ex, 200, handlers.refresh(body));
            } else if (route == null || !route.method().equals(method)) {
                log.add(new Rec("rest-in", call, body.toString()));
                reply(ex, 404, "{\"error\":\"no route " + call + "\"}");
            } else {
                log.add(new Rec("rest-in", call, body.toString()));
                State.User user;
                synchronized (state) {
                    user = state.byToken(header(ex, "Authorization"));
                }
                if (user == null && !route.open()) rest(ex, 401, Handlers.err("unauthorized"));
                else rest(ex, 200, handlers.dispatch(route.event(), body, user));
                flush();
            }
        } catch (RuntimeException e) {
            reply(ex, 500, Json.o("error", e.toString()).toString());
        }
    }

    private static JsonObject query(String raw) {
        JsonObject q = new JsonObject();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) q.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return q;
    }

    private void rest(HttpExchange ex, int status, JsonObject fields) throws IOException {
        String text = Json.o("response", fields).toString();
        log.add(new Rec("rest-out", ex.getRequestURI().getPath(), text));
        reply(ex, status, text);
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- config

    /** The reply to GET /chooseServer: every URL points at this server. */
    JsonObject config(String language) {
        String base = baseUrl();
        // The gateway ids in this config (cashfreeAppId, mobikwikMerchantId, paytmMerchantId) are
        // all the fixed text standin, so none of them names a real merchant account.
        JsonObject remote = Json.o("externalTimeStampUrl", base + "/timestamp", "ludoSupremeGoldDownloadLink", base + "/apk/app-gold.apk",
            "withdrawalRules", "Withdraw from " + State.MIN_WITHDRAWAL + " coins.", "withdrawlOptions", Json.a("BANK", "UPI"),
            "mobikwikGatewayText", "Mobikwik Wallet", "cashFreeGatewayText", "UPI / Cards / NetBanking", "supportEmail", "support@stand-in.invalid",
            "cashfreeAppId", "standin", "mobikwikMerchantId", "standin", "paytmMerchantId", "standin", "getGAId", false, "disableLogging", false,
            "lockedRealMoneyVersions", Json.a(), "lockedGoldPopupVersions", Json.a(), "signupMessage", "hi".equals(language)
                ? "साइन अप करें, " + State.SIGNUP_BONUS + " बोनस कॉइन पाएं" : "Sign up and get " + State.SIGNUP_BONUS + " bonus coins",
            "referAndEarnTitle", "Refer and Play", "showReferAndEarn", true, "locationCheckMessage", "Paid games are not available in your state",
            "tournamentBanners", Json.a(), "tokenTapSensitivity", 25, "disconnectionCounterThreshold", 2, "disconnectionWindowThreshold", 20000,
            "bannerScrollInterval", 5000, "bannedStates", State.BANNED_STATES, "socketTransports", Json.a("websocket"), "hbFailureCounter", 2,
            "shareGoldApk", false, "enableKyc", true, "enableKycForBank", true, "completeKycText", "Complete your KYC",
            "completeKycBeforeBankAccountText", "Complete KYC before adding a bank account", "completeKycWithdrawalLimitText",
            "Complete KYC to withdraw more than 500", "submitKycDocumentsListText", "Any one of:", "kycEligibilityMinActualCoins", 10,
            "withdrawalLimitWithoutKyc", 500, "kycDocumentsAllowed", Json.a("Aadhar Card", "Voter Id", "Driving Licence"), "dortarixEnabled", true,
            "sessionInterval", 2, "rateUsGameThreshold", 3, "showRngCertificate", false, "enableMusic", false);
        for (String key : new String[]{"faqs", "howToPlayVideoUrl", "privacy", "tnc", "fairplay", "testimonials", "rngCertificateUrl", "ludoSupremeGoldLink"}) {
            remote.addProperty(key, base + "/static/" + key + ".html");
        }
        remote.addProperty("paymentPromoImage", base + "/static/promo.png");
        remote.addProperty("referralWhatsappCreative", base + "/static/refer.png");
        remote.add("helpDeskRedirection", Json.o("type", "IN_APP", "value", "HELP_DESK"));
        return Json.o("remoteConfig", remote, "paymentConfig", paymentConfig(), "tournamentFilters", tournamentFilters(),
            "socketUrl", socketUrl(), "baseUrl", base, "iplog", new JsonObject());
    }

    static JsonObject paymentConfig() {
        return Json.o("success", true, "cashfreeEnabled", true, "upiEnabled", true, "paytmEnabled", true, "mobikwikEnabled", false,
            "minDeposit", 10, "maxDeposit", 10000, "defaultAmounts", Json.a(10, 50, 100));
    }

    static JsonObject tournamentFilters() {
        return Json.o("defaultSelected", Json.a("ALL"), "filters", Json.a(
            Json.o("code", "ALL", "name", "All", "type", "QUICK_FILTER", "selected", true),
            Json.o("code", "FREE", "name", "Free", "type", "QUICK_FILTER", "selected", false),
            Json.o("code", "PAID", "name", "Paid", "type", "QUICK_FILTER", "selected", false),
            Json.o("code", "MEGA", "name", "Mega", "type", "ADVANCED_FILTER", "selected", false)));
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
            return s.getLocalPort();
        }
    }

    /** Starts on 127.0.0.1, ports from args (default 8080 and 8081), and blocks. */
    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 8081);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in game server: config " + server.configUrl() + ", socket " + server.socketUrl());
        Thread.currentThread().join();
    }
}
