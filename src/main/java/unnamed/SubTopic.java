package unnamed;

import java.util.Map;

/** A helpdesk sub-topic; subText and infoText map a language code to text. */
public class SubTopic {
    public int id;
    public Map<String, String> subText;
    public Map<String, String> infoText;

    public int getId() {
        return id;
    }

    public Map<String, String> getSubText() {
        return subText;
    }

    public Map<String, String> getInfoText() {
        return infoText;
    }
}
