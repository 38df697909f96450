/*
 * Binds helpdesk tickets to RecyclerView rows showing the subject, the formatted ticket number and
 * the status; a tap opens TicketDetailsActivity with the ticket's id. The constructor copies the
 * given list, so new pages reach the adapter only through updateTickets, which appends them and
 * notifies just the inserted range.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.ludo.ninja.R;
import in.ludo.ninja.helpdesk.TicketDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/** Rows of the tickets list; a tap opens the ticket's details. */
public class TicketsAdapter extends RecyclerView.Adapter<TicketsAdapter.TicketHolder> {
    public final Context context;
    public final List<Ticket> tickets;

    public TicketsAdapter(Context context, List<Ticket> tickets) {
        this.context = context;
        // The list is copied so that changes to the caller's list never reach the adapter without
        // a notify call.
        this.tickets = new ArrayList<>(tickets);
    }

    /** Appends the next page. */
    public void updateTickets(List<Ticket> page) {
        // The size is read before addAll so it marks the first new position. For example, 20 rows
        // plus a page of 10 notifies positions 20 to 29.
        int start = tickets.size();
        tickets.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    @Override
    public TicketHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TicketHolder(LayoutInflater.from(context).inflate(R.layout.item_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(TicketHolder holder, int position) {
        Ticket ticket = tickets.get(position);
        holder.subject.setText(ticket.getSubject());
        holder.number.setText(context.getString(R.string.ticket_number, String.valueOf(ticket.getLudoTicketNumber())));
        holder.status.setText(ticket.getStatus());
        // The listener captures this position's ticket and is replaced on every bind, so a
        // recycled row opens the ticket it now shows.
        holder.itemView.setOnClickListener(v -> {
            ClickTracker.track();
            context.startActivity(new Intent(context, TicketDetailsActivity.class).putExtra("ticketId", ticket.getId()));
        });
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    public static class TicketHolder extends RecyclerView.ViewHolder {
        public final TextView subject;
        public final TextView number;
        public final TextView status;

        public TicketHolder(View view) {
            super(view);
            subject = view.findViewById(R.id.subject);
            number = view.findViewById(R.id.title);
            status = view.findViewById(R.id.status);
        }
    }
}
