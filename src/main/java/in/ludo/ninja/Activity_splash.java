/*
 * Splash screen that resets the shared socket session, reads an incoming share link, sizes and
 * plays a splash video, and then waits on a Play Services check before moving to login. onCreate
 * drops any existing socket connection first, captures shareCode and screen from a VIEW intent,
 * lays out the views and then starts checkPlayServices. Two paths lead from that check to
 * startLoginFlow: directly when services are ready, or through the Skip button of the retry
 * dialog, while Try Again runs the check again. startLoginFlow opens Activity_Login after a 4000
 * ms delay and passes on the captured link values and notification extras. Deep-link analytics
 * start in onStart and restart in onNewIntent, and their callback only logs what it receives.
 */
package in.ludo.ninja;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.newrelic.agent.android.FeatureFlag;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.json.JSONObject;

import unnamed.AnalyticsError;
import unnamed.AnalyticsInitializer;
import unnamed.AppDialog;
import unnamed.AppUtils;
import unnamed.ClickTracker;
import unnamed.Logger;
import unnamed.NotificationPayload;
import unnamed.PlayServicesChecker;
import unnamed.SessionManager;

public class Activity_splash extends BaseActivityCompat {

    public VideoView splashVideo;
    public ImageView splashLogo,splashFooterImage;
    /**
     * Singleton shared with other screens; this activity points its connection manager at itself
     * and then tears the socket down during creation.
     */
    public SessionManager socketManager = SessionManager.getInstance();
    /**
     * Set from the shareCode query parameter of a VIEW intent in onCreate, and passed to login
     * only when it is non-empty and the login type is not guest.
     */
    public String shareCode = "";
    /**
     * Stays empty unless the VIEW link carries a screen parameter; it is passed on under the same
     * conditions as shareCode.
     */
    public String screenName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new ClickTracker(this);

        // The connection manager keeps an activity and context that each screen overwrites on
        // entry, so it is pointed at this screen before the disconnect below.
        socketManager.connectionManager.activity = this;
        socketManager.connectionManager.context = this;
        // Drops any live connection from an earlier run and then clears the session flag, so the
        // splash starts with no active socket session.
        disconnectSocket();
        socketManager.sessionActive = false;


