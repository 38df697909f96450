/*
 * Carries a success flag, error text and two topic lists; per the class comment, which list is
 * filled depends on the request, so a caller reads the list that matches its call.
 */
package unnamed;

import java.util.ArrayList;

/** Reply of GET_HELP_TOPICS (topics) and GET_HELPDESK_(TRANSACTION_)TOPICS (helpdeskTopics). */
public class TopicsResponse {
    public boolean success;
    public String error;
    public ArrayList<HelpTopic> topics;
    public ArrayList<Topic> helpdeskTopics;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public ArrayList<HelpTopic> getTopics() {
        return topics;
    }

    public ArrayList<Topic> getHelpdeskTopics() {
        return helpdeskTopics;
    }
}
