/*
 * Stand-in game server for tests and the start (not the real server).
 * Handlers: one table of jobs keyed by socket event name; a job may also have the REST path of
 * the app's ApiService, so socket and REST share the logic. A job gets the request JSON and the
 * logged-in user and returns the reply fields (no "en", no "response" wrapper).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import standin.server.State.Tournament;
import standin.server.State.User;

final class Handlers {
    interface Job {
        JsonObject run(JsonObject body, User user);
    }

    record Route(String event, String method, String path, boolean open, Job job) {
    }

    final Map<String, Route> byEvent = new HashMap<>(), byPath = new HashMap<>();
    private final GameServer server;
    private final State st;

    Handlers(GameServer server, State st) {
        this.server = server;
        this.st = st;
        account();
        social();
        wallet();
        helpdesk();
        tournaments();
    }

    /** rest is "METHOD /path", or null when the job is socket-only; open jobs need no login. */
    private void on(String event, String rest, boolean open, Job job) {
        String[] mp = rest == null ? new String[2] : rest.split(" ");
        Route r = new Route(event, mp[0], mp[1], open, job);
        byEvent.put(event, r);
        if (r.path() != null) byPath.put(r.path(), r);
    }

    private void on(String event, String rest, Job job) {
        on(event, rest, false, job);
    }

    /** Runs the job of an event; unknown events and missing logins get an error reply. */
    JsonObject dispatch(String event, JsonObject body, User user) {
        Route r = byEvent.get(event);
        if (r == null) return Json.o("success", false, "error", "unknown event");
        if (!r.open() && user == null) return Json.o("flag", false, "errorCode", "0401", "success", false, "error", "not logged in");
        synchronized (st) {
            try {
                return r.job().run(body, user);
            } catch (RuntimeException e) {
                return err("server error: " + e);
            }
        }
    }

    static JsonObject ok(Object... kv) {
        JsonObject r = Json.o("success", true);
        Json.o(kv).entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        return r;
    }

    static JsonObject err(String error) {
        return Json.o("success", false, "error", error);
    }

    private static String any(JsonObject b, String... keys) {
        for (String k : keys) if (!Json.s(b, k).isEmpty()) return Json.s(b, k);
        return "";
    }

    // ------------------------------------------------------------ login and account

    /** SP, from the connect query or the SP event: phone needs the OTP this server issued (or, on re-login, its tokens). */
    JsonObject login(JsonObject q) {
        synchronized (st) {
            String ult = Json.s(q, "ult");
            User u;
            if (ult.equals("phone")) {
                String phone = State.phone(Json.s(q, "signupPhoneNumber")), otp = Json.s(q, "otp");
                u = st.find(x -> x.phone.equals(phone) && x.ult.equals("phone"));
                if (phone.length() != 10) return sp(1005, "Enter a valid phone number", null);
                if (!otp.isEmpty()) {
                    if (!otp.equals(st.pendingOtp.get(phone))) return sp(2005, "Invalid OTP", null);
                    st.pendingOtp.remove(phone);
                    // A number this app is not for: 1006 with the invitation to the other app (LockedAppActivity).
                    if (phone.equals(State.LOCKED_PHONE)) return sp(1006, "Not eligible", Json.o("ninjaEligibility", Json.o("redirectToSupreme", true,
                        "ninjaInviteText", "Play on Ludo Supreme", "ninjaSubTextDownload", "Download Ludo Supreme to keep playing",
                        "ninjaBtnTextDownload", "Get Supreme", "supremeDownloadUrl", server.baseUrl() + "/apk/app-supreme.apk")));
                    if (u == null) u = st.newUser("phone", phone);
                } else if (u == null || !(u.refreshToken.equals(Json.s(q, "refreshToken")) || u == st.byAnyToken(Json.s(q, "lastAccessToken")))) {
                    return sp(1005, "Session expired, please log in again", null);
                }
            } else if (ult.equals("google")) {
                String token = Json.s(q, "googleToken"), email = Json.s(q, "ue");
                if (token.isEmpty()) return sp(1005, "Google sign-in failed", null);
                u = st.find(x -> x.ult.equals("google") && (email.isEmpty() ? x.googleToken.equals(token) : x.email.equals(email)));
                if (u == null) {
                    u = st.newUser("google", "");
                    u.email = email;
                    if (!Json.s(q, "un").isEmpty()) u.name = Json.s(q, "un");
                }
                u.googleToken = token;
            } else {
                return sp(257, "Unsupported login type '" + ult + "'", null);
            }
            boolean isNew = u.fresh;
            u.fresh = false;
            if (isNew && !Json.s(q, "rfc").isEmpty()) redeem(u, Json.s(q, "rfc"));
            // A new account gets the congratulation for its signup bonus; languagePreference stays "" until one is picked.
            String bonus = String.valueOf(isNew ? State.SIGNUP_BONUS : 0);
            return sp(0, "", Json.o("uid", u.uid, "un", u.name, "pp", u.pp, "ue", u.email, "ult", u.ult,
                "signupPhoneNumber", u.ult.equals("phone") ? u.phone : "", "lastAccessToken", st.issueToken(u),
                "refreshToken", u.refreshToken, "validity", st.tokenValidityMs, "isNewSignup", isNew,
                "walkthroughCompleted", u.walkthroughDone, "languagePreference", u.language, "rejoin", st.gameOf(u) == null ? 0 : 1, "referralCode", u.referralCode,
                "rfc", u.referralCode, "showCongratulation", isNew, "promotionReward", bonus, "bonusAmount", bonus, "isNudge", !u.nudgeSeen));
        }
    }

    private static JsonObject sp(int code, String msg, JsonObject data) {
        return Json.o("errorCode", code, "msg", msg, "data", data == null ? new JsonObject() : data);
    }

    /** POST /v1.0/refreshToken: phone sends its refreshToken, google an idToken plus the last access token. */
    JsonObject refresh(JsonObject b) {
        synchronized (st) {
            String rt = Json.s(b, "refreshToken");
            User u = rt.isEmpty() ? null : st.find(x -> x.refreshToken.equals(rt));
            if (u == null && !Json.s(b, "idToken").isEmpty()) u = st.byAnyToken(Json.s(b, "accessToken"));
            return u == null ? err("Session expired, please log in again") : ok("validity", st.tokenValidityMs, "accessToken", st.issueToken(u));
        }
    }

    private void account() {
        on("hb", null, true, (b, u) -> new JsonObject());
        on("SP", null, true, (b, u) -> login(b));
        on("REQUEST_SIGN_UP_OTP", "POST /v1.0/user/requestSignupOtp", true, (b, u) -> otp(b, true));
        on("REQUEST_OTP", "POST /v1.0/user/requestOtp", (b, u) -> otp(b, false));
        on("VERIFY_OTP", "POST /v1.0/user/verifyOtp", (b, u) -> {
            String phone = State.phone(any(b, "phone", "phoneNumber", "mobile"));
            if (phone.isEmpty() || !Json.s(b, "otp").equals(st.pendingOtp.remove(phone))) return err("Invalid OTP");
            u.phone = phone;
            return ok("phone", phone);
        });
        on("GET_USER_DETAILS", "GET /v1.0/user/getUserDetails", (b, u) -> ok("userDetail", u.detail()));
        on("CHANGE_LANGUAGE_PREFERENCE", "POST /v1.0/user/changeLanguagePreference", (b, u) -> {
            if (!Json.s(b, "language").matches("en|hi")) return err("Unsupported language '" + Json.s(b, "language") + "'");
            u.language = Json.s(b, "language");
            return ok("language", u.language);
        });
        on("RESET_NAME_AND_LANGUAGE", "POST /v1.0/user/resetLanguageAndName", (b, u) -> {
            if (any(b, "name", "un").isEmpty()) return err("Name can not be empty");
            u.name = any(b, "name", "un");
            if (Json.s(b, "language").matches("en|hi")) u.language = Json.s(b, "language");
            return ok("language", u.language, "name", u.name, "un", u.name, "userName", u.name);
        });
        on("ACCEPT_TNC", "GET /v1.0/user/acceptTnc", (b, u) -> ok("accepted", u.tncAccepted = true));
        on("WALKTHROUGH_COMPLETED", "GET /v1.0/user/completeWalkthrough", (b, u) -> ok("completed", u.walkthroughDone = true));
        on("SET_USER_ADDRESS", "POST /v1.0/user/addAddress", (b, u) -> ok("address", u.address = Json.o("state", Json.s(b, "state"),
            "district", Json.s(b, "district"), "country", Json.s(b, "country"), "rawAddress", Json.s(b, "rawAddress"))));
        on("UPDATE_PERMISSION_USAGE_STATS", "POST /v1.0/user/modifyAppUsagePermission", (b, u) ->
            ok("appUsagePermission", u.appUsagePermission = any(b, "status", "appUsagePermission").isEmpty() ? "APPROVED" : any(b, "status", "appUsagePermission")));
        on("MARK_PERMISSION_USAGE_STATS", "POST /v1.0/user/markAppUsagePermission", (b, u) -> ok("appUsagePermission", u.appUsagePermission));
        on("FCM_TOKEN", "POST /v1.0/misc/fcmToken", (b, u) -> ok("fcmToken", u.fcmToken = Json.s(b, "fcmToken")));
        on("BRANCH_ATTRIBUTES", "POST /v1.0/misc/branchAttributes", (b, u) -> ok("source", Json.s(b, "source")));
        on("CHECK_FOR_UPDATE", "GET /v1.0/misc/checkForUpdate", true, (b, u) -> ok("data", Json.o("versionCode", st.latestVersionCode,
            "versionName", "v" + st.latestVersionCode, "isAvailableOnPlayStore", false, "isForceUpdate", st.forceUpdate,
            "ludoAppApkUrl", server.baseUrl() + "/apk/app.apk", "ludoSupremeAppUpdateUrl", server.baseUrl() + "/apk/app-gold.apk")));
        on("TICKER", "GET /v1.0/misc/ticker", true, (b, u) -> ok("tickerText", "<b>" + (u == null ? "Welcome" : "Hi " + u.name) + "!</b> "
            + st.tournaments.values().stream().filter(t -> t.startTime > System.currentTimeMillis()).count() + " tournaments open."));
        on("GET_BANNERS", "GET /v1.0/misc/getBanners", (b, u) -> ok("banners", banners(st.banners)));
        on("GET_WALLET_BANNERS", "GET /v1.0/misc/getWalletBanners", (b, u) -> ok("banners", banners(st.walletBanners)));
        on("GET_NUDGES", "GET /v1.0/misc/getNudges", (b, u) -> ok("nudges", u.nudgeSeen ? new JsonArray() : Json.a(nudge())));
        on("GET_NUDGE", "GET /v1.0/misc/getNudge", (b, u) -> {
            if (!Json.s(b, "paramCode").equals("WELCOME")) return err("No nudge '" + Json.s(b, "paramCode") + "'");
            u.nudgeSeen = true;
            return ok("nudges", Json.a(nudge()));
        });
        on("GET_HELP_TOPICS", "GET /v1.0/misc/getHelpTopics", (b, u) -> ok("topics", Json.a(
            Json.o("id", 1, "title", Json.s(b, "language").equals("hi") ? "कैसे खेलें" : "How to play", "content", "Bring all four tokens home."))));
        on("GET_TOURNAMENT_FILTERS", null, (b, u) -> ok("data", GameServer.tournamentFilters()));
        on("RESET_FILTER", null, (b, u) -> ok());
    }

    private JsonObject otp(JsonObject b, boolean signup) {
        String phone = State.phone(any(b, "phoneNumber", "phone", "mobile"));
        if (phone.length() != 10) return err("Enter a valid 10 digit phone number");
        st.issueOtp(phone);
        return signup ? ok("signupPhoneNumber", phone) : ok("data", Json.o("message", "OTP sent to " + phone));
    }

    /** Banners as BannerAdapter reads them, pictures on this server. */
    private JsonArray banners(List<String[]> rows) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            String[] r = rows.get(i);
            list.add(Json.o("code", r[2], "placementIndex", i, "imageRatio", 2.5, "imageUrl", server.baseUrl() + r[0], "cta", Json.o("type", r[1], "value", r[2])));
        }
        return list;
    }

    private JsonObject nudge() {
        String base = server.baseUrl() + "/static/";
        return Json.o("code", "WELCOME", "imageHeaderUrl", base + "nudge.png", "buttonText", "Play now",
            "nudgeBodyList", Json.a(base + "nudge-body.png"), "cta", Json.o("type", "IN_APP", "value", "TOURNAMENTS"));
    }

    // ------------------------------------------------------------ profile, avatars, notifications, referral

    private void social() {
        on("MP", null, (b, u) -> {
            User p = st.users.get(Json.s(b, "uid").isEmpty() ? u.uid : Json.s(b, "uid"));
            return p == null ? err("No such player") : Json.o("flag", true, "data", Json.o("_id", p.uid, "un", p.name, "pp", p.pp,
                "country", "IN", "counters", Json.o("hw", p.handsWon, "thp", p.handsPlayed, "fc", 0), "Chips", p.total(), "Diamonds", 0));
        });
        on("AA", null, (b, u) -> {
            JsonArray list = new JsonArray();
            for (String[] a : State.AVATARS) {
                JsonObject item = State.avatar(a[0]);
                item.addProperty("IsPurchase", a[2].equals("0") || u.avatars.contains(a[0]) ? 1 : 0);
                if (u.pp.equals(a[1])) item.addProperty("ispro", 1);
                list.add(item);
            }
            return Json.o("flag", true, "data", Json.o("newArray2", list));
        });
        // The app reads flag:false as a successful purchase and flag:true as "not enough chips".
        on("PA", null, (b, u) -> {
            JsonObject a = State.avatar(Json.s(b, "AvatarId"));
            if (a == null) return Json.o("flag", true, "msg", "No such avatar");
            String id = Json.s(a, "_id");
            if (!u.avatars.contains(id) && !st.spend(u, Json.n(a, "AvatarPrice", 0), "Avatar " + id)) {
                return Json.o("flag", true, "msg", "You have not enough chips to Purchase Avatar.");
            }
            u.avatars.add(id);
            return Json.o("flag", false, "data", Json.o("AvatarImage", u.pp = Json.s(a, "AvatarImage"), "coins", u.total()));
        });
        on("UA", null, (b, u) -> {
            JsonObject a = State.avatar(Json.s(b, "AvatarImage"));
            if (a == null || Json.n(a, "AvatarPrice", 0) > 0 && !u.avatars.contains(Json.s(a, "_id"))) return err("Avatar not owned");
            return ok("AvatarImage", u.pp = Json.s(a, "AvatarImage"));
        });
        on("NRC", null, (b, u) -> Json.o("flag", true, "data", Json.o("ct", st.unread(u))));
        on("NRD", null, (b, u) -> Json.o("flag", true, "data", Json.o("requests", Json.a(u.notes.toArray()))));
        on("READ_NOTIFICATION", "POST /v1.0/misc/readNotification", (b, u) -> {
            JsonObject n = note(u, Json.s(b, "notificationId"));
            if (n != null) n.addProperty("read", true);
            return n == null ? err("No such notification") : ok("unread", st.unread(u));
        });
        on("CLEAR_NOTIFICATION", "POST /v1.0/misc/clearNotification", (b, u) ->
            u.notes.remove(note(u, Json.s(b, "notificationId"))) ? ok("unread", st.unread(u)) : err("No such notification"));
        on("CLEAR_ALL_NOTIFICATIONS", "GET /v1.0/misc/clearAllNotifications", (b, u) -> {
            int n = u.notes.size();
            u.notes.clear();
            return ok("cleared", n);
        });
        on("REDEEM_REFERRAL_CODE", "POST /v1.0/user/redeemReferralCode", (b, u) -> redeem(u, Json.s(b, "referralCode").toUpperCase()));
        on("GET_REFERRAL_POLICY", "GET /v1.0/misc/getReferralPolicy", (b, u) -> ok("data", Json.o("referralCode", u.referralCode,
            "bonus", State.REFERRAL_BONUS, "message", "Share " + u.referralCode + ": you both get " + State.REFERRAL_BONUS + " bonus coins.",
            "policy", "<b>Share your code " + u.referralCode + "</b><br>When a friend signs up with it, you both get " + State.REFERRAL_BONUS
                + " bonus coins." + (u.referredBy == null ? "" : "<br>You have already used a friend's code."))));
    }

    private static JsonObject note(User u, String id) {
        return u.notes.stream().filter(n -> Json.s(n, "_id").equals(id)).findFirst().orElse(null);
    }

    private JsonObject redeem(User u, String code) {
        User owner = st.find(x -> x.referralCode.equals(code));
        if (owner == null || owner == u) return err("Invalid referral code");
        if (u.referredBy != null) return err("A referral code was already used");
        u.referredBy = owner.uid;
        st.credit(u, "bonus", State.REFERRAL_BONUS, "Referral bonus");
        st.credit(owner, "bonus", State.REFERRAL_BONUS, "Referral bonus for " + u.name);
        st.note(u, "REFERRAL_CODE_REDEMPTION_REFEREE", "Referral bonus", State.REFERRAL_BONUS + " bonus coins added");
        server.push(owner.uid, "NNTF", Json.o("data", Json.o("s", "system",
            "notification", st.note(owner, "REFERRAL_CODE_REDEMPTION_REFERRER", "Your friend joined", u.name + " used your code"))));
        return ok("data", Json.o("message", State.REFERRAL_BONUS + " bonus coins added to your wallet"));
    }

    // ------------------------------------------------------------ wallet, payments, coupons, KYC

    private void wallet() {
        on("GET_COINS_INFO", "GET /v1.0/wallet/getCoinsInfo", (b, u) -> ok("coinsInfo", Json.o(
            "addedCoinsInfo", "Coins you added (" + u.added + ") join paid games.",
            "actualCoinsInfo", "Coins you won (" + u.actual + ") can be withdrawn from " + State.MIN_WITHDRAWAL + ".",
            "bonusCoinsInfo", "Bonus coins (" + u.bonus + ") are spent first.")));
        on("GET_PASSBOOK", "POST /v1.0/wallet/getPassbook", (b, u) -> {
            int from = (int) Math.max(0, Json.n(b, "nextToken", 0)), to = (int) Math.min(u.passbook.size(), from + Json.n(b, "limit", 20));
            return ok("transactions", Json.a(u.passbook.subList(Math.min(from, to), to).toArray()), "nextToken", to < u.passbook.size() ? to : -1);
        });
        on("GET_TRANSACTION", "POST /v1.0/wallet/getTransaction", (b, u) -> u.passbook.stream().filter(t -> Json.s(t, "tid").equals(Json.s(b, "tid")))
            .findFirst().map(t -> ok("transaction", State.isoCopy(t))).orElse(err("No such transaction")));
        on("WITHDRAW_COINS", "POST /v1.0/wallet/withdrawCoins", (b, u) -> {
            long amount = Json.n(b, "amount", 0);
            if (amount < State.MIN_WITHDRAWAL || amount > u.actual) return err("You can withdraw " + State.MIN_WITHDRAWAL + " to " + u.actual + " coins");
            if (u.bank == null && u.upiId == null) return err("Add a bank account or UPI id first");
            if (!u.kyc.equals("APPROVED") && amount > 500) return err("Complete KYC to withdraw more than 500");
            u.actual -= amount;
            st.coinsChanged.add(u.uid);
            return ok("message", "Withdrawal of " + amount + " started", "transaction", st.book(u, "DEBIT", amount, "Withdrawal"));
        });
        on("CHECK_PAYMENT_AVAILABILITY", null, (b, u) -> {
            String state = u.address == null ? "" : Json.s(u.address, "state");
            boolean banned = State.BANNED_STATES.contains(state);
            return Json.o("response", ok("paymentData", Json.o("available", !banned, "errorType", banned ? "location" : null,
                "state", state, "message", banned ? "Payments are not available in " + state : "")));
        });
        on("GET_PAYMENT_CONFIG", "POST /v1.0/payment/getPaymentConfig", (b, u) -> GameServer.paymentConfig());
        for (String[] o : new String[][]{{"GET_CASHFREE_TOKEN", "getCashFreeToken", "cftoken"}, {"GET_PAYTM_TXN_TOKEN", "getPaytmTxnToken", "txnToken"},
            {"CREATE_DORTARIX_ORDER", "createDortarixOrder", "token"}}) on(o[0], "POST /v1.0/payment/" + o[1], (b, u) -> order(b, u, o[2]));
        // The checksum is only the hex form of the Java hash code of the request text joined with
        // the uid; no merchant key takes part in it.
        on("GET_MOBIKWIK_CHECKSUM", "POST /v1.0/payment/getMobikwikChecksum", (b, u) ->
            ok("data", Json.o("status", "OK", "checksum", Integer.toHexString((b + u.uid).hashCode()))));
        on("GET_COUPONS", "POST /v1.0/reward/getCoupons", (b, u) -> {
            JsonArray list = new JsonArray();
            for (Object[] c : State.COUPONS) if (Json.n(b, "amount", 0) >= (int) c[3]) list.add(coupon(c, Json.n(b, "amount", 0)));
            return ok("coupons", list);
        });
        on("VALIDATE_COUPON", "POST /v1.0/reward/validateCoupon", (b, u) -> {
            Object[] c = State.coupon(Json.s(b, "couponCode"));
            if (c == null) return err("Invalid coupon code");
            return Json.n(b, "amount", 0) < (int) c[3] ? err(c[0] + " needs a deposit of at least " + c[3]) : ok("couponDetail", coupon(c, Json.n(b, "amount", 0)));
        });
        on("SUBMIT_BANK_DETAILS", "POST /v1.0/user/submitBankDetails", (b, u) -> {
            String ifsc = Json.s(b, "ifscCode").toUpperCase(), account = Json.s(b, "accountNumber");
            if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) return err("Invalid IFSC code");
            if (!account.matches("[0-9A-Z]{6,20}") || Json.s(b, "accountHolderName").isEmpty()) return err("Invalid account details");
            return ok("bankDetails", u.bank = Json.o("accountNumber", account, "bankName", ifsc.substring(0, 4) + " Bank", "ifscCode", ifsc,
                "accountHolderName", Json.s(b, "accountHolderName")));
        });
        on("ADD_UPI_ID", "POST /v1.0/user/addUpiId", (b, u) ->
            Json.s(b, "upiId").matches("[\\w.-]+@\\w+") ? ok("upiId", u.upiId = Json.s(b, "upiId").toLowerCase()) : err("Invalid UPI id"));
        on("GET_KYC_SIGNED_URL", "GET /v1.0/user/kycUrl", (b, u) -> {
            String name = "kyc-" + u.uid + "-" + st.nextId("") + ".jpg";
            st.signedUploads.add(name);
            return ok("data", Json.o("filename", name, "signedUrl", server.baseUrl() + "/upload/" + name));
        });
        // The app POSTs raw JPEG bytes here; GameServer stores them and passes {upload: name}.
        on("UPLOAD_PROFILE_PICTURE", "POST /v1.0/user/uploadProfilePicture", (b, u) ->
            st.uploads.containsKey(Json.s(b, "upload")) ? ok("pp", u.pp = "/upload/" + Json.s(b, "upload")) : err("No image received"));
        on("UPLOAD_HELPDESK_ATTACHMENT", "POST /v1.0/user/uploadHelpdeskAttachment", (b, u) ->
            st.uploads.containsKey(Json.s(b, "upload")) ? ok("attachmentId", Json.s(b, "upload")) : err("No image received"));
        on("KYC_REQUEST", "POST /v1.0/user/kyc", (b, u) -> {
            if (!st.uploads.containsKey(Json.s(b, "documentImage"))) return err("Document image not uploaded");
            if (Json.s(b, "documentNumber").isEmpty() || Json.s(b, "firstName").isEmpty()) return err("Document number and first name are required");
            if (u.kyc.equals("APPROVED")) return err("KYC is already verified");
            u.kyc = "PENDING";
            // Checked a moment later: a complete submission (with the date of birth too) is approved.
            boolean complete = !Json.s(b, "dob").isEmpty();
            server.at(System.currentTimeMillis() + State.KYC_REVIEW_MS, () -> {
                synchronized (st) {
                    u.kyc = complete ? "APPROVED" : "REJECTED";
                    st.note(u, "KYC", "KYC " + u.kyc.toLowerCase(), complete ? "You can add a bank account and withdraw more" : "Add your date of birth");
                }
            });
            return ok("kycStatus", u.kycStatus());
        });
    }

    private JsonObject order(JsonObject b, User u, String tokenKey) {
        long amount = Json.n(b, "orderAmount", Json.n(b, "amount", 0));
        if (amount <= 0) return err("Amount must be positive");
        String id = any(b, "orderId").isEmpty() ? st.digits(8) + "-" + u.uid : any(b, "orderId");
        st.orders.put(id, Json.o("orderId", id, "uid", u.uid, "amount", amount, "couponCode", Json.s(b, "couponCode"), "paid", false));
        // The payment token is 16 random digits made here, with no gateway call; the order is
        // credited only when paymentDone later gets a POST with its orderId and txStatus SUCCESS.
        String token = st.digits(16);
        return ok("data", Json.o(tokenKey, token, "orderId", id), tokenKey, token, "orderId", id, "amount", amount);
    }

    /** The gateway hand-back (POST to the bare base URL, reply not wrapped): credits a paid order once. */
    JsonObject paymentDone(JsonObject b) {
        synchronized (st) {
            String id = Json.s(b, "orderId");
            JsonObject order = st.orders.get(id);
            User u = order == null ? null : st.users.get(Json.s(order, "uid"));
            if (u == null) return err("Unknown order " + id);
            if (!Json.s(b, "txStatus").equalsIgnoreCase("SUCCESS")) return err(Json.s(b, "txMsg").isEmpty() ? "Payment failed" : Json.s(b, "txMsg"));
            if (Json.b(order, "paid")) return err("Order " + id + " was already credited");
            long amount = Json.n(order, "amount", 0);
            order.addProperty("paid", true);
            st.credit(u, "added", amount, "Deposit " + id);
            Object[] c = State.coupon(Json.s(order, "couponCode"));
            if (c != null && amount >= (int) c[3]) st.credit(u, "bonus", State.couponBonus(c, amount), "Coupon " + c[0]);
            String msg = "Payment of " + amount + " received";
            server.push(u.uid, "ON_PAYMENT", Json.o("response", ok("message", msg).toString()));
            return ok("message", msg);
        }
    }

    private static JsonObject coupon(Object[] c, long amount) {
        return Json.o("code", c[0], "id", String.valueOf(c[0]).toLowerCase(), "title", c[1] + "% bonus", "description", c[1] + "% bonus up to " + c[2] + " on deposits from " + c[3],
            "minAmount", c[3], "bonus", State.couponBonus(c, amount));
    }

    // ------------------------------------------------------------ helpdesk

    private void helpdesk() {
        on("GET_HELPDESK_TOPICS", "POST /v1.0/user/getHelpdeskTopics", (b, u) -> ok("helpdeskTopics", State.helpTopics(false)));
        on("GET_HELPDESK_TRANSACTION_TOPICS", "POST /v1.0/user/getHelpdeskTransactionTopics", (b, u) -> ok("helpdeskTopics", State.helpTopics(true)));
        on("CREATE_NEW_HELPDESK_TICKET", "POST /v1.0/user/createNewHelpdeskTicket", (b, u) -> {
            JsonObject sub = null;
            for (JsonElement t : State.helpTopics(false)) {
                for (JsonElement s : t.getAsJsonObject().getAsJsonArray("subTopics")) {
                    if (Json.s(t.getAsJsonObject(), "id").equals(Json.s(b, "topicId")) && Json.s(s.getAsJsonObject(), "id").equals(Json.s(b, "subTopicId"))) sub = s.getAsJsonObject();
                }
            }
            if (sub == null) return err("Pick a topic and a sub-topic");
            if (Json.s(b, "description").isEmpty()) return err("Describe the problem");
            long now = System.currentTimeMillis();
            String id = st.nextId("");
            JsonObject ticket = Json.o("id", id, "ludoTicketNumber", Long.parseLong(id), "owner", u.uid, "status", "open", "createdAt", State.iso(now), "updatedAt", State.iso(now),
                "subject", Json.s(b, "subject").isEmpty() ? Json.s(sub.getAsJsonObject("subText"), "en") : Json.s(b, "subject"),
                "topicId", Json.n(b, "topicId", 0), "subTopicId", Json.n(b, "subTopicId", 0), "transactionId", Json.n(b, "transactionId", 0),
                "comments", Json.a(comment(u, b, now)));
            st.tickets.put(id, ticket);
            return ok("helpdeskTicket", ticket);
        });
        on("LIST_HELPDESK_TICKETS", "POST /v1.0/user/listHelpdeskTickets", (b, u) -> {
            boolean wantOpen = !Json.s(b, "status").equals("closed");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : st.tickets.values()) if (Json.s(t, "owner").equals(u.uid) && Json.s(t, "status").equals("open") == wantOpen) mine.add(0, t);
            int from = (int) Math.max(0, Json.n(b, "nextToken", 0)), to = (int) Math.min(mine.size(), from + Json.n(b, "limit", 10));
            return ok("helpdeskTickets", Json.a(mine.subList(Math.min(from, to), to).toArray()), "nextToken", to < mine.size() ? to : -1, "limit", to - from);
        });
        on("GET_HELPDESK_TICKET", "POST /v1.0/user/getHelpdeskTicket", (b, u) -> {
            JsonObject t = ticket(u, Json.s(b, "ticketId"));
            return t == null ? err("No such ticket") : ok("helpdeskTicket", t);
        });
        on("ADD_HELPDESK_TICKET_COMMENT", "POST /v1.0/user/addHelpdeskTicketComment", (b, u) -> {
            JsonObject t = ticket(u, Json.s(b, "ticketId"));
            if (t == null) return err("No such ticket");
            if (Json.s(b, "description").isEmpty() && !b.has("attachmentIds")) return err("Write a comment");
            long now = System.currentTimeMillis();
            t.getAsJsonArray("comments").add(comment(u, b, now));
            t.addProperty("status", "open");
            t.addProperty("updatedAt", State.iso(now));
            return ok("helpdeskTicket", t);
        });
    }

    private static JsonObject comment(User u, JsonObject b, long now) {
        JsonObject c = Json.o("authorName", u.name, "description", Json.s(b, "description"), "createdAt", State.iso(now),
            "attachmentIds", b.has("attachmentIds") ? b.get("attachmentIds") : new JsonArray());
        JsonArray urls = new JsonArray(); // where the app fetches each attached picture
        for (JsonElement id : c.getAsJsonArray("attachmentIds")) urls.add("/upload/" + id.getAsString());
        c.add("attachments", urls);
        return c;
    }

    private JsonObject ticket(User u, String id) {
        JsonObject t = st.tickets.get(id);
        return t != null && Json.s(t, "owner").equals(u.uid) ? t : null;
    }

    // ------------------------------------------------------------ tournaments, play with friends

    private void tournaments() {
        on("LIST_TOURNAMENTS", "POST /v1.0/tournament/listTournaments", (b, u) -> {
            long now = System.currentTimeMillis(), min = Json.n(b, "minTime", 0), max = Json.n(b, "maxTime", Long.MAX_VALUE);
            String codes = b.has("filterCodes") ? b.get("filterCodes").toString() : "";
            JsonArray list = new JsonArray();
            for (Tournament t : st.tournaments.values()) {
                boolean match = !codes.matches(".*\"(FREE|PAID|MEGA)\".*") || codes.contains("\"FREE\"") && t.entryFee == 0
                    || codes.contains("\"PAID\"") && t.entryFee > 0 || codes.contains("\"MEGA\"") && t.type.equals("MEGA_TOURNAMENT");
                if (match && t.startTime >= min && t.startTime <= max && list.size() < Json.n(b, "limit", 200)) list.add(t.json(u.uid, now));
            }
            return ok("tournamentList", list, "nextToken", 0, "noResultText", list.size() == 0 ? "No tournaments match these filters" : "",
                "dailyLimitExceeded", false, "lifetimeLimitExceeded", false, "blocking", false, "limitDescription", "");
        });
        on("VERIFY_TOURNAMENT", "POST /v1.0/tournament/verifyTournament", (b, u) -> {
            Tournament t = st.tournaments.get(Json.n(b, "ltid", -1));
            String state = u.address == null ? "" : Json.s(u.address, "state");
            if (t == null) return err("No such tournament");
            if (t.entryFee > 0 && State.BANNED_STATES.contains(state)) return Json.o("success", false, "errorType", "location", "state", state, "error", "Paid games are not allowed in " + state);
            JsonObject data = room(t.entryFee, t.players, t.payout(), u);
            data.addProperty("ltid", t.ltid);
            return ok("data", data);
        });
        on("REGISTER_TOURNAMENT", "POST /v1.0/tournament/registerTournament", (b, u) -> {
            Tournament t = st.tournaments.get(Json.n(b, "ltid", -1));
            if (t == null) return err("No such tournament");
            if (t.registered.contains(u.uid)) return err("You are already registered");
            if (System.currentTimeMillis() >= t.startTime || t.registered.size() >= t.maxParticipants) return err("Registration is closed");
            if (!st.spend(u, t.entryFee, "Entry fee " + t.name)) return err("Not enough coins: you need " + t.entryFee);
            t.registered.add(u.uid);
            if (t.registered.size() == 1) server.at(t.startTime, () -> startTournament(t));
            server.later("REGISTRATION_COUNT", Json.o("flag", true, "data", Json.a(Json.o("ltid", t.ltid, "numRegistrations", t.registered.size()))));
            return ok("ltid", t.ltid, "numRegistrations", t.registered.size(), "entryFee", t.entryFee);
        });
        on("GET_TOURNAMENT", "POST /v1.0/tournament/getTournamentDetails", (b, u) -> {
            Tournament t = st.tournaments.get(Json.n(b, "ltid", -1));
            return t == null ? err("No such tournament") : ok("tournament", t.json(u.uid, System.currentTimeMillis()));
        });
        on("PWF_GET_PAYOUT_DISTRIBUTION", "GET /v1.0/pwf/payoutDistributions", (b, u) -> {
            JsonObject dist = new JsonObject();
            for (String boot : State.BOOTS) dist.add(boot, Json.o("2", State.prizes(State.pot(Long.parseLong(boot), 2), 2), "4", State.prizes(State.pot(Long.parseLong(boot), 4), 4)));
            return ok("payoutDistribution", Json.o("bootValues", Json.a((Object[]) State.BOOTS), "distribution", dist));
        });
        on("PWF_VERIFY_TABLE_CREATIONS_DETAILS", "POST /v1.0/pwf/verifyTableCreation", (b, u) -> table(b, u, false));
        // The game screen sends {TableData: {bv, np, gt, uid}}.
        on("CREATE_PWF_TABLE", null, (b, u) -> table(b.has("TableData") ? Json.o("bootValue", String.valueOf(Json.n(b.getAsJsonObject("TableData"), "bv", -1)),
            "maximumPlayers", Json.n(b.getAsJsonObject("TableData"), "np", 4)) : b, u, true));
        on("PWF_FIND_TABLE_AND_JOIN", null, (b, u) -> {
            JsonObject t = st.tables.get(Json.s(b, "shareCode"));
            State.Game g = t == null ? null : st.games.get(Json.s(t, "tableId"));
            if (g == null) return err("Invalid share code");
            if (g.seated.contains(u.uid)) return err("You are already at this table");
            if (g.over || g.seated.size() >= g.players) return err("This table is full");
            if (!st.spend(u, g.boot, "Friends table")) return err("Not enough coins");
            g.seated.add(u.uid);
            g.joined.add(u.uid);
            if (g.seated.size() == g.players) finish(g);
            return ok("data", tableInfo(t, u));
        });
        on("JOIN_TOURNAMENT_TABLE", null, (b, u) -> {
            Tournament t = st.tournaments.get(Json.n(b, "ltid", -1));
            State.Game g = t == null ? null : st.games.get(t.tableOf.get(u.uid));
            if (g == null || g.over) return err("No table for you in this tournament");
            g.joined.add(u.uid);
            if (g.joined.size() == g.seated.size()) finish(g);
            return ok("data", g.json());
        });
        on("RJT", null, (b, u) -> {
            State.Game g = st.gameOf(u);
            return g == null ? err("No table to rejoin") : ok("data", g.json());
        });
        on("PWF_VERIFY_SHARE_CODE", "POST /v1.0/pwf/verifyShareCode", (b, u) -> {
            JsonObject t = st.tables.get(Json.s(b, "shareCode"));
            return t == null ? err("Invalid share code") : ok("data", tableInfo(t, u));
        });
    }

    /** Checks boot value and seats; on create also takes the boot and keeps the table under a share code. */
    private JsonObject table(JsonObject b, User u, boolean create) {
        String boot = Json.s(b, "bootValue");
        long players = Json.n(b, "maximumPlayers", 4);
        if (!List.of(State.BOOTS).contains(boot) || players != 2 && players != 4) return err("Pick a listed entry fee and 2 or 4 players");
        // The check reserves the id the user's next table gets.
        String tableId = create && u.pendingTable != null ? u.pendingTable : st.nextId("table");
        JsonObject t = Json.o("bootValue", Long.parseLong(boot), "maximumPlayers", players, "tableId", tableId);
        if (create) {
            if (!st.spend(u, Long.parseLong(boot), "Friends table")) return err("Not enough coins");
            u.pendingTable = null;
            t.addProperty("shareCode", st.digits(6));
            st.tables.put(Json.s(t, "shareCode"), t);
            State.Game g = new State.Game(tableId, Json.s(t, "shareCode"), 0, Long.parseLong(boot), (int) players,
                State.prizes(State.pot(Long.parseLong(boot), (int) players), (int) players));
            g.seated.add(u.uid);
            g.joined.add(u.uid);
            st.games.put(tableId, g);
        } else {
            u.pendingTable = tableId;
        }
        return ok("data", tableInfo(t, u));
    }

    private static JsonObject tableInfo(JsonObject t, User u) {
        long boot = Json.n(t, "bootValue", 0), players = Json.n(t, "maximumPlayers", 4);
        JsonObject info = room(boot, players, Json.o(String.valueOf(players), State.prizes(State.pot(boot, (int) players), (int) players)), u);
        info.add("tableId", t.get("tableId"));
        if (t.has("shareCode")) info.add("shareCode", t.get("shareCode"));
        return info;
    }

    /** A table to join as RoomsResponse.RoomInfo reads it; the usable coins split the boot as State.spend would (bonus first). */
    private static JsonObject room(long boot, long players, JsonObject payout, User u) {
        long unlocked = Math.min(u.bonus, boot), addedAndActual = Math.min(u.added + u.actual, boot - unlocked);
        return Json.o("bootvalueInRupees", boot, "balanceInsufficient", u.total() < boot, "maximumPlayers", players,
            "usableAddedAndActualCoinsInRupees", addedAndActual, "usableUnlockedCoinsInRupees", unlocked, "payoutDistribution", payout);
    }

    // ------------------------------------------------------------ game tables

    /** At a tournament's start: TOURNAMENT_STARTED to its players, then after the countdown their tables. */
    private void startTournament(Tournament t) {
        synchronized (st) {
            for (String uid : t.registered) server.later(uid, "TOURNAMENT_STARTED", Json.o("flag", true, "data", Json.o("ltid", t.ltid, "timer", State.COUNTDOWN)));
        }
        server.at(t.startTime + State.COUNTDOWN * 1000L, () -> seat(t));
    }

    /** Seats the players at tables of t.players (GAME_STARTED); one left without a partner gets TOURNAMENT_JOIN_STATUS and the entry back. */
    private void seat(Tournament t) {
        synchronized (st) {
            List<String> uids = new ArrayList<>(t.registered);
            for (int i = 0; i < uids.size(); i += t.players) {
                List<String> group = uids.subList(i, Math.min(uids.size(), i + t.players));
                if (group.size() < 2) {
                    User u = st.users.get(group.get(0));
                    t.notSeated.add(u.uid);
                    if (t.entryFee > 0) st.credit(u, "added", t.entryFee, "Refund " + t.name);
                    server.later(u.uid, "TOURNAMENT_JOIN_STATUS", Json.o("flag", true, "data", Json.o("ltid", t.ltid, "status", "TABLE_NOT_ASSIGNED",
                        "message", "No table could be filled for you" + (t.entryFee > 0 ? "; your entry fee is refunded." : "."))));
                    continue;
                }
                State.Game g = new State.Game(st.nextId("table"), null, t.ltid, t.entryFee, t.players, State.prizes(t.prize(), t.players));
                g.seated.addAll(group);
                st.games.put(g.tableId, g);
                for (String uid : group) {
                    t.tableOf.put(uid, g.tableId);
                    server.later(uid, "GAME_STARTED", Json.o("flag", true, "data", g.json()));
                }
                server.at(System.currentTimeMillis() + State.TABLE_WAIT_MS, () -> {
                    synchronized (st) {
                        finish(g);
                    }
                });
            }
        }
    }

    /**
     * Ends a table's game. The board is not in the client, so the result is drawn here: the players
     * who came to the table get random scores and ranks, the prizes of their ranks are paid, and
     * WD goes to each of them once the current reply is out. Those who never came are listed as left.
     */
    private void finish(State.Game g) {
        if (g.over) return;
        g.over = true;
        Map<String, Integer> score = new HashMap<>();
        for (String uid : g.joined) score.put(uid, st.random.nextInt(101));
        List<String> order = new ArrayList<>(g.joined);
        order.sort((a, c) -> score.get(c) - score.get(a));
        JsonArray pi = new JsonArray();
        for (int rank = 1; rank <= g.seated.size(); rank++) {
            boolean came = rank <= order.size();
            User p = st.users.get(came ? order.get(rank - 1) : g.seated.stream().filter(x -> !g.joined.contains(x)).toList().get(rank - 1 - order.size()));
            long won = came && g.prizes.has(String.valueOf(rank)) ? Math.round(g.prizes.get(String.valueOf(rank)).getAsDouble()) : 0;
            if (won > 0) st.credit(p, "actual", won, "Prize, table " + g.tableId);
            if (came) p.handsPlayed++;
            if (came && rank == 1) p.handsWon++;
            JsonObject e = Json.o("_id", p.uid, "un", p.name, "pp", p.pp, "rank", rank, "status", !came ? "left" : rank == 1 ? "winner" : "loser",
                "score", came ? score.get(p.uid) : -1, "chips", won, "screenTitle", rank == 1 ? "<b>You won!</b>" : "<b>Well played</b>",
                "shareMessage", won > 0 ? "I won " + won + " coins at Ludo!" : "I played Ludo!", "showShareOptions", won > 0);
            if (came) e.addProperty("w", rank);
            pi.add(e);
        }
        JsonObject wd = Json.o("flag", true, "data", Json.o("tableId", g.tableId, "shareCode", g.shareCode, "pi", pi));
        for (String uid : order) server.later(uid, "WD", wd);
    }
}
