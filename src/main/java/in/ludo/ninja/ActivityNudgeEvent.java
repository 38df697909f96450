/*
 * Shows a nudge: a header image, a paged set of images with tab dots and previous/next buttons,
 * and an optional call-to-action button. The nudge comes either as JSON in the "nudge" extra,
 * which is bound at once and recorded per user in shared preferences, or from a GET_NUDGE request
 * keyed by the "paramCode" extra, whose reply messageHandler takes and binds. bindNudge fills the
 * views and installs NudgePagerAdapter, which reads nudgeData.nudgeBodyList for its page count and
 * image URLs. The call-to-action either asks for usage permission or hands the nudge's cta to
 * ActionHandler.
 */
package in.ludo.ninja;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.ludo.ninja.utils.PreferenceManagerApp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.ActionHandler;
import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import com.google.gson.Gson;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bumptech.glide.request.RequestOptions;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.NudgeData;
import unnamed.NudgeListTypeToken;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.RequestSender;
import unnamed.SessionManager;
import unnamed.ShownNudges;

@Instrumented
public class ActivityNudgeEvent extends BaseActivityCompat implements View.OnClickListener {
    public Button nextButton;
    public Button prevButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SessionManager sessionManager;
    public TextView ctaView;
    public ImageView closeButton;
    public LoaderDialog loader;
    public ImageView headerImage;
    public TextView titleText;
    /**
     * Null until a nudge arrives from the intent or the first element of a GET_NUDGE reply; the
     * adapter and onClick read it directly.
     */
    public NudgeData nudgeData;
    public Handler messageHandler;
    /**
     * A cta value equal to this asks for usage permission instead of running ActionHandler.
     */
    public String permissionType = "APP_USAGE_PERMISSION";

    public ActivityNudgeEvent() {
        sessionManager = SessionManager.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nudge_ninja;
    }

