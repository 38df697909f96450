package unnamed;

import java.util.ArrayList;

/** A promotional nudge (GET_NUDGES / GET_NUDGE): a header image, image pages and a call-to-action. */
public class NudgeData {
    public String code;
    public String imageHeaderUrl;
    public String buttonText;
    /** Image URLs, one page each; a ".gif" URL is shown animated. */
    public ArrayList<String> nudgeBodyList;
    public HelpdeskRedirection cta;
}
