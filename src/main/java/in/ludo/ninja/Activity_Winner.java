/*
 * Shows the end-of-game scorecard: onCreate reads the JSON result from the "data" intent extra,
 * sorts the players by their "w" value and fills up to four player slots, marking the signed-in
 * user's slot and collecting the share caption and chip count. onCreate must run initHandler,
 * initViews, setupLayout and populateResults in that order, because the later steps use the views
 * that initViews finds, and composeScorecard reuses the bottomY offset that setupLayout computes.
 * A share tap captures the scorecard layout, draws it with the chip text onto a background image
 * and sends it through the Facebook share dialog or an ACTION_SEND intent. Handler messages 70 and
 * 71 show and hide the loader. onResume registers this activity and its handler with the
 * ConnectionManager.
 */
package in.ludo.ninja;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.ludo.ninja.utils.PreferenceManagerApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.LoaderDialog;
import unnamed.UserDetailsResponse;
import unnamed.ImageLoader;
import unnamed.AnalyticsManager;
import unnamed.ClickTracker;
import unnamed.ResultTracker;
import unnamed.ScoreTracker;
import unnamed.SessionManager;
import unnamed.ConnectionManager;
import unnamed.Logger;
import unnamed.TimeUtils;

@Instrumented
public class Activity_Winner extends BaseActivityCompat implements View.OnClickListener {

    /**
     * Slot widgets: the First, Second and Third sets are filled for players whose "w" is 1, 2 and
     * 3, and the Fourth set takes any other "w" value.
     */
    public TextView nameFirst,nameSecond,nameThird,nameFourth,scoreFirst,scoreSecond,scoreThird,scoreFourth,rankFirst,
            rankSecond,rankThird,rankFourth,titleText,footerText,winnerName,rankLabel,
            chipsFirst,chipsSecond,chipsThird,chipsFourth;
    public LinearLayout layoutFirst,layoutSecond,layoutThird,layoutFourth,rankContainer;
    /**
     * The three share icons all route through onClick to shareScorecard, each with its own target
     * code.
     */
    public ImageView avatarFirst,avatarSecond,avatarThird,avatarFourth,whatsappButton,facebookButton,otherShareButton;
    // socket connection
    public Handler handler;
    public final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Receives every "_id" from the result list, in sorted order. populateResults uses it to
     * decide whether ScoreTracker or ResultTracker is started.
     */
    public ArrayList<String> playerIds = new ArrayList<String>();
    // utils
    public SessionManager gameState = SessionManager.getInstance();
    // misc
    public Button homeButton,playOnlineButton;
    public LoaderDialog loader;
    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime(). onClick reads it to
     * drop taps that come less than 1000 ms after it.
     */
    public long mLastClickTime = 0;
    public RelativeLayout mainLayout, bottomLayout;
    /**
     * Vertical offset computed in setupLayout. composeScorecard uses half of it to raise the
     * screenshot, so it stays 0 until setupLayout has run.
     */
    public int bottomY = 0;
    /**
     * Holds the composed share image after the first share. Later shares reuse it, so the picture
     * reflects the screen as it was at the first tap.
     */
    public Bitmap bckBitmap = null;
    public TextView shareTextView;
    /**
     * The signed-in user's "chips" as an integer string, set in populateResults. textToBitmap
     * measures and draws it.
     */
    public String chips = "";
    /**
     * Caption for shares, taken from the signed-in user's "shareMessage" if present; otherwise it
     * stays empty.
     */
    public String shareText = "";
    /**
     * Set in onCreate when the "shareCode" extra is non-empty. It switches every analytics event
     * on this screen to its share-game variant.
     */
    public boolean isShareGame = false;


