/*
 * Shows a paged walkthrough of six intro slides (three animated GIFs, then three static images)
 * with previous, next and done buttons and a progress bar that follows the current page. onCreate
 * builds the handler, then the page list, then the views, because the views and adapter read the
 * list. The done button stays dimmed and unclickable until the last page is selected. Pressing it
 * sends a completion request and an analytics event, then opens the dashboard with the launching
 * intent's data and finishes. A handler given to ConnectionManager on resume shows or dismisses a
 * loader dialog.
 */
package in.ludo.ninja;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import in.ludo.ninja.utils.PreferenceManagerApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AnalyticsManager;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.GifAnimationDrawable;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.RequestSender;
import unnamed.TimeUtils;

public class ActivityWalkThrough extends BaseActivityCompat implements View.OnClickListener {

    public Button nextButton;
    public Button doneButton;
    public Button previousButton;
    public ProgressBar progressBar;
    public ArrayList<Object> pages;
    public ViewPager pager;
    public Handler handler;
    public LoaderDialog loader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_walk_through;
    }

    /**
     * Work is posted with runOnUiThread because dialogs must be touched on the UI thread. The
     * dialog is created lazily since finish sets the field to null.
     */
    public void showLoader(final String message) {
        try {
            runOnUiThread(() -> {
                logDebug("<<<<<<<< LOADER SHOW IN LOGIN SCREEN: " + message);
                if (loader == null) {
                    loader = new LoaderDialog(ActivityWalkThrough.this);
                }
                loader.show(String.format("%s", message));

            });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * The argument is not read: the method only dismisses the loader, creating one first if the
     * field is null so dismiss has an instance to act on.
     */
    public void setLoaderProgress(final int progress) {
        try {
            if (loader == null) {
                loader = new LoaderDialog(this);
            }
            loader.dismiss();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing every pending callback and message stops a queued message 70 from reopening the
        // loader after the screen has closed.
        try {
            if (loader != null) {
                loader.dismiss();
                loader = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public void onClick(View v) {
        // Next and previous are bounded by the page index, so with six pages next moves only while
        // the index is below 5 and previous only while it is above 0. Done needs no guard here
        // because it is unclickable until the last page.
        if (v == nextButton) {
            if (pager.getCurrentItem() < pages.size() - 1) {
                ClickTracker.track();
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }

        } else if (v == previousButton) {
            if (pager.getCurrentItem() > 0) {
                ClickTracker.track();
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }

        } else if (v == doneButton) {
            ClickTracker.track();
            trackCompletion();
            openDashboard();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initViews reads pages for the adapter and the progress bar, so
        // loadPages must run first.
        initHandler();
        loadPages();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is handed to ConnectionManager on each resume, so loader messages reach this
        // screen whenever it returns to the foreground.
        ConnectionManager.setEventHandler(handler);
    }

    public final void loadPages() {
        // The list mixes GifAnimationDrawable and plain Drawable entries, and the adapter tells
        // them apart with instanceof.
        pages = new ArrayList<>();
        try {
            pages.add(new GifAnimationDrawable(getResources(), R.drawable.intro_slide_1));
            pages.add(new GifAnimationDrawable(getResources(), R.drawable.intro_slide_2));
            pages.add(new GifAnimationDrawable(getResources(), R.drawable.intro_slide_5));

            pages.add(getResources().getDrawable(R.drawable.intro_slide_3));
            pages.add(getResources().getDrawable(R.drawable.intro_slide_4));
            pages.add(getResources().getDrawable(R.drawable.intro_slide_6));
        } catch (IOException e) {
            Logger.logError(e);
            finish();
            overridePendingTransition(0, android.R.anim.slide_out_right);
            Logger.logError(e);
        }
    }

    public final void initViews() {
        loader = new LoaderDialog(this);
        progressBar = findViewById(R.id.progressbar);
        previousButton = findViewById(R.id.previous_btn);
        previousButton.setOnClickListener(this);

        nextButton = findViewById(R.id.next_btn);
        nextButton.setOnClickListener(this);

        doneButton = findViewById(R.id.done_btn);
        doneButton.setOnClickListener(this);
        doneButton.setAlpha(0.5f);
        doneButton.setClickable(false);

        previousButton.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        // The check avoids dividing by zero. With six pages the first page shows 100 / 6 = 16 by
        // integer division.
        if (pages.size() > 0)
            progressBar.setProgress(100 / pages.size());
        pager = findViewById(R.id.pager);
        pager.setAdapter(new WalkThroughPagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Once the last page has been selected, the done button stays enabled even if the
                // user pages back, since no branch disables it again.
                if (position == 0) {
                    previousButton.setVisibility(View.INVISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                } else if (position == pages.size() - 1) {
                    previousButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.INVISIBLE);
                    doneButton.setAlpha(1.0f);
                    doneButton.setClickable(true);
                } else {
                    previousButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                }
                // The progress bar counts pages one-based. Position 2 of 6 gives 3 * 100 / 6 = 50,
                // and the last position gives exactly 100.
                progressBar.setProgress((position + 1) * 100 / pages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initHandler() {
        // Message 70 carries a loader message as JSON, message 71 resets the loader.
        handler = new Handler(msg -> {
            // If msg.obj is not valid JSON, the exception is logged and no loader is shown.
            // optString yields an empty string when the key is absent.
            if (msg.what == 70) {
                try {
                    JSONObject resp = new JSONObject(msg.obj.toString());
                    showLoader(resp.optString("message"));
                } catch (JSONException e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 71) {
                setLoaderProgress(0);
            }
            // Returning false leaves the message unconsumed, so the Handler's own handleMessage
            // still runs after this callback.
            return false;
        });
    }

    public void openDashboard() {
        // Copying the launching intent carries its action, data and extras to the dashboard. Only
        // the target component is replaced.
        Intent intent = new Intent(getIntent());
        intent.setComponent(new ComponentName(this, Dashboard.class));
        startActivity(intent);
        finish();
        overridePendingTransition(0, android.R.anim.slide_out_right);
    }

    public final void trackCompletion() {
        try {
            JSONObject data = new JSONObject();
            // The request carries an empty JSON object; the event name alone identifies it.
            RequestSender.send(data, "WALKTHROUGH_COMPLETED");
            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", PreferenceManagerApp.getSavedUserId());
            // The date comes from TimeUtils rather than the system clock, so it follows whatever
            // time source TimeUtils provides.
            params.put("date", new Date(TimeUtils.currentTimeMillis()));
            params.put("packageName", "in.ludo.ninjagold");
            AnalyticsManager.getInstance().getTracker(this).pushEvent(AnalyticsManager.getInstance().walkthroughEvent, params);

        } catch (Exception e) {
            Logger.logError(e);
        }
    }


    /**
     * Each page view is inflated fresh and serves as its own key object. That is why
     * isViewFromObject compares identity, and destroyItem can cast the key back to a View to
     * remove it.
     */
    public class WalkThroughPagerAdapter extends PagerAdapter {

        public WalkThroughPagerAdapter() {

        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater)
                    container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = null;
            if (inflater != null) {
                try {
                    view = inflater.inflate(R.layout.layout_walk_through, null);
                    GifImageView iv_logo = view.findViewById(R.id.gif_image_view);
                    if (pages.get(position) instanceof GifAnimationDrawable) {
                        GifAnimationDrawable gifDrawable = (GifAnimationDrawable) pages.get(position);
                        // The same drawable instance from pages is reused each time its page is
                        // instantiated again, and it plays at 1.5 times speed.
                        gifDrawable.setSpeed(1.5f);
                        iv_logo.setImageDrawable(gifDrawable);
                    } else {
                        iv_logo.setImageDrawable((Drawable) pages.get(position));
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                    finish();
                    overridePendingTransition(0, android.R.anim.slide_out_right);
                    return view;
                }
            }

            if (container != null) {
                // Inserting at index 0 places the new page beneath views already in the container.
                container.addView(view, 0); // Add view to the container.
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager keeps no adapter state across recreation. Pages are
            // rebuilt from the list each time.
            return null;
        }
    }

}
