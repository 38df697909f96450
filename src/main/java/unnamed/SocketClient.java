/*
 * Wraps one socket.io Socket and the Manager.Options it was built with, passing connect,
 * disconnect, close, emit and listener registration straight to the socket. Each on() call wraps
 * the listener in a new library listener through a method reference. Changing an option through
 * Options writes both the stored options and the live manager, so the two stay in step.
 */
package unnamed;

import io.socket.client.Manager;
import io.socket.client.Socket;

/** The app's view of one Socket.IO client connection (socket.io-client 1.x). */
public class SocketClient {

    public interface EventListener {
        void call(Object... args);
    }

    public final Socket socket;
    public final Manager.Options options;

    public SocketClient(Socket socket, Manager.Options options) {
        this.socket = socket;
        this.options = options;
    }

    public void on(String event, EventListener listener) {
        socket.on(event, listener::call);
    }

    public void connect() {
        socket.connect();
    }

    public void disconnect() {
        socket.disconnect();
    }

    public void close() {
        socket.close();
    }

    public boolean isConnected() {
        return socket.connected();
    }

    public String getSocketId() {
        return socket.id();
    }

    public void emit(String event, String data) {
        socket.emit(event, data);
    }

    /**
     * Each call returns a new inner view over the same socket and options; the view holds no state
     * of its own.
     */
    public Options getOptions() {
        return new Options();
    }

    /** The live options of this client's connection manager. */
    public class Options {
        public void setReconnection(boolean reconnection) {
            // Setting the field keeps the stored options in step, and the io() call changes the
            // manager that is already running.
            options.reconnection = reconnection;
            socket.io().reconnection(reconnection);
        }
    }
}
