/*
 * Stand-in game server for tests and the start (not the real server).
 * CatchAllJson: netty-socketio only delivers events that have a listener, so every incoming
 * event is decoded here as the one catch-all event ANY with args [event name, payload text].
 * Everything else is left to the library's Jackson support.
 */
package standin.server;

import com.corundumstudio.socketio.AckCallback;
import com.corundumstudio.socketio.protocol.AckArgs;
import com.corundumstudio.socketio.protocol.Event;
import com.corundumstudio.socketio.protocol.JacksonJsonSupport;
import com.corundumstudio.socketio.protocol.JsonSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

final class CatchAllJson implements JsonSupport {
    static final String ANY = "*";
    private final JsonSupport jackson = new JacksonJsonSupport();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T readValue(String namespace, ByteBufInputStream src, Class<T> type) throws IOException {
        if (type != Event.class) return jackson.readValue(namespace, src, type);
        JsonArray array = JsonParser.parseString(new String(src.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        String payload = "";
        if (array.size() > 1) {
            JsonElement arg = array.get(1);
            payload = arg.isJsonPrimitive() ? arg.getAsString() : arg.toString();
        }
        return (T) new Event(ANY, Arrays.asList(array.get(0).getAsString(), payload));
    }

    @Override
    public AckArgs readAckArgs(ByteBufInputStream src, AckCallback<?> callback) throws IOException {
        return jackson.readAckArgs(src, callback);
    }

    @Override
    public void writeValue(ByteBufOutputStream out, Object value) throws IOException {
        jackson.writeValue(out, value);
    }

    @Override
    public void addEventMapping(String namespace, String event, Class<?>... types) {
        jackson.addEventMapping(namespace, event, types);
    }

    @Override
    public void removeEventMapping(String namespace, String event) {
        jackson.removeEventMapping(namespace, event);
    }

    @Override
    public List<byte[]> getArrays() {
        return jackson.getArrays();
    }
}