        //check if came through shareCode link
        if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
            Uri uri = getIntent().getData();
            // Only links opened with ACTION_VIEW are read; a missing shareCode parameter leaves
            // the field null, which the TextUtils.isEmpty check in startLoginFlow treats the same
            // as empty.
            shareCode = uri.getQueryParameter("shareCode");
            // The screen parameter is copied only when present, so screenName keeps its empty
            // default otherwise.
            if (uri.getQueryParameter("screen") != null) {
                screenName = uri.getQueryParameter("screen");
            }
        }

        // setupLayout also starts the video, so playback runs while the Play Services check and
        // the 4000 ms delay are in progress.
        setupLayout();

        // Check Play Services BEFORE proceeding
        checkPlayServices();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means startLoginFlow, which reads getIntent() only when its
        // delayed task fires, sees the extras of the newest intent.
        setIntent(intent);
        //passing the intent data when the app is in background state
        handleDeepLink(intent, this, true);
    }


    @Override
    public void onStart() {
        // Runs on every start, not only on first launch, and passes the current intent's data URI
        // into the analytics session.
        super.onStart();
        //deeplink handling
        handleDeepLink(getIntent(),this ,false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the Play Services resolution runs the check again
        if (requestCode == 102) {
            checkPlayServices();
        }
    }


    //Deeplink data Listener
    public AnalyticsInitializer.AnalyticsCallback deepLinkListener = new AnalyticsInitializer.AnalyticsCallback() {


        // Reads the feature, channel, campaign and deep link path keys, each defaulting to an
        // empty string, and only logs them; the error argument and null content are ignored, so
        // nothing here changes navigation.
        @Override
        public void onInitFinished(@Nullable JSONObject content, @Nullable AnalyticsError error) {
            if (content != null) {
                String featureUrl = content.optString("~feature", "");
                String channelUrl = content.optString("~channel", "");
                String campaign = content.optString("~campaign", "");
                String deeplinkPath = content.optString("$deeplink_path", "");

                Log.d("Activity_splash", "onInitFinished: " + content.toString());
                Log.d("Activity_splash", "onInitFinished: " + featureUrl + " : " + channelUrl + " : " + campaign + " : " + deeplinkPath);
            }
        }
    };

    /**
     * to get the data from the deeplink
     * @param intent - intent to get the uri
     * @param data - true - when the app is in background state
     * false - when the app is in killed state
     */

    public void handleDeepLink(Intent intent, Activity activity, boolean data) {
        // A false flag starts the analytics session with the intent's data URI, or with null when
        // there is no intent; a true flag, the one onNewIntent passes, starts it without a URI.
        if (!data) {
            AnalyticsInitializer.Builder builder = AnalyticsInitializer.init(activity);
            builder.withCallback(deepLinkListener);
            builder.withData(intent != null ? intent.getData() : null);
            builder.start();
        } else {
            AnalyticsInitializer.Builder builder = AnalyticsInitializer.init(activity);
            builder.withCallback(deepLinkListener);
            builder.startWithoutUri();
        }
    }



    /**
     * Posts the move to Activity_Login 4000 ms ahead on the calling thread's looper and starts New
     * Relic network monitoring at once. Each call posts its own delayed task, and that task reads
     * getIntent() only when it runs.
     */
    public final void startLoginFlow() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //proceed to next activity
                Intent intent = new Intent(Activity_splash.this, Activity_Login.class);
                // Pass shareCode and screenName if present in the deep link
                if (!TextUtils.isEmpty(shareCode) && !PreferenceManagerApp.getLoginType().equals("guest")) {
                    intent.putExtra("shareCode", shareCode);
                }
                if (!TextUtils.isEmpty(screenName) && !PreferenceManagerApp.getLoginType().equals("guest")) {
                    intent.putExtra("screenName", screenName);
                }
                // Pass notification extras
                if (getIntent().hasExtra("notification") &&
                    getIntent().getStringExtra("notification").equals("UsingCleverTap") &&
                        getIntent().getStringExtra("type")!=null) {
                    // Only this marker form with a type extra is rebuilt. The type string is
                    // parsed as a decimal int, so a non-numeric value throws
                    // NumberFormatException. The optional ltid, url and ticketId extras are copied
                    // when present, and the payload is serialised to JSON under the same
                    // notification key.
                    NotificationPayload notificationPayload = new NotificationPayload(Integer.parseInt(getIntent().getStringExtra("type")));
                    if(getIntent().hasExtra("ltid")){notificationPayload.setLtid(getIntent().getStringExtra("ltid"));}
                    if(getIntent().hasExtra("url")){notificationPayload.setUrl(getIntent().getStringExtra("url"));}
                    if(getIntent().hasExtra("ticketId")){notificationPayload.setTicketId(getIntent().getStringExtra("ticketId"));}

                    intent.putExtra("notification", GsonInstrumentation.toJson(new Gson(),notificationPayload));
                }else if(getIntent().hasExtra("notification")){
                    // Any other notification value is passed on unchanged as a string.
                    intent.putExtra("notification", getIntent().getStringExtra("notification"));
                }
                openActivity(intent,true);
            }
        }, 4000);
        // Runs at call time rather than inside the delayed task, so the agent starts as soon as
        // the login flow is chosen.
        NewRelic.enableFeature(FeatureFlag.NetworkRequests);
        NewRelic.withApplicationToken(getString(R.string.new_relic_id)).start(this.getApplication());
    }
    /**
     * Set up the initial splash layout
     */
    public final void setupLayout() {
        try {
            splashVideo = findViewById(R.id.splash_video);
            splashLogo = findViewById(R.id.splash_logo);
            splashFooterImage = findViewById(R.id.splash_footer_image);


            // Set loading logo and video size based on screen size
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int screenHeightPixels = displaymetrics.heightPixels;
            int screenWidthPixels = displaymetrics.widthPixels;

            // These casts require each view's parent to be a LinearLayout; any other parent throws
            // ClassCastException, which the catch below logs, and the video is then not started.
            LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) splashVideo.getLayoutParams();
            videoParams.height = (int) (screenHeightPixels / 0.5);
            videoParams.width = screenWidthPixels;


            LinearLayout.LayoutParams splashImageParams = (LinearLayout.LayoutParams) splashLogo.getLayoutParams();
            // Logo height is 15 percent of the screen height and its width is 1.75 times that; a
            // 2000 px tall screen gives 300 by 525 px.
            splashImageParams.height = (int) (screenHeightPixels * 0.15);
            splashImageParams.width = (int) (splashImageParams.height * 1.75);

            LinearLayout.LayoutParams splashImageParamsF = (LinearLayout.LayoutParams) splashFooterImage.getLayoutParams();
            // The footer keeps a 2.85 width-to-height ratio at 16 percent of the screen height, so
            // a 2000 px screen gives 320 by 912 px.
            splashImageParamsF.height = (int) (screenHeightPixels * (0.16));
            splashImageParamsF.width = (int) (splashImageParamsF.height * 2.85);

            // Play splash video
            playSplashVideo();

        } catch (Exception e) {
            // Any failure while finding, sizing or starting playback is only logged, so onCreate
            // still goes on to the Play Services check.
            Logger.logError(e);
        }
    }

    /**
     * Disconnect socket on splash screen creation
     */
    public void disconnectSocket() {
        // Only the session manager and its connection manager are checked for null. After the
        // disconnect, the socket is flagged as connecting and the static handlers of Dashboard and
        // Activity_Login are cleared.
        if (socketManager != null && socketManager.connectionManager != null) {
            Logger.info("Disconnecting Socket cause Splash restarted");
            socketManager.connectionManager.reconnecting = false;
            socketManager.connectionManager.disconnectSocket();
            socketManager.connectionManager.socket.setConnecting(true);

            Dashboard.messageHandler = null;
            Activity_Login.loginHandler = null;
        }
    }

    /**
     * Play splash video
     */
    public final void playSplashVideo() {
        String packageName = getPackageName();
        int oldVideo = R.raw.splash_video;
        int freezeVideo = R.raw.freeze_splash_video;

        // Check Lock App and play respective Video
        int videoToPlay;
        // A locked app gets the freeze video together with the freeze logo and footer, and an
        // unlocked app gets the regular set, so the video and images always come from the same
        // set.
        if (AppUtils.isAppLocked(this)) {
            videoToPlay = freezeVideo;
            splashLogo.setImageResource(R.drawable.freeze_splash_logo);
            splashFooterImage.setImageResource(R.drawable.freeze_splash_powered_by);
        } else {
            videoToPlay = oldVideo;
            splashLogo.setImageResource(R.drawable.splash_logo);
            splashFooterImage.setImageResource(R.drawable.splash_powered_by);
        }

        // Start playback with selected video
        Uri uri = Uri.parse("android.resource://" + packageName + "/" + videoToPlay);
        splashVideo.setVideoURI(uri);
        splashVideo.start();
        // Putting the video surface on top with a transparent background makes it draw above the
        // window instead of behind it.
        splashVideo.setZOrderOnTop(true);
        splashVideo.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Check Play Services availability before proceeding.
     * Shows Google's standard system-styled error dialog for recoverable errors.
     */
    public final void checkPlayServices() {
        // Every way forward from this check goes through startLoginFlow, either on onReady or on
        // Skip; Try Again calls this method again.
        PlayServicesChecker.check(this, new PlayServicesChecker.PlayServicesCallback() {
            @Override
            public void onReady() {
                startLoginFlow();
            }

            @Override
            public void onFailure(int errorCode, Intent intent) {
                // Resolvable errors get Google's own dialog with request code 102, whose result
                // comes back to onActivityResult and runs another check. Cancelling that dialog
                // falls back to the app's retry and skip dialog.
                GoogleApiAvailability gApiAvailability = GoogleApiAvailability.getInstance();
                if (gApiAvailability.isUserResolvableError(errorCode)) {
                    // Show Google's standard system-styled error dialog
                    gApiAvailability.showErrorDialogFragment(
                            Activity_splash.this,
                            errorCode,
                            102,
                            new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    // User cancelled the Google dialog - still offer retry/skip
                                    AppDialog appDialog = new AppDialog(Activity_splash.this, 0);
                                    appDialog.setMessage(getResources().getString(R.string.play_services_not_available));
                                    appDialog.setPositiveButton(getResources().getString(R.string.try_Again), new AppDialog.DialogDismissListener() {
                                        @Override
                                        public void onClick(AppDialog dialog) {
                                            dialog.dismiss();
                                            checkPlayServices();
                                        }
                                    });
                                    appDialog.setNegativeButton(getResources().getString(R.string.skip), new AppDialog.DialogDismissListener() {
                                        @Override
                                        public void onClick(AppDialog dialog) {
                                            dialog.dismiss();
                                            startLoginFlow();
                                        }
                                    });
                                    // Non-cancelable, so back and outside taps cannot close it
                                    // without a choice between Try Again and Skip.
                                    appDialog.setCancelable(false);
                                    appDialog.show();
                                }
                            }
                    );
                } else {
                    // Error can not be resolved by the user - offer retry/skip
                    AppDialog appDialog = new AppDialog(Activity_splash.this, 0);
                    appDialog.setMessage(getResources().getString(R.string.play_services_not_available));
                    appDialog.setPositiveButton(getResources().getString(R.string.try_Again), new AppDialog.DialogDismissListener() {
                        @Override
                        public void onClick(AppDialog dialog) {
                            dialog.dismiss();
                            checkPlayServices();
                        }
                    });
                    appDialog.setNegativeButton(getResources().getString(R.string.skip), new AppDialog.DialogDismissListener() {
                        @Override
                        public void onClick(AppDialog dialog) {
                            dialog.dismiss();
                            startLoginFlow();
                        }
                    });
                    appDialog.setCancelable(false);
                    appDialog.show();
                }
            }
        });
    }
}