    @Override
    public void finish() {
        super.finish();
        // Dismisses the loader and drops queued handler messages once the screen is finishing.
        try {
            if (loader != null) {
                loader.dismiss();
                loader = null;
            }
            if (messageHandler != null) {
                messageHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void openDashboard() {
        openActivity(new Intent(ActivityNudgeEvent.this, Dashboard.class), true);
    }

    @Override
    public void onBackPressed() {
        // Uses navigateBack, unlike the close button, which calls finish; bindNudge also comes
        // here when there is nothing to show.
        navigateBack();
        overridePendingTransition(0, android.R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            // Next stops at the last index; with 3 pages it moves 0→1→2 and then does nothing.
            // Clicks at either end are not tracked.
            if (viewPager.getCurrentItem() < nudgeData.nudgeBodyList.size() - 1) {
                ClickTracker.track();
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        } else if (v == prevButton) {
            if (viewPager.getCurrentItem() > 0) {
                ClickTracker.track();
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        } else if (v == closeButton) {
            ClickTracker.track();
            finish();
            overridePendingTransition(0, android.R.anim.slide_out_right);
        } else if (v == ctaView) {
            ClickTracker.track();
            HashMap<String, Object> nudgeClicked = new HashMap<>();
            nudgeClicked.put("un", PreferenceManagerApp.getUserName());
            nudgeClicked.put("uid", PreferenceManagerApp.getSavedUserId());
            nudgeClicked.put("packageName", "in.ludo.ninjagold");
            // The cta decides the action: usage permission for the matching value, otherwise
            // ActionHandler runs the cta.
            if (nudgeData.cta.getValue().equals(permissionType)) {
                requestUsagePermission(true);
            } else {
                ActionHandler actionHandler = new ActionHandler(this, nudgeData.cta);
                actionHandler.execute();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is built before initViews, which may already send the GET_NUDGE request.
        initMessageHandler();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        sessionManager.connectionManager.context = this;
        sessionManager.connectionManager.activity = this;
        // Makes this screen and its handler the targets of the shared ConnectionManager while it
        // is in front.
        ConnectionManager.setEventHandler(messageHandler);
    }

    public final void initViews() {
        prevButton = findViewById(R.id.buttonPrev);
        prevButton.setOnClickListener(this);
        nextButton = findViewById(R.id.buttonNext);
        nextButton.setOnClickListener(this);
        ctaView = findViewById(R.id.tv_cta);
        ctaView.setOnClickListener(this);
        closeButton = findViewById(R.id.button_close);
        closeButton.setOnClickListener(this);
        headerImage = findViewById(R.id.header_icon);
        titleText = findViewById(R.id.notification_title);
        viewPager = findViewById(R.id.pager_image_container);
        tabLayout = findViewById(R.id.tabLayout);
        Intent intent = getIntent();
        // A "nudge" extra is bound and marked shown right away; "paramCode" shows the loader and
        // asks the server. With neither extra, nothing is bound.
        if (intent.hasExtra("nudge")) {
            String data = getIntent().getStringExtra("nudge");
            nudgeData = GsonInstrumentation.fromJson(new Gson(), data, NudgeData.class);
            bindNudge();
            markNudgeShown();
        } else if (getIntent().hasExtra("paramCode")) {
            String data = getIntent().getStringExtra("paramCode");
            try {
                JSONObject obj = new JSONObject();
                obj.put("paramCode", data);
                showLoader();
                RequestSender.send(obj, "GET_NUDGE");
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }

    public final void hideLoader() {
        try {
            // Dismisses the loader, first building one if finish has cleared it.
            if (loader == null) {
                loader = new LoaderDialog(ActivityNudgeEvent.this);
            }
            if (loader != null) {
                loader.dismiss();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public final void initMessageHandler() {
        messageHandler = new Handler(msg -> {
            // Each handled message first removes the loader that initViews showed before the
            // request.
            if (msg.what == 2766) {
                hideLoader();
                try {
                    JsonObject response = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                    // Only the first nudge of the array is shown. A failed reply or an empty or
                    // missing array closes the screen (bindNudge). Parse failures are logged.
                    if (response.get("success").getAsBoolean() && response.has("nudges")) {
                        String nudges = response.get("nudges").getAsJsonArray().toString();
                        // Supplies the list type so that Gson builds an ArrayList<NudgeData>.
                        Type type = new NudgeListTypeToken(ActivityNudgeEvent.this).getType();
                        ArrayList<NudgeData> data = GsonInstrumentation.fromJson(new Gson(), nudges, type);
                        if (data != null && data.size() > 0) {
                            nudgeData = data.get(0);
                        }
                    }
                } catch (Exception ex) {
                    Logger.logError(ex);
                }
                bindNudge();
            }
            return false;
        });
    }

    // Records the nudge as shown for the current user
    public final void markNudgeShown() {
        if (nudgeData == null) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        String data = prefs.getString("shownNudges", "");
        // With no stored string a fresh record set is started; otherwise the stored set is
        // extended and written back.
        if (!data.isEmpty()) {
            ShownNudges shownNudges = GsonInstrumentation.fromJson(new Gson(), data, ShownNudges.class);
            // If the stored text parses to null, nothing is written.
            if (shownNudges != null) {
                shownNudges.addRecord(PreferenceManagerApp.getSavedUserId(), nudgeData.code);
                editor.putString("shownNudges", GsonInstrumentation.toJson(new Gson(), shownNudges));
                editor.apply();
            }
        } else {
            ShownNudges shownNudges = new ShownNudges();
            shownNudges.addRecord(PreferenceManagerApp.getSavedUserId(), nudgeData.code);
            editor.putString("shownNudges", GsonInstrumentation.toJson(new Gson(), shownNudges));
            editor.apply();
        }


    }

    public final void showLoader() {
        try {
            if (loader == null) {
                loader = new LoaderDialog(ActivityNudgeEvent.this);
            }
            // The loader is not shown while the activity is finishing.
            if (!isFinishing()) {
                loader.show(String.format("%s", getString(R.string.loading)));
            }

        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public final void bindNudge() {
        // With no nudge or no pages the screen closes through onBackPressed before touching any
        // view.
        if (nudgeData == null || nudgeData.nudgeBodyList == null || nudgeData.nudgeBodyList.size() == 0) {
            onBackPressed();
            return;
        }
        Glide.with(this).load(nudgeData.imageHeaderUrl).into(headerImage);
        // INVISIBLE keeps the button's space in the layout.
        if (nudgeData.buttonText == null || nudgeData.buttonText.isEmpty()) {
            ctaView.setVisibility(View.INVISIBLE);
        } else
            ctaView.setText(nudgeData.buttonText);
        // One page hides both buttons and the tab dots; more pages hide only prev, since the pager
        // opens on page 0.
        if (nudgeData.nudgeBodyList != null && nudgeData.nudgeBodyList.size() == 1) {
            prevButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            tabLayout.setVisibility(View.INVISIBLE);
        } else if (nudgeData.nudgeBodyList != null && nudgeData.nudgeBodyList.size() > 0) {
            prevButton.setVisibility(View.INVISIBLE);
        }
        titleText.setText("");
        // The tab dots follow the pager's pages through setupWithViewPager.
        viewPager.setAdapter(new NudgePagerAdapter());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With 3 pages: page 0 shows only next, page 1 shows both, and page 2 shows only
                // prev.
                if (position == 0) {
                    prevButton.setVisibility(View.INVISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                } else if (position == (nudgeData.nudgeBodyList.size() - 1)) {
                    prevButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.INVISIBLE);
                } else {
                    prevButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Makes one page per image URL in nudgeData.nudgeBodyList, reading the outer nudgeData each
     * time.
     */
    public class NudgePagerAdapter extends PagerAdapter {
        public NudgePagerAdapter() {
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is all the
            // check needs.
            return view == object;
        }

        @Override
        public int getCount() {
            // Returns 0 pages while no nudge or body list is set.
            if (nudgeData == null || nudgeData.nudgeBodyList == null) return 0;
            return nudgeData.nudgeBodyList.size();
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, so pages are rebuilt from nudgeData.
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            try {
                if (inflater != null) {
                    view = inflater.inflate(R.layout.nudge_image_item, null);
                    ImageView imageView = view.findViewById(R.id.image);
                    final String imgUrl = nudgeData.nudgeBodyList.get(position);
                    // URLs ending in ".gif" load as an animated GifDrawable, other non-empty URLs
                    // load as a plain drawable, and an empty URL leaves the image blank.
                    if (imgUrl.endsWith(".gif") && !imgUrl.isEmpty()) {
                        RequestBuilder<GifDrawable> gifRequest = Glide.with(ActivityNudgeEvent.this).asGif();
                        gifRequest.load(imgUrl);
                        gifRequest.apply(new RequestOptions());
                        gifRequest.into(new ImageViewTarget<GifDrawable>(imageView) {
                            @Override
                            public void setResource(GifDrawable resource) {
                                imageView.setImageDrawable(resource);
                            }
                        });
                    } else if (!imgUrl.isEmpty()) {
                        RequestBuilder<Drawable> request = Glide.with(ActivityNudgeEvent.this).asDrawable();
                        request.load(imgUrl);
                        request.apply(new RequestOptions());
                        request.into(imageView);
                    }

                }
            } catch (Exception ex) {
                // Any failure while building a page closes the whole screen, and the view is
                // returned without being added.
                Logger.logError(ex);
                finish();
                overridePendingTransition(0, android.R.anim.slide_out_right);
                return view;
            }
            if (container != null) {
                // Inserted at index 0 of the pager container.
                container.addView(view, 0);
            }
            return view;
        }
    }
}
