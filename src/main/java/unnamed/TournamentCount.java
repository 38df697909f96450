package unnamed;

/** One entry of a REGISTRATION_COUNT push. */
public class TournamentCount {
    public Long ltid;
    public Integer numRegistrations;

    public Long getLtid() {
        return ltid;
    }

    public Integer getNumRegistrations() {
        return numRegistrations;
    }
}
