package unnamed;

/**
 * A call-to-action target (banners, nudges, help desk, deep links): type "IN_APP" names a screen
 * in value, "URL" a web address. ActionHandler carries it out.
 */
public class HelpdeskRedirection {
    public String type;
    public String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
