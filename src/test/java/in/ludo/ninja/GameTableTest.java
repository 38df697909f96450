/*
 * Plays whole games through the app's table screen against a GameServer in the same JVM, with a
 * second phone number acting as the other player through server.actAs. Each test signs PHONE in
 * via SignedIn.start. playFriendsTable is the shared path: it opens the table from an intent,
 * waits for its share code and for pending balance fetches to settle, lets FRIEND join by that
 * code, then waits for the result screen. The tournament tests register both players, follow the
 * countdown screen to the table or back to the lobby, and check coins in the server's user record.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.GameServer;
import unnamed.ConnectionManager;
import unnamed.RequestSender;
import unnamed.ServiceGenerator;
import unnamed.SessionManager;

/** The game table: friends' and tournament tables reach the server and end with the result screen; finished games lead to rate-us. */
@RunWith(RobolectricTestRunner.class)
public class GameTableTest {

    /**
     * PHONE runs the app; FRIEND is only ever driven through server.actAs.
     */
    static final String PHONE = "9123400051", FRIEND = "9123400052";
    GameServer server;

    @Before
    public void setUp() throws Exception {
        server = SignedIn.start(PHONE);
    }

    @After
    public void tearDown() {
        PlayingScreen.uiHandler = null; // the tables these tests left open
        SignedIn.end(server);
    }

