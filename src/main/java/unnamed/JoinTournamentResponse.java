package unnamed;

import com.google.gson.JsonObject;

/** The GAME_STARTED push: data is the table handed to the game screen as it is. */
public class JoinTournamentResponse {
    public boolean flag;
    public JsonObject data;

    public JsonObject getData() {
        return data;
    }
}
