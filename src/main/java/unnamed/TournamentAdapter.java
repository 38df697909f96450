/*
 * RecyclerView adapter for a paged list of tournament cards and banners, with an extra loading row
 * at the end while hasMore is true. Binding a card sets its name, footer, prize, registration
 * count and background. bindActionButton then picks the status text, action label and click
 * handler by comparing the current time with the start time and checking the registration status.
 * Cards that have not started show a countdown, and when it ends every row is rebound. Each
 * countdown view is remembered so all of them can be stopped when the adapter is detached.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.ludo.ninja.R;
import in.ludo.ninja.utils.PreferenceManagerApp;
import in.ludo.ninja.utils.customviews.customCountdownView.CountdownView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class TournamentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Mixed list: entries that are Banner become banner rows, and every other entry is cast to
     * TournamentInfo.
     */
    public ArrayList<Object> items;
    public TournamentListener listener;

    /**
     * Adds one position after items for the loading row and also gates the onLoadMore call.
     */
    public boolean hasMore = false;
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    public int typeItem = 0, typeLoading = 1, typeBanner = 2;
    /**
     * The card's button and prize boxes are screenWidth / widthRatio wide and that width /
     * heightRatio tall. At 1080 px this gives 317 by 127 after the int casts.
     */
    public float heightRatio = 2.479F, widthRatio = 3.4F;
    /**
     * Keyed by the view's hashCode, so when a holder is recycled and rebound it replaces its own
     * entry instead of adding another.
     */
    public SparseArray<CountdownView> countdownViews;
    public SessionManager displayInfo = SessionManager.getInstance();

    /**
     * Walks the sparse array by index, using keyAt to get each key, and stops each non-null
     * countdown. It returns at once when the array is null.
     */
    public void stopCountdowns() {
        if (countdownViews == null) return;
        Log.e("TournamentAdapter", "size :  " + countdownViews.size());
        for (int i = 0, size = countdownViews.size(); i < size; i++) {
            CountdownView countdownView = countdownViews.get(countdownViews.keyAt(i));
            if (countdownView != null) {
                countdownView.stop();
            }
        }
    }

    /**
     * Each call site in the adapter checks listener for null before calling it.
     */
    public interface TournamentListener {
        void onLoadMore();
        void onCardClick(TournamentInfo tournamentInfo);
        void onJoinClick(TournamentInfo tournamentInfo);
    }

    /**
     * Also created for the loading row, where views absent from that layout come back null from
     * findViewById. onBindViewHolder returns before reading any field for loading rows.
     */
    public static class TournamentViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout cardRoot;
        public TextView nameText, footerText, registeredText, extraText, statusText, prizeText, subtitleText;
        public ImageView footerIcon;
        public LinearLayout detailsLayout;
        public TextView actionButton;
        public FrameLayout timerContainer;
        public CountdownView countdownView;
        public ProgressBar progressBar;

        public TournamentViewHolder(View v) {
            super(v);
            cardRoot = v.findViewById(R.id.cardRoot);
            nameText = v.findViewById(R.id.name_txt);
            footerIcon = v.findViewById(R.id.footerIcon);
            detailsLayout = v.findViewById(R.id.detailsLayout);
            statusText = v.findViewById(R.id.status_txt);
            prizeText = v.findViewById(R.id.prize_txt);
            subtitleText = v.findViewById(R.id.subtitle_txt);
            actionButton = v.findViewById(R.id.action_txt);
            timerContainer = v.findViewById(R.id.timer_container);
            countdownView = v.findViewById(R.id.countdownView);
            footerText = v.findViewById(R.id.footerText);
            registeredText = v.findViewById(R.id.registered_txt);
            extraText = v.findViewById(R.id.extra_txt);
            progressBar = v.findViewById(R.id.loadmore_progress);
        }
    }

    public TournamentAdapter(Context context, ArrayList<Object> items, TournamentListener listener) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it appear after a notify
        // call.
        this.items = items;
        this.listener = listener;
        countdownViews = new SparseArray<>();
    }

    /**
     * Chooses the shown units from the remaining millis: over one day shows days and hours,
     * between one hour and one day shows hours and minutes, and under one hour shows minutes and
     * seconds. For example, 3 hours (10,800,000 ms) takes the middle branch with suffixes h and m.
     */
    public void configureCountdown(CountdownView view, long time) {
        if (time > TimeUnit.DAYS.toMillis(1)) {
            view.showTimeUnits(true, true, false, false, false);
            CountdownConfig.CountdownConfigBuilder config = new CountdownConfig.CountdownConfigBuilder();
            config.setDaySuffix("d");
            config.setHourSuffix("h");
            config.setShowDay(true);
            config.setShowHour(true);
            view.applyConfig(config.build());
        } else if (time < TimeUnit.DAYS.toMillis(1) && time > TimeUnit.HOURS.toMillis(1)) {
            view.showTimeUnits(false, true, true, false, false);
            CountdownConfig.CountdownConfigBuilder config = new CountdownConfig.CountdownConfigBuilder();
            config.setHourSuffix("h");
            config.setMinuteSuffix("m");
            config.setShowHour(true);
            config.setShowMinute(true);
            view.applyConfig(config.build());
        } else if (time < TimeUnit.HOURS.toMillis(1)) {
            view.showTimeUnits(false, false, true, true, false);
            CountdownConfig.CountdownConfigBuilder config = new CountdownConfig.CountdownConfigBuilder();
            config.setMinuteSuffix("m");
            config.setSecondSuffix("s");
            // Under three minutes, both the digits and the suffixes turn to the urgent colour. At
            // 2 minutes (120,000 ms) they are urgent; at 10 minutes they stay white.
            config.setTimeTextColor(time < TimeUnit.MINUTES.toMillis(3) ? context.getResources().getColor(R.color.tournament_timer_urgent) : context.getResources().getColor(in.dortarix.hypersdk.R.color.white));
            config.setSuffixTextColor(time < TimeUnit.MINUTES.toMillis(3) ? context.getResources().getColor(R.color.tournament_timer_urgent) : context.getResources().getColor(in.dortarix.hypersdk.R.color.white));
            config.setShowMinute(true);
            config.setShowSecond(true);
            view.applyConfig(config.build());
        }
    }

    /**
     * Shows statusText in place of the countdown and clears the end listener, so a timer left on
     * this view no longer calls notifyDataSetChanged when it ends.
     */
    public final void resetCountdown(TournamentViewHolder holder) {
        holder.countdownView.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.VISIBLE);
        holder.countdownView.setOnCountdownEndListener(null);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows; otherwise one extra row is counted for the loading indicator
        // while hasMore is true.
        if (items == null) return 0;
        if (hasMore) return items.size() + 1;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position items.size() only exists when getItemCount added the loading row, so it maps to
        // typeLoading.
        if (position == items.size()) return typeLoading;
        if (items.get(position) instanceof Banner) return typeBanner;
        return typeItem;
    }

    /**
     * Sets the button and status from three time windows: more than a minute after the start,
     * within the first minute, and before the start. Each window is then split by registration
     * status and, in places, by joinability or fullness.
     */
    public final void bindActionButton(TournamentInfo tournament, TournamentViewHolder holder) {
        // Clears any click handler left from an earlier bind of this reused holder. States below
        // that set no new handler leave the button without one.
        holder.actionButton.setOnClickListener(null);

        String defaultActionText = context.getResources().getString(R.string.tournament_action_free);
        // A positive fee shows in rupees, so a fee of 10 gives ₹10; zero or less shows the free
        // label.
        String actionText = (tournament.getEntryFee().intValue() > 0)
                ? ("₹" + String.format("%d", tournament.getEntryFee()))
                : defaultActionText;
        holder.actionButton.setText(actionText);
        // Text colour is reset to white here because several branches below switch it to the
        // disabled colour.
        holder.actionButton.setTextColor(context.getResources().getColor(in.dortarix.hypersdk.R.color.white));
        if (tournament.getTournamentType().equals("MEGA_TOURNAMENT")) {
            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.tournament_action_mega_bg));
        } else {
            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.tournament_action_bg));
        }

        // More than one minute after the start, the card is closed for everyone. A registered user
        // (non-empty status) still sees the registered label on the disabled button. For example,
        // 90 s after the start lands here, while 30 s after goes to the next branch.
        if (TimeUtils.currentTimeMillis() > (tournament.getStartTime() + TimeUnit.MINUTES.toMillis(1))) {
            holder.statusText.setText(context.getResources().getString(R.string.tournament_status_closed));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.tournament_status_closed));
            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.tournament_action_disabled_bg));
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.tournament_action_disabled_text));
            resetCountdown(holder);
            if (!tournament.getRegistrationStatus().isEmpty()) {
                holder.actionButton.setText(context.getResources().getString(R.string.tournament_action_registered));
            }
        } else {
            // Within the first minute, users who are unregistered or whose status is TABLE_LEFT
            // see closed. TABLE_NOT_ASSIGNED and PLAYING_ON_DIFFERENT_TABLE show in progress.
            // Everyone else gets a play button only when isJoinable is true.
            if (TimeUtils.currentTimeMillis() > (tournament.getStartTime())) {
                resetCountdown(holder);
                if (tournament.getRegistrationStatus().isEmpty() || tournament.getRegistrationStatus().equals("TABLE_LEFT")) {
                    holder.statusText.setText(context.getResources().getString(R.string.tournament_status_closed));
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.tournament_status_closed));
                    holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.tournament_action_disabled_bg));
                    holder.actionButton.setTextColor(context.getResources().getColor(R.color.tournament_action_disabled_text));
                } else {
                    if (tournament.getRegistrationStatus().equals("TABLE_NOT_ASSIGNED") || tournament.getRegistrationStatus().equals("PLAYING_ON_DIFFERENT_TABLE")) {
                        holder.statusText.setText(context.getResources().getString(R.string.tournament_status_in_progress));
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.tournament_status_live));
                        holder.actionButton.setText(context.getResources().getString(R.string.tournament_action_registered));
                        holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.tournament_action_joined_bg));
                    } else {
                        if (tournament.isJoinable()) {
                            holder.statusText.setText(context.getResources().getString(R.string.tournament_status_in_progress));
                            holder.statusText.setTextColor(context.getResources().getColor(R.color.tournament_status_live));
                            holder.actionButton.setText(context.getResources().getString(R.string.tournament_action_play));
                            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.tournament_action_joined_bg));
                            // Only this branch and the open-registration branch below forward a
                            // join; ClickTracker.track runs before the listener.
                            holder.actionButton.setOnClickListener(v -> {
                                ClickTracker.track();
                                if (listener != null) {
                                    listener.onJoinClick(tournament);
                                }
                            });
                        } else {
                            holder.statusText.setText(context.getResources().getString(R.string.tournament_status_closed));
                            holder.statusText.setTextColor(context.getResources().getColor(R.color.tournament_status_closed));
                            holder.actionButton.setText(context.getResources().getString(R.string.tournament_action_ended));
                            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.tournament_action_disabled_bg));
                            holder.actionButton.setTextColor(context.getResources().getColor(R.color.tournament_action_disabled_text));
                        }
                    }
                }
            } else {
                // Before the start, the remaining time drives the countdown. A start 5 minutes
                // away gives 300,000 ms and the minutes-and-seconds layout.
                showCountdown(holder, tournament.getStartTime() - TimeUtils.currentTimeMillis());
                if (!tournament.getRegistrationStatus().isEmpty()) {
                    holder.actionButton.setText(context.getResources().getString(R.string.tournament_action_registered));
                    holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.tournament_action_joined_bg));
                } else if (tournament.getNumRegistrations().equals(tournament.getMaxParticipants())) {
                    holder.actionButton.setText(context.getResources().getString(R.string.tournament_action_full));
                    holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.tournament_action_disabled_bg));
                    holder.actionButton.setTextColor(context.getResources().getColor(R.color.tournament_action_disabled_text));
                    holder.actionButton.setOnClickListener(v -> {
                        ClickTracker.track();
                        Toast.makeText(context, context.getResources().getString(R.string.tournament_full_message), Toast.LENGTH_SHORT).show();
                    });
                } else {
                    holder.actionButton.setOnClickListener(v -> {
                        ClickTracker.track();
                        if (listener != null) {
                            listener.onJoinClick(tournament);
                        }
                    });
                }
            }
        }
    }

    /**
     * Configures the units and sets the end listener before starting. When the timer reaches zero,
     * notifyDataSetChanged rebinds every row, which moves this card into the started branches of
     * bindActionButton.
     */
    public final void showCountdown(TournamentViewHolder holder, long timeRemaining) {
        configureCountdown(holder.countdownView, timeRemaining);
        holder.countdownView.setOnCountdownEndListener(cv -> notifyDataSetChanged());
        holder.countdownView.setVisibility(View.VISIBLE);
        holder.statusText.setVisibility(View.GONE);
        holder.countdownView.start(timeRemaining);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The next page is requested when the second-to-last entry (or a sole entry) binds,
        // whatever its row type, so loading starts before the user reaches the end.
        if (position == Math.max(items.size() - 2, 0) && hasMore) {
            // For example, with 10 items this fires when position 8 binds. It fires again on each
            // later rebind of that position while hasMore stays true, so the listener can see
            // repeat calls.
            if (listener != null)
                listener.onLoadMore();
        }
        if (holder.getItemViewType() == typeLoading) {
            return;
        } else if (holder.getItemViewType() == typeBanner) {
            BannerViewHolder bvh = (BannerViewHolder) holder;
            bvh.bind(displayInfo, context, (Banner) items.get(position));
        } else {
            TournamentViewHolder tvh = (TournamentViewHolder) holder;

            TournamentInfo tournament = (TournamentInfo) items.get(position);

            tvh.nameText.setText(tournament.getName());

            // The standard name background and colour are reset on every bind because the mega
            // case below replaces the background and holders are recycled.
            tvh.nameText.setBackground(context.getResources().getDrawable(R.drawable.tournament_name_bg));
            tvh.nameText.setTextColor(context.getResources().getColor(R.color.tournament_name_text));
            tvh.footerText.setText(tournament.getCardFooterMessage());
            // The footer icon shows only when there is a footer message, unless the locked-money
            // check below hides it again.
            if (tournament.getCardFooterMessage() == null || tournament.getCardFooterMessage().isEmpty()) {
                tvh.footerIcon.setVisibility(View.GONE);
            } else {
                tvh.footerIcon.setVisibility(View.VISIBLE);
            }

            LinearLayout.LayoutParams btnLp = (LinearLayout.LayoutParams) tvh.actionButton.getLayoutParams();
            btnLp.width = (int) (displayInfo.screenWidth / widthRatio);
            btnLp.height = (int) (btnLp.width / heightRatio);

            LinearLayout.LayoutParams prizeLp = (LinearLayout.LayoutParams) tvh.prizeText.getLayoutParams();
            prizeLp.width = (int) (displayInfo.screenWidth / widthRatio);
            prizeLp.height = (int) (prizeLp.width / heightRatio);

            String tournamentType = tournament.getTournamentType();
            // MEGA_TOURNAMENT gets the mega name and card backgrounds. The two named types and any
            // unknown type share the default card background and footer icon.
            switch (tournamentType) {
                case "MEGA_TOURNAMENT":
                    tvh.nameText.setBackground(context.getResources().getDrawable(R.drawable.tournament_name_mega_bg));
                    tvh.cardRoot.setBackground(context.getResources().getDrawable(R.drawable.tournament_card_mega_bg));
                    break;
                case "PLAY_FOR_FREE":
                case "PLAY_WITH_MONEY":
                default:
                    tvh.cardRoot.setBackground(context.getResources().getDrawable(R.drawable.tournament_card_bg));
                    tvh.footerIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.tournament_footer_icon));
                    break;
            }

            // This runs after the footer check, so it hides the icon even when a footer message
            // exists.
            if (AppUtils.hasLockedRealMoney(context)) {
                tvh.footerIcon.setVisibility(View.GONE);
            }


            // The prize shown is the pot entry keyed by the maximum player count as a string, for
            // example key "4" for four players.
            String topPrizeKey = tournament.getMaxNumberOfPlayers().toString();
            if (tournament.getPrizePot() != null && tournament.getPrizePot().containsKey(topPrizeKey)) {
                Float actualPrizePot = tournament.getPrizePot().get(topPrizeKey);
                // Whole amounts print without decimals, so 500.0 gives ₹500. Others print one
                // decimal place, so 12.5 gives ₹12.5.
                if (actualPrizePot % 1 == 0) {
                    int i = Math.round(actualPrizePot);
                    tvh.prizeText.setText(String.format("₹%d", i));
                } else {
                    tvh.prizeText.setText(String.format("₹%.1f", actualPrizePot));
                }
            }

            // The listener field is read at click time, not at bind time.
            tvh.detailsLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCardClick(tournament);
                }
            });

            // Fills the registrations string resource with the current registration count.
            tvh.registeredText.setText(String.format(context.getResources().getString(R.string.tournament_registrations), tournament.getNumRegistrations()));
            bindActionButton(tournament, tvh);

            // Registers the countdown view even when this card shows no timer, so stopCountdowns
            // can reach every view that was bound.
            countdownViews.put(tvh.countdownView.hashCode(), tvh.countdownView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView;
        // Banner rows get their own holder; the loading and card layouts both use
        // TournamentViewHolder.
        if (viewType == typeBanner) {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tournament_banner, parent, false);
            return new BannerViewHolder(rowView);
        } else if (viewType == typeLoading) {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tournament_loading, parent, false);
        } else {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tournament_card, parent, false);
        }
        return new TournamentViewHolder(rowView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops every remembered countdown so none keeps ticking or triggering rebinds after
        // detachment.
        stopCountdowns();
    }

    /**
     * bind sizes the banner image to the full screen width and wires a click to the banner's
     * action and an analytics event.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;
        public RelativeLayout bannerContainer;

        public BannerViewHolder(View v) {
            super(v);
            bannerImage = v.findViewById(R.id.bannerImage);
            bannerContainer = v.findViewById(R.id.bannerContainer);
        }

        public void bind(SessionManager displayInfo, Context ctx, Banner banner) {
            RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) bannerImage.getLayoutParams();
            bannerParams.width = displayInfo.screenWidth;
            // Height keeps the banner's aspect ratio: at 1080 px wide with a ratio of 3.0, the
            // image is 360 px tall.
            bannerParams.height = (int) (bannerParams.width / banner.getImageRatio());

            // A GIF URL is used in preference to an image URL. With neither, the image view keeps
            // whatever it last showed.
            if (banner.getGifUrl() != null && !banner.getGifUrl().isEmpty()) {
                // The placeholder shows until the picture arrives; a GIF shows its first frame.
                bannerImage.setImageResource(R.drawable.tournament_card_mega_bg);
                ImageLoader.getInstance().load(ctx, banner.getGifUrl(), bannerImage);
            } else if (banner.getImageUrl() != null && !banner.getImageUrl().isEmpty()) {
                bannerImage.setImageResource(R.drawable.tournament_card_mega_bg);
                ImageLoader.getInstance().load(ctx, banner.getImageUrl(), bannerImage);
            }

            bannerContainer.setOnClickListener(view -> {
                ClickTracker.track();
                // The action runs first. Then an event with the user id, package name, click time
                // and the banner code under key t is pushed to the tracker.
                new ActionHandler(ctx, banner.getCta()).execute();

                HashMap<String,Object> listData = new HashMap<>();

                listData.put("uid",PreferenceManagerApp.getSavedUserId());
                listData.put("packageName","com.example.app");
                listData.put("date",new Date(TimeUtils.currentTimeMillis()));
                listData.put("t",banner.getCode());

                AnalyticsManager.getInstance().getTracker(ctx).pushEvent(AnalyticsManager.getInstance().bannerClickEvent,listData);
            });
        }
    }
}
