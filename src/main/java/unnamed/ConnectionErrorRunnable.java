/*
 * When run, creates a DialogHolder for the ConnectionManager's activity, passing the
 * error_socket_disconnection string read from the manager's context.
 */
package unnamed;

/** Shows the connection error dialog on the UI thread. */
public class ConnectionErrorRunnable implements Runnable {

    public final ConnectionManager connectionManager;

    public ConnectionErrorRunnable(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public void run() {
        new DialogHolder(connectionManager.activity, connectionManager.context.getString(in.ludo.ninja.R.string.error_socket_disconnection));
    }
}
