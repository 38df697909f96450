/*
 * Runs the home screen after login: it binds the header, wallet, play buttons, banners and ticker,
 * and reacts to server replies delivered through a static Handler whose callback branches on
 * msg.what. initSocketCallbacks registers that Handler with ConnectionManager in onCreate and
 * onResume, onDestroy clears it, and getOrCreateHandler rebuilds it on demand. Requests go out
 * through RequestSender and replies update views, open screens or show dialogs. It also drives the
 * in-app update: checkForUpdate shows the update dialog, and downloadOrInstallUpdate either
 * installs a cached APK or starts ApkDownloader, whose posted runnables feed progress, install or
 * failure back here.
 */
package in.ludo.ninja;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.xiaomi.mipush.sdk.MiPushClient;

import in.ludo.ninja.helpdesk.TicketDetailsActivity;
import in.ludo.ninja.utils.PreferenceManagerApp;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventBus;
import unnamed.ActionHandler;
import androidx.core.app.ActivityCompat;
import unnamed.AdIdFetcher;
import unnamed.AnalyticsInitializer;
import unnamed.AnalyticsManager;
import unnamed.UserDetailsResponse;
import unnamed.AppConfig;
import unnamed.AppDialog;
import unnamed.AppLog;
import unnamed.AppUtils;
import unnamed.BannerAdapter;
import unnamed.BannersResponse;
import com.facebook.CallbackManager;
import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.FriendsMenuCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.gson.Gson;
import unnamed.HelpdeskRedirection;
import unnamed.ImageLoader;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import unnamed.LoaderDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Logger;
import com.facebook.login.LoginManager;
import unnamed.MusicPlayer;
import unnamed.NotificationPayload;
import unnamed.NudgeData;
import unnamed.NudgeListTypeToken;
import unnamed.PreferenceKeys;
import unnamed.RateUsDialog;
import io.branch.referral.util.BranchEvent;
import unnamed.RequestSender;
import unnamed.RevealCallback;
import unnamed.RoomState;
import unnamed.SessionManager;
import unnamed.ShownNudges;
import com.google.android.material.tabs.TabLayoutMediator;
import unnamed.TimeUtils;
import unnamed.TournamentRegistry;
import unnamed.UpdateDialog;
import androidx.core.view.ViewCompat;
import unnamed.YoutubePlayerFragment;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;

/**
 * Acts as the click listener for every button wired in initViews and as the RevealCallback handed
 * to YoutubePlayerFragment.newInstance in showHowToPlayVideo.
 */
@Instrumented
public class Dashboard extends AppUpdateActivity implements View.OnClickListener, RevealCallback {

    /**
     * Shared by every Dashboard instance; onDestroy sets it to null and getOrCreateHandler builds
     * a new one the next time it is needed.
     */
    public static Handler messageHandler;
    public final SessionManager gameState = SessionManager.getInstance();
    public final ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; onClick drops any tap
     * within 1000 ms of it.
     */
    public long lastClickTime = 0L;
    public ClickTracker actionTracker;
    /**
     * Created in onCreate and recreated on demand by showGlobalLoader and hideGlobalLoader;
     * onDestroy dismisses it and sets it to null.
     */
    public LoaderDialog loader;
    public CallbackManager activityResultHandler;
    /**
     * tncDialog is kept so the terms-acceptance reply can dismiss it; messageDialog lets
     * showMessageDialog close a previous message before showing the next one.
     */
    public RoomState tncDialog, messageDialog;
    public RateUsDialog rateUsDialog;
    public AppConfig urlConfig;
    public TextView nameText, notificationCount, tickerText, timerText;
    public ImageView profileImage, profileBadge, settingsButton, newGameButton, playOnlineButton, pwfButton;
    public Button classicButton, timeBasedButton;
    public RelativeLayout gamesLayout;
    public Button walletButton;
    public ImageView headerImage, coinIcon, closeVideoButton, rotatingCoin;
    public ImageView howToPlayButton;
    /**
     * One partial wake lock per activity, taken in onCreate through acquireWakeLock and released
     * in onDestroy.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Number of onResume checks that skip an optional update prompt; showUpdateDialog sets it to 5
     * and checkForUpdate counts it down.
     */
    public int updateDialogCooldown = 0;
    public UpdateDialog updateDialog;

    /**
     * Request code that ties onRequestPermissionsResult back to the storage request made for the
     * update download.
     */
    public int permissionRequestCode = 808;
    /**
     * Read from the launching intent; when true and a video id is configured, the how-to-play
     * video is shown in onCreate or after the reward animation.
     */
    public boolean showHowToPlay = false;
    public AdIdFetcher adIdFetcher;

    public FrameLayout videoContainer, overlayLayout;
    public ViewPager2 bannerPager;
    public RelativeLayout bannerContainer;
    public TabLayout bannerTabs;
    /**
     * Last banner reply, stored even when unsuccessful; onResume and the scroll loop in
     * setupBannerSlider both read it.
     */
    public BannersResponse bannerResponse;
    /**
     * Posts the banner auto-scroll runnable; setupBannerSlider starts the loop only when this is
     * null, and since the runnable re-posts only while it is non-null, onDestroy clearing it also
     * ends the loop.
     */
    public Handler bannerHandler;
    public View videoBackdrop;
    public LottieAnimationView walletLottie, confettiLottie;
    public FrameLayout walletOverlay;
    public String referralCode;
    /**
     * Drives the counting reward text in playRewardAnimation and is cancelled in onDestroy.
     */
    public CountDownTimer rewardCountDownTimer;
    public Timer pollTimer;
    /**
     * Counts finished runs of the how-to-play pulse so that it plays exactly twice.
     */
    public int animationRepeatCount = 0;

    /**
     * These static bridges let the dialog listeners and the download runnables in this package
     * reach instance methods and the current update dialog, which is null until showUpdateDialog
     * first runs.
     */
    public static void startAppUpdate(Dashboard dashboard) {
        dashboard.downloadOrInstallUpdate();
    }

    public static void requestStoragePermissionFor(Dashboard dashboard) {
        dashboard.requestStoragePermission();
    }

    public static UpdateDialog getUpdateDialog(Dashboard dashboard) {
        return dashboard.updateDialog;
    }

    public static void installDownloadedApk(Dashboard dashboard, File file) {
        dashboard.installApk(file);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dashboard;
    }

    /**
     * Each call builds a fresh dialog and resets updateDialogCooldown to 5. The positive action
     * opens the update URL. The secondary action downloads in-app only when the build is not on
     * the Play Store, otherwise it dismisses and calls AppUtils.rateApp. A forced update makes the
     * dialog non-cancelable so it cannot be dismissed by back or an outside tap.
     */
    public final void showUpdateDialog(boolean forceUpdate) {
        updateDialogCooldown = 5;
        updateDialog = new UpdateDialog(this);
        updateDialog.setTitle(getResources().getString(R.string.new_version_available));
        updateDialog.setPositiveText(getResources().getString(R.string.update_now));
        updateDialog.setMessage(String.format(getResources().getString(R.string.new_update_available_dialog_message), TournamentRegistry.updateInfo.versionName));
        updateDialog.setListener(new UpdateDialog.Listener() {
            @Override
            public void onPrimary(UpdateDialog dialog) {
                dialog.dismiss();
                AppUtils.openUpdateUrl(Dashboard.this);
            }

            @Override
            public void onSecondary(UpdateDialog dialog) {
                // availableOnPlayStore decides whether the secondary button starts the in-app
                // download or hands off to AppUtils.rateApp.
                if (!TournamentRegistry.updateInfo.availableOnPlayStore) {
                    startAppUpdate(Dashboard.this);
                } else {
                    dialog.dismiss();
                    AppUtils.rateApp(Dashboard.this);
                }
            }

            @Override
            public void onDismiss(UpdateDialog dialog) {
                dialog.dismiss();
            }
        });

        if (forceUpdate) updateDialog.setCancelable(false);
        updateDialog.show();
    }

