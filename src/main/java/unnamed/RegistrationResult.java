/*
 * Holds the fields of the tournament registration reply in a nested static class, with no logic.
 */
package unnamed;

/** Replies of REGISTER_TOURNAMENT. */
public class RegistrationResult {

    public static class RegisterResponse {
        public boolean success;
        public Long ltid;
        public int numRegistrations;
        public int entryFee;
        public String error;
    }
}
