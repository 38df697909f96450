/*
 * Binds a list of banners to slider pages. Each page inflates item_banner and loads one URL into
 * its image. On a tap it plays the click sound and hands the banner's cta to a new ActionHandler.
 * The stored activity is used both for the image load and for the action.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import in.ludo.ninja.R;

/** Pages of a banner slider (ViewPager2): each shows its picture and runs its action when tapped. */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {

    public final Activity activity;
    public final List<Banner> banners;

    public BannerAdapter(Activity activity, List<Banner> banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, int position) {
        Banner banner = banners.get(position);
        // A GIF shows its first frame; the still picture is the fallback.
        String url = banner.getGifUrl() != null && !banner.getGifUrl().isEmpty() ? banner.getGifUrl() : banner.getImageUrl();
        ImageLoader.getInstance().load(activity, url, holder.image);
        // The listener captures this position's banner, so a recycled holder gets its new banner's
        // action on each bind.
        holder.itemView.setOnClickListener(v -> {
            ClickTracker.track();
            new ActionHandler(activity, banner.getCta()).execute();
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages instead of failing.
        return banners == null ? 0 : banners.size();
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public BannerHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.banner_image);
        }
    }
}
