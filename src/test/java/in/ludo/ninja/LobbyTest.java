package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.GameServer;
import unnamed.PayoutDialog;
import unnamed.RefundDialog;
import unnamed.RequestSender;

/** The tournament lobby (list, filters, free and paid joins, pushes) and the countdown screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class LobbyTest {

    static final String PHONE = "9876500001";
    GameServer server;
    String uid;

    @Before
    public void setUp() throws Exception {
        server = new GameServer(0, 0);
        server.start();
        SignedIn.signIn(server, Robolectric.buildActivity(Activity.class).setup().get(), PHONE);
        uid = server.user(PHONE).get("uid").getAsString();
    }

    @After
    public void tearDown() {
        SignedIn.end(server);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The tournament cards on screen, by name, in list order. */
    static Map<String, View> cards(Activity lobby) {
        RecyclerView list = lobby.findViewById(R.id.tournamentRecycler);
        Map<String, View> cards = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (card.findViewById(R.id.name_txt) != null) cards.put(text(card, R.id.name_txt), card);
        }
        return cards;
    }

    ActivityTournamentLobby openLobby(int cardCount) throws Exception {
        ActivityTournamentLobby lobby = Robolectric.buildActivity(ActivityTournamentLobby.class).setup().get();
        assertTrue(SignedIn.await(() -> cards(lobby).size() == cardCount));
        return lobby;
    }

    @Test
    public void lobbyShowsUpcomingTournamentsSoonestFirstThenStartedOnes() throws Exception {
        ActivityTournamentLobby lobby = openLobby(4);
        assertEquals(List.of("Quick Free Match", "Paid Ludo 10", "Mega Evening", "Free Match (started)"), List.copyOf(cards(lobby).keySet()));
        View free = cards(lobby).get("Quick Free Match");
        assertEquals("FREE", text(free, R.id.action_txt));
        assertEquals("₹20", text(free, R.id.prize_txt));
        assertEquals("0 registered", text(free, R.id.registered_txt));
        assertEquals("₹10", text(cards(lobby).get("Paid Ludo 10"), R.id.action_txt));
        assertEquals("Closed", text(cards(lobby).get("Free Match (started)"), R.id.status_txt));
    }
}
