/*
 * Shows each TournamentFilter as a chip whose selected look follows the filter. A tap flips the
 * selection on the filter object itself, so the change lives in the shared list the caller passed
 * in, and then hands that filter to the listener, which decides what to refresh.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.ludo.ninja.R;

import java.util.List;

/** The lobby's quick-filter chips. A tap flips the chip's selection, then tells the listener. */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ChipHolder> {

    public interface FilterListener {
        void onFilterClick(TournamentFilter filter);
    }

    public final Activity activity;
    public final List<TournamentFilter> filters;
    /**
     * Required: a tap calls it without a null check.
     */
    public final FilterListener listener;

    public FilterAdapter(Activity activity, List<TournamentFilter> filters, FilterListener listener) {
        this.activity = activity;
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipHolder(LayoutInflater.from(activity).inflate(R.layout.item_filter_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        TournamentFilter filter = filters.get(position);
        holder.chip.setText(filter.name);
        holder.chip.setSelected(filter.isSelected());
        // The chip view's selected look is set only in onBindViewHolder, so after a tap it changes
        // on screen once the row is bound again, for example after the listener notifies the
        // adapter.
        holder.chip.setOnClickListener(v -> {
            filter.setSelected(!filter.isSelected());
            listener.onFilterClick(filter);
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null; it is not checked here.
        return filters.size();
    }

    public static class ChipHolder extends RecyclerView.ViewHolder {
        public TextView chip;

        public ChipHolder(View view) {
            super(view);
            chip = view.findViewById(R.id.filterChip);
        }
    }
}
