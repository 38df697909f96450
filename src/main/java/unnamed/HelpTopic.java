package unnamed;

/** One FAQ entry of GET_HELP_TOPICS: a title and its answer. */
public class HelpTopic {
    public int id;
    public String title;
    public String content;
}
