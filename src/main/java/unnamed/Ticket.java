package unnamed;

import java.util.ArrayList;

/** One helpdesk ticket as the server sends it. Times are ISO-8601 UTC text. */
public class Ticket {
    /** The id GET_HELPDESK_TICKET takes as ticketId. */
    public String id;
    public String subject;
    /** "open" while the ticket takes comments; "solved" (can be reopened) or another closed state. */
    public String status;
    public String createdAt;
    public String updatedAt;
    public long ludoTicketNumber;
    public ArrayList<Comment> comments;
    /** The wallet transaction the ticket is about; 0 for none. */
    public long transactionId;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public long getLudoTicketNumber() {
        return ludoTicketNumber;
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }

    public long getTransactionId() {
        return transactionId;
    }

    /** One message on the ticket, from the user or from support. */
    public static class Comment {
        public String description;
        public String authorName;
        public String createdAt;
        /** Addresses of the pictures attached to the comment (relative ones take the config prefix). */
        public ArrayList<String> attachments;
    }
}