    /**
     * Releases only when the lock exists and is held, so calling it twice or before
     * acquireWakeLock does nothing; exceptions are logged rather than thrown because this runs
     * inside onDestroy.
     */
    public final void releaseWakeLock() {
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                AppLog.log("Dashboard", "_WAKELOCK RELEASE WAKELOCK");
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Chooses where the APK lives by API level. The final name carries the version code, e.g.
     * versionCode 105 gives a name ending in _105.apk, so a complete file from an earlier download
     * is installed at once; the temp name is a random UUID so each attempt writes its own file. On
     * API 24+ files go under the app cache dir; on API 23 without storage permission the
     * permission is requested and this method runs again after a grant; otherwise files go under
     * external storage.
     */
    public final void downloadOrInstallUpdate() {
        String fileName = String.format("in.ludo.ninjagold".concat("_%s.apk"), String.valueOf(TournamentRegistry.updateInfo.versionCode));
        String tempName = UUID.randomUUID().toString() + ".apk";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            File rootDir = new File(getCacheDir(), "app-update");
            rootDir.mkdirs();
            File file = new File(rootDir + "/" + fileName);
            if (file.exists() && !file.isDirectory()) {
                updateDialog.dismiss();
                installApk(file);
            } else {
                File tempDir = new File(getCacheDir(), "app-update/temp");
                tempDir.mkdirs();
                File tempFile = new File(tempDir + "/" + tempName);
                // The dialog becomes non-cancelable during the download so it stays up for
                // ProgressUpdater and InstallRunnable, which both act only while it is showing.
                updateDialog.setCancelable(false);
                downloadApk(tempFile, file);
            }
        } else if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        } else {
            String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/in.ludo.ninjagold";
            File file = new File(rootDir, "app-update");
            file.mkdirs();
            file = new File(file + "/" + fileName);
            if (file.exists() && !file.isDirectory()) {
                updateDialog.dismiss();
                installApk(file);
            } else {
                File rootDirFile = new File(rootDir, "app-update/temp");
                // The parent app-update folder was created by mkdirs just above, so a single-level
                // mkdir is enough for the temp folder.
                rootDirFile.mkdir();
                File tempFile = new File(rootDirFile + "/" + tempName);
                updateDialog.setCancelable(false);
                downloadApk(tempFile, file);
            }
        }
    }

    /**
     * Re-checks the permission on every call: when missing it asks the system, whose answer
     * arrives in onRequestPermissionsResult; when present it goes straight back into
     * downloadOrInstallUpdate.
     */
    public final void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
        } else {
            downloadOrInstallUpdate();
        }
    }

    // Downloads the APK on a background thread
    public final void downloadApk(File tempFile, File file) {
        // ApkDownloader keeps a reference to this activity and posts every result through
        // runOnUiThread, so dialog and install work happen on the main thread.
        Thread downloadThread = new Thread(new ApkDownloader(this, tempFile, file));
        downloadThread.start();
    }

    public final void installApk(File file) {
        Intent promptInstall = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(this, "in.ludo.ninja".concat(".provider"), file);
            promptInstall.setDataAndType(apkUri, "application/vnd.android.package-archive")
                    .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            promptInstall.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            startActivity(promptInstall);
        } catch (Exception e) {
            Logger.logError(e);
            AppUtils.openUpdateUrl(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was interrupted, so nothing happens.
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission();
            }
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        AppDialog appDialog = new AppDialog(this, 0);
                        appDialog.setTitle(getResources().getString(R.string.app_permission_dialog_title));
                        appDialog.setMessage(getResources().getString(R.string.app_permission_dialog_message));
                        appDialog.setPositiveButton(getResources().getString(R.string.ok), new AppDialog.DialogDismissListener() {
                            @Override
                            public void onClick(AppDialog dialog) {
                                dialog.dismiss();
                                requestStoragePermissionFor(Dashboard.this);
                            }
                        });

                        appDialog.setNegativeButton(getResources().getString(R.string.action_cancel),
                                new AppDialog.DialogDismissListener() {
                                    @Override
                                    public void onClick(AppDialog dialog) {
                                        dialog.dismiss();
                                        updateDialog.dismiss();
                                        AppUtils.openUpdateUrl(Dashboard.this);
                                    }
                                });
                        appDialog.show();

                    } else {
                        updateDialog.dismiss();
                        AppUtils.openUpdateUrl(this);
                    }
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void revealLayout(boolean afterAnimation, boolean fromVideoClose) {
        // The callback can arrive after the activity is gone, in which case no view is touched.
        if (!AppUtils.isActivityAlive(this)) {
            return;
        }
        if (fromVideoClose || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            hideVideoPlayer();
            return;
        }

        if(!videoBackdrop.isAttachedToWindow()){
            hideVideoPlayer();
            return;
        }
        int cx = videoBackdrop.getWidth() - AppUtils.dpToPx(this, 52);
        int cy = AppUtils.dpToPx(this, 23);
        float startRadius = Math.max(videoBackdrop.getWidth(), videoBackdrop.getHeight());
        Animator circleRevealAnim = ViewAnimationUtils.createCircularReveal(videoBackdrop, cx, cy, startRadius, 0);
        circleRevealAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The animation can end after the activity has died, so liveness is checked again
                // before touching views.
                if(AppUtils.isActivityAlive(Dashboard.this)){
                    hideVideoPlayer();
                    startHowToPlayAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        circleRevealAnim.setDuration(500);
        circleRevealAnim.start();
    }

    @Override
    public void onBackPressed() {
        Fragment youtubeFragment = getSupportFragmentManager().findFragmentByTag("YoutubePlayerFragment");
        if (youtubeFragment != null) {
            closeVideoPlayer();
        } else {
            confirmExit();
        }
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (view == settingsButton) {
            ClickTracker.track();
            openActivity(new Intent(this, Activity_Dashboard_Setting.class), false);
        } else if (view == newGameButton) {
            ClickTracker.track();

            // New game needs both a network and loaded user data; with network but no user data
            // nothing is sent, while the analytics event below is pushed in every case.
            if (PreferenceManagerApp.isNetworkConnected()) {
                if (gameState.userStore.userData != null && gameState.userStore.userData.length() > 0) {
                    showGlobalLoader(getResources().getString(R.string.loading_message));
                    RequestSender.send(new JSONObject(), "NRD");
                }
            } else {
                showMessageDialog(getResources().getString(R.string.network_error_title),
                        getResources().getString(R.string.network_error_message));
            }
            final HashMap<String, Object> eventData = new HashMap<>();

            eventData.put("un", PreferenceManagerApp.getUserName());
            eventData.put("uid", PreferenceManagerApp.getSavedUserId());
            eventData.put("packageName", "in.ludo.ninjagold");
            AnalyticsManager.getInstance().getTracker(getApplicationContext()).pushEvent(AnalyticsManager.getInstance().eventNewGame, eventData);
        } else if (view == profileImage) {
            ClickTracker.track();
            // A guest login type routes the click to logout instead of the profile; for other
            // users, missing user data triggers a connect-or-login prompt instead of the profile
            // request.
            if (!PreferenceManagerApp.getLoginType().equals("guest")) {

                if (PreferenceManagerApp.isNetworkConnected()) {
                    if (gameState.userStore.userData != null && gameState.userStore.userData.length() > 0) {

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("uid", PreferenceManagerApp.getSavedUserId());
                        } catch (JSONException e) {
                            Logger.logError(e);
                        }
                        showGlobalLoader(getResources().getString(R.string.loading_message));
                        RequestSender.send(jsonObject, "MP");
                    } else {
                        Logger.info("Calling socket connection from Dashboard on Profile Click");
                        gameState.connectionManager.connectOrPromptLogin(getString(R.string.connecting_message));
                    }
                } else {
                    showMessageDialog(getResources().getString(R.string.network_error_title),
                            getResources().getString(R.string.network_error_message));
                }

            } else {
                Logger.info("Clicked on Profile and user was not logged in so logout triggered from Dashboard");
                gameState.connectionManager.logout();
            }

            final HashMap<String, Object> eventData = new HashMap<>();
            eventData.put("uid", PreferenceManagerApp.getSavedUserId());
            eventData.put("packageName", "in.ludo.ninjagold");
            eventData.put("date", new Date(TimeUtils.currentTimeMillis()));
            eventData.put("initiated_from", "dashboard");
            AnalyticsManager.getInstance().getTracker(this).pushEvent(AnalyticsManager.getInstance().eventProfile, eventData);

        } else if (view == walletButton) {
            ClickTracker.track();

            // The wallet uses the same gate as the profile: guests are logged out, offline users
            // get the network dialog, and users without loaded data get a connection prompt.
            if (!PreferenceManagerApp.getLoginType().equals("guest")) {
                if (PreferenceManagerApp.isNetworkConnected()) {

                    if (gameState.userStore.userData != null && gameState.userStore.userData.length() > 0) {
                        Intent i = new Intent(this, WalletActivity.class);
                        i.putExtra("initiated_from", "dashboard_screen");
                        openActivity(i, false);
                    } else {
                        Logger.info("Calling socket connection from Dashboard on Wallet Check");
                        gameState.connectionManager.connectOrPromptLogin(getString(R.string.connecting_message));
                    }
                } else {
                    showMessageDialog(getResources().getString(R.string.network_error_title),
                            getResources().getString(R.string.network_error_message));
                }
            } else {
                Logger.info("Clicked on Wallet and user was not logged in so logout triggered from Dashboard");
                gameState.connectionManager.logout();
            }

        } else if (view == playOnlineButton) {
            ClickTracker.track();

            // Play online and play-with-friends do only the guest check here and leave the
            // network, socket and user-data checks to openPlayOnline and openPlayWithFriends.
            if (!PreferenceManagerApp.getLoginType().equals("guest")) {
                openPlayOnline();
            } else {
                Logger.info("Clicked on Play Online and user was not logged in so logout triggered from Dashboard");
                gameState.connectionManager.logout();
            }


        } else if (view == pwfButton) {
            ClickTracker.track();

            if (!PreferenceManagerApp.getLoginType().equals("guest")) {
                openPlayWithFriends();
            } else {
                Logger.info("Clicked on PWF and user was not logged in so logout triggered from Dashboard");
                gameState.connectionManager.logout();
            }


        } else if (view == timeBasedButton) {
            // The time-based, classic and how-to-play buttons open the same screen; only the
            // isTimeBasedLudo extra differs, true for time-based and how-to-play and false for
            // classic.
            ClickTracker.track();
            Intent howToPlayIntent = new Intent(Dashboard.this, Activity_HowToPlay.class);
            howToPlayIntent.putExtra("isTimeBasedLudo", true);
            openActivity(howToPlayIntent, false);
        } else if (view == classicButton) {
            ClickTracker.track();
            Intent howToPlayIntent = new Intent(Dashboard.this, Activity_HowToPlay.class);
            howToPlayIntent.putExtra("isTimeBasedLudo", false);
            openActivity(howToPlayIntent, false);
        }else if (view == howToPlayButton) {
            ClickTracker.track();
            Intent howToPlayIntent = new Intent(Dashboard.this, Activity_HowToPlay.class);
            howToPlayIntent.putExtra("isTimeBasedLudo", true);
            openActivity(howToPlayIntent, false);

            final HashMap<String, Object> eventData = new HashMap<>();

            eventData.put("uid", PreferenceManagerApp.getSavedUserId());
            eventData.put("packageName", "in.ludo.ninjagold");
            eventData.put("date", new Date(TimeUtils.currentTimeMillis()));

            AnalyticsManager.getInstance().getTracker(getApplicationContext()).pushEvent(AnalyticsManager.getInstance().eventHowToPlay, eventData);
        }
    }

    /**
     * Opens a private-table play-with-friends screen only when network, socket and user data are
     * all present; a missing socket or missing user data asks ConnectionManager to connect or
     * prompt login, and no network shows the error dialog. The analytics event is sent only when
     * the screen actually opens.
     */
    public final void openPlayWithFriends() {
        if (PreferenceManagerApp.isNetworkConnected()) {
            Logger.info("Clicked on PWF");
            if (gameState.connectionManager.isSocketConnected()) {
                Logger.info("Clicked on PWF and Socket Connected");
                if (gameState.userStore.userData != null && gameState.userStore.userData.length() > 0) {
                    Logger.info("Clicked on PWF and Opening Activity");
                    Intent intent = new Intent(getApplicationContext(), PlayWithFriends.class);
                    intent.putExtra("isPrivateTable", true);
                    intent.putExtra("isGroupMode", false);
                    intent.putExtra("isLudoMode", true);
                    openActivity(intent, false);
                    HashMap<String, Object> eventData = new HashMap<>();
                    eventData.put("uid", PreferenceManagerApp.getSavedUserId());
                    eventData.put("packageName", "in.ludo.ninjagold");
                    eventData.put("date", new Date(TimeUtils.currentTimeMillis()));
                    AnalyticsManager.getInstance().getTracker(this).pushEvent(AnalyticsManager.getInstance().eventPlayWithFriends, eventData);
                } else {
                    Logger.info("Calling socket connection from Dashboard on PWF Click and Signup Data null");
                    gameState.connectionManager.connectOrPromptLogin(getString(R.string.connecting_message));
                }
            } else {
                Logger.info("Calling socket connection from Dashboard on PWF Check");
                gameState.connectionManager.connectOrPromptLogin(getString(R.string.connecting_message));
            }
        } else {
            showMessageDialog(getResources().getString(R.string.network_error_title),
                    getResources().getString(R.string.network_error_message));
        }
    }

    /**
     * Same gating as openPlayWithFriends, ending in the tournament lobby in ludo mode, with its
     * analytics event sent only when the lobby opens.
     */
    public final void openPlayOnline() {
        if (PreferenceManagerApp.isNetworkConnected()) {
            Logger.info("Clicked on Play Online");
            if (gameState.connectionManager.isSocketConnected()) {
                Logger.info("Clicked on Play Online and socket is Connected");
                if (gameState.userStore.userData != null && gameState.userStore.userData.length() > 0) {
                    Logger.info("Clicked on Play Online and Opening Activity");
                    Intent intent = new Intent(getApplicationContext(), ActivityTournamentLobby.class);
                    intent.putExtra("isLudoMode", true);
                    openActivity(intent, false);
                    HashMap<String, Object> eventData = new HashMap<>();
                    eventData.put("uid", PreferenceManagerApp.getSavedUserId());
                    eventData.put("packageName", "in.ludo.ninjagold");
                    eventData.put("date", new Date(TimeUtils.currentTimeMillis()));
                    AnalyticsManager.getInstance().getTracker(getApplicationContext()).pushEvent(AnalyticsManager.getInstance().eventPlayOnline, eventData);
                } else {
                    Logger.info("Calling socket connection from Dashboard on PWF Click and Signup Data null");
                    gameState.connectionManager.connectOrPromptLogin(getString(R.string.connecting_message));
                }
            } else {
                Logger.info("Calling socket connection from Dashboard on Play Online Check");
                gameState.connectionManager.connectOrPromptLogin(getString(R.string.connecting_message));
            }
        } else {
            showMessageDialog(getResources().getString(R.string.network_error_title),
                    getResources().getString(R.string.network_error_message));
        }
    }

    /**
     * Must run before any code reads the view fields, since every one is assigned here. It ends
     * with hideGameViews, so the screen shows no header or main buttons until refreshUserUi finds
     * user data and calls showGameViews.
     */
    public final void initViews() {
        tickerText = findViewById(R.id.ticker_text);
        headerImage = findViewById(R.id.top_header);
        newGameButton = findViewById(R.id.new_game_button);
        profileImage = findViewById(R.id.profile_image);
        profileBadge = findViewById(R.id.badge_view);
        profileImage.setOnClickListener(this);
        newGameButton.setOnClickListener(this);
        nameText = findViewById(R.id.txt_name);
        walletButton = findViewById(R.id.coins_btn);
        notificationCount = findViewById(R.id.txt_notification_count);
        coinIcon = findViewById(R.id.ic_gold);
        rotatingCoin = findViewById(R.id.rotate_coin_view);
        walletLottie = findViewById(R.id.wallet_anim_view);
        walletOverlay = findViewById(R.id.wallet_overlay);
        timerText = findViewById(R.id.timer_text);
        confettiLottie = findViewById(R.id.confetti_anim_view);

        // Text size scales with screen width against a 720-px baseline, e.g. 28 px becomes 42 px
        // on a 1080-px-wide screen.
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(28));
        nameText.setTypeface(gameState.typeface);
        nameText.setSelected(true);

        timeBasedButton = findViewById(R.id.btnTimeBasedLudo);
        classicButton = findViewById(R.id.btnClassicLudo);
        classicButton.setOnClickListener(Dashboard.this);
        timeBasedButton.setOnClickListener(Dashboard.this);
        walletButton.setOnClickListener(this);
        settingsButton = findViewById(R.id.settings_button);
        settingsButton.setOnClickListener(this);

        playOnlineButton = findViewById(R.id.play_online_btn);
        pwfButton = findViewById(R.id.nnpwf_btn);
        playOnlineButton.setOnClickListener(this);
        pwfButton.setOnClickListener(this);

        howToPlayButton = findViewById(R.id.customButton);
        gamesLayout = findViewById(R.id.games_selection_view);
        howToPlayButton.setOnClickListener(this);

        bannerContainer = findViewById(R.id.banner_container);
        bannerTabs = findViewById(R.id.banner_tab);
        bannerPager = findViewById(R.id.banner_pager);

        videoBackdrop = findViewById(R.id.backDrop);
        videoContainer = findViewById(R.id.video_container);
        overlayLayout = findViewById(R.id.overlayLayout);

        closeVideoButton = findViewById(R.id.close_icon);
        closeVideoButton.setOnClickListener(v -> closeVideoPlayer());

        hideGameViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // hasExtra returning true means getExtras() has a bundle to read from here.
        if (getIntent().hasExtra(PreferenceKeys.SHOW_HOW_TO_PLAY))
            showHowToPlay = getIntent().getExtras().getBoolean(PreferenceKeys.SHOW_HOW_TO_PLAY, false);

        initSocketCallbacks();
        activityResultHandler = CallbackManager.Factory.create();

        urlConfig = AppConfig.getInstance();
        actionTracker = new ClickTracker(this);

        if (AppUtils.isMusicEnabled(this) && PreferenceManagerApp.isMusicOn()) {
            MusicPlayer.start(getApplicationContext());
        }

        loader = new LoaderDialog(this);
        initHandler();


        // A launch carrying SignUp replays its data extra as message 2741, so the post-login setup
        // in initHandler runs for that launch too.
        if (getIntent().hasExtra("SignUp") && getOrCreateHandler() != null) {
            Message msg = new Message();
            msg.what = 2741;
            msg.obj = getIntent().getStringExtra("data");
            getOrCreateHandler().sendMessage(msg);
        }

        initViews();
        setHeaderBackground();
        acquireWakeLock();

        // Installed-app reporting runs on its own thread so it does not block onCreate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PreferenceManagerApp.pushInstalledApps();

            }
        }).start();

        PreferenceManagerApp application = ((PreferenceManagerApp) getApplicationContext());
        // The video shows here only when gold is disabled; with gold enabled it waits until the
        // reward animation ends in playRewardAnimation.
        if (showHowToPlay && !AppUtils.isGoldEnabled(this) && application != null &&
                application.socketService != null && !TextUtils.isEmpty(application.socketService.howToPlayVideoId)) {
            showHowToPlayVideo(application.socketService.howToPlayVideoId);
        }
        startAdIdFetch();
        if (!TextUtils.isEmpty(PreferenceManagerApp.getSavedUserId())) {
            NewRelic.setAttribute("email", PreferenceManagerApp.getUserEmail());
            NewRelic.setUserId(PreferenceManagerApp.getSavedUserId());
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // requireNonNull makes a missing CleverTap default instance fail with a
        // NullPointerException instead of setting a null user property.
        firebaseAnalytics.setUserProperty("ct_objectId", Objects.requireNonNull(CleverTapAPI.getDefaultInstance(this)).getCleverTapID());
        firebaseAnalytics.setUserProperty("ct_packageName", "in.ludo.ninjagold");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logDebug("onActivityResult >> requestCode :: " + requestCode + "  resultCode :: " + resultCode + "  data :: "
                + (data != null ? data.getDataString() : null));
        if (requestCode == 101) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            logDebug("onActivityResult >> signInResult:task=" + task.toString());
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                logDebug("onActivityResult >> signInResult:success=" + account);
                logDebug("onActivityResult >> signInResult:success=" + account.getEmail());
                logDebug("onActivityResult >> signInResult:success=" + account.getId());
            } catch (ApiException e) {
                logDebug("onActivityResult >> signInResult:failed code=" + e);
            }
        } else {
            activityResultHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        releaseWakeLock();
        try {
            if (loader != null) {
                loader.dismiss();
                loader = null;
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        try {
            new Thread(() -> Glide.get(this).clearDiskCache()).start();
        } catch (Exception e) {
            Logger.logError(e);
        }
        try {
            if (pollTimer != null) {
                pollTimer.cancel();
            }
            pollTimer = null;
        } catch (Exception e) {
            Logger.logError(e);
        }
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        if (rewardCountDownTimer != null) {
            rewardCountDownTimer.cancel();
        }
        if (bannerHandler != null) {
            bannerHandler.removeCallbacksAndMessages(null);
            bannerHandler = null;
        }
        try {
            if (adIdFetcher != null) {
                adIdFetcher.interrupt();
                adIdFetcher = null;
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        // ConnectionManager routes to this screen while its handler is set.
        messageHandler = null;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        initSocketCallbacks();
        TimeUtils.sync(this, false);
        if (actionTracker == null) {
            actionTracker = new ClickTracker(this);
        }
        if (bannerResponse == null || bannerResponse.getBanners() == null || bannerResponse.getBanners().size() == 0) {
            RequestSender.send(new JSONObject(), "GET_BANNERS");
        }
        if (tickerText != null && TextUtils.isEmpty(tickerText.getText().toString())) {
            RequestSender.send(new JSONObject(), "TICKER");
        }
        // With rateUsGameThreshold 5 the dialog shows on the first resume after 5 games and
        // gamesPlayed restarts at 0; a threshold of 0 disables it, and a rated game stops it
        // entirely.
        int rateUsThreshold = gameState.rateUsGameThreshold;
        if (rateUsThreshold != 0 && gameState.gamesPlayed >= rateUsThreshold && !PreferenceManagerApp.isGameRated()) {
            showRateUsDialog();
            gameState.gamesPlayed = 0;
        }
        // pendingNotice is one-shot: it and its alternate flag are cleared before the dialog
        // shows. It takes priority over the thrown-out-of-table notice, which then stays pending
        // until a later resume.
        if (gameState.pendingNotice) {
            gameState.pendingNotice = false;
            if (gameState.pendingNoticeAlternate) {
                gameState.pendingNoticeAlternate = false;
                showMessageDialog(getString(R.string.session_notice_alt_title), getString(R.string.session_notice_alt_message));
            } else {
                showMessageDialog(getString(R.string.session_notice_title), getString(R.string.session_notice_message));
            }
        } else if (gameState.thrownOutOfTable && gameState.lastErrorCode != -1) {
            Logger.logError(new Exception("User thrown out of the table in GTI"));
            RequestSender.send(new JSONObject(), "NRC");
            gameState.thrownOutOfTable = false;
            showMessageDialog(gameState.lastErrorMessage, getString(R.string.table_exit_message));
            gameState.lastErrorCode = -1;
        }
        refreshUserUi();
        checkForUpdate();
    }

    /**
     * Picks the header drawable by whether real money is locked; this targets the header_image
     * view, not the top_header view held in the headerImage field.
     */
    public final void setHeaderBackground() {
        ImageView headerImage = findViewById(R.id.header_image);
        if(AppUtils.hasLockedRealMoney(this)){
            headerImage.setBackgroundResource(R.drawable.bg_header_rm);
        }
        else{
            headerImage.setBackgroundResource(R.drawable.bg_header);
        }
    }

    /**
     * Three cases: with no update info the server is asked; with a newer version and no dialog
     * showing, a dialog appears at once if forced or once the cooldown has run out; otherwise the
     * cooldown drops by one. After an optional dialog is dismissed, cooldown 5 falls to 0 over
     * five resumes and the sixth resume shows it again.
     */
    public void checkForUpdate() {
        if (TournamentRegistry.updateInfo.updateAvailable) {
            if (AppUtils.VERSION_CODE < TournamentRegistry.updateInfo.versionCode) {
                if (updateDialog == null || !updateDialog.isShowing()) {
                    if (TournamentRegistry.updateInfo.forceUpdate || updateDialogCooldown <= 0) {
                        showUpdateDialog(TournamentRegistry.updateInfo.forceUpdate);
                    } else if (updateDialogCooldown > 0) updateDialogCooldown--;
                }
            }
        } else {
            RequestSender.send(new JSONObject(), "CHECK_FOR_UPDATE");
        }
    }

    /**
     * The badge shows only for a positive unread count; zero hides it.
     */
    public final void updateNotificationCount() {
        Log.d("Dashboard", "updateNotificationCount: Updating notifications count " + gameState.unreadCount);
        if (gameState.unreadCount > 0) {
            notificationCount.setVisibility(View.VISIBLE);
            notificationCount.setText(String.valueOf(gameState.unreadCount));
        } else {
            notificationCount.setVisibility(View.GONE);
        }
    }

    /**
     * Static throttle for the usage-permission prompt in the user-details reply, so it runs at
     * most once per 120000 ms (2 minutes) across all instances.
     */
    public static long lastUserDetailFetchTime = 0L;

    /**
     * Any exception while sending is logged, so callers such as the referral reply branch never
     * fail here.
     */
    public final void fetchUserDetails() {
        try {
            RequestSender.send(new JSONObject(), "GET_USER_DETAILS");
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * A LoaderDialog is created when none exists so dismiss always has a target, including after
     * onDestroy has set the field to null.
     */
    public final void hideGlobalLoader() {
        try {
            Log.e("Dashboard", "GlobalLoaderSHOW: loaderFinish from activity :: ");
            if (loader == null) {
                loader = new LoaderDialog(this);
            }
            if (loader != null) {
                loader.dismiss();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }


    /**
     * Synchronized on this activity. Reads the referral code from the last link parameters,
     * defaulting to empty, and redeems it only when the user has no referrer yet and the code is
     * non-empty. The referral reply branch reads referralCode back for its analytics event, so the
     * field must stay set until that reply arrives.
     */
    public final synchronized void redeemReferralIfNeeded(UserDetailsResponse apiService) {
        referralCode = AnalyticsInitializer.getInstance().lastParams.optString("$referral_code", "");
        if (apiService.getUserDetail().getReferredBy() == null && referralCode != null && !referralCode.isEmpty()) {
            redeemReferralCode(referralCode);
        }
    }

    // Dispatches socket and server responses by message code.
    public final void initHandler() {
        // new Handler(callback) binds to the looper of the calling thread, the main thread from
        // onCreate or onResume, so branches may touch views directly. The callback returns false,
        // so Handler.handleMessage is still invoked after it.
        messageHandler = new Handler(msg -> {
            // Code 2730 refreshes user details for non-guest logins only.
            if (msg.what == 2730) {
                if (!PreferenceManagerApp.getLoginType().equals("guest")) {
                    RequestSender.send(new JSONObject(), "GET_USER_DETAILS");
                }

            } else if (msg.what == 1052) {
                updateNotificationCount();

            } else if (msg.what == 2601) {

                // User-details reply: parsed into UserDetailsResponse; on success the app-level
                // apiService is replaced, name and wallet total are shown, the phone goes to
                // analytics, listeners are notified, and the terms dialog and referral redemption
                // are checked. Any exception, including a reply without a user detail, ends in the
                // profile-failure toast.
                try {
                    JsonElement responseObj = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                    Log.d("Dashboard", "initHandler: user data " + responseObj.toString());
                    Gson gson = new Gson();
                    UserDetailsResponse apiService = GsonInstrumentation.fromJson(gson, responseObj.toString(), UserDetailsResponse.class);

                    if (apiService.isSuccess()) {

                        PreferenceManagerApp prefManager = (PreferenceManagerApp) getApplicationContext();
                        prefManager.apiService = apiService;
                        if (apiService != null) {
                            nameText.setText(apiService.getUserDetail().getName());
                            // The wallet shows the sum of actual, added and bonus coins, e.g. 100
                            // + 20 + 5 = 125, formatted by AppUtils.formatDecimal with the
                            // locked-real-money flag.
                            walletButton.setText(AppUtils.formatDecimal(apiService.getUserDetail().getActualCoins() + apiService.getUserDetail().getAddedCoins() + apiService.getUserDetail().getBonusCoins(), AppUtils.hasLockedRealMoney(this)));
                            if (apiService.getUserDetail().getPhone() != null && !apiService.getUserDetail().getPhone().isEmpty()) {
                                final HashMap<String, Object> profileData = new HashMap<>();
                                profileData.put(AnalyticsManager.PARAM_PHONE, apiService.getUserDetail().getPhone());
                                AnalyticsManager.getInstance().getTracker(this).pushProfile(profileData);
                            }
                        }

                        // The usage-permission request is throttled by lastUserDetailFetchTime: a
                        // reply 90 s after the last check skips it, one at 150 s runs it. The
                        // timestamp moves whenever this block runs, but only APPROVED status calls
                        // requestUsagePermission(false).
                        if (prefManager.apiService != null &&
                                prefManager.apiService.getUserDetail() != null &&
                                        (lastUserDetailFetchTime == 0 || System.currentTimeMillis() > lastUserDetailFetchTime + 120000)) {
                            lastUserDetailFetchTime = System.currentTimeMillis();
                            if (prefManager.apiService.getUserDetail().getAppUsagePermission().equals("APPROVED"))
                                requestUsagePermission(false);
                        }

                        // The broadcast and the EventBus call come after apiService is replaced,
                        // so whatever they notify reads the new details.
                        Intent intent = new Intent("userDetails-changed");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                        EventBus.getInstance().notifyBalanceUpdated();

                    } else {
                        Toast.makeText(this, "Error: " + apiService.getError(), Toast.LENGTH_LONG).show();
                    }

                    if (apiService != null && apiService.getUserDetail() != null &&
                            apiService.getUserDetail().isTncUpdatedSinceLastAcceptance()) {
                        showTermsDialog();
                    }

                    // redeemReferralIfNeeded repeats this check and also requires a non-empty
                    // referral code from the link parameters.
                    if (apiService.getUserDetail().getReferredBy() == null) {
                        redeemReferralIfNeeded(apiService);
                    }
                } catch (Exception e) {
                    Toast.makeText(Dashboard.this, getResources().getString(R.string.app_update_profile_fail), Toast.LENGTH_LONG).show();
                }

            } else if (msg.what == 70) {
                // Code 70 shows the loader with the reply's message, empty when the key is
                // missing; code 71 hides it.
                try {
                    JSONObject responseObj = new JSONObject(msg.obj.toString());
                    String message = responseObj.optString("message");
                    showGlobalLoader(message);
                } catch (JSONException e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 2721) {
                // Ticker text is rendered as HTML and selected so a marquee TextView scrolls; an
                // empty value keeps the old text, and onResume re-requests the ticker while the
                // view is still empty.
                try {
                    JsonObject request = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                    if (request == null) {
                        return false;
                    }
                    if (request.has("tickerText")) {
                        String stringTickerText = request.get("tickerText").getAsString();
                        if (TextUtils.isEmpty(stringTickerText)) return false;
                        tickerText.setText(Html.fromHtml(stringTickerText));
                        tickerText.setSelected(true);
                    }

                } catch (JsonParseException e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 2739) {
                // The reply is stored even when unsuccessful or empty, which keeps onResume
                // requesting banners because it checks for a non-empty list; the slider is built
                // only for a successful, non-empty list when real money is not locked.
                try {
                    Gson gson = new Gson();

                    BannersResponse bannersResponse = GsonInstrumentation.fromJson(gson, msg.obj.toString(), BannersResponse.class);
                    bannerResponse = bannersResponse;
                    if (bannersResponse != null && bannersResponse.isSuccess() && !bannerResponse.getBanners().isEmpty()) {
                        if(!AppUtils.hasLockedRealMoney(this)) {
                            setupBannerSlider();
                        }
                    }
                } catch (JsonIOException e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 2750) {
                // Terms-acceptance reply: the loader shown by the accept button is hidden first;
                // success dismisses tncDialog, anything else toasts a server error and leaves the
                // dialog up.
                hideGlobalLoader();
                try {
                    JsonObject request = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                    if (request != null && request.has("success") && request.get("success").getAsBoolean()) {
                        tncDialog.dismiss();
                    } else {
                        Toast.makeText(Dashboard.this, getString(R.string.server_error_message),
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (JsonParseException e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 2728) {
                // Update-info reply: the six fields are copied into TournamentRegistry.updateInfo
                // with a leading true, and a newer version shows the dialog immediately when none
                // is showing, without consulting updateDialogCooldown.
                try {
                    JsonObject data = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                    if (data == null) {
                        return false;
                    }
                    if (data.get("success").getAsBoolean() && data.has("data")) {
                        JsonObject updateObj = data.get("data").getAsJsonObject();
                        if (updateObj != null && updateObj.has("versionCode")) {
                            TournamentRegistry.updateInfo.update(true, updateObj.get("versionCode").getAsInt(),
                                    updateObj.get("versionName").getAsString(),
                                    updateObj.get("isAvailableOnPlayStore").getAsBoolean(),
                                    updateObj.get("isForceUpdate").getAsBoolean(),
                                    updateObj.get("ludoAppApkUrl").getAsString(),
                                    updateObj.get("ludoSupremeAppUpdateUrl").getAsString());
                            if (AppUtils.VERSION_CODE < TournamentRegistry.updateInfo.versionCode) {
                                if (updateDialog == null || !updateDialog.isShowing()) {
                                    showUpdateDialog(TournamentRegistry.updateInfo.forceUpdate);
                                }
                            }
                        }
                    }

                } catch (JsonParseException e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 2740) {

            } else if (msg.what == 2729) {
                // Attribution acknowledgement: on success isUserAttributionSet is stored, after
                // which trackAttribution returns before sending on every later call.
                try {
                    JsonObject data = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                    if (data != null && data.get("success").getAsBoolean()) {
                        SharedPreferences defaultSharedPreferences =
                                PreferenceManager.getDefaultSharedPreferences(this);
                        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
                        editor.putBoolean("isUserAttributionSet", true);
                        editor.apply();
                    }

                } catch (JsonParseException e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 71) {
                hideGlobalLoader();
            } else if (msg.what == 1003) {
                // Error codes 1005 and 257 end the session: a toast with the stored or default
                // message, sign-out from Facebook or Google by login type, error reset to -1, and
                // the login screen on a cleared task. Any other code marks the user signed up and
                // checks for a table to rejoin.
                int errorCode = gameState.lastErrorCode;
                if (errorCode != 1005 && errorCode != 257) {
                    PreferenceManagerApp.setSignedUp(true);
                    handleRejoinTable(msg.obj.toString());
                } else {
                    Toast.makeText(this, TextUtils.isEmpty(gameState.lastErrorMessage) ? getString(R.string.login_error_message)
                            : gameState.lastErrorMessage, Toast.LENGTH_LONG).show();
                    if (PreferenceManagerApp.getLoginType().equals("FB")) {
                        LoginManager.getInstance().logOut();
                    } else if (PreferenceManagerApp.getLoginType().equals("google")) {
                        GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()).signOut();
                    }
                    gameState.lastErrorCode = -1;
                    Intent intent = new Intent(this, Activity_Login.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    openActivity(intent, true);
                }
            } else if (msg.what == 2741) {
                // Post-login setup, also replayed from onCreate for a SignUp launch. In order: UI
                // refresh, attribution, Xiaomi push, FCM token registration (asynchronous),
                // deep-link redirects from the launching intent, the notification payload, the
                // promotion reward, user details, the rejoin check, then nudges; handleRejoinTable
                // clears nudgesPending when it opens a table, so no nudges are requested in that
                // case.
                hideGlobalLoader();

                refreshUserUi();
                trackAttribution();
                registerMiPush();

                // The token arrives later on this listener; failures and null results are dropped,
                // and a received token is saved, given to analytics and sent to the server as
                // FCM_TOKEN.
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        AppLog.log("FireBase", "getInstanceId failed -->" + task.getException());
                        return;
                    }
                    if (task.getResult() == null) {
                        return;
                    }
                    String fcmToken = task.getResult().getToken();
                    AppLog.log("Dashboard", "Token MainActivity----> received");
                    PreferenceManagerApp.setRegistrationId(fcmToken);
                    AnalyticsManager.getInstance().getTracker(this).pushFcmRegistrationId(fcmToken, true);
                    AnalyticsManager.getInstance().registerFcmToken(fcmToken,this);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("fcmToken", fcmToken);
                        RequestSender.send(jsonObject, "FCM_TOKEN");
                    } catch (JSONException e) {
                        Logger.logError(e);
                    }
                });


                // getIntent still returns the launching intent because onNewIntent does not call
                // setIntent, so these extras reflect the launch that created this activity.
                String txtInviteCode = getIntent().getStringExtra("shareCode");
                if (!TextUtils.isEmpty(txtInviteCode)) {
                    Intent intent = new Intent(getApplicationContext(), PlayWithFriends.class);
                    intent.putExtra("shareCode", txtInviteCode);
                    openActivity(intent, false);
                }

                String screenName = getIntent().getStringExtra("screenName");
                if (!TextUtils.isEmpty(screenName)) {
                    HelpdeskRedirection helpdeskRedirection = new HelpdeskRedirection();
                    helpdeskRedirection.setType("IN_APP");
                    helpdeskRedirection.setValue(screenName);
                    new ActionHandler(Dashboard.this, helpdeskRedirection).execute();
                }
                if (getIntent().hasExtra("notification")) {
                    try {
                        String notificationJsonString = getIntent().getStringExtra("notification");
                        Gson gson = new Gson();
                        NotificationPayload notificationPayload = GsonInstrumentation.fromJson(gson, notificationJsonString, NotificationPayload.class);
                        // Payload type picks the destination: 1 lobby with ltid, 2 wallet, 3
                        // referral, 4 profile request (or a connection prompt without user data),
                        // 5 an ACTION_VIEW of the payload url, 6 ticket details with ticketId, 7
                        // how to play. Other types do nothing, and any parse or open error in this
                        // block is swallowed.
                        if (notificationPayload.type == 1) {
                            Intent intent = new Intent(getApplicationContext(), ActivityTournamentLobby.class);
                            intent.putExtra("ltid", notificationPayload.ltid);
                            openActivity(intent, false);
                        } else if (notificationPayload.type == 2) {
                            Intent intent = new Intent(Dashboard.this, WalletActivity.class);
                            openActivity(intent, false);
                        } else if (notificationPayload.type == 4) {
                            if (gameState.userStore.userData != null && gameState.userStore.userData.length() > 0) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("uid", PreferenceManagerApp.getSavedUserId());
                                } catch (JSONException e) {
                                    Logger.logError(e);
                                }
                                showGlobalLoader(getResources().getString(R.string.loading_message));
                                RequestSender.send(jsonObject, "MP");
                            } else {
                                Logger.info("Calling socket connection from Dashboard on SP in Profile Check");
                                gameState.connectionManager.connectOrPromptLogin(getString(R.string.connecting_message));
                            }
                        } else if (notificationPayload.type == 3) {
                            Intent intent = new Intent(Dashboard.this, ActivityReferral.class);
                            openActivity(intent, false);
                        } else if (notificationPayload.type == 6) {
                            Intent intent = new Intent(Dashboard.this, TicketDetailsActivity.class);
                            intent.putExtra("ticketId", notificationPayload.ticketId);
                            openActivity(intent, false);
                        } else if (notificationPayload.type == 5) {

                            try {
                                Intent intentUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationPayload.url));
                                intentUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intentUrl);
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                        } else if (notificationPayload.type == 7) {
                            Intent intent = new Intent(Dashboard.this, Activity_HowToPlay.class);
                            openActivity(intent, false);

                        }

                    } catch (Exception e) {
                    }
                }

                // A reward of "0" shows nothing, and the animation runs only when gold is enabled.
                if (getIntent().hasExtra(PreferenceKeys.PROMOTION_REWARD)) {
                    String promotionReward = getIntent().getStringExtra(PreferenceKeys.PROMOTION_REWARD);
                    if (!"0".equals(promotionReward)) {
                        if (AppUtils.isGoldEnabled(this)) {
                            playRewardAnimation(promotionReward);
                        }
                    }
                }

                if (!PreferenceManagerApp.getLoginType().equals("guest")) {
                    RequestSender.send(new JSONObject(), "GET_USER_DETAILS");

                    RequestSender.send(new JSONObject(), "GET_USER_DETAILS");

                }

                // msg.obj must be JSON with a data object for the rejoin check; otherwise
                // handleRejoinTable logs the error and the nudge step below still runs.
                handleRejoinTable(msg.obj.toString());

                if (TournamentRegistry.nudgesPending) {
                    RequestSender.send(new JSONObject(), "GET_NUDGES");
                }

            } else if (msg.what == 1054) {
                // Codes 1054 and 1004 hide the loader and pass the raw reply to the notifications
                // and profile screens as the data extra.
                hideGlobalLoader();
                Intent intent = new Intent(Dashboard.this, Activity_Notifications.class);
                intent.putExtra("data", msg.obj.toString());
                openActivity(intent, false);
            } else if (msg.what == 1004) {
                hideGlobalLoader();
                Intent intent = new Intent(Dashboard.this, ProfileActivity.class);
                intent.putExtra("data", msg.obj.toString());
                openActivity(intent, false);
            } else if (msg.what == 1083) {
                refreshUserUi();
            } else if (msg.what == 1069) {
                // The notification-check dialog shows only when flag is true; a missing flag
                // throws JSONException, which is logged.
                try {
                    JSONObject fcmResponse = new JSONObject(msg.obj.toString());
                    if (fcmResponse.getBoolean("flag")) {
                        showMessageDialog(getString(R.string.dashboard_fcm_notification_check),
                                getString(R.string.dashboard_fcm_notification_message));
                    }
                } catch (JSONException e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 1063) {
                // Updates only the wallet total from the cached apiService; with no cached details
                // nothing changes.
                PreferenceManagerApp preferenceManagerApp = (PreferenceManagerApp) getApplicationContext();
                if (preferenceManagerApp.apiService != null) {
                    walletButton.setText(AppUtils.formatDecimal(preferenceManagerApp.apiService.getUserDetail().getActualCoins() + preferenceManagerApp.apiService.getUserDetail().getAddedCoins() +
                                    preferenceManagerApp.apiService.getUserDetail().getBonusCoins(),
                            AppUtils.hasLockedRealMoney(Dashboard.this)));
                }
            } else if (msg.what == 2723) {
                // Referral reply: success logs analytics with the code stored by
                // redeemReferralIfNeeded, logs a Branch event, toasts the server message, sends
                // NRC and refetches user details; failure toasts the error text. Any exception,
                // such as a missing field, is logged.
                hideGlobalLoader();
                try {
                    JsonObject data = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                    if (data.get("success").getAsBoolean()) {
                        final HashMap<String, Object> eventData = new HashMap<>();
                        eventData.put("uid", PreferenceManagerApp.getSavedUserId());
                        eventData.put("code_used", referralCode);
                        eventData.put("date", new Date(TimeUtils.currentTimeMillis()));
                        eventData.put("packageName", "in.ludo.ninjagold");

                        AnalyticsManager.getInstance().getTracker(this).pushEvent(AnalyticsManager.getInstance().eventReferral, eventData);

                        new BranchEvent("REFERRAL_SUCCESSFUL").logEvent(this);
                        Toast.makeText(this, data.get("data").getAsJsonObject().get("message").getAsString(), Toast.LENGTH_LONG).show();

                        RequestSender.send(new JSONObject(), "NRC");

                        fetchUserDetails();
                    } else {
                        Toast.makeText(this, data.get("error").getAsString(), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 2768 || msg.what == 2767) {
                // Usage-permission status reply for both codes: the new status is stored on the
                // cached user detail, and only 2768 also refetches user details. Without cached
                // details the message is dropped.
                try {
                    JsonObject data = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                    if (data != null && data.get("success").getAsBoolean()) {
                        PreferenceManagerApp prefManager = (PreferenceManagerApp) getApplicationContext();
                        if (prefManager == null || prefManager.apiService == null ||
                                prefManager.apiService.getUserDetail() == null) {
                            return false;
                        }
                        prefManager.apiService.getUserDetail().setAppUsagePermission(data.get("status").getAsString());
                        if (msg.what == 2768) {
                            RequestSender.send(new JSONObject(), "GET_USER_DETAILS");
                        }
                    }

                } catch (JsonParseException e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 2765) {
                // Nudge reply: shown-nudge codes are read from preferences as a per-user record.
                // Only the first nudge whose code is not recorded opens, e.g. nudges A, B, C with
                // A recorded opens B alone; a null record opens none. nudgesPending is cleared
                // whenever the list is non-empty, even if every nudge was already shown.
                try {
                    JsonObject data = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                    if (data.get("success").getAsBoolean() && data.has("nudges")) {
                        String nudgesRaw = data.get("nudges").getAsJsonArray().toString();
                        Type type = new NudgeListTypeToken(this).getType();
                        ArrayList<NudgeData> nudges = GsonInstrumentation.fromJson(new Gson(), nudgesRaw, type);
                        if (nudges != null && nudges.size() != 0) {
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                            String shownNudgesStr = sharedPreferences.getString("shownNudges", "");
                            ArrayList<String> shownNudges = new ArrayList<>();
                            if (!shownNudgesStr.isEmpty()) {
                                ShownNudges nudge = GsonInstrumentation.fromJson(new Gson(), shownNudgesStr, ShownNudges.class);
                                if (nudge != null) {
                                    shownNudges = nudge.getRecord(PreferenceManagerApp.getSavedUserId());
                                }
                            }
                            for (NudgeData nudge : nudges) {
                                if (shownNudges != null && !shownNudges.contains(nudge.code)) {
                                    Intent nudgeIntent = new Intent(this, ActivityNudgeEvent.class);
                                    nudgeIntent.putExtra("nudge", GsonInstrumentation.toJson(new Gson(), nudge));
                                    openActivity(nudgeIntent, false);
                                    break;
                                }
                            }
                            TournamentRegistry.nudgesPending = false;
                        } else {
                            Log.d("Dashboard", "Nudges Null or empty");
                        }
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
            return false;
        });
    }

    /**
     * Creates the partial wake lock once and reuses it; each call acquires it only if not held,
     * with a 600000 ms (10 minute) timeout so the lock ends on its own even without
     * releaseWakeLock.
     */
    public final void acquireWakeLock() {
        try {
            PowerManager ludoPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (ludoPowerManager != null && wakeLock == null) {
                wakeLock = ludoPowerManager.newWakeLock
                        (PowerManager.PARTIAL_WAKE_LOCK, "Ludo_DB::WakelockTag");
                AppLog.log("Dashboard", "_WAKELOCK TAKING WAKELOCK");
            }
            if (!wakeLock.isHeld()) {
                wakeLock.acquire(600000L);
                AppLog.log("Dashboard", "_WAKELOCK TAKING WAKELOCK FOR 10 MINUTES");
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Points ConnectionManager at this activity as both activity and context and sets its event
     * handler, rebuilding the handler if onDestroy cleared it.
     */
    public final void initSocketCallbacks() {
        gameState.connectionManager.activity = this;
        gameState.connectionManager.context = this;
        ConnectionManager.setEventHandler(getOrCreateHandler());
    }

    public final Handler getOrCreateHandler() {
        if (messageHandler == null) {
            initHandler();
        }
        return messageHandler;
    }

    /**
     * Integer math against a 720-px design width: 100 on a 1080-px screen gives 100*1080/720 =
     * 150. Multiplying first keeps small values from truncating to 0.
     */
    public final int scaleToScreen(int pixels) {
        return (pixels * gameState.screenWidth / 720);
    }


    /**
     * Runs on every resume and after several replies. It sizes the header and play buttons from
     * the display, then either fills in picture, name, wallet and badge from the user data or,
     * with no user data, asks ConnectionManager to connect or prompt login.
     */
    public final void refreshUserUi() {

        logDebug("set Userata ::: " + (gameState.userStore.userData != null));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) headerImage.getLayoutParams();
        // Header height is screen width / 4.1, e.g. a 1080-px width gives 263 px, and its width is
        // the full screen width.
        params.height = (int) (gameState.screenWidth / 4.1);
        params.width = gameState.screenWidth;

        ConstraintLayout.LayoutParams playonlineParams = (ConstraintLayout.LayoutParams) playOnlineButton.getLayoutParams();

        // Play buttons take 22.5% of screen height with a 1.97 width-to-height ratio, e.g. a
        // 1920-px height gives 432 by 851 px; play-with-friends copies the same size.
        playonlineParams.height = (int) (0.225 * height);
        playonlineParams.width = (int) (1.97 * playonlineParams.height);

        ConstraintLayout.LayoutParams pwfParams = (ConstraintLayout.LayoutParams) pwfButton.getLayoutParams();
        pwfParams.height = playonlineParams.height;
        pwfParams.width = (int) (1.97 * pwfParams.height);

        if (gameState.userStore.userData != null && gameState.userStore.userData.length() > 0) {
            // Game views are shown the first time user data is present, since initViews left them
            // hidden.
            if (headerImage.getVisibility() != View.VISIBLE) {
                showGameViews();
            }

            logDebug("set Userata ::: 1 " + (gameState.userStore.userData != null));


            logDebug("Profile picture =>>>> " + gameState.profilePicUrl);
            String profilePictureUrl = gameState.profilePicUrl;

            // A picture path without http is treated as relative and gets the configured base URL
            // prefixed; a null path is passed to the image loader unchanged.
            if (profilePictureUrl != null && !profilePictureUrl.contains("http")) {
                profilePictureUrl = urlConfig.baseUrl + profilePictureUrl;
            }

            logDebug("Profile picture =>>>> URL : " + profilePictureUrl);

            imageLoader.load(this, profilePictureUrl, profileImage, null);

            nameText.setText(PreferenceManagerApp.getUserName());
            PreferenceManagerApp preferenceManagerApp = (PreferenceManagerApp) getApplicationContext();
            if (preferenceManagerApp.apiService != null && preferenceManagerApp.apiService.getUserDetail() != null) {
                walletButton.setText(AppUtils.formatDecimal(preferenceManagerApp.apiService.getUserDetail().getActualCoins() + preferenceManagerApp.apiService.getUserDetail().getAddedCoins() +
                        preferenceManagerApp.apiService.getUserDetail().getBonusCoins(), AppUtils.hasLockedRealMoney(this)));
                HashMap<String, Object> profileData = new HashMap<>();
                profileData.put(AnalyticsManager.PARAM_PHONE, preferenceManagerApp.apiService.getUserDetail().getPhone() != null ?
                        preferenceManagerApp.apiService.getUserDetail().getPhone() : "");
                profileData.put("rfc", preferenceManagerApp.apiService.getUserDetail().getReferralCode() != null ?
                        preferenceManagerApp.apiService.getUserDetail().getReferralCode() : "");
                AnalyticsManager.getInstance().getTracker(this).pushProfile(profileData);
            }

            if (gameState.unreadCount > 0) {
                notificationCount.setVisibility(View.VISIBLE);
                notificationCount.setText(String.valueOf(gameState.unreadCount));
            } else {
                notificationCount.setVisibility(View.GONE);
            }

        } else {
            logDebug("set Userata ::: 2 " + (gameState.userStore.userData != null));
            Logger.info("Calling socket connection from Dashboard when NNTF and Signup data is null");
            gameState.connectionManager.connectOrPromptLogin(getString(R.string.connecting_message));
        }

    }

    /**
     * Locked real money flips the layout: play-with-friends stays visible while wallet, coin icon,
     * ticker, play-online button and games layout become invisible; otherwise the reverse.
     * INVISIBLE keeps their space in the layout.
     */
    public final void showGameViews() {
        headerImage.setVisibility(View.VISIBLE);

        profileImage.setVisibility(View.VISIBLE);
        profileBadge.setVisibility(View.VISIBLE);
        nameText.setVisibility(View.VISIBLE);

        if (AppUtils.hasLockedRealMoney(this)) {
            walletButton.setVisibility(View.INVISIBLE);
            coinIcon.setVisibility(View.INVISIBLE);
            tickerText.setVisibility(View.INVISIBLE);
            pwfButton.setVisibility(View.VISIBLE);
            playOnlineButton.setVisibility(View.INVISIBLE);
            gamesLayout.setVisibility(View.INVISIBLE);
        } else {
            walletButton.setVisibility(View.VISIBLE);
            coinIcon.setVisibility(View.VISIBLE);
            tickerText.setVisibility(View.VISIBLE);
            pwfButton.setVisibility(View.INVISIBLE);
            playOnlineButton.setVisibility(View.VISIBLE);
            gamesLayout.setVisibility(View.VISIBLE);
        }
        howToPlayButton.setVisibility(View.VISIBLE);
        settingsButton.setVisibility(View.VISIBLE);
        newGameButton.setVisibility(View.VISIBLE);
        AppLog.log("Dashboard", "Data Print of Notification === > 333");
    }

    /**
     * Hides the header, profile, name, wallet and main buttons; the play-online and
     * play-with-friends buttons and the games layout are left as they are.
     */
    public final void hideGameViews() {

        headerImage.setVisibility(View.INVISIBLE);
        profileImage.setVisibility(View.INVISIBLE);
        profileBadge.setVisibility(View.INVISIBLE);
        nameText.setVisibility(View.INVISIBLE);
        walletButton.setVisibility(View.INVISIBLE);
        howToPlayButton.setVisibility(View.INVISIBLE);
        newGameButton.setVisibility(View.INVISIBLE);
        settingsButton.setVisibility(View.INVISIBLE);
        AppLog.log("Dashboard", "Data Print of Notification === > 444");
    }

    /**
     * Needs bannerResponse set. Each page shifts by position * -112 px, e.g. the next page at
     * position 1 moves 112 px left (right in RTL), so it sits partly beside the current one. All
     * pages stay offscreen-loaded, tabs serve only as indicators, and an auto-scroll loop advances
     * one page per interval taken from the socket config or 5000 ms.
     */
    public final void setupBannerSlider() {
        try {
            if (bannerResponse == null)
                return;
            bannerPager.setPageTransformer(new ViewPager2.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // The page's parent's parent is the ViewPager2 because pages sit inside its
                    // internal RecyclerView.
                    ViewPager2 viewPager = (ViewPager2) page.getParent().getParent();
                    float offset = position * -112.0F;
                    if (ViewCompat.getLayoutDirection(viewPager) == View.LAYOUT_DIRECTION_RTL) {
                        page.setTranslationX(-offset);
                    } else {
                        page.setTranslationX(offset);
                    }
                }
            });
            bannerPager.setOffscreenPageLimit(bannerResponse.getBanners().size());
            bannerContainer.setVisibility(View.VISIBLE);
            BannerAdapter adapter = new BannerAdapter(this, bannerResponse.getBanners());
            bannerPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            bannerPager.setAdapter(adapter);
            TabLayoutMediator mediator = new TabLayoutMediator(bannerTabs, bannerPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int position) {

                }
            });
            mediator.attach();

            Runnable update = new Runnable() {
                @Override
                public synchronized void run() {
                    if (bannerResponse == null) {
                        return;
                    }
                    int currentPage = bannerPager.getCurrentItem();
                    // Wraps after the last banner: with three banners the pages go 0, 1, 2, 0.
                    if (currentPage == bannerResponse.getBanners().size() - 1) {
                        currentPage = 0;
                    } else {
                        currentPage = currentPage + 1;
                    }
                    bannerPager.setCurrentItem(currentPage);
                    if (bannerHandler != null) {
                        bannerHandler.postDelayed(this, ((PreferenceManagerApp) getApplicationContext()).socketService != null ?
                                ((PreferenceManagerApp) getApplicationContext()).socketService.bannerScrollInterval : 5000L);
                    }
                }
            };
            // The loop starts only once; later banner replies rebuild the adapter and tabs while
            // the loop already posted keeps running.
            if (bannerHandler == null) {
                bannerHandler = new Handler();
                bannerHandler.postDelayed(update, ((PreferenceManagerApp) getApplicationContext()).socketService != null ?
                        ((PreferenceManagerApp) getApplicationContext()).socketService.bannerScrollInterval : 5000L);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Registers with Xiaomi push and forwards the current registration id to CleverTap when a
     * default CleverTap instance exists; any error is logged.
     */
    public final void registerMiPush() {
        try {
            MiPushClient.registerPush(this, this.getResources().getString(R.string.xiaomi_api_id), this.getResources().getString(R.string.xiaomi_api_key));
            String xRegid = MiPushClient.getRegId(Dashboard.this);
            if (CleverTapAPI.getDefaultInstance(this) != null)
                CleverTapAPI.getDefaultInstance(this).pushXiaomiRegistrationId(xRegid, true);
            else {
                Log.e("Dashboard", "CleverTap is NULL");
                Logger.info("RegisterMiPush - CleverTap is NULL");
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Hides the video containers, then removes the player fragment by the same tag that
     * showVideoFragment used.
     */
    public final void hideVideoPlayer() {
        videoBackdrop.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        closeVideoButton.setVisibility(View.GONE);
        Fragment f = getSupportFragmentManager().findFragmentByTag("YoutubePlayerFragment");
        if (f != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(f);
            fragmentTransaction.commit();
        }
    }

    /**
     * Containers are made visible before the fragment is added into backDrop.
     */
    public void showHowToPlayVideo(String videoId) {
        closeVideoButton.setVisibility(View.VISIBLE);
        videoBackdrop.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.VISIBLE);
        showVideoFragment(YoutubePlayerFragment.newInstance(videoId, this));
    }

    /**
     * Pulses the how-to-play button twice, alpha and scale falling to 0.1 and back. The listener
     * restarts the set until animationRepeatCount reaches 2, and the count resets on each call so
     * every reveal pulses twice. Alpha keeps the default duration while both scales take 800 ms,
     * so each run lasts 800 ms.
     */
    public final void startHowToPlayAnimation() {
        final AnimatorSet mAnimatorSet;
        howToPlayButton.clearAnimation();
        animationRepeatCount = 0;
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(howToPlayButton, "alpha", 1.0f, 0.5f, 0.1f, 0.5f, 1.0f);
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(howToPlayButton, "scaleX", 1.0f, 0.5f, 0.1f, 0.5f, 1.0f);
        scaleX.setDuration(800);
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(howToPlayButton, "scaleY", 1.0f, 0.5f, 0.1f, 0.5f, 1.0f);
        scaleY.setDuration(800);

        mAnimatorSet = new AnimatorSet();

        mAnimatorSet.playTogether(alpha, scaleY, scaleX);

        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationRepeatCount++;
                if (animationRepeatCount < 2) {
                    mAnimatorSet.start();
                }
            }
        });

        mAnimatorSet.start();
    }

    /**
     * Only turns off autoplay on the player; it does not remove the fragment, which
     * hideVideoPlayer does.
     */
    public final void closeVideoPlayer() {
        Fragment f = getSupportFragmentManager().findFragmentByTag("YoutubePlayerFragment");
        if (f instanceof YoutubePlayerFragment) {
            ((YoutubePlayerFragment) f).setAutoPlay(false);
        }
    }

    /**
     * Replaces the backDrop content under the tag the other video methods look up, and adds the
     * change to the back stack.
     */
    public final void showVideoFragment(Fragment validLifeServices) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.backDrop, validLifeServices, "YoutubePlayerFragment");
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Starts a single AdIdFetcher thread when the config enables getGAId; further calls do nothing
     * while the field is set, and onDestroy interrupts and clears it.
     */
    public final void startAdIdFetch() {
        PreferenceManagerApp preferenceManagerApp = ((PreferenceManagerApp) getApplicationContext());
        if (preferenceManagerApp != null) {
            AppConfig config = preferenceManagerApp.socketService;
            if (config != null && config.getGAId) {
                if (adIdFetcher == null) {
                    adIdFetcher = new AdIdFetcher(getApplicationContext());
                    adIdFetcher.start();
                }
            }
        }
    }


    /**
     * Expects JSON with a data object; only data.rejoin == 1 opens the playing screen with en RJT
     * and a payload of the user id, plus gt when a game token exists. Opening a table clears
     * nudgesPending so no nudge screen is requested on top of it. Any parse error is logged.
     */
    public final void handleRejoinTable(String data) {

        try {
            Logger.info("Checking for Existing Table in Dashboard");
            JSONObject responseObj = new JSONObject(data);
            JSONObject jsonObject = responseObj.getJSONObject("data");
            if (jsonObject.has("rejoin") && jsonObject.getInt("rejoin") == 1) {

                Logger.info("Joining Existing Table");
                JSONObject object = new JSONObject();
                object.put("_id", PreferenceManagerApp.getSavedUserId());

                if (!TextUtils.isEmpty(gameState.gameToken)) {
                    object.put("gt", gameState.gameToken);
                }

                Intent intent = new Intent(this, PlayingScreen.class);
                intent.putExtra("en", "RJT");
                intent.putExtra("data", JSONObjectInstrumentation.toString(object));
                intent.putExtra("isOnline", true);
                openActivity(intent, false);
                TournamentRegistry.nudgesPending = false;
            }
        } catch (Exception ignore) {
            Logger.logError(ignore);
        }
    }

    /**
     * Sets the analytics identity first, then sends attribution at most once: once
     * isUserAttributionSet exists it stops. On a first session with any of feature, channel or
     * campaign present it sends them (source from ~channel, medium from ~feature) and leaves the
     * flag to the server acknowledgement; otherwise it sets the flag locally, so sessions without
     * campaign data are never sent.
     */
    public final void trackAttribution() {
        AnalyticsInitializer.getInstance().setIdentity(PreferenceManagerApp.getSavedUserId());
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        if (defaultSharedPreferences.contains("isUserAttributionSet"))
            return;
        JSONObject referralParams = AnalyticsInitializer.getInstance().lastParams;
        String channel = referralParams.optString("~feature", "");
        String campaignEvent = referralParams.optString("~channel", "");
        String campaignName = referralParams.optString("~campaign", "");
        boolean isFirstSession = referralParams.optBoolean("+is_first_session", false);
        Log.d("Dashboard", "onInitFinished: " + referralParams.toString());
        if (!(campaignEvent.isEmpty() && channel.isEmpty() && campaignName.isEmpty()) && isFirstSession) {
            JSONObject params = new JSONObject();
            try {
                params.put("source", campaignEvent);
                params.put("medium", channel);
                params.put("campaign", campaignName);
                RequestSender.send(params, "BRANCH_ATTRIBUTES");
            } catch (JSONException e) {
                Logger.logError(e);
            }
        } else {
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            edit.putBoolean("isUserAttributionSet", true);
            edit.apply();
        }
    }

    /**
     * Shows the loader before sending the code; an exception while building or sending the request
     * is logged.
     */
    public final void redeemReferralCode(String code) {
        Log.d("Dashboard", "redeemReferralCode: " + code);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("referralCode", code);
            showGlobalLoader(getResources().getString(R.string.message_firebase_dynamic));
            RequestSender.send(jsonObject, "REDEEM_REFERRAL_CODE");
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Stay only dismisses. Leave disconnects the socket (the log line fires only when it was
     * connected, the disconnect runs either way), marks the app paused and finishes every activity
     * in the task with finishAffinity.
     */
    public final void confirmExit() {
        AppDialog appDialog = new AppDialog(this, 3);
        appDialog.setTitle(getString(R.string.txt_quick_exit));
        appDialog.setMessage(getString(R.string.exit_message));
        appDialog.setNegativeButton(getResources().getString(R.string.quit_dialog_stay), new AppDialog.DialogDismissListener() {
            @Override
            public void onClick(AppDialog dialog) {
                dialog.dismiss();
            }
        });
        appDialog.setPositiveButton(getResources().getString(R.string.quit_dialog_leave), new AppDialog.DialogDismissListener() {
            @Override
            public void onClick(AppDialog dialog) {
                dialog.dismiss();
                try {
                    if (gameState.connectionManager.isSocketConnected()) {
                        Logger.info("Disconnecting Socket because closed the app");
                    }
                    gameState.connectionManager.disconnectSocket();
                } catch (Exception e) {
                    AppLog.log("Dashboard", e.toString());
                }

                gameState.appPaused = true;
                finishAffinity();

            }
        });
        appDialog.show();
    }

    public final void showTermsDialog() {
        // Every user-details reply asks again (two come after login); one dialog is enough.
        if (tncDialog != null && tncDialog.isShowing()) return;
        String tncHeader = getResources().getString(R.string.new_tnc_update_header);
        String tncLinkText = getResources().getString(R.string.new_tnc_update_ink);
        // The link text must occur in the header: indexOf returns -1 otherwise and setSpan rejects
        // a negative start. Underline and colour cover exactly the link text, e.g. a link at index
        // 20 with length 6 spans 20 to 26.
        int foundS = tncHeader.indexOf(tncLinkText);
        SpannableString spannableString = new SpannableString(tncHeader);
        spannableString.setSpan(new UnderlineSpan(), foundS, foundS + tncLinkText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_label_title)),
                foundS, foundS + tncLinkText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Accept shows the loader and sends ACCEPT_TNC, and the terms reply branch dismisses
        // tncDialog on success; decline only shows a warning dialog.
        FriendsMenuCallback friendsMenuCallback = new FriendsMenuCallback() {

            @Override
            public void onConfirm() {
                showGlobalLoader(getString(R.string.loading_message));
                RequestSender.send(new JSONObject(), "ACCEPT_TNC");
            }

            @Override
            public void onCancel() {
                AppDialog appDialog = new AppDialog(Dashboard.this, 3);
                appDialog.setTitle(getResources().getString(R.string.ic_sad));
                appDialog.setMessage(getResources().getString(R.string.new_tnc_update_warning));
                appDialog.setPositiveButton(getResources().getString(R.string.ic_sad), dialog -> dialog.dismiss());
                appDialog.show();
            }
        };
        // The dialog is shown before setContent fills it; the final callback opens the terms URL
        // from the socket config, and a failure to open it is swallowed.
        tncDialog = new RoomState(this, friendsMenuCallback);
        tncDialog.show();
        tncDialog.setContent(R.drawable.games_thumb, "",
                spannableString, getResources().getString(R.string.digit_1),
                getResources().getString(R.string.search_invite),
                () -> {
                    String TermsAndConditionUrl = ((PreferenceManagerApp) getApplicationContext()).socketService.tnc;
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TermsAndConditionUrl));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
        );
    }

    /**
     * Creates the loader lazily and skips showing while the activity is finishing, since a dialog
     * cannot attach to a window that is going away.
     */
    public final void showGlobalLoader(String message) {
        Log.e("Dashboard", "GlobalLoaderSHOW:  loader :: " + loader);
        try {
            if (loader == null) {
                loader = new LoaderDialog(this);
            }
            if (!isFinishing()) {
                loader.show(String.format("%s", message));
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Keeps at most one message dialog: a showing one is closed first, and the OK button closes
     * the new one.
     */
    public void showMessageDialog(final String title, final String message) {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.close();
        }
        messageDialog = new RoomState(this, new FriendsMenuCallback() {
            @Override
            public void onConfirm() {
                ClickTracker.track();
                messageDialog.close();

            }

            @Override
            public void onCancel() {
            }
        });
        messageDialog.display();
        messageDialog.setMessages(message, title, "ok", null);
    }

    /**
     * Rating opens the store app through a market URI, falling back to the web store page when no
     * app handles it; the game is marked rated first, so onResume stops prompting. Cancel only
     * closes.
     */
    public final void showRateUsDialog() {


        if (rateUsDialog != null && rateUsDialog.isShowing()) {
            rateUsDialog.close();
        }
        rateUsDialog = new RateUsDialog(this, new FriendsMenuCallback() {
            @Override
            public void onConfirm() {
                ClickTracker.track();
                rateUsDialog.close();
                PreferenceManagerApp.setGameRated(true);

                String packageName = getPackageName();
                {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
            }

            @Override
            public void onCancel() {
                ClickTracker.track();
                rateUsDialog.close();
            }
        });
        rateUsDialog.display();
        rateUsDialog.setMessages("Rate US", "if you love our game,please take a moment to Rate it in the Play Store.");
    }

    /**
     * The reward must be a whole-number string; it counts up with a currency symbol over 3
     * seconds. With reward 10, finalValue is 11 and interval is 3000/11 = 272 ms, so at 1360 ms
     * elapsed it shows 5. When the timer ends, confetti plays, and its end hides the overlay and
     * may start the deferred how-to-play video.
     */
    public final void playRewardAnimation(String promotionReward) {

        if (TextUtils.isEmpty(promotionReward)) return;
        rotatingCoin.setVisibility(View.VISIBLE);
        walletOverlay.setVisibility(View.VISIBLE);
        walletLottie.setVisibility(View.VISIBLE);
        timerText.setVisibility(View.VISIBLE);
        confettiLottie.setVisibility(View.VISIBLE);
        findViewById(R.id.coins_bg).setVisibility(View.VISIBLE);
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(5000);
        spin.setRepeatCount(0);
        spin.setInterpolator(new LinearInterpolator());
        rotatingCoin.startAnimation(spin);
        walletLottie.setVisibility(View.VISIBLE);
        walletLottie.setAnimation("wallet_animation.json");
        walletLottie.playAnimation();
        confettiLottie.setAnimation("confetti_animation.json");

        int value = Integer.parseInt(promotionReward);
        int maxTime = 3000;
        int finalValue = value + 1;
        int interval = maxTime / finalValue;
        rewardCountDownTimer = new CountDownTimer(maxTime, interval) {
            public void onTick(long millisUntilFinished) {
                long timeLeftInMillis = maxTime - millisUntilFinished;
                // Step index, not seconds: elapsed time divided by interval; only values below
                // finalValue are shown, so the display never passes the reward.
                int timeLeftInSecs = (int) (timeLeftInMillis / interval);

                String formattedTime = "\u20b9" + timeLeftInSecs;

                if (timeLeftInMillis >= 0 && timeLeftInSecs < finalValue) {
                    timerText.setText(formattedTime);
                    Log.d("Dashboard", "onTick: " + formattedTime);
                }

            }

            public void onFinish() {
                Log.d("Dashboard", "onFinish: ");
                confettiLottie.playAnimation();
                // The end listener hides the overlay views, then, only if the activity is still
                // alive, starts the how-to-play video that onCreate deferred for gold builds.
                confettiLottie.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        rotatingCoin.setVisibility(View.GONE);
                        spin.cancel();
                        walletOverlay.setVisibility(View.GONE);
                        walletLottie.setVisibility(View.GONE);
                        timerText.setVisibility(View.GONE);
                        findViewById(R.id.coins_bg).setVisibility(View.GONE);
                        if (!AppUtils.isActivityAlive(Dashboard.this)) return;
                        PreferenceManagerApp application = (PreferenceManagerApp) getApplicationContext();
                        if (showHowToPlay && AppUtils.isGoldEnabled(Dashboard.this) && application != null &&
                                application.socketService != null && !TextUtils.isEmpty(application.socketService.howToPlayVideoId)) {
                            showHowToPlayVideo(application.socketService.howToPlayVideoId);
                        }
                    }
                });
            }
        }.start();
    }


}
