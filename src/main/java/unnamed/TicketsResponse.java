/*
 * Holder of one reply page. The success flag, the tickets, the paging token and the limit are read
 * through getters, while error is only a public field.
 */
package unnamed;

import java.util.ArrayList;

/** Reply of LIST_HELPDESK_TICKETS: one page; nextToken -1 means no more pages. */
public class TicketsResponse {
    public boolean success;
    public String error;
    public ArrayList<Ticket> helpdeskTickets;
    public long nextToken;
    public int limit;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<Ticket> getHelpdeskTickets() {
        return helpdeskTickets;
    }

    public long getNextToken() {
        return nextToken;
    }

    public int getLimit() {
        return limit;
    }
}