    /**
     * Values are stored as JSON strings, so body("ltid", 7001) gives {"ltid":"7001"}, not a
     * number.
     */
    static JsonObject body(String key, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, String.valueOf(value));
        return o;
    }

    /** Waits for the screen `from` starts (one list for all screens: others started meanwhile are passed over). */
    static Intent next(Activity from, Class<?> screen) throws Exception {
        return DashboardTest.started(from, screen);
    }

    /** The game's table, opened as its opener opens it; the friend fills it with the share code it got. Returns the result screen's intent. */
    /** Where the server's log last shows a record named by part, or -1. */
    static int last(GameServer server, String part) {
        // Scans from the end so the most recent match wins. Names match by substring and case
        // matters, which is what tells "getUserDetails" apart from "GET_USER_DETAILS".
        List<GameServer.Rec> log = server.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).name().contains(part)) return i;
        }
        return -1;
    }

    /**
     * Opens the given table, waits for its share code and for balance fetches to settle, has
     * FRIEND join by the code and returns the result screen's intent. The table must already be
     * finishing by then.
     */
    Intent playFriendsTable(Intent game) throws Exception {
        PlayingScreen table = Robolectric.buildActivity(PlayingScreen.class, game).setup().get();
        // FRIEND joins by this code, so nothing can go on until the table has one.
        assertTrue(SignedIn.await(() -> table.shareCode != null));
        // A paid table's spend is pushed as GET_USER_DETAILS. Its fetch is let finish before the game
        // ends, or its reply could land after the end's and leave the older balance.
        assertTrue(SignedIn.await(() -> last(server, "getUserDetails") >= last(server, "GET_USER_DETAILS")
                && ServiceGenerator.dispatcher.runningCallsCount() + ServiceGenerator.dispatcher.queuedCallsCount() == 0));
        assertTrue(server.actAs(FRIEND, "PWF_FIND_TABLE_AND_JOIN", body("shareCode", table.shareCode)).get("success").getAsBoolean());
        Intent result = next(table, Activity_Winner.class);
        assertTrue(table.isFinishing());
        assertEquals(table.shareCode, result.getStringExtra("shareCode"));
        return result;
    }

    @Test
    public void friendsTableIsCreatedWithAShareCodeAndEndsWithTheResult() throws Exception {
        PlayWithFriends pwf = Robolectric.buildActivity(PlayWithFriends.class).setup().get();
        ViewGroup pills = pwf.findViewById(R.id.bootValueLayout);
        // The three pills arrive from the server; tapping before they exist would click nothing.
        assertTrue(SignedIn.await(() -> pills.getChildCount() == 3));
        pills.getChildAt(0).performClick(); // free
        pwf.findViewById(R.id.twoPlayer).performClick();
        pwf.findViewById(R.id.createButton).performClick();
        Intent game = next(pwf, PlayingScreen.class);

        Intent result = playFriendsTable(game);
        String code = result.getStringExtra("shareCode");
        // The friend's join was found by the code, and a table can not be joined twice.
        assertFalse(server.actAs(FRIEND, "PWF_FIND_TABLE_AND_JOIN", body("shareCode", code)).get("success").getAsBoolean());
        JSONArray players = new JSONObject(result.getStringExtra("data")).getJSONObject("data").getJSONArray("pi");
        assertEquals(2, players.length());
        assertTrue(players.toString().contains(server.user(PHONE).get("uid").getAsString()));
        // The result screen is built from the returned intent, and afterwards one game is counted.
        Robolectric.buildActivity(Activity_Winner.class, result).setup();
        assertEquals(1, SessionManager.getInstance().gamesPlayed);
    }

    @Test
    public void homeShowsTheBalanceAPaidGameLeft() throws Exception {
        Dashboard home = SignedIn.openHome().get();
        // Before any game, the 50 is the sign-up bonus alone.
        assertEquals("50", home.walletButton.getText().toString());
        Intent game = freeTable();
        // Makes the free table a paid one by editing its text. org.json writes "bv":0 with no
        // space, so the replace matches and bv becomes 10.
        game.putExtra("data", game.getStringExtra("data").replace("\"bv\":0", "\"bv\":10"));
        playFriendsTable(game);
        JsonObject user = server.user(PHONE);
        // The expected balance is read from the server after the game, as the sum of its three
        // coin fields, rather than computed here.
        long coins = user.get("actualCoins").getAsLong() + user.get("addedCoins").getAsLong() + user.get("bonusCoins").getAsLong();
        assertTrue(SignedIn.await(() -> home.walletButton.getText().toString().equals(String.valueOf(coins))));
    }

    @Test
    public void aTableStillWaitingIsRejoinedAfterAReconnect() throws Exception {
        PlayingScreen table = Robolectric.buildActivity(PlayingScreen.class, freeTable()).setup().get();
        assertTrue(SignedIn.await(() -> table.shareCode != null));
        ConnectionManager connection = SessionManager.getInstance().connectionManager;
        connection.disconnectSocket();
        // The app reconnects by itself at once (a silent phone login), so the drop may not be seen
        // here; the new login's reply says rejoin.
        assertTrue(SignedIn.await(() -> server.socketEvents().stream().anyMatch(r -> r.name().equals("RJT"))));
        // After the rejoin the same share code still fills the table, and the game ends on the
        // result screen.
        assertTrue(server.actAs(FRIEND, "PWF_FIND_TABLE_AND_JOIN", body("shareCode", table.shareCode)).get("success").getAsBoolean());
        next(table, Activity_Winner.class);
    }

    static Intent freeTable() throws Exception {
        // Builds a create request intent: event CREATE_PWF_TABLE and a data string holding
        // TableData with bv 0, np 2 and gt normal. Tests reuse it as is or edit its text.
        return new Intent().putExtra("en", "CREATE_PWF_TABLE").putExtra("data",
                new JSONObject().put("TableData", new JSONObject().put("bv", 0).put("np", 2).put("gt", "normal")).toString());
    }

    @Test
    public void rateUsShowsOnTheHomeScreenAfterTheConfiguredNumberOfGames() throws Exception {
        assertEquals(3, SessionManager.getInstance().rateUsGameThreshold); // from the server's config
        Intent game = freeTable();
        // Two games stay under the threshold of 3, so the first home screen shows no dialog. The
        // third game reaches it: the next home screen shows rate-us, and the count returns to 0.
        playFriendsTable(game);
        playFriendsTable(game);
        Dashboard home = SignedIn.openHome().get();
        assertTrue(home.rateUsDialog == null || !home.rateUsDialog.isShowing());
        playFriendsTable(game);
        Dashboard again = SignedIn.openHome().get();
        assertTrue(again.rateUsDialog != null && again.rateUsDialog.isShowing());
        assertEquals(0, SessionManager.getInstance().gamesPlayed);
    }

    @Test
    public void registeredTournamentStartsCountsDownSeatsItsPlayersAndEnds() throws Exception {
        Dashboard home = SignedIn.openHome().get();
        // The app registers for 7001 through its own request path; FRIEND registers through the
        // server.
        server.addTournament(7001, "Evening Cup", System.currentTimeMillis() + 1500, 0, 2);
        RequestSender.send(new JSONObject().put("ltid", 7001), "REGISTER_TOURNAMENT");
        assertTrue(server.actAs(FRIEND, "REGISTER_TOURNAMENT", body("ltid", 7001)).get("success").getAsBoolean());
        // Both registrations must be on the server before the countdown is awaited.
        assertTrue(SignedIn.await(() -> server.registrations(7001).size() == 2));

        // The countdown screen is started without a tap and carries the tournament id as ltid.
        Intent countdown = next(home, ActivityCountdownAndLobby.class);
        assertEquals(7001, countdown.getLongExtra("ltid", 0));
        Activity counting = Robolectric.buildActivity(ActivityCountdownAndLobby.class, countdown).setup().get();
        Intent game = next(counting, PlayingScreen.class);
        // From the countdown, the table opens with a join event rather than a create.
        assertEquals("JOIN_TOURNAMENT_TABLE", game.getStringExtra("en"));
        PlayingScreen table = Robolectric.buildActivity(PlayingScreen.class, game).setup().get();
        assertTrue(SignedIn.await(() -> server.socketEvents().stream().anyMatch(r -> r.name().equals("JOIN_TOURNAMENT_TABLE"))));
        assertTrue(server.actAs(FRIEND, "JOIN_TOURNAMENT_TABLE", body("ltid", 7001)).get("success").getAsBoolean());
        Intent result = next(table, Activity_Winner.class);
        assertEquals(2, new JSONObject(result.getStringExtra("data")).getJSONObject("data").getJSONArray("pi").length());
    }

    @Test
    public void aPlayerNoTableTakesIsSentBackWithTheEntryFee() throws Exception {
        Dashboard home = SignedIn.openHome().get();
        server.addTournament(7002, "Lonely Cup", System.currentTimeMillis() + 1500, 10, 2);
        RequestSender.send(new JSONObject().put("ltid", 7002), "REGISTER_TOURNAMENT");
        // Registering for 7002 takes 10 of the 50 bonus coins, leaving 40.
        assertTrue(SignedIn.await(() -> server.user(PHONE).get("bonusCoins").getAsLong() == 40));
        Activity counting = Robolectric.buildActivity(ActivityCountdownAndLobby.class, next(home, ActivityCountdownAndLobby.class)).setup().get();
        // No second player registers, so the countdown sends PHONE back to the lobby with
        // showRefundDialog, and bonus plus added coins return to 50.
        assertTrue(next(counting, ActivityTournamentLobby.class).hasExtra("showRefundDialog"));
        JsonObject user = server.user(PHONE);
        assertEquals(50, user.get("bonusCoins").getAsLong() + user.get("addedCoins").getAsLong());
    }
}
