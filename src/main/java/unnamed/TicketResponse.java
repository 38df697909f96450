/*
 * Holder of the reply fields with read-only getters; the ticket is the same Ticket model the
 * tickets list binds.
 */
package unnamed;

/** Reply carrying one helpdesk ticket (GET_HELPDESK_TICKET, CREATE_NEW_HELPDESK_TICKET). */
public class TicketResponse {
    public boolean success;
    public String error;
    public Ticket helpdeskTicket;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public Ticket getHelpdeskTicket() {
        return helpdeskTicket;
    }
}
