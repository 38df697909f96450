/*
 * Robolectric tests of the result screen, fed a three-player result as a JSON string whose pi
 * array sits under data.data. setUp signs a fixed number in to a fresh server from a bare
 * Activity. open must run after that, because it marks the viewer's own entry with the saved user
 * id. Native graphics mode lets the scorecard image actually be drawn, so the shared file has
 * content. tap waits out the screen's one-second tap guard before each click.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import in.ludo.ninja.utils.PreferenceManagerApp;

import java.io.File;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.server.GameServer;

/** The result screen: ranks and prizes, sharing the scorecard, and leaving for home or another game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WinnerTest {

    GameServer server;

    @Before
    public void setUp() throws Exception {
        server = new GameServer(0, 0);
        server.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.signIn(server, host, "9123400011");
    }

    @After
    public void tearDown() {
        SignedIn.end(server);
    }

    static JSONObject player(String id, int w, String status, int rank, String name, int score, int chips) throws Exception {
        // Every player gets the same avatar path, and only the fields passed in differ.
        return new JSONObject().put("_id", id).put("w", w).put("status", status).put("rank", rank)
                .put("un", name).put("pp", "/avatar/1.png").put("score", score).put("chips", chips);
    }

    /** The game's result as the game screen passes it; my own entry finished with myChips. */
    static Activity_Winner open(int myChips, boolean showShare) throws Exception {
        // Entries are listed in reverse rank order, so the screen must place players by rank, not
        // by list position; the third player's score of -1 is the one shown as Left.
        JSONArray pi = new JSONArray()
                .put(player("p3", 3, "loser", 3, "Ravi", -1, 0))
                .put(player(PreferenceManagerApp.getSavedUserId(), 2, "loser", 2, "Me", 40, myChips)
                        .put("screenTitle", "<b>Well played</b>").put("shareMessage", "I came 2nd")
                        .put("showShareOptions", showShare))
                .put(player("p1", 1, "winner", 1, "Asha", 90, 50));
        // The array is wrapped as data.pi inside the data extra and passed as a string.
        Intent intent = new Intent().putExtra("data", new JSONObject().put("data", new JSONObject().put("pi", pi)).toString());
        return Robolectric.buildActivity(Activity_Winner.class, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks once the screen's double-tap guard has run out. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    @Test
    public void showsPlacesPrizesAndShareRule() throws Exception {
        Activity_Winner w = open(10, true);
        assertEquals("Asha", text(w, R.id.tvWinnerName));
        assertEquals("Asha", text(w, R.id.tvWRPlayerNameGoldFirst));
        assertEquals("90", text(w, R.id.tvTotalScoreFirst));
        assertEquals("Me", text(w, R.id.tvWRPlayerNameGoldSecond));
        assertEquals("2nd", text(w, R.id.tvWRProfileRankSecond));
        // The third player's score of -1 shows as Left rather than a number.
        assertEquals("Left", text(w, R.id.tvTotalScoreThird));
        // The HTML title arrives with its tags removed.
        assertEquals("Well played", text(w, R.id.tvWinTitle));
        assertTrue(text(w, R.id.tvRank).endsWith("2nd"));
        assertTrue(text(w, R.id.tvChipsEarnedFirst).contains("50"));
        // With three players the fourth row is hidden.
        assertEquals(View.GONE, w.findViewById(R.id.llayoutFourth).getVisibility());
        assertEquals(1, w.rankContainer.getChildCount());
        assertEquals(View.VISIBLE, w.findViewById(R.id.ivShare).getVisibility());

        // No share buttons when the server does not offer them, or when I won nothing.
        assertEquals(View.GONE, open(10, false).findViewById(R.id.ivShare).getVisibility());
        assertEquals(View.GONE, open(0, true).findViewById(R.id.ivWhatsapp).getVisibility());
    }

    @Test
    public void sharesScorecardImage() throws Exception {
        Activity_Winner w = open(10, true);
        tap(w.findViewById(R.id.ivShare));
        // Sharing opens a chooser that wraps a send intent, whose stream is a content Uri from the
        // app's own provider authority.
        Intent chooser = shadowOf(w).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("in.ludo.ninja.provider", uri.getAuthority());
        // The scorecard is written under files/app-share before being shared.
        assertTrue(new File(w.getFilesDir(), "app-share/scorecard.jpg").length() > 0);

        tap(w.findViewById(R.id.ivWhatsapp));
        // The second button skips the chooser's choice and targets one chat app's package with the
        // same Uri.
        send = shadowOf(w).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void playOnlineOpensLobbyAndHomeCloses() throws Exception {
        Activity_Winner w = open(10, true);
        tap(w.findViewById(R.id.play));
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals(ActivityTournamentLobby.class.getName(), next.getComponent().getClassName());
        // Play online opens the tournament lobby with isLudoMode set and closes the result screen.
        assertTrue(next.getBooleanExtra("isLudoMode", false));
        assertTrue(w.isFinishing());

        Activity_Winner home = open(10, true);
        tap(home.findViewById(R.id.btnMoranHome));
        // Home just closes the screen.
        assertTrue(home.isFinishing());
    }
}
