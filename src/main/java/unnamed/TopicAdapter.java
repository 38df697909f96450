/*
 * Binds a list of HelpTopic items into RecyclerView rows inflated from item_help_topic. Each bind
 * sets the title and answer text, collapses the answer, and wires a title tap that records a click
 * and flips the answer between shown and hidden. getItemCount treats a null list as empty.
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

/** Help desk FAQ rows: a tap on the title shows or hides its answer. */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicHolder> {
    public final Context context;
    public List<HelpTopic> items;

    public TopicAdapter(Context context, List<HelpTopic> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicHolder(LayoutInflater.from(context).inflate(R.layout.item_help_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(TopicHolder holder, int position) {
        HelpTopic topic = items.get(position);
        holder.title.setText(topic.title);
        holder.content.setText(topic.content);
        // Holders are recycled, so the answer is collapsed on every bind; otherwise a reused
        // holder would keep the expanded state of the row it showed before.
        holder.content.setVisibility(View.GONE);
        holder.title.setOnClickListener(v -> {
            ClickTracker.track();
            // The toggle reads the current state: VISIBLE becomes GONE, and anything else, GONE or
            // INVISIBLE, becomes VISIBLE.
            holder.content.setVisibility(holder.content.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing on size().
        return items == null ? 0 : items.size();
    }

    public static class TopicHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView content;

        public TopicHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            content = view.findViewById(R.id.content);
        }
    }
}
