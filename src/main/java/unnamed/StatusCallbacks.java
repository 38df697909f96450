/*
 * Callback contract that reports readiness, or reports failures and warnings with a message.
 */
package unnamed;

public interface StatusCallbacks {

    void onReady();

    void onFailure(String message);

    void onWarning(String message);

}
