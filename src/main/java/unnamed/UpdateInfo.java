package unnamed;

/** The newest app version the server offers (CHECK_FOR_UPDATE reply). */
public class UpdateInfo {
    public boolean updateAvailable;
    public int versionCode;
    public String versionName;
    public boolean availableOnPlayStore;
    public boolean forceUpdate;
    /** The APK downloaded in-app. */
    public String apkUrl;
    /** The page opened when the update is not done in-app. */
    public String updateUrl;

    public void update(boolean updateAvailable, int versionCode, String versionName, boolean availableOnPlayStore,
                       boolean forceUpdate, String apkUrl, String updateUrl) {
        this.updateAvailable = updateAvailable;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.availableOnPlayStore = availableOnPlayStore;
        this.forceUpdate = forceUpdate;
        this.apkUrl = apkUrl;
        this.updateUrl = updateUrl;
    }
}
