/*
 * Feeds a RecyclerView from a list of MoreOption rows. Every row inflates the same layout, shows
 * the option's text and icon, and collapses when the option is not visible. Taps go to a listener
 * that is set after construction, as adapter positions that index back into the same list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.ludo.ninja.R;

import java.util.List;

/** The rows of the "more options" list: icon and label; a tap reports the row's position. */
public class MoreOptionsAdapter extends RecyclerView.Adapter<MoreOptionsAdapter.OptionHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final Context context;
    public final List<MoreOption> items;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    public OnItemClickListener clickListener;

    public MoreOptionsAdapter(Context context, List<MoreOption> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The option's type becomes the view type, so RecyclerView recycles holders only between
        // rows of equal type, although onCreateViewHolder inflates the same layout for all of
        // them.
        return items.get(position).getType();
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(R.layout.item_more_option, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        MoreOption option = items.get(position);
        holder.textView.setText(option.getText());
        holder.iconView.setImageResource(option.getResource());
        // A hidden option keeps its slot in the list but takes no space (GONE), so adapter
        // positions still match indexes in items.
        holder.itemView.setVisibility(option.isVisible() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, so a row that has moved
            // since it was bound reports its current index. NO_POSITION, as during a removal, is
            // dropped.
            if (clickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return items == null ? 0 : items.size();
    }

    public static class OptionHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView textView;

        public OptionHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.more_option_icon);
            textView = itemView.findViewById(R.id.more_option_text);
        }
    }
}