    /**
     * Creates the loader on first use. Any exception is logged rather than thrown, so a handler
     * message can never crash the screen.
     */
    public final void showLoader(String data){
        Log.e("Winner","GlobalLoaderSHOW:  loader :: "+loader);
        try{
            if(loader == null){
                loader = new LoaderDialog(Activity_Winner.this);
            }

            // A dialog must not be shown on an activity that is closing, so the request is dropped
            // once finishing has begun.
            if (isFinishing()) return;
            // Formatting with "%s" turns a null message into the text "null" instead of passing
            // null to the loader.
            String msg =  String.format("%s", data);
            loader.show(msg);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Dismisses the loader, creating one first if none exists. Errors are logged and swallowed.
     */
    public final void hideLoader(){
        try{
                Log.e("Winner","GlobalLoaderSHOW: loaderFinish from activity :: ");
           if(loader == null){
               loader = new LoaderDialog(Activity_Winner.this);
           }
           if (loader != null) {
               loader.dismiss();
           }
        }catch (Exception e){
            Logger.logError(e);
        }

    }

    /**
     * Scales a size given for a 720-pixel-wide reference screen to the current width, with integer
     * division truncating. For example, width 1080 and size 30 give 1080*30/720 = 45, and width
     * 1000 gives 30000/720 = 41.
     */
    public final int scaleDimension(int originalSize) {
        int currentWidth = gameState.screenWidth;
        int baseWidth = 720; // reference screen width

        // Dynamically scale dimensions
        return (currentWidth * originalSize) / baseWidth;
    }

    @Override
    public int getLayoutId() {
       return R.layout.activity_winner;
    }
    /**
     * Looks up every widget used later and attaches this activity as the click listener for the
     * home, play and share buttons. It must finish before setupLayout and populateResults touch
     * these fields.
     */
    public final void initViews() throws Exception {

        Drawable d = getResources().getDrawable(R.drawable.symbol_coin_small);
        int size = scaleDimension(30);// Change size as needed
        d.setBounds(0, 0, size, size);

        avatarFirst = findViewById(R.id.ivWRProfilePicImage);
        avatarSecond = findViewById(R.id.ivWRProfilePicImageSecond);
        avatarThird = findViewById(R.id.ivWRProfilePicImageThird);
        avatarFourth = findViewById(R.id.ivWRProfilePicImageFourth);

        winnerName = findViewById(R.id.tvWinnerName);
        rankLabel = findViewById(R.id.tvRank);
        rankContainer = findViewById(R.id.tvRankContainer);
        titleText = findViewById(R.id.tvWinTitle);
        mainLayout = findViewById(R.id.rlScorecard);
        bottomLayout = findViewById(R.id.rlBottom);
        whatsappButton = findViewById(R.id.ivWhatsapp); whatsappButton.setOnClickListener(this);
        facebookButton = findViewById(R.id.ivFacebook); facebookButton.setOnClickListener(this);
        otherShareButton = findViewById(R.id.ivShare); otherShareButton.setOnClickListener(this);
        shareTextView = findViewById(R.id.txtShare);

        nameFirst = findViewById(R.id.tvWRPlayerNameGoldFirst);
        nameSecond = findViewById(R.id.tvWRPlayerNameGoldSecond);
        nameThird = findViewById(R.id.tvWRPlayerNameGoldThird);
        nameFourth = findViewById(R.id.tvWRPlayerNameGoldFourth);
        footerText = findViewById(R.id.tvFooterText);

        chipsFirst = findViewById(R.id.tvChipsEarnedFirst);
        chipsSecond = findViewById(R.id.tvChipsEarnedSecond);
        chipsThird = findViewById(R.id.tvChipsEarnedThird);
        chipsFourth = findViewById(R.id.tvChipsEarnedFourth);

        scoreFirst = findViewById(R.id.tvTotalScoreFirst);
        scoreSecond = findViewById(R.id.tvTotalScoreSecond);
        scoreThird = findViewById(R.id.tvTotalScoreThird);
        scoreFourth = findViewById(R.id.tvTotalScoreFourth);

        rankFirst = findViewById(R.id.tvWRProfileRankFirst);
        rankSecond = findViewById(R.id.tvWRProfileRankSecond);
        rankThird = findViewById(R.id.tvWRProfileRankThird);
        rankFourth = findViewById(R.id.tvWRProfileRankFourth);

        layoutFirst = findViewById(R.id.llayoutFirst);
        layoutSecond = findViewById(R.id.llayoutSecond);
        layoutThird = findViewById(R.id.llayoutThird);
        layoutFourth = findViewById(R.id.llayoutFourth);

        homeButton = findViewById(R.id.btnMoranHome);
        homeButton.setOnClickListener(this);
        playOnlineButton = findViewById(R.id.play);
        playOnlineButton.setOnClickListener(this);

        // In locked real-money mode the footer is hidden. populateResults also hides the chip
        // amounts in that mode.
        if(AppUtils.hasLockedRealMoney(this))
        {
            footerText.setVisibility(View.GONE);
        }

    }

    /**
     * Hides all three share icons and their label. populateResults calls it for the signed-in user
     * when there are no chips to show off or the server turns share options off.
     */
    public void hideShareButtons()
    {
        facebookButton.setVisibility(View.GONE);
        whatsappButton.setVisibility(View.GONE);
        otherShareButton.setVisibility(View.GONE);
        shareTextView.setVisibility(View.GONE);
    }
    /**
     * Renders the chips string into a bitmap sized exactly to the text. The width is the measured
     * advance, and the height is ascent plus descent.
     */
    public Bitmap textToBitmap(float textSize, int textColor) throws Exception {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTypeface(ResourcesCompat.getFont(this, R.font.poppins));
        paint.setTextAlign(Paint.Align.LEFT);
        // ascent() is negative, so its negation is the distance from the top edge to the baseline.
        // For example, an ascent of -30 and a descent of 8 give baseline 30 and height (int)(38.5)
        // = 38, with glyph tops touching the top edge.
        float baseline = -paint.ascent(); // ascent() is negative

        // Get text width and height
        int width = (int) (paint.measureText(chips) + 0.5f); // Add extra 0.5 for rounding
        int height = (int) (baseline + paint.descent() + 0.5f);

        // If chips is still empty, the measured width is 0, and Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width. shareScorecard's catch then logs it and
        // dismisses the loader.
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(chips, 0, baseline, paint);
        return image;
    }

    @Override
    public void onBackPressed()
    {
        // Trackers are reset before leaving so nothing keeps running after this screen closes.
        ClickTracker.reset();
        ScoreTracker.reset();
        navigateBack();

    }
    // listeners
    @Override
    public void onClick(View v) {
        // This reset runs on every tap, including taps the debounce below discards.
        ClickTracker.reset();
        // prevent multiple clicks
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        try {
            ScoreTracker.reset();
            ResultTracker.reset();
        }catch (Exception e) {
            Logger.logError(e);
        }



        // Home navigates back first and then logs the home event. The event map carries the user
        // name, the saved user id and a package name.
        if (v == homeButton) {
            ScoreTracker.reset();


            navigateBack();
            HashMap<String,Object> eventMap = new HashMap<>();
            eventMap.put("un",PreferenceManagerApp.getUserName());
            eventMap.put("uid",PreferenceManagerApp.getSavedUserId());
            eventMap.put("packageName","in.ludo.ninjagold");


            String goHome = isShareGame ? AnalyticsManager.getInstance().homeShareEvent : AnalyticsManager.getInstance().homeEvent;
            AnalyticsManager.getInstance().getTracker(getApplicationContext()).pushEvent(goHome,eventMap);

            return;
        }
        // Target codes read by shareImage: 1 sends to WhatsApp, 2 opens the Facebook dialog, and 3
        // offers the system chooser with no package filter.
        if(v == whatsappButton)
        {
            shareScorecard(1);
            return;

        }
        if(v == facebookButton)
        {


            shareScorecard(2);
            return;
        }
        if(v == otherShareButton)
        {

            shareScorecard(3);
            return;
        }

        if(v == playOnlineButton)
        {
            // Play Online needs both a connected socket and non-empty user data. Otherwise
            // connectOrPromptLogin is asked to reconnect, with the server_error text as its
            // message.
            if (gameState.connectionManager.isSocketConnected()) {
                Logger.info("Clicked on Play Online and socket is Connected from winning screen");
                if (gameState.userStore.userData != null && gameState.userStore.userData.length() > 0) {
                    Logger.info("Clicked on Play Online and Opening Activity");

                    Intent intent;

                    // In locked real-money mode the user goes to the Dashboard; otherwise the user
                    // goes to the tournament lobby. Both get isLudoMode set to true.
                    if(AppUtils.hasLockedRealMoney(this))
                        intent = new Intent(this.getApplicationContext(), Dashboard.class);
                    else
                        intent = new Intent(this.getApplicationContext(), ActivityTournamentLobby.class);

                    intent.putExtra("isLudoMode", true);


                    openActivity(intent, true);
                } else {
                    // connection present but signup data null
                    Logger.info("Calling socket connection from Dashboard on PWF Click and Signup Data null");
                    gameState.connectionManager.connectOrPromptLogin(getString(R.string.server_error));
                }
                // This event is pushed whenever the socket is connected, including the branch that
                // only asked for a reconnect because the user data was empty.
                HashMap<String,Object> eventMap = new HashMap<>();
                eventMap.put("un",PreferenceManagerApp.getUserName());
                eventMap.put("uid",PreferenceManagerApp.getSavedUserId());
                eventMap.put("packageName","in.ludo.ninjagold");

                String goOnline = isShareGame ? AnalyticsManager.getInstance().playOnlineShareEvent : AnalyticsManager.getInstance().playOnlineEvent;
                AnalyticsManager.getInstance().getTracker(getApplicationContext()).pushEvent(goOnline,eventMap);

            } else {
                Logger.info("Calling socket connection from Dashboard on Play Online Check");
                gameState.connectionManager.connectOrPromptLogin(getString(R.string.server_error));

            }

        }
    }
    // methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Steps run in a fixed order inside one try block. The handler is built before onResume
        // registers it, and the views are found before layout and results use them. Any exception
        // stops the remaining steps, including the analytics event, and is only logged.
        super.onCreate(savedInstanceState);
        try {
            loader = new LoaderDialog(this);
            String jsonObj = getIntent().getStringExtra("data");
            // init events
            initHandler();
            initViews();
            setupLayout();
            populateResults(jsonObj);
            String shareCode = getIntent().getStringExtra("shareCode");
            // isShareGame is decided after populateResults, which does not read it, but before the
            // launch event, which does.
            if (!TextUtils.isEmpty(shareCode)) {
                isShareGame = true;
            }
            HashMap<String,Object> eventMap = new HashMap<>();
            eventMap.put("un",PreferenceManagerApp.getUserName());
            eventMap.put("uid",PreferenceManagerApp.getSavedUserId());
            eventMap.put("packageName","in.ludo.ninjagold");

            String launchSS = isShareGame ? AnalyticsManager.getInstance().winnerScreenShareEvent : AnalyticsManager.getInstance().winnerScreenEvent;

            AnalyticsManager.getInstance().getTracker(getApplicationContext()).pushEvent(launchSS,eventMap);

        } catch (Exception e){
            Logger.logError(e);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The loader is dismissed and released so its dialog does not outlive the window. The
            // tracker resets sit in a separate try block so they still run if the dismiss throws.
            if (loader != null) {
                loader.dismiss();
                loader = null;
            }
            ScoreTracker.reset();
        }catch (Exception e){
            Logger.logError(e);
        }

        try {
            ScoreTracker.reset();
            ResultTracker.reset();
        }catch (Exception e) {
            Logger.logError(e);
        }

    }
    @Override
    public void onResume() {
        super.onResume();

        // set current activity context in Connection Manager
        gameState.connectionManager.activity = this;
        gameState.connectionManager.context = this;
        ConnectionManager.setEventHandler(handler);
    }

    /**
     * Message 70 carries JSON whose "message" is shown in the loader, and message 71 hides the
     * loader and sets a slide-out-right exit animation. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    public final void initHandler(){
        handler = new Handler(msg -> {
            switch (msg.what){
                case 70:
                    try {
                        // msg.obj is converted with toString and parsed as JSON. A parse failure
                        // is logged and no loader is shown.
                        JSONObject data = new JSONObject(msg.obj.toString());
                        showLoader(data.optString("message"));

                    } catch (JSONException e) {
                        Logger.logError(e);
                    }
                    break;
                case 71:
                    hideLoader();
                    overridePendingTransition(0, android.R.anim.slide_out_right);
                    break;
            }
            return false;
        });
    }


    /**
     * whatsApp is a target code (1, 2 or 3) passed through to shareImage. The first call builds
     * the image and caches it in bckBitmap; later calls only share the cached one.
     */
    public void shareScorecard(int whatsApp) {

        loader.show(getString(R.string.score_card_create_please_wait));
        try {
            if (bckBitmap != null) {
             shareImage(bckBitmap, whatsApp);

            }
            else {
                // capture bitmap from view
                mainLayout.setDrawingCacheEnabled(true);
                Bitmap screenshot = Bitmap.createBitmap(mainLayout.getDrawingCache());
                Bitmap bckText = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.img_scorecard);
                float aspectRatio = screenshot.getWidth() / (float) screenshot.getHeight();
                // The screenshot is scaled to 56% of the background height, keeping its aspect
                // ratio. A 700x1000 capture on a background 2000 tall gives height 1120 and width
                // (int)(1120*0.7) = 784.
                int height = (int) (bckText.getHeight() * 0.56);
                int width = (int) (height * aspectRatio);

                screenshot = scaleBitmap(screenshot, width, height);

                // The chip text size is 6.5% of the background height, so a background 2000 tall
                // gives a text size of 130.
                Bitmap text = textToBitmap((int) (bckText.getHeight() * 0.065), getResources().getColor(R.color.white));

                Bitmap preShareBitmap = composeScorecard(bckText, screenshot, text);
                bckBitmap = preShareBitmap;
                shareImage(preShareBitmap, whatsApp);
            }

        } catch (Exception e) {
           // On success shareImage dismisses the loader, so this path only has to dismiss it when
           // composing or sharing fails.
           loader.dismiss();
            Logger.logError(e);
        }
    }
    /**
     * Draws onto a new bitmap with the background's size and config: first the background, then
     * the screenshot, then the chip text on top. The screenshot's left edge works out to 0.74*W -
     * sw/2, which centres it at 74% of the width. With W = 1440 and sw = 784, it sits at 1065.6 -
     * 392 = 673.6.
     */
    public final Bitmap composeScorecard(Bitmap bckText, Bitmap screenshot, Bitmap text) {
        Bitmap result = Bitmap.createBitmap(bckText.getWidth(), bckText.getHeight(), bckText.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bckText, new Matrix(), null);
        double left = bckText.getWidth() * 0.32 - screenshot.getWidth();
        float screenshotLeft = (float) (bckText.getWidth() * 0.58 + left / 2);
        // The screenshot top is 38% of the background height, raised by half of bottomY (integer
        // division). This matches the upward shift setupLayout gives mainLayout on screen.
        float screenshotTop = (float) (bckText.getHeight() * 0.38) - bottomY/2;
        float textLeft = (float) (bckText.getWidth() * 0.35);
        float textTop = (float) (bckText.getHeight() * 0.093);
        canvas.drawBitmap(screenshot, screenshotLeft, screenshotTop, null);
        canvas.drawBitmap(text, textLeft, textTop, null);
        return result;
    }
    /**
     * Scales by separate x and y factors with filtering off. For example, 700x1000 scaled to
     * 784x1120 uses 1.12 on both axes. The input bitmap is recycled, so callers must use only the
     * returned one.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        Matrix m = new Matrix();
        m.setScale((float) wantedWidth / bitmap.getWidth(), (float) wantedHeight / bitmap.getHeight());
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
        bitmap.recycle();
        return scaledBitmap;
    }
   /**
    * Writes the image as a JPEG at quality 100 to app-share/scorecard.jpg under internal files,
    * replacing the previous share. It returns a FileProvider content URI, or null if writing fails
    * with an IOException.
    */
   public Uri saveBitmapForShare(Bitmap image) throws Exception {
        File imagesFolder = new File(getFilesDir(), "app-share");
        if (!imagesFolder.exists()) {
            imagesFolder.mkdirs();
        }
        File file = new File(imagesFolder, "scorecard.jpg");
        try {
            FileOutputStream stream = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
            // FileProvider.getUriForFile needs a provider declared with the authority
            // "in.ludo.ninja.provider" whose paths cover this folder; otherwise it throws
            // IllegalArgumentException.
            return FileProvider.getUriForFile(this, String.format("%s.provider", "in.ludo.ninja"), file);

        } catch (IOException e) {
            Logger.logError(e);
        }
        return null;
    }
    /**
     * Code 2 hands the bitmap straight to Facebook's ShareDialog with shareText as the caption,
     * with no file written. Any other code saves a file and sends an ACTION_SEND intent through
     * the chooser. The share event is logged in every case that reaches the end, even when no
     * activity could handle the intent.
     */
    public void shareImage(Bitmap image, int whatsApp) throws Exception{
       // The application context is cast to PreferenceManagerApp. apiService is used here only to
       // check whether it is present.
       UserDetailsResponse apiService = ((PreferenceManagerApp) getApplicationContext()).apiService;
                loader.dismiss();
                if(whatsApp==2) {

                    SharePhoto sharePhoto = new SharePhoto.Builder().setCaption(this.shareText).setBitmap(image).build();

                    ShareMediaContent content = new ShareMediaContent.Builder().addMedium(sharePhoto).build();

                    ShareDialog dialog = new ShareDialog(this);


                    dialog.show(content,ShareDialog.Mode.AUTOMATIC);
                }
                else {

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    // If saving failed, uri is null and the intent is still sent with a null
                    // stream.
                    final Uri uri = saveBitmapForShare(image);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    if (whatsApp == 1)
                        intent.setPackage("com.whatsapp");
                    // The share text is attached only when the application has user details.
                    if (apiService != null)
                        intent.putExtra(Intent.EXTRA_TEXT, this.shareText);

                    try {
                        startActivity(Intent.createChooser(intent, "Share you score..."));

                    } catch (ActivityNotFoundException ex) {

                        Logger.logError(ex);

                    }

                }

                // Analytics label for the target: 2 gives "fb", 1 gives "whatsapp", and anything
                // else gives "others".
                String t = whatsApp == 2 ? "fb" : (whatsApp== 1 ? "whatsapp" : "others");


                HashMap<String,Object> eventMap = new HashMap<>();
                eventMap.put("uid",PreferenceManagerApp.getSavedUserId());
                eventMap.put("packageName","in.ludo.ninjagold");
                eventMap.put("date",new Date(TimeUtils.currentTimeMillis()));
                eventMap.put("t",t);


                AnalyticsManager.getInstance().getTracker(this).pushEvent(AnalyticsManager.getInstance().shareScoreEvent,eventMap);



    }

