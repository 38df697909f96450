/*
 * Drives the tournament lobby and the countdown screen under Robolectric against a local
 * GameServer that each test starts and signs one phone user into. Screens are opened through
 * open(), which keeps their controllers so tearDown can take each one down before the session
 * ends. The helpers read the lobby's cards by name, tap their action text, push socket events to
 * the signed-in uid, filter the REST calls the server recorded, and find shown dialogs or started
 * intents. Most checks wait on SignedIn.await conditions, since the screens change only after
 * server replies.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.server.GameServer;
import unnamed.PayoutDialog;
import unnamed.ProgressFragment;
import unnamed.RefundDialog;
import unnamed.TournamentRegistry;

/** The tournament lobby (list, filters, free and paid joins, pushes) and the countdown screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class LobbyTest {

    /**
     * Every controller open() built, in order, so tearDown can pause, stop and destroy all of
     * them, including lobbies a test left behind.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();
    GameServer server;
    /**
     * The server's uid for the signed-in number; pushes go to it and registration lists are
     * compared against it.
     */
    String uid;

    @Before
    public void setUp() throws Exception {
        // A new run of the app: no filters chosen, no tournament started yet.
        TournamentRegistry.selectedFilterCodes.clear();
        // These fields are static, so they outlive a test in the same process; without this reset,
        // a filter or a started tournament from an earlier test would shape this one.
        TournamentRegistry.advancedFilterActive = false;
        TournamentRegistry.registeredTournaments.clear();
        server = new GameServer(0, 0);
        server.start();
        SignedIn.signIn(server, Robolectric.buildActivity(Activity.class).setup().get(), "9876500001");
        uid = server.user("9876500001").get("uid").getAsString();
    }

    @After
    public void tearDown() {
        // Paused, the lobbies stop polling, so no reply of theirs reaches the next test.
        screens.forEach(screen -> screen.pause().stop().destroy());
        // Runs after every screen is destroyed, so no screen is still using the session when it
        // ends.
        SignedIn.end(server);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume, so it is live and laid out
        // when returned.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The tournament cards on screen, by name, in list order. */
    static Map<String, View> cards(Activity lobby) {
        RecyclerView list = lobby.findViewById(R.id.tournamentRecycler);
        // A LinkedHashMap keeps insertion order, so keySet() follows the list; two cards with the
        // same name would collapse into one entry, the later one winning.
        Map<String, View> cards = new LinkedHashMap<>();
        // Only children the RecyclerView has laid out are counted; the tall screen set in @Config
        // lets every card fit, and a card scrolled off would be missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            cards.put(((TextView) list.getChildAt(i).findViewById(R.id.name_txt)).getText().toString(), list.getChildAt(i));
        }
        return cards;
    }

    static String card(Activity lobby, String name, int id) {
        // Throws a NullPointerException when no card has that name, so a wrong name fails at once.
        return ((TextView) cards(lobby).get(name).findViewById(id)).getText().toString();
    }

    static void tap(Activity lobby, String name) {
        cards(lobby).get(name).findViewById(R.id.action_txt).performClick();
    }

    ActivityTournamentLobby openLobby(int cardCount) throws Exception {
        ActivityTournamentLobby lobby = open(ActivityTournamentLobby.class, null);
        // Waits for exactly cardCount cards; tests that add a tournament pass the larger count.
        assertTrue(SignedIn.await(() -> cards(lobby).size() == cardCount));
        return lobby;
    }

    void push(String en, String fields) {
        // Fails at once unless server.push returns 1. The fields string may use unquoted keys and
        // single quotes, which JsonParser accepts.
        assertEquals(1, server.push(uid, en, JsonParser.parseString(fields).getAsJsonObject()));
    }

    List<String> sent(String path) {
        // Matches on the end of each recorded call's name and keeps the payloads in the order the
        // server recorded them.
        return server.restCalls().stream().filter(r -> r.name().endsWith(path)).map(GameServer.Rec::payload).toList();
    }

    static <T> T shown(Class<T> type) {
        // Matches the exact class, so a subclass is not found, and skips dialogs no longer
        // showing; null lets await conditions keep polling.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.getClass() == type && d.isShowing()).map(type::cast).findFirst().orElse(null);
    }

    /** Waits for the next start of this screen, passing over others (such as the Dashboard the login opens). */
    static Intent started(Class<? extends Activity> screen) throws Exception {
        Intent[] found = new Intent[1];
        assertTrue(SignedIn.await(() -> {
            // Each getNextStartedActivity() call removes that intent from the queue, so intents
            // for other screens are dropped here; the loop stops at the first match, leaving later
            // ones for the next call.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    @Test
    public void lobbyListsUpcomingTournamentsSoonestFirstThenStartedOnes() throws Exception {
        // Four cards are expected with no tournament added.
        ActivityTournamentLobby lobby = openLobby(4);
        // Upcoming ones by start time, then the started one last, read in list order.
        assertEquals(List.of("Quick Free Match", "Paid Ludo 10", "Mega Evening", "Free Match (started)"), List.copyOf(cards(lobby).keySet()));
        // Three texts joined by spaces: a free card's action reads "FREE" rather than a fee.
        assertEquals("FREE ₹20 0 registered", card(lobby, "Quick Free Match", R.id.action_txt) + " "
                + card(lobby, "Quick Free Match", R.id.prize_txt) + " " + card(lobby, "Quick Free Match", R.id.registered_txt));
        assertEquals("₹10", card(lobby, "Paid Ludo 10", R.id.action_txt));
        assertEquals("Closed", card(lobby, "Free Match (started)", R.id.status_txt));
    }

    @Test
    public void aListReplyWithoutANextTokenStillReplacesTheList() throws Exception {
        ActivityTournamentLobby lobby = openLobby(4);
        // The reply is posted straight to the lobby's own handler with message code 2713, without
        // the server; its list is empty and it has no next token, and the cards must still clear.
        lobby.messageHandler.obtainMessage(2713, "{\"success\":true,\"tournamentList\":[]}").sendToTarget();
        assertTrue(SignedIn.await(() -> cards(lobby).isEmpty()));
    }

    @Test
    public void quickAndAdvancedFiltersListOnlyTheirTournaments() throws Exception {
        ActivityTournamentLobby lobby = openLobby(4);
        // The chip at index 1 of the quick filter row, checked to read "Free" before it is tapped.
        TextView free = (TextView) ((RecyclerView) lobby.findViewById(R.id.filterRecycler)).getChildAt(1);
        assertEquals("Free", free.getText().toString());
        free.performClick();
        assertTrue(SignedIn.await(() -> cards(lobby).keySet().equals(Set.of("Quick Free Match", "Free Match (started)"))));
        // The advanced sheet (its one box: Mega) replaces the chip.
        lobby.findViewById(R.id.filterButton).performClick();
        // Not asserted: if the sheet never gets a view, the next line fails with a
        // NullPointerException.
        SignedIn.await(() -> lobby.advancedFilterFragment.getView() != null);
        View sheet = lobby.advancedFilterFragment.getView();
        ((CheckBox) ((ViewGroup) sheet.findViewById(R.id.advancedFilterList)).getChildAt(0)).setChecked(true);
        sheet.findViewById(R.id.advancedFilterApply).performClick();
        assertTrue(SignedIn.await(() -> cards(lobby).keySet().equals(Set.of("Mega Evening"))));
        assertEquals(View.VISIBLE, lobby.findViewById(R.id.filterIndicator).getVisibility());
        // The regex keeps only the filterCodes array from each listTournaments payload; three
        // calls give ALL on open, FREE after the chip, MEGA after the sheet, so the sheet's choice
        // is sent without the chip's.
        assertEquals(List.of("[\"ALL\"]", "[\"FREE\"]", "[\"MEGA\"]"),
                sent("listTournaments").stream().map(p -> p.replaceAll(".*\"filterCodes\":(\\[[^]]*]).*", "$1")).toList());
    }

    @Test
    public void joiningAFreeTournamentRegistersOnTheServerAndMarksTheCard() throws Exception {
        ActivityTournamentLobby lobby = openLobby(4);
        tap(lobby, "Quick Free Match");
        // The card's action text turns to "Registered" and its count goes from 0 to 1.
        assertTrue(SignedIn.await(() -> card(lobby, "Quick Free Match", R.id.action_txt).equals("Registered")));
        assertEquals("1 registered", card(lobby, "Quick Free Match", R.id.registered_txt));
        assertEquals(List.of(uid), server.registrations(1001));
    }

    @Test
    public void paidJoinRegistersFromTheEntryFeeDialogOrOpensTheWalletWhenShort() throws Exception {
        // Starts three hours ahead (10,800,000 ms); its 100 is the entry fee the wallet intent
        // carries below.
        server.addTournament(2001, "High Stakes", System.currentTimeMillis() + 10_800_000, 100, 4);
        ActivityTournamentLobby lobby = openLobby(5);
        tap(lobby, "Paid Ludo 10");
        assertTrue(SignedIn.await(() -> shown(PayoutDialog.class) != null));
        shown(PayoutDialog.class).findViewById(R.id.registerBtn).performClick();
        assertTrue(SignedIn.await(() -> card(lobby, "Paid Ludo 10", R.id.action_txt).equals("Registered")));
        assertEquals(List.of(uid), server.registrations(1002));
        // The server's bonusCoins for the user must read 40 after the ₹10 paid join.
        assertEquals(40, server.user(uid).get("bonusCoins").getAsInt());

        tap(lobby, "High Stakes");
        // Without enough funds the tap opens the wallet instead of a dialog, passing the fee as
        // entryFee.
        Intent wallet = started(WalletActivity.class);
        assertEquals(100, wallet.getIntExtra("entryFee", 0));
        // After a deposit the tournament is verified again (still short here: the wallet again).
        shadowOf(lobby).receiveResult(wallet, Activity.RESULT_OK, new Intent().putExtra("isSuccess", true));
        assertEquals(100, started(WalletActivity.class).getIntExtra("entryFee", 0));
        // One verifyTournament for the paid join, one for the first High Stakes tap, and one after
        // the deposit.
        assertEquals(3, sent("verifyTournament").size());
        assertEquals(List.of(), server.registrations(2001));
    }

    @Test
    public void registrationCountPushOnlyRaisesTheCountAndAFullTournamentTakesNoOne() throws Exception {
        ActivityTournamentLobby lobby = openLobby(4);
        push("REGISTRATION_COUNT", "{flag:true,data:[{ltid:1001,numRegistrations:5}]}");
        assertTrue(SignedIn.await(() -> card(lobby, "Quick Free Match", R.id.registered_txt).equals("5 registered")));
        // 1001 falls to 3 in this push, yet its card must stay at 5; 1002 reaching 200 turns that
        // card to "Full".
        push("REGISTRATION_COUNT", "{flag:true,data:[{ltid:1001,numRegistrations:3},{ltid:1002,numRegistrations:200}]}");
        assertTrue(SignedIn.await(() -> card(lobby, "Paid Ludo 10", R.id.action_txt).equals("Full")));
        assertEquals("5 registered", card(lobby, "Quick Free Match", R.id.registered_txt));
        tap(lobby, "Paid Ludo 10");
        assertEquals("This tournament is full. Try another one.", ShadowToast.getTextOfLatestToast());
        // A full card is refused on the device, before any verifyTournament call.
        assertEquals(List.of(), sent("verifyTournament"));
    }

    @Test
    public void tournamentStartedPushOpensTheCountdownOncePerTournament() throws Exception {
        ActivityTournamentLobby lobby = openLobby(4);
        push("TOURNAMENT_STARTED", "{data:{ltid:4001,timer:7}}");
        Intent countdown = started(ActivityCountdownAndLobby.class);
        assertEquals(4001, countdown.getLongExtra("ltid", 0));
        // The push's timer value 7 reaches the countdown as countdownOffset.
        assertEquals(7, countdown.getIntExtra("countdownOffset", 0));
        assertTrue(lobby.isFinishing());
        // Back in the lobby a repeat is ignored; the start of another tournament, sent after it, opens.
        openLobby(4);
        push("TOURNAMENT_STARTED", "{data:{ltid:4001,timer:7}}");
        push("TOURNAMENT_STARTED", "{data:{ltid:4002,timer:9}}");
        // started() returns the first countdown intent, so if the repeat for 4001 had opened one
        // this would read 4001 and fail.
        assertEquals(4002, started(ActivityCountdownAndLobby.class).getLongExtra("ltid", 0));
    }

    @Test
    public void startedRegisteredTournamentOpensTheCountdownThenTheTable() throws Exception {
        // Four seconds ahead, within the 15 s window the next comments name.
        long start = System.currentTimeMillis() + 4000;
        server.addTournament(3001, "Starting Now", start, 0, 2);
        ActivityTournamentLobby lobby = openLobby(5);
        tap(lobby, "Starting Now");
        // Registered less than 15 s before the start: the "about to start" wait shows.
        assertTrue(SignedIn.await(() -> lobby.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProgressFragment)));
        assertEquals(List.of(uid), server.registrations(3001));
        // A second player, so the server has a table for them at the start.
        server.actAs("9000000301", "REGISTER_TOURNAMENT", com.google.gson.JsonParser.parseString("{ltid:3001}").getAsJsonObject());

        // Waits until 200 ms past the start, over four seconds of real time, so SignedIn.await
        // must allow that long.
        assertTrue(SignedIn.await(() -> System.currentTimeMillis() > start + 200));
        open(ActivityTournamentLobby.class, null);
        Intent countdown = started(ActivityCountdownAndLobby.class);
        assertEquals(3001, countdown.getLongExtra("ltid", 0));
        // The countdown opened with the intent the lobby sent must start PlayingScreen with
        // JOIN_TOURNAMENT_TABLE and this tournament's ltid in its data.
        open(ActivityCountdownAndLobby.class, countdown);
        Intent table = started(PlayingScreen.class);
        assertEquals("JOIN_TOURNAMENT_TABLE", table.getStringExtra("en"));
        assertTrue(table.getStringExtra("data").contains("\"ltid\":3001"));
    }

    @Test
    public void noTableAssignedSendsTheUserBackToTheLobbyWithTheRefundMessage() throws Exception {
        // ltid is put as a long, matching the getLongExtra reads in these tests.
        Intent intent = new Intent().putExtra("ltid", 1001L).putExtra("countdownOffset", 30);
        Activity screen = open(ActivityCountdownAndLobby.class, intent);
        push("TOURNAMENT_JOIN_STATUS", "{data:{status:'TABLE_NOT_ASSIGNED',message:'No table; 0 coins refunded.'}}");
        // The countdown sends the user back to the lobby and finishes itself.
        Intent back = started(ActivityTournamentLobby.class);
        assertTrue(screen.isFinishing());
        // The lobby is opened with the countdown's own intent, which carries what it needs to show
        // RefundDialog with the pushed message.
        ActivityTournamentLobby lobby = open(ActivityTournamentLobby.class, back);
        assertTrue(SignedIn.await(() -> cards(lobby).size() == 4));
        assertEquals("No table; 0 coins refunded.", shown(RefundDialog.class).messageText.getText().toString());
    }
}
