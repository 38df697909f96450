/*
 * Exercises the help desk screens against a GameServer in the same JVM, signed in by
 * SignedIn.start for each test. Requests are checked in the server's log through sent, which
 * matches socket events and REST routes alike by a flattened name. Replies are checked in what the
 * screens show, including the dialog raised after a ticket is created. raiseTicket is the shared
 * path: it waits for topics, picks one and its first sub-topic, types a description and submits.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import in.ludo.ninja.helpdesk.NewTicketActivity;
import in.ludo.ninja.helpdesk.TicketDetailsActivity;
import in.ludo.ninja.helpdesk.TicketsListActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.GameServer;
import unnamed.ConnectionManager;
import unnamed.TopicPagerAdapter;

/** Help topics, raising a ticket and the open/closed tickets list. */
@RunWith(RobolectricTestRunner.class)
public class HelpDeskTest {

    GameServer server;

    @Before
    public void setUp() throws Exception {
        server = SignedIn.start("9876543212");
    }

    @After
    public void tearDown() {
        SignedIn.end(server);
    }

    /** The last request whose event or REST route names `event` (e.g. "CREATE_NEW_HELPDESK_TICKET"). */
    JSONObject sent(String event) throws Exception {
        // Underscores are removed and case is folded, so CREATE_NEW_HELPDESK_TICKET becomes
        // createnewhelpdeskticket, which a route named createNewHelpdeskTicket also contains once
        // lowered.
        String key = event.replace("_", "").toLowerCase();
        // Only records whose via ends in -in count. The wait runs first so that the .get() below
        // has a record to take.
        assertTrue(SignedIn.await(() -> server.log().stream().anyMatch(r -> r.via().endsWith("-in") && r.name().toLowerCase().contains(key))));
        // reduce keeps the last match, so when LIST_HELPDESK_TICKETS is sent a second time, the
        // later request is the one read.
        return new JSONObject(server.log().stream().filter(r -> r.via().endsWith("-in") && r.name().toLowerCase().contains(key))
                .reduce((a, b) -> b).get().payload());
    }

    @Test
    public void helpTopicsAreListedAndATapShowsTheAnswer() throws Exception {
        HelpDeskActivity desk = Robolectric.buildActivity(HelpDeskActivity.class).setup().get();
        // The topic list is filled asynchronously, so its single topic is waited for.
        assertTrue(SignedIn.await(() -> desk.topicAdapter.getItemCount() == 1));
        // A RecyclerView binds no rows until it is laid out, so it is given a size by hand;
        // without this, findViewHolderForAdapterPosition would find no holder.
        desk.topicsList.layout(0, 0, 1000, 2000);
        View row = desk.topicsList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("How to play", ((TextView) row.findViewById(R.id.title)).getText().toString());
        TextView answer = row.findViewById(R.id.content);
        // The answer stays hidden until its title is tapped, then shows the topic's text.
        assertEquals(View.GONE, answer.getVisibility());
        row.findViewById(R.id.title).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Bring all four tokens home.", answer.getText().toString());
    }

    /** The ticket-number dialog, if shown (the loader is a ProgressDialog, itself an AlertDialog). */
    static AlertDialog ticketDialog() {
        // Takes the last shown AlertDialog that is not a loader; null when there is none.
        return (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && !(d instanceof ProgressDialog)).reduce((a, b) -> b).orElse(null);
    }

    NewTicketActivity raiseTicket(String description) throws Exception {
        NewTicketActivity screen = Robolectric.buildActivity(NewTicketActivity.class).setup().get();
        TopicPagerAdapter pages = screen.pagerAdapter;
        // Waits until the topics page's list has rows; before that there is nothing to tap.
        assertTrue(SignedIn.await(() -> pages.topicsPage.list != null && pages.topicsPage.list.getChildCount() > 0));
        // Topic "Payments", then its first sub-topic button.
        pages.topicsPage.list.getChildAt(1).performClick();
        // Picking a sub-topic moves the pager to the describe page, whose subject is prefilled
        // with the sub-topic's title.
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertEquals("Money deducted but coins not added", pages.describePage.subject.getText().toString());
        pages.describePage.description.setText(description);
        screen.findViewById(R.id.submit_ticket).performClick();
        return screen;
    }

