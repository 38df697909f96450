package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Gson type of a nudge list; the argument is the screen that parses it. */
public class NudgeListTypeToken extends TypeToken<ArrayList<NudgeData>> {
    public final Object owner;

    public NudgeListTypeToken(Object owner) {
        this.owner = owner;
    }
}
