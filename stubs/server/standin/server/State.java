/*
 * Stand-in game server for tests and the start (not the real server).
 * State: all the server remembers, in memory only: issued OTPs, users, coins, tokens, avatars
 * owned, notifications, passbook, tickets, tournaments, friends' tables, orders and uploads.
 * Callers hold the State lock while they use it.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonNull;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class State {
    static final long SIGNUP_BONUS = 50, REFERRAL_BONUS = 25, MIN_WITHDRAWAL = 50;
    /** A phone number the server finds not eligible for this app: its login gets errorCode 1006. */
    static final String LOCKED_PHONE = "9000000006";
    /** A started tournament counts down COUNTDOWN s before its tables are set; a table's game ends TABLE_WAIT_MS after that at the latest. */
    static final int COUNTDOWN = 3;
    static final long TABLE_WAIT_MS = 30_000;
    /** A submitted KYC is decided this long after it arrives. */
    static final long KYC_REVIEW_MS = 2_000;
    static final List<String> BANNED_STATES = List.of("Assam", "Odisha", "Telangana");
    static final String[] BOOTS = {"0", "10", "50"};
    /** Avatars: id, picture path (the app puts the base URL in front), price in coins. */
    static final String[][] AVATARS = {{"1", "/static/avatar/1.png", "0"}, {"2", "/static/avatar/2.png", "0"},
        {"3", "/static/avatar/3.png", "20"}, {"4", "/static/avatar/4.png", "50"}, {"5", "/static/avatar/5.png", "100"}};
    /** Coupons: code, bonus percent, bonus cap, minimum deposit. */
    static final Object[][] COUPONS = {{"WELCOME50", 50, 50, 10}, {"BIG10", 10, 100, 100}};

    final SecureRandom random = new SecureRandom();
    final Map<String, String> pendingOtp = new LinkedHashMap<>(), issuedOtp = new ConcurrentHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new LinkedHashMap<>();
    final Map<Long, Tournament> tournaments = new LinkedHashMap<>();
    final Map<String, JsonObject> tickets = new LinkedHashMap<>(), tables = new LinkedHashMap<>(), orders = new LinkedHashMap<>();
    final Set<String> signedUploads = new LinkedHashSet<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Users whose coins changed since the server last told them (GET_USER_DETAILS). */
    final Set<String> coinsChanged = ConcurrentHashMap.newKeySet();
    /** Game tables (friends' and tournament tables) by tableId. */
    final Map<String, Game> games = new LinkedHashMap<>();
    /** Banners of the home screen and of the wallet: picture path (the server puts its URL in front), CTA type and value. */
    final List<String[]> banners = new ArrayList<>(List.of(new String[]{"/static/banner-refer.png", "IN_APP", "REFERRAL"},
        new String[]{"/static/banner-tournaments.png", "IN_APP", "TOURNAMENTS"}, new String[]{"/static/banner-friends.png", "IN_APP", "PLAY_WITH_FRIENDS"}));
    final List<String[]> walletBanners = new ArrayList<>(List.of(new String[]{"/static/banner-deposit.png", "IN_APP", "WALLET"},
        new String[]{"/static/banner-howto.png", "IN_APP", "HOW_TO_PLAY"}));
    long tokenValidityMs = 3_600_000;
    int latestVersionCode = 10005;
    boolean forceUpdate;
    private long seq = 1000;

    record Token(String uid, long expires) {
    }

    static final class User {
        final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 24), refreshToken = UUID.randomUUID().toString();
        final String ult, referralCode = "LN" + uid.substring(19).toUpperCase();
        String name = "Player" + uid.substring(0, 4), pp = AVATARS[0][1], email = "", phone, googleToken = "", language = "";
        String referredBy, upiId, fcmToken, pendingTable, kyc = "ALLOWED", appUsagePermission = "NOT_ASKED";
        long actual, added, bonus;
        int handsWon, handsPlayed;
        boolean fresh = true, walkthroughDone, tncAccepted = true, nudgeSeen;
        JsonObject bank, address;
        final Set<String> avatars = new LinkedHashSet<>();
        final List<JsonObject> notes = new ArrayList<>(), passbook = new ArrayList<>();

        User(String ult, String phone) {
            this.ult = ult;
            this.phone = phone;
        }

        long total() {
            return actual + added + bonus;
        }

        JsonObject kycStatus() {
            return Json.o("status", kyc, "kycStatusText", kyc.equals("ALLOWED") ? "KYC not done" : "KYC " + kyc.toLowerCase(), "message", kyc.equals("PENDING") ? "We are checking your document" : "");
        }

        JsonObject detail() {
            return Json.o("uid", uid, "name", name, "pp", pp, "phone", phone, "email", email, "actualCoins", actual, "addedCoins", added,
                "bonusCoins", bonus, "minWithdrawal", MIN_WITHDRAWAL, "languagePreference", language, "referralCode", referralCode,
                "referredBy", referredBy == null ? JsonNull.INSTANCE : referredBy, "upiId", upiId, "kycStatus", kycStatus(),
                "bankDetails", bank == null ? JsonNull.INSTANCE : bank, "appUsagePermission", appUsagePermission,
                "tncUpdatedSinceLastAcceptance", !tncAccepted, "walkthroughCompleted", walkthroughDone);
        }
    }

    static final class Tournament {
        final long ltid, startTime;
        final String name, type;
        final int entryFee, players, maxParticipants;
        final Set<String> registered = new LinkedHashSet<>();
        /** Set at the start: each seated player's tableId; the players no table took (entry refunded). */
        final Map<String, String> tableOf = new LinkedHashMap<>();
        final Set<String> notSeated = new LinkedHashSet<>();

        Tournament(long ltid, String name, String type, long startTime, int entryFee, int players, int max) {
            this.ltid = ltid;
            this.name = name;
            this.type = type;
            this.startTime = startTime;
            this.entryFee = entryFee;
            this.players = players;
            this.maxParticipants = max;
        }

        double prize() {
            return entryFee == 0 ? 5.0 * players : pot(entryFee, players);
        }

        /** Players -> rank -> prize. */
        JsonObject payout() {
            return Json.o(String.valueOf(players), prizes(prize(), players));
        }

        JsonObject json(String uid, long now) {
            boolean mine = registered.contains(uid), started = now >= startTime;
            double prize = prize();
            return Json.o("ltid", ltid, "name", name, "tournamentType", type, "startTime", startTime, "startCountDown", Math.max(0, (startTime - now) / 1000),
                "entryFee", entryFee, "maxNumberOfPlayers", players, "maxParticipants", maxParticipants, "numRegistrations", registered.size(),
                "registrationStatus", !mine ? "" : notSeated.contains(uid) ? "TABLE_NOT_ASSIGNED" : started ? "TABLE_ASSIGNED" : "REGISTERED", "joinable", mine && started && now - startTime < 60_000,
                "prizePot", Json.o(String.valueOf(players), prize), "distribution", payout(),
                "description", "Entry " + entryFee + " coins, " + players + " players a table.",
                "cardFooterMessage", registered.size() + " of " + maxParticipants + " seats taken");
        }
    }

    /** A game table: who is seated, who has come to it, and the prize of each rank. The game itself is not played here. */
    static final class Game {
        final String tableId, shareCode;
        final long ltid, boot;
        final int players;
        final JsonObject prizes;
        final List<String> seated = new ArrayList<>();
        final Set<String> joined = new LinkedHashSet<>();
        boolean over;

        Game(String tableId, String shareCode, long ltid, long boot, int players, JsonObject prizes) {
            this.tableId = tableId;
            this.shareCode = shareCode;
            this.ltid = ltid;
            this.boot = boot;
            this.players = players;
            this.prizes = prizes;
        }

        JsonObject json() {
            return Json.o("tableId", tableId, "shareCode", shareCode, "ltid", ltid == 0 ? null : ltid, "bootValue", boot, "maximumPlayers", players,
                "players", seated.size(), "payoutDistribution", Json.o(String.valueOf(players), prizes));
        }
    }

    /** The user's table whose game has not ended, or null. */
    Game gameOf(User u) {
        return games.values().stream().filter(g -> !g.over && g.seated.contains(u.uid)).findFirst().orElse(null);
    }

    State() {
        long now = System.currentTimeMillis();
        addTournament(new Tournament(1001, "Quick Free Match", "PLAY_FOR_FREE", now + 600_000, 0, 4, 100));
        addTournament(new Tournament(1002, "Paid Ludo 10", "PLAY_WITH_MONEY", now + 1_800_000, 10, 4, 200));
        addTournament(new Tournament(1003, "Mega Evening", "MEGA_TOURNAMENT", now + 7_200_000, 25, 4, 1000));
        addTournament(new Tournament(1004, "Free Match (started)", "PLAY_FOR_FREE", now - 30_000, 0, 2, 50));
    }

    void addTournament(Tournament t) {
        tournaments.put(t.ltid, t);
    }

    static double pot(long boot, int players) {
        return Math.round(boot * players * 90) / 100.0;
    }

    /** Rank -> prize: the winner takes all at a 2-player table, else 60/30/10 %. */
    static JsonObject prizes(double pot, int players) {
        return players <= 2 ? Json.o("1", pot) : Json.o("1", Math.round(pot * 60) / 100.0, "2", Math.round(pot * 30) / 100.0, "3", Math.round(pot * 10) / 100.0);
    }

    static Object[] coupon(String code) {
        for (Object[] c : COUPONS) if (c[0].equals(code.toUpperCase())) return c;
        return null;
    }

    static long couponBonus(Object[] c, long amount) {
        return Math.min((int) c[2], amount * (int) c[1] / 100);
    }

    /** ISO-8601 UTC text, as the helpdesk ticket and GET_TRANSACTION models read times. */
    static String iso(long ms) {
        return Instant.ofEpochMilli(ms).toString();
    }

    /** A passbook entry (createdAt in ms, as the passbook screen reads it) with createdAt as ISO text. */
    static JsonObject isoCopy(JsonObject tx) {
        JsonObject c = tx.deepCopy();
        c.addProperty("createdAt", iso(Json.n(tx, "createdAt", 0)));
        return c;
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < n) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** Digits only, last ten: "+91 98765 43210", " 919876543210" (a '+' decoded as space) and "9876543210" match. */
    static String phone(String raw) {
        String d = raw == null ? "" : raw.replaceAll("[^0-9]", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    void issueOtp(String phone) {
        String otp = digits(6);
        pendingOtp.put(phone, otp);
        issuedOtp.put(phone, otp);
    }

    User newUser(String ult, String phone) {
        User u = new User(ult, phone);
        users.put(u.uid, u);
        credit(u, "bonus", SIGNUP_BONUS, "Signup bonus");
        coinsChanged.remove(u.uid); // a new user reads its details at login
        note(u, "SIGNUP_BONUS", "Welcome bonus", SIGNUP_BONUS + " bonus coins added to your wallet");
        return u;
    }

    User find(Predicate<User> p) {
        return users.values().stream().filter(p).findFirst().orElse(null);
    }

    String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, new Token(u.uid, System.currentTimeMillis() + tokenValidityMs));
        return t;
    }

    /** The user of a live access token, else null. */
    User byToken(String token) {
        Token t = token == null ? null : tokens.get(token.trim());
        return t == null || t.expires() < System.currentTimeMillis() ? null : users.get(t.uid());
    }

    /** The user of any token ever issued, expired too (re-login and refresh). */
    User byAnyToken(String token) {
        Token t = tokens.get(token);
        return t == null ? null : users.get(t.uid());
    }

    void credit(User u, String kind, long amount, String what) {
        if (kind.equals("actual")) u.actual += amount;
        else if (kind.equals("added")) u.added += amount;
        else u.bonus += amount;
        book(u, "CREDIT", amount, what);
        coinsChanged.add(u.uid);
    }

    /** Takes bonus coins first, then added, then actual; false when the total is short. */
    boolean spend(User u, long amount, String what) {
        if (u.total() < amount) return false;
        long fromBonus = Math.min(u.bonus, amount), fromAdded = Math.min(u.added, amount - fromBonus);
        u.bonus -= fromBonus;
        u.added -= fromAdded;
        u.actual -= amount - fromBonus - fromAdded;
        if (amount > 0) {
            book(u, "DEBIT", amount, what);
            coinsChanged.add(u.uid);
        }
        return true;
    }

    JsonObject book(User u, String type, long amount, String what) {
        JsonObject tx = Json.o("tid", ++seq, "type", type, "amount", amount, "description", what, "status", "SUCCESS", "createdAt", System.currentTimeMillis());
        u.passbook.add(0, tx);
        return tx;
    }

    JsonObject note(User u, String type, String title, String subtitle) {
        JsonObject n = Json.o("_id", nextId("n"), "type", type, "title", title, "subtitle", subtitle,
            "createdAt", System.currentTimeMillis(), "profilePicture", "", "read", false);
        u.notes.add(0, n);
        return n;
    }

    int unread(User u) {
        return (int) u.notes.stream().filter(n -> !Json.b(n, "read")).count();
    }

    static JsonObject avatar(String idOrImage) {
        for (String[] a : AVATARS) if (a[0].equals(idOrImage) || a[1].equals(idOrImage)) return Json.o("_id", a[0], "AvatarImage", a[1], "AvatarPrice", Long.parseLong(a[2]));
        return null;
    }

    /** Helpdesk topics with sub-topics; the transaction screen gets the first two only. */
    static JsonArray helpTopics(boolean transactionsOnly) {
        String[][] rows = {{"Payments", "Money deducted but coins not added", "Coupon not applied"},
            {"Withdrawals", "Withdrawal pending", "Bank details wrong"}, {"Tournaments", "Entry fee not refunded"}};
        JsonArray topics = new JsonArray();
        for (int i = 0; i < (transactionsOnly ? 2 : rows.length); i++) {
            JsonArray subs = new JsonArray();
            for (int j = 1; j < rows[i].length; j++) {
                subs.add(Json.o("id", (i + 1) * 10 + j, "subText", Json.o("en", rows[i][j]), "infoText", Json.o("en", "Tell us what happened.")));
            }
            topics.add(Json.o("id", i + 1, "text", Json.o("en", rows[i][0]), "subTopics", subs));
        }
        return topics;
    }
}
