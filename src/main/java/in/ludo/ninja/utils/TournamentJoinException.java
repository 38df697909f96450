package in.ludo.ninja.utils;

/** Logged (never thrown to a caller) when a tournament can't be joined, to record where. */
public class TournamentJoinException extends Exception {

    public TournamentJoinException(String message) {
        super(message);
    }
}
