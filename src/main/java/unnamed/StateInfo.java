package unnamed;

/** The address part of a KYC request: the user's state. */
public class StateInfo {
    public String state;

    public void setState(String state) {
        this.state = state;
    }
}
