package in.ludo.ninja.utils;

/** A socket event or failure, logged through Logger.logError. */
public class SocketException extends Exception {
    public SocketException(String message) {
        super(message);
    }
}
