package unnamed;

import java.util.ArrayList;
import java.util.Map;

/** A helpdesk topic; text maps a language code to the label. */
public class Topic {
    public int id;
    public Map<String, String> text;
    public ArrayList<SubTopic> subTopics;

    public int getId() {
        return id;
    }
}