    @Test
    public void aTicketIsRaisedOnThePickedSubTopicAndItsNumberShown() throws Exception {
        NewTicketActivity screen = raiseTicket("Paid 50, got nothing");
        JSONObject req = sent("CREATE_NEW_HELPDESK_TICKET");
        // The request carries the topic and sub-topic ids, the description as typed, and the
        // subject taken from the sub-topic.
        assertEquals(1, req.getInt("topicId"));
        assertEquals(11, req.getInt("subTopicId"));
        assertEquals("Paid 50, got nothing", req.getString("description"));
        assertEquals("Money deducted but coins not added", req.getString("subject"));
        assertTrue(SignedIn.await(() -> ticketDialog() != null));
        AlertDialog dialog = ticketDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Ticket #"));
        // Confirming the ticket-number dialog closes the new-ticket screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(SignedIn.await(screen::isFinishing));
    }

    @Test
    public void aRefusedTicketShowsTheServersError() throws Exception {
        // An empty description is refused: the server's message shows as a toast and no ticket
        // dialog appears.
        raiseTicket("");
        assertTrue(SignedIn.await(() -> "Describe the problem".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, ticketDialog());
    }

    @Test
    public void ticketsListShowsOpenTicketsOpensOneAndTellsWhenNoneAreClosed() throws Exception {
        raiseTicket("Coins missing");
        assertTrue(SignedIn.await(() -> ticketDialog() != null));
        TicketsListActivity list = Robolectric.buildActivity(TicketsListActivity.class).setup().get();
        // The adapter may still be null when the screen opens, so the wait checks for it before
        // counting.
        assertTrue(SignedIn.await(() -> list.ticketsAdapter != null && list.ticketsAdapter.getItemCount() == 1));
        // The list opens on open tickets, as the request's status shows.
        assertEquals("open", sent("LIST_HELPDESK_TICKETS").getString("status"));
        list.ticketsRecyclerView.layout(0, 0, 1000, 2000);
        View row = list.ticketsRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Money deducted but coins not added",
                ((TextView) row.findViewById(R.id.subject)).getText().toString());
        // Tapping a row opens its details, with the ticket's id passed as ticketId.
        row.performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(TicketDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(list.ticketsAdapter.tickets.get(0).getId(), details.getStringExtra("ticketId"));
        // A later page that comes back empty (here as the REST reply would bring it) keeps the tickets shown.
        ConnectionManager.eventHandler.sendMessage(Message.obtain(null, 2745, "{\"success\":true,\"helpdeskTickets\":[],\"nextToken\":-1}"));
        // Idling runs the posted message at once, so the checks below see its effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.ticketsRecyclerView.getVisibility());
        assertEquals(View.GONE, list.emptyLayout.getVisibility());

        // Switching to closed tickets sends a new request with status closed. None exist, so the
        // empty view shows its resolved-tickets message and hides createTicketButton, while the
        // floating button still opens a new ticket.
        list.findViewById(R.id.closed_tickets_radio).performClick();
        assertTrue(SignedIn.await(() -> list.emptyLayout.getVisibility() == View.VISIBLE));
        assertEquals("closed", sent("LIST_HELPDESK_TICKETS").getString("status"));
        assertEquals(list.getString(R.string.you_dont_have_any_resolved_tickets_at_the_moment), list.emptyMessageText.getText().toString());
        assertEquals(View.GONE, list.createTicketButton.getVisibility());
        ((Button) list.findViewById(R.id.create_ticket_fab)).performClick();
        assertEquals(NewTicketActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