    /**
     * Reads data.pi, sorts it with sortByRank and walks every entry. Any JSONException, such as a
     * missing "_id" or "un", aborts the rest of the loop and skips the tracker start at the end.
     */
    public final void populateResults(String jsonObj) {
        try {
            JSONObject json  = new JSONObject(jsonObj);
            JSONObject data = json.getJSONObject("data");
            JSONArray playerData = data.getJSONArray("pi");
            playerData = sortByRank(playerData);
            logDebug("_AFTRE SORT :::"+" "+playerData);



            for (int i = 0; i < playerData.length(); i++) {
                JSONObject obj = playerData.getJSONObject(i);

                playerIds.add(obj.getString("_id"));
                // Only the signed-in user's entry sets the title, chips, share caption and
                // share-button visibility, including the nested shareMessage check below.
                if (obj.getString("_id").equals(PreferenceManagerApp.getSavedUserId())) {
                    titleText.setText(Html.fromHtml(obj.getString("screenTitle")));
                    chips = ""+obj.getInt("chips");
                    // Share buttons are hidden when the user earned "0" chips without finishing
                    // first (w not 1). They are also hidden whenever "showShareOptions" is missing
                    // or false.
                    if (chips.equals("0") && obj.getInt("w") !=1) {

                        hideShareButtons();

                    }
                if (obj.has("shareMessage")) {
                    this.shareText = obj.getString("shareMessage");

                }

                    if (!obj.optBoolean("showShareOptions", false)) {
                        hideShareButtons();
                    }

                }

                // Entries without "w", or whose status is "left", get no slot. The slot is picked
                // from "w", and the signed-in user's slot gets the dw background and the
                // congratulations rank label.
                if (obj.has("w") && !obj.getString("status").contentEquals("left")) {
                    if (obj.getInt("w") == 1) {
                        if(obj.getString("_id").equals(PreferenceManagerApp.getSavedUserId())) {
                            layoutFirst.setBackground(getResources().getDrawable(R.drawable.dw));
                            rankLabel.setText(Html.fromHtml(String.format(getString(R.string.score_card_congrats_label), AppUtils.intToString(obj.getInt("rank")))));
                        }
                        nameFirst.setText(gameState.formatName(obj.getString("un")));
                        winnerName.setText(gameState.formatName(obj.getString("un")));
                        String imageUrl = obj.getString("pp");
                        // A relative picture path is prefixed with the configured base URL.
                        if (imageUrl !=null && !imageUrl.contains("http"))
                        {
                            imageUrl = AppConfig.getInstance().baseUrl + imageUrl;
                        }

                        imageLoader.load(this,imageUrl, avatarFirst);
                        // The first slot shows the raw score. The other slots show "Left" for a
                        // negative score.
                        scoreFirst.setText(obj.getInt("score")+"");
                        rankFirst.setText(Html.fromHtml(AppUtils.intToString(obj.getInt("rank"))));
                        if (obj.has("chips") && !AppUtils.hasLockedRealMoney(this)) {
                            chipsFirst.setVisibility(View.VISIBLE);
                            chipsFirst.setText(AppUtils.formatDecimal((float) obj.getDouble("chips"), AppUtils.hasLockedRealMoney(this)));
                        } else {
                            chipsFirst.setVisibility(View.GONE);
                        }

                        // Each rank-1 entry inflates a rank icon showing its avatar into
                        // rankContainer, so several rank-1 entries add several icons.
                        if (obj.getInt("rank") == 1) {
                            View view = LayoutInflater.from(this).inflate(R.layout.rank_icon_layout, null, false);
                            ImageView imageView = view.findViewById(R.id.ivRankIcon);
                            imageLoader.load(this,imageUrl, imageView);
                            rankContainer.addView(view);
                        }

                    } else if (obj.getInt("w") == 2) {
                           if (obj.getString("_id").equals(PreferenceManagerApp.getSavedUserId())) {
                               layoutSecond.setBackground(getResources().getDrawable(R.drawable.dw));
                               rankLabel.setText(Html.fromHtml(String.format(getString(R.string.score_card_congrats_label), AppUtils.intToString(obj.getInt("rank")))));
                           }
                           // The second, third and fourth layouts are made visible explicitly. The
                           // first slot's visibility is never changed here.
                           layoutSecond.setVisibility(View.VISIBLE);
                           nameSecond.setText(gameState.formatName(obj.getString("un")));
                           String imageUrl = obj.getString("pp");
                           if (imageUrl !=null && !imageUrl.contains("http"))
                           {
                               imageUrl = AppConfig.getInstance().baseUrl + imageUrl;
                           }
                           imageLoader.load(this,imageUrl, avatarSecond);
                           rankSecond.setText(Html.fromHtml(AppUtils.intToString(obj.getInt("rank"))));
                           scoreSecond.setText(obj.getInt("score")>-1 ? obj.getInt("score")+"" : "Left");
                           if (obj.has("chips") && !AppUtils.hasLockedRealMoney(this)) {
                               chipsSecond.setVisibility(View.VISIBLE);
                               chipsSecond.setText(AppUtils.formatDecimal((float) obj.getDouble("chips"), AppUtils.hasLockedRealMoney(this)));
                           } else {
                               chipsSecond.setVisibility(View.GONE);
                           }
                           if (obj.getInt("rank") == 1) {
                               View view = LayoutInflater.from(this).inflate(R.layout.rank_icon_layout, null, false);
                               ImageView imageView = view.findViewById(R.id.ivRankIcon);
                               imageLoader.load(this,imageUrl, imageView);
                               rankContainer.addView(view);
                           }
                       } else if (obj.getInt("w") == 3) {
                           if (obj.getString("_id").equals(PreferenceManagerApp.getSavedUserId())) {
                               layoutThird.setBackground(getResources().getDrawable(R.drawable.dw));
                               rankLabel.setText(Html.fromHtml(String.format(getString(R.string.score_card_congrats_label), AppUtils.intToString(obj.getInt("rank")))));
                           }
                           nameThird.setText(gameState.formatName(obj.getString("un")));
                           String imageUrl = obj.getString("pp");
                           if (imageUrl !=null && !imageUrl.contains("http"))
                           {
                               imageUrl = AppConfig.getInstance().baseUrl + imageUrl;
                           }
                           layoutThird.setVisibility(View.VISIBLE);
                           imageLoader.load(this, imageUrl, avatarThird);
                           rankThird.setText(Html.fromHtml(AppUtils.intToString(obj.getInt("rank"))));
                           scoreThird.setText(obj.getInt("score")>-1 ? obj.getInt("score")+"" : "Left");
                           if (obj.has("chips") && !AppUtils.hasLockedRealMoney(this)) {
                               chipsThird.setVisibility(View.VISIBLE);
                               chipsThird.setText(AppUtils.formatDecimal((float) obj.getDouble("chips"), AppUtils.hasLockedRealMoney(this)));
                           } else {
                               chipsThird.setVisibility(View.GONE);
                           }
                           if (obj.getInt("rank") == 1) {
                               View view = LayoutInflater.from(this).inflate(R.layout.rank_icon_layout, null, false);
                               ImageView imageView = view.findViewById(R.id.ivRankIcon);
                               imageLoader.load(this,imageUrl, imageView);
                               rankContainer.addView(view);
                           }
                       } else {
                           if (obj.getString("_id").equals(PreferenceManagerApp.getSavedUserId())) {
                               layoutFourth.setBackground(getResources().getDrawable(R.drawable.dw));
                               rankLabel.setText(Html.fromHtml(String.format(getString(R.string.score_card_congrats_label), AppUtils.intToString(obj.getInt("rank")))));
                           }

                           layoutFourth.setVisibility(View.VISIBLE);
                           nameFourth.setText(gameState.formatName(obj.getString("un")));
                           String imageUrl = obj.getString("pp");
                           if (imageUrl !=null && !imageUrl.contains("http"))
                           {
                               imageUrl = AppConfig.getInstance().baseUrl + imageUrl;
                           }
                           imageLoader.load(this,imageUrl, avatarFourth);
                           rankFourth.setText(Html.fromHtml(AppUtils.intToString(obj.getInt("rank"))));
                           scoreFourth.setText(obj.getInt("score")>-1 ? obj.getInt("score")+"" : "Left");
                           if (obj.has("chips") && !AppUtils.hasLockedRealMoney(this)) {
                               chipsFourth.setVisibility(View.VISIBLE);
                               chipsFourth.setText(AppUtils.formatDecimal((float) obj.getDouble("chips"), AppUtils.hasLockedRealMoney(this)));
                           } else {
                               chipsFourth.setVisibility(View.GONE);
                           }
                           if (obj.getInt("rank") == 1) {
                               View view = LayoutInflater.from(this).inflate(R.layout.rank_icon_layout, null, false);
                               ImageView imageView = view.findViewById(R.id.ivRankIcon);
                               imageLoader.load(this,imageUrl, imageView);
                               rankContainer.addView(view);
                           }

                       }
                   }

            }
            // ScoreTracker starts when the signed-in user is among the players; otherwise
            // ResultTracker starts.
            if (playerIds.contains(PreferenceManagerApp.getSavedUserId())) {
                ScoreTracker.start(getApplicationContext());

            } else {
                ResultTracker.start(getApplicationContext());
            }

        }
        catch (JSONException e){
            Logger.logError(e);
        }
    }

