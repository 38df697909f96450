package unnamed;

/** One tournament filter of the config's "tournamentFilters"; type says where it is offered. */
public class TournamentFilter {
    public static final String QUICK_FILTER = "QUICK_FILTER";
    public static final String ADVANCED_FILTER = "ADVANCED_FILTER";

    public String code;
    public String name;
    public String type;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
