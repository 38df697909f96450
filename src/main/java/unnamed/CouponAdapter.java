/*
 * Binds each Coupon of the list to an item_coupon row that shows its code, title and description,
 * and hands a tapped row's coupon to the registered CouponClickListener. The list is kept by
 * reference, not copied, so changes to it appear only once the RecyclerView is told of them
 * through a notify call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.ludo.ninja.R;

import java.util.List;

/** The coupons offered for a deposit: code, title and description; a tap picks the coupon. */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder> {

    public interface CouponClickListener {
        void onCouponClick(Coupon item);
    }

    public final Context context;
    public List<Coupon> items;
    /**
     * May stay null; taps are then ignored rather than failing.
     */
    public CouponClickListener clickListener;

    public CouponAdapter(Context context, List<Coupon> items) {
        this.context = context;
        this.items = items;
    }

    public void setClickListener(CouponClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        Coupon coupon = items.get(position);
        holder.codeView.setText(coupon.getCode());
        holder.titleView.setText(coupon.getTitle());
        holder.descriptionView.setText(coupon.getDescription());
        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set after binding still gets taps on rows already on screen.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onCouponClick(coupon);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the three text views once per row, so binding does not search the row's layout
     * again.
     */
    public static class CouponHolder extends RecyclerView.ViewHolder {
        public final TextView codeView;
        public final TextView titleView;
        public final TextView descriptionView;

        public CouponHolder(View itemView) {
            super(itemView);
            codeView = itemView.findViewById(R.id.coupon_code);
            titleView = itemView.findViewById(R.id.coupon_title);
            descriptionView = itemView.findViewById(R.id.coupon_description);
        }
    }
}
