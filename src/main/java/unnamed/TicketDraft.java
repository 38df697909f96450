/*
 * Mutable holder for a ticket's fields as the user fills them in: the chosen topic and sub-topic
 * ids, the subject, the description, the info text and the linked transaction id. The setters only
 * store values and make no checks.
 */
package unnamed;

/** The ticket being written in NewTicketActivity. tid is the linked transaction, 0 for none. */
public class TicketDraft {
    public int topicId;
    public int subTopicId;
    public String subject;
    public String description;
    public String infoText;
    /**
     * A long, unlike the int topic ids, matching Ticket.transactionId.
     */
    public long tid;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getSubTopicId() {
        return subTopicId;
    }

    public void setSubTopicId(int subTopicId) {
        this.subTopicId = subTopicId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
