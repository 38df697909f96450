package unnamed;

import com.google.gson.JsonObject;

/**
 * Reply of every REST endpoint: {"response": {...}}. RestClient posts the inner object.
 */
public class ApiResponse {

    public JsonObject response;

    @Override
    public String toString() {
        return String.valueOf(response);
    }
}
