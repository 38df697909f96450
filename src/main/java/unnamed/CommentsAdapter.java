/*
 * Binds each ticket comment to an item_ticket_comment row. The row shows the author name, the
 * creation date formatted by AppUtils.formatDayMonth, the text, and one image view per attachment.
 * Attachment paths without "http" get AppConfig's prefix before ImageLoader loads them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.ludo.ninja.R;

import java.util.List;

/** The comments of a helpdesk ticket, oldest first: author, date, text and attached pictures. */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentHolder> {

    public final Context context;
    public final List<Ticket.Comment> comments;

    public CommentsAdapter(Context context, List<Ticket.Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_ticket_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        Ticket.Comment comment = comments.get(position);
        holder.authorView.setText(comment.authorName);
        holder.dateView.setText(AppUtils.formatDayMonth(comment.createdAt));
        holder.textView.setText(comment.description);
        // Rows are recycled, so the previous comment's pictures are cleared first. Otherwise
        // attachments would pile up over repeated binds.
        holder.attachmentsLayout.removeAllViews();
        if (comment.attachments != null) {
            // Thumbnails are 120 dp wide, converted to pixels. At density 2.0 that gives 240 px.
            int size = (int) (120 * context.getResources().getDisplayMetrics().density);
            for (String url : comment.attachments) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The height is three quarters of the width in integer math, so 240 * 3 / 4 = 180
                // px.
                holder.attachmentsLayout.addView(image, new LinearLayout.LayoutParams(size, size * 3 / 4));
                // A URL that contains "http" anywhere is loaded as given. Any other value is
                // treated as relative and gets the prefix.
                ImageLoader.getInstance().load(context, url.contains("http") ? url : AppConfig.getInstance().prefix + url, image);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The comment list must be non-null, because it is read directly.
        return comments.size();
    }

    public static class CommentHolder extends RecyclerView.ViewHolder {
        public final TextView authorView;
        public final TextView dateView;
        public final TextView textView;
        public final LinearLayout attachmentsLayout;

        public CommentHolder(View itemView) {
            super(itemView);
            authorView = itemView.findViewById(R.id.comment_author);
            dateView = itemView.findViewById(R.id.comment_date);
            textView = itemView.findViewById(R.id.comment_text);
            attachmentsLayout = itemView.findViewById(R.id.comment_attachments);
        }
    }
}