    /**
     * Orders entries by "w" ascending. Entries with no "w" get 100 for status "left", 101 for
     * "loser" and 0 for anything else. For example, w=2, left, w=1 and loser come out as w=1, w=2,
     * left, loser. Collections.sort is stable, so entries with the same key keep their input
     * order.
     */
    public final JSONArray sortByRank(JSONArray gameScores) {
        JSONArray sortedJsonArray = new JSONArray();
        List<JSONObject> jsonValues = new ArrayList<JSONObject>();
        for (int i = 0; i < gameScores.length(); i++) {
            try {
                jsonValues.add( gameScores.getJSONObject(i));
            } catch (JSONException e) {
                Logger.logError(e);
            }
        }
        Collections.sort( jsonValues, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int valA = 0;
                int valB = 0;
                try {
                    // If reading a key throws, the value not yet computed stays 0, which places
                    // that entry among the first.
                    valA = a.has("w") ? a.getInt("w") : (a.getString("status").contentEquals("left") ? 100 : (a.getString("status").contentEquals("loser") ? 101 : 0));
                    valB = b.has("w") ? b.getInt("w") : (b.getString("status").contentEquals("left") ? 100 : (b.getString("status").contentEquals("loser") ? 101 : 0));
                } catch (JSONException e) {
                }
                return Integer.compare(valA,valB);
            }
        });
        for (int i = 0; i < gameScores.length(); i++) {
            sortedJsonArray.put(jsonValues.get(i));
        }
        return sortedJsonArray;
    }
    /**
     * Sizes the layout from the img_bottom_rect drawable's height h: bottomY is h minus
     * (int)(0.42h), and the rank icons move down by 0.42h - 24. With h = 400, bottomY = 400 - 168
     * = 232 and the rank offset is 144. mainLayout is raised by 116, and the title gets 232 of top
     * padding.
     */
    public final void setupLayout()
    {
        Bitmap bottomRect = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.img_bottom_rect);
        bottomY = bottomRect.getHeight() - (int) (bottomRect.getHeight() * 0.42);
        int tranlationY = (int) (bottomRect.getHeight() * 0.42-24);
        bottomLayout.setTranslationY(bottomY);
        rankContainer.setTranslationY(tranlationY);
        mainLayout.setTranslationY(-bottomY/2);
        titleText.setPadding(0, bottomY, 0, 0);
    }
}
