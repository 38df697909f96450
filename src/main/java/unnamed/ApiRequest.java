package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * A JSON object used as a REST request body (and as the failure payload RestClient posts). Gson
 * writes and reads it as the plain object it holds; toString gives that JSON.
 */
@JsonAdapter(ApiRequest.Adapter.class)
public class ApiRequest {

    public final JsonObject json;

    public ApiRequest() {
        this(new JsonObject());
    }

    public ApiRequest(JsonObject json) {
        this.json = json;
    }

    public void addProperty(String key, String value) {
        json.addProperty(key, value);
    }

    public void putString(String key, String value) {
        json.addProperty(key, value);
    }

    public void putBoolean(String key, boolean value) {
        json.addProperty(key, value);
    }

    public JsonElement get(String key) {
        return json.get(key);
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static class Adapter implements JsonSerializer<ApiRequest>, JsonDeserializer<ApiRequest> {
        @Override
        public JsonElement serialize(ApiRequest src, Type type, JsonSerializationContext context) {
            return src.json;
        }

        @Override
        public ApiRequest deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
            return new ApiRequest(element.getAsJsonObject());
        }
    }
}
