/*
 * Process-wide holder of server-driven settings, with defaults for links, feature flags, limits
 * and texts. `getInstance` creates the single object lazily and, on first use, reloads the last
 * saved server reply from preferences so the socket and REST URLs survive restarts.
 * `saveRemoteConfig` takes a fresh reply, updates the URLs and stores the raw JSON for the next
 * start. The other public fields keep the defaults shown here unless other code assigns them.
 */
package unnamed;

import android.content.Context;

import in.ludo.ninja.utils.PreferenceManagerApp;

import java.util.ArrayList;

import org.json.JSONObject;

public class AppConfig {
    /**
     * Public and static, so it can be read directly; `getInstance` is the lazy, synchronized path
     * that fills it.
     */
    public static AppConfig instance;

    /**
     * The saved server config (the whole choose-server reply) and the URLs read from it: the
     * socket URL and the REST base URL, which also prefixes relative picture paths.
     */
    public transient String config = "";
    public transient String baseUrl = "";
    public transient String prefix = "";
    public transient String socketUrl = "";

    /**
     * Synchronized so that two first callers cannot both create and load an instance.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
            try {
                String saved = PreferenceManagerApp.getString("remoteConfig");
                // An empty saved string means no reply was ever stored, so the URLs stay empty.
                if (!saved.isEmpty()) {
                    instance.applyUrls(new JSONObject(saved));
                }
            } catch (Exception e) {
                // A saved string that fails to parse is logged, and the instance is still returned
                // with its defaults.
                Logger.logError(e);
            }
        }
        return instance;
    }

    public Context getContext() {
        return PreferenceManagerApp.getAppContext();
    }

    public String getConfig() {
        return config;
    }

    public String getSocketUrl() {
        return socketUrl;
    }

    public void saveRemoteConfig(JSONObject response) {
        // Updates the fields first, so `config` holds the new JSON string before it is written
        // out.
        applyUrls(response);
        PreferenceManagerApp.putString("remoteConfig", config);
    }

    /**
     * Records the whole reply as `config` and reads the two URL keys.
     */
    public final void applyUrls(JSONObject response) {
        config = response.toString();
        // `optString` with the current value as fallback keeps the previous URL when the reply
        // lacks the key; for example, a reply with only `socketUrl` leaves `baseUrl` unchanged.
        socketUrl = response.optString("socketUrl", socketUrl);
        baseUrl = response.optString("baseUrl", baseUrl);
        // `prefix` always mirrors `baseUrl` after each apply.
        prefix = baseUrl;
    }

    public String faqs = "https://www.other-app.example/faq.html";
    public String howToPlayVideoUrl = "http://www.youtube.com/watch?v=nC8qs3IXEZY";
    public String privacy = "https://app.example/privacy.html";
    public String tnc = "https://app.example/tnc.html";
    public String fairplay = "";
    public String testimonials = "";
    public String paymentPromoImage = "";
    public String externalTimeStampUrl = "https://functions.app.example/timestamp";
    public String withdrawalRules = "";
    /**
     * Unlike the list fields below, these have no initial value and stay null until set.
     */
    public ArrayList<String> withdrawlOptions;
    public String mobikwikGatewayText = "Mobikwik Wallet";
    public String cashFreeGatewayText = "PayTM / UPI / Credit Card / Debit Card / NetBanking / Wallets";
    public String supportEmail = "support@app.example";
    public String cashfreeAppId = "";
    public String mobikwikMerchantId = "";
    public String paytmMerchantId = "";
    public boolean getGAId;
    public HelpdeskRedirection helpDeskRedirection;
    public boolean disableLogging;
    public ArrayList<Integer> lockedRealMoneyVersions = new ArrayList<>();
    public ArrayList<Integer> lockedGoldPopupVersions = new ArrayList<>();
    public String signupMessage = "";
    public String referAndEarnTitle = "Refer and Play";
    public boolean showReferAndEarn = false;
    public String rngCertificateUrl = "https://app.example/certification.html";
    public String locationCheckMessage;
    public ArrayList<Banner> tournamentBanners;
    public int tokenTapSensitivity = 25;
    public int disconnectionCounterThreshold = 2;
    public long disconnectionWindowThreshold = 20000;
    public long bannerScrollInterval = 5000;
    public ArrayList<String> bannedStates = new ArrayList<>();
    /**
     * Defaults to the single transport "websocket".
     */
    public String[] socketTransports = new String[]{"websocket"};
    public int hbFailureCounter = 2;
    public String ludoSupremeGoldLink = "https://www.app.example/";
    public String ludoSupremeGoldDownloadLink = "https://cdn.app.example/apk/app-gold.apk";
    public boolean shareGoldApk = false;
    public String referralWhatsappCreative = "https://app.example/assets/img/about/abt-left-img.png";

    public boolean enableKyc = true;
    public boolean enableKycForBank = true;
    public String completeKycText = "";
    public String completeKycBeforeBankAccountText = "";
    public String completeKycWithdrawalLimitText = "";
    public String submitKycDocumentsListText = "";
    public int kycEligibilityMinActualCoins = 10;
    /**
     * These KYC limits are plain ints with no check here; callers compare balances against them.
     */
    public int withdrawalLimitWithoutKyc = 500;
    public ArrayList<String> kycDocumentsAllowed = new ArrayList<>();
    public boolean dortarixEnabled = true;
    public int sessionInterval = 2;
    /** Finished games before the home screen asks for a rating; 0 never asks. */
    public int rateUsGameThreshold = 0;
    public String howToPlayVideoId = "HGBmOQUxCus";
    public boolean showRngCertificate = false;
    public boolean enableMusic = false;
    public boolean enableOnboarding = true;
    /** Play with friends: a typed boot value is allowed; a short balance may be topped up in the wallet. */
    public boolean allowVariableAmountTable = false;
    public boolean depositEnabled = true;

    public boolean isAllowVariableAmountTable() {
        return allowVariableAmountTable;
    }

    public boolean isDepositEnabled() {
        return depositEnabled;
    }
}
