package unnamed;

/** A tappable link line in the help desk, shown by HelpdeskLinkRow. */
public class HelpdeskLink {
    public String text;

    public String getText() {
        return text;
    }
}
