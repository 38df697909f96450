/*
 * Robolectric tests for screens reached from other screens, each run against a fresh test server
 * with PHONE signed in by SignedIn.start. setUp also opens and then stops the home screen, so the
 * user details that the withdraw and UPI screens read are already fetched. The tests click through
 * the screens and then read the next started activity, the REST payloads the server logged
 * (through sent), or the shadow AlarmManager and NotificationManager. The last test follows one
 * tournament from registration through its alarm and reminder to the intent that login gets.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import in.ludo.ninja.helpdesk.NewTicketActivity;
import in.ludo.ninja.helpdesk.TicketsListActivity;
import in.ludo.ninja.utils.AlarmReceiver;
import in.ludo.ninja.utils.PreferenceManagerApp;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import standin.server.GameServer;
import unnamed.TournamentInfo;

/**
 * Screens and services reached from others: settings' help desk and more options, in-app targets, the
 * withdraw screen's payout ways, a ticket about a passbook row and the tournament reminder (a
 * ticket's attached pictures: PlayWithFriendsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ReachedScreensTest {

    static final String PHONE = "9876500091";
    GameServer server;

    @Before
    public void setUp() throws Exception {
        server = SignedIn.start(PHONE);
        SignedIn.openHome().pause().stop(); // as after login: the user details are fetched
    }

    @After
    public void tearDown() {
        SignedIn.end(server);
    }

    /** The payload of the last request whose REST path ends with path. */
    JSONObject sent(String path) throws Exception {
        // The assertTrue makes sure at least one matching call exists, so the get() on the next
        // line cannot fail on an empty stream.
        assertTrue(SignedIn.await(() -> server.restCalls().stream().anyMatch(r -> r.name().endsWith(path))));
        // reduce((a, b) -> b) keeps the last match in log order: if two
        // getHelpdeskTransactionTopics calls were logged, the payload of the second is parsed.
        return new JSONObject(server.restCalls().stream().filter(r -> r.name().endsWith(path)).reduce((a, b) -> b).get().payload());
    }

    @Test
    public void settingsOpensTheConfiguredHelpDeskAndMoreOptionsAndADeepLinkOpensTheScreenItNames() throws Exception {
        Activity_Dashboard_Setting settings = DashboardTest.open(Activity_Dashboard_Setting.class, new Intent());
        assertEquals(View.VISIBLE, settings.helpText.getVisibility());
        DashboardTest.tap(settings, R.id.setting_help, HelpDeskActivity.class);
        DashboardTest.tap(settings, R.id.setting_more_options, SettingsMoreOptionsActivity.class);

        // The screenName extra "TICKETS" on the login reply is what should make home start
        // TicketsListActivity.
        Dashboard home = DashboardTest.open(Dashboard.class, DashboardTest.loginReply().putExtra("screenName", "TICKETS"));
        DashboardTest.started(home, TicketsListActivity.class);
    }

    @Test
    public void withdrawOffersTheConfiguredWaysAndShowsAUpiIdAddedFromIt() throws Exception {
        ActivityController<WithdrawAmountActivity> screen = Robolectric.buildActivity(WithdrawAmountActivity.class).setup();
        WithdrawAmountActivity withdraw = screen.get();
        // Two payout ways: row 0 is the bank option, checked by its title, and row 1 leads to the
        // UPI form.
        assertEquals(2, withdraw.optionsLayout.getChildCount());
        assertEquals(withdraw.getString(R.string.addBankTitle), ((TextView) withdraw.optionsLayout.getChildAt(0)).getText().toString());
        withdraw.optionsLayout.getChildAt(1).performClick();
        Intent form = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(AddUpiIdActivity.class.getName(), form.getComponent().getClassName());

        // The UPI form is built from the very intent the withdraw screen started, as it would be
        // in the app.
        AddUpiIdActivity upi = Robolectric.buildActivity(AddUpiIdActivity.class, form).setup().get();
        upi.upiIdInput.setText("ravi@okbank");
        upi.submitButton.performClick();
        // The wait ends once the app's cached user detail holds the new id, meaning the server's
        // reply has been handled.
        assertTrue(SignedIn.await(() -> "ravi@okbank".equals(((PreferenceManagerApp) upi.getApplication()).apiService.getUserDetail().upiId)));
        // The withdraw screen is paused and resumed, and only then is its second row expected to
        // read "UPI: ravi@okbank".
        screen.pause().resume();
        assertEquals("UPI: ravi@okbank", ((TextView) withdraw.optionsLayout.getChildAt(1)).getText().toString());
    }

    @Test
    public void aPassbookRowRaisesATicketAboutItsTransaction() throws Exception {
        ActivityTransactionHistory history = Robolectric.buildActivity(ActivityTransactionHistory.class).setup().get();
        // The server returns one passbook row, and the wait covers its loading.
        assertTrue(SignedIn.await(() -> history.rows.size() == 1));
        // Clicks position 0 with no view, which is enough to fire the list's item listener.
        history.listView.performItemClick(null, 0, 0);
        Intent ticket = shadowOf(history).getNextStartedActivity();
        assertEquals(NewTicketActivity.class.getName(), ticket.getComponent().getClassName());
        // The tid is read from the JSON in the "transaction" extra; the ticket screen must then
        // send the same tid.
        long tid = new JSONObject(ticket.getStringExtra("transaction")).getLong("tid");
        // Setting up the ticket screen alone should send getHelpdeskTransactionTopics; sent waits
        // for that call.
        Robolectric.buildActivity(NewTicketActivity.class, ticket).setup();
        assertEquals(tid, sent("getHelpdeskTransactionTopics").getLong("tid"));
    }

    @Test
    public void registeringSetsAReminderForTheStartThatLeadsToTheTournament() throws Exception {
        ActivityTournamentLobby lobby = Robolectric.buildActivity(ActivityTournamentLobby.class).setup().get();
        assertTrue(SignedIn.await(() -> LobbyTest.cards(lobby).containsKey("Quick Free Match")));
        // Not every display item is a TournamentInfo, hence the instanceof check before comparing
        // ltid 1001.
        TournamentInfo free = (TournamentInfo) lobby.displayItems.stream()
                .filter(i -> i instanceof TournamentInfo && ((TournamentInfo) i).getLtid() == 1001).findFirst().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) lobby.getSystemService(Context.ALARM_SERVICE));
        // No alarm exists before the tap, so the alarm found afterwards must come from
        // registering.
        assertNull(alarms.peekNextScheduledAlarm());
        LobbyTest.tap(lobby, "Quick Free Match");
        assertTrue(SignedIn.await(() -> alarms.peekNextScheduledAlarm() != null));
        // Unlike the peek above, getNextScheduledAlarm takes the alarm off the shadow's list.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm must fire exactly at the tournament's start time.
        assertEquals((long) free.getStartTime(), alarm.triggerAtTime);

        // The alarm goes off: its reminder opens the splash, which hands the tournament on to login.
        new AlarmReceiver().onReceive(lobby, shadowOf(alarm.operation).getSavedIntent());
        NotificationManager notifications = (NotificationManager) lobby.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder uses id 617, the same id as the pushes in PushTest.
        Notification reminder = shadowOf(notifications).getNotification(617);
        Activity splash = Robolectric.buildActivity(Activity_splash.class, shadowOf(reminder.contentIntent).getSavedIntent()).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_Login.class.getName(), login.getComponent().getClassName());
        JSONObject target = new JSONObject(login.getStringExtra("notification"));
        assertEquals(1, target.getInt("type"));
        // The ltid reaches login as the string "1001", and the type as the number 1.
        assertEquals("1001", target.getString("ltid"));
    }
}
