package unnamed;

/**
 * Holds the current socket client and the login state of its connection: whether the SP (login)
 * reply is still awaited, and when the connection was opened.
 */
public class SocketWrapper {

    /** An SP reply awaited longer than this marks the connection stale. */
    public static final long STALE_MS = 5000L;

    public SocketClient client;
    public boolean spPending;
    public boolean connecting;
    public long lastConnectTime;

    public SocketClient getClient() {
        return client;
    }

    public void setClient(SocketClient client) {
        this.client = client;
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public boolean isSpPending() {
        return spPending;
    }

    public void setSpPending(boolean spPending) {
        this.spPending = spPending;
    }

    public boolean isStale() {
        return spPending && System.currentTimeMillis() - lastConnectTime > STALE_MS;
    }

    public void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    public void setLastConnectTime(long lastConnectTime) {
        this.lastConnectTime = lastConnectTime;
    }
}
