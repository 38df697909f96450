/*
 * Runs the play-with-friends screen and a help-desk ticket screen under Robolectric against a
 * local GameServer, checking both what the screens show and what reaches the server. Each test
 * starts from setUp, which starts a fresh server, clears static state, signs in and routes REST
 * replies to the main looper. Helpers such as calls and last read server.log(), whose records
 * carry a via ("rest-in", "rest-out", "socket-out") and a name. friendsTable, open, pickTen and
 * confirm chain into the flows a player takes, and walletOpened with walletReturns plays the
 * wallet's side when the balance is short.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.ludo.ninja.helpdesk.TicketDetailsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.GameServer;
import unnamed.ApiService;
import unnamed.ConnectionManager;
import unnamed.PayoutDialog;
import unnamed.RequestSender;
import unnamed.ServiceGenerator;
import unnamed.TournamentRegistry;
import unnamed.TransactionDialog;

/** Play with friends (payouts, creating a table, joining by share code, short balance) and a help-desk ticket. */
@RunWith(RobolectricTestRunner.class)
public class PlayWithFriendsTest {

    /**
     * Phone number the user signs in with; the server keys its user record by it, as in
     * server.user(PHONE).
     */
    static final String PHONE = "9876500011";
    public GameServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so log counts such as calls(...) == 1 start from zero.
        server = new GameServer(0, 0);
        server.start();
        // The payout distribution is cached in a static field; clearing it makes the payout test's
        // single "payoutDistributions" call come from this test and not from a cache an earlier
        // test filled.
        TournamentRegistry.cachedDistribution = null;
        // These handlers are static and would otherwise still point at screens from an earlier
        // test when the login reply arrives.
        Activity_Login.loginHandler = null;
        Dashboard.messageHandler = null;
        ConnectionManager.setEventHandler(new Handler(Looper.getMainLooper()));
        // A bare activity hosts the sign-in, so the screens the login reply starts are recorded
        // against it.
        Activity blank = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.signIn(server, blank, PHONE);
        // With no login or home screen up, the login reply opens the home screen.
        assertTrue(SignedIn.await(() -> shadowOf(blank).peekNextStartedActivity() != null
                && shadowOf(blank).peekNextStartedActivityForResult() != null));
        // Both started screens are taken off the queue, so they are not mistaken for later starts.
        assertEquals(Dashboard.class.getName(), shadowOf(blank).getNextStartedActivity().getComponent().getClassName());
        shadowOf(blank).getNextStartedActivityForResult();
        // As on a device (Retrofit's Android platform), REST replies are handled on the main thread.
        ServiceGenerator.retrofit = ServiceGenerator.retrofit.newBuilder().callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        // The API service must be recreated from the new Retrofit, because one built earlier keeps
        // the old callback executor.
        ServiceGenerator.apiService = ServiceGenerator.retrofit.create(ApiService.class);
    }

    @After
    public void tearDown() {
        // Runs for each test, including failed ones, so the server started in setUp is shut down.
        SignedIn.end(server);
    }

    /**
     * Counts REST requests whose name contains path as a substring, so "verifyShareCode" matches
     * any route that ends with it.
     */
    long calls(String path) {
        return server.log().stream().filter(r -> r.via().equals("rest-in") && r.name().contains(path)).count();
    }

    /** The last request body (rest-in) or reply (socket-out, rest-out) named by part, waited for. */
    JSONObject last(String via, String part) throws Exception {
        // Waits only until one matching record exists, so if an older match is already logged it
        // returns at once and does not wait for a newer one.
        assertTrue(SignedIn.await(() -> server.log().stream().anyMatch(r -> r.via().equals(via) && r.name().contains(part))));
        // reduce((a, b) -> b) keeps the newest match, and the payload is parsed as a JSON object.
        return new JSONObject(server.log().stream().filter(r -> r.via().equals(via) && r.name().contains(part)).reduce((a, b) -> b).get().payload());
    }

    /** A friend's table, made as the game screen makes it; returns its share code. */
    String friendsTable(int boot) throws Exception {
        // Sent on the socket the way the game screen sends it; the table's share code comes back
        // in the server's socket-out reply.
        RequestSender.send(new JSONObject().put("bootValue", boot).put("maximumPlayers", 2), "CREATE_PWF_TABLE");
        return last("socket-out", "CREATE_PWF_TABLE").getJSONObject("data").getString("shareCode");
    }

    PlayWithFriends open(Intent intent) throws Exception {
        PlayWithFriends pwf = Robolectric.buildActivity(PlayWithFriends.class, intent).setup().get();
        ViewGroup pills = pwf.findViewById(R.id.bootValueLayout);
        // The screen fills the entry-fee pills after it opens; waiting for all three lets pickTen
        // take child 1 safely.
        assertTrue(SignedIn.await(() -> pills.getChildCount() == 3));
        return pwf;
    }

    /** Taps the second entry-fee pill, 10. */
    static void pickTen(Activity a) {
        View pill = ((ViewGroup) a.findViewById(R.id.bootValueLayout)).getChildAt(1);
        assertEquals("₹ 10", ((TextView) pill).getText().toString());
        pill.performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String allText(View v) {
        // Walks depth-first and writes each TextView's text followed by "|", so a row of "Rank 1"
        // and "₹18" reads "Rank 1|₹18|".
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(allText(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    static boolean payoutDialogShown() {
        // Only the most recent dialog is checked, so an older payout dialog still on screen does
        // not count.
        return ShadowDialog.getLatestDialog() instanceof PayoutDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Confirms in the payout dialog; returns the game screen it opens. */
    static Intent confirm(Activity a) throws Exception {
        assertTrue(SignedIn.await(PlayWithFriendsTest::payoutDialogShown));
        // Before the confirm tap, no screen has started yet, which shows that the game opens only
        // after the player confirms.
        assertNull(shadowOf(a).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.registerBtn).performClick();
        Intent game = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayingScreen.class.getName(), game.getComponent().getClassName());
        return game;
    }

    @Test
    public void payoutLinkShowsThePrizesForTheChosenEntryAndPlayers() throws Exception {
        PlayWithFriends pwf = open(new Intent());
        pickTen(pwf);
        pwf.findViewById(R.id.twoPlayer).performClick();
        pwf.findViewById(R.id.payoutLink).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Ten was picked with pickTen and two players with twoPlayer, and the subtitle echoes
        // both.
        assertEquals("Entry ₹10 · 2 players a table", text(dialog, R.id.payoutDetailsSubtitle));
        assertEquals("Rank 1|₹18|", allText(dialog.findViewById(R.id.payoutDetailsRows))); // 10 x 2 less 10 %
        open(new Intent()); // asked once, then kept
        // The second open(...) also waits for its pills, yet the server saw only one request, so
        // the distribution was reused.
        assertEquals(1, calls("payoutDistributions"));
    }

    @Test
    public void thePayoutLinkWaitsForThePrizes() throws Exception {
        // The prizes' reply is held back, as on a slow network.
        ServiceGenerator.retrofit = ServiceGenerator.retrofit.newBuilder().callbackExecutor(reply -> { }).build();
        ServiceGenerator.apiService = ServiceGenerator.retrofit.create(ApiService.class);
        PlayWithFriends pwf = Robolectric.buildActivity(PlayWithFriends.class, new Intent()).setup().get();
        pwf.findViewById(R.id.payoutLink).performClick();
        // With no prizes loaded, the tap must not build a dialog; the field stays null.
        assertNull(pwf.payoutDetailsDialog);
    }

    @Test
    public void createChecksTheTableThenConfirmsAndOpensTheGameToCreateIt() throws Exception {
        PlayWithFriends pwf = open(new Intent());
        pickTen(pwf);
        pwf.findViewById(R.id.createButton).performClick();
        JSONObject asked = last("rest-in", "verifyTableCreation");
        assertEquals(10, asked.getInt("bootValue"));
        // No player count was tapped, so 4 is the screen's default.
        assertEquals(4, asked.getInt("maximumPlayers"));
        Intent game = confirm(pwf);
        assertEquals("CREATE_PWF_TABLE", game.getStringExtra("en"));
        JSONObject table = new JSONObject(game.getStringExtra("data")).getJSONObject("TableData");
        assertEquals(10, table.getInt("bv"));
        assertEquals(4, table.getInt("np"));
        // The table carries the signed-in user's uid as the server knows it.
        assertEquals(server.user(PHONE).get("uid").getAsString(), table.getString("uid"));
    }

    @Test
    public void joinChecksTheShareCodeThenConfirmsAndOpensTheGameToJoin() throws Exception {
        PlayWithFriends pwf = open(new Intent());
        String code = friendsTable(10);
        pwf.findViewById(R.id.typePrivate).performClick();
        assertEquals(View.VISIBLE, pwf.findViewById(R.id.privateLayout).getVisibility());
        EditText input = pwf.findViewById(R.id.shareCodeInput);
        TextView error = pwf.findViewById(R.id.shareCodeError);

        // The text is too short to send, so the error shows without any request reaching the
        // server.
        input.setText("123"); // too short: refused on the spot
        pwf.findViewById(R.id.joinButton).performClick();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(0, calls("verifyShareCode"));

        // A well-formed code that never equals the real one, whatever the real code is, so the
        // server is the one that refuses it.
        input.setText(code.equals("000000") ? "111111" : "000000");
        pwf.findViewById(R.id.joinButton).performClick();
        assertTrue(SignedIn.await(() -> error.getVisibility() == View.VISIBLE && error.getText().toString().equals("Invalid share code")));
        assertFalse(payoutDialogShown());
        // A refused code opens neither the payout dialog nor the game.
        assertNull(shadowOf(pwf).peekNextStartedActivity());

        input.setText(code);
        pwf.findViewById(R.id.joinButton).performClick();
        Intent game = confirm(pwf);
        assertEquals("PWF_FIND_TABLE_AND_JOIN", game.getStringExtra("en"));
        assertEquals(code, new JSONObject(game.getStringExtra("data")).getString("shareCode"));
    }

    @Test
    public void aShareCodeFromALinkJoinsAFreeTableAtOnce() throws Exception {
        // Entry fee 0 makes a free table.
        String code = friendsTable(0);
        PlayWithFriends pwf = Robolectric.buildActivity(PlayWithFriends.class, new Intent().putExtra("shareCode", code)).setup().get();
        // No taps happen here: opening with the shareCode extra verifies the code and starts the
        // game by itself, with no payout dialog in between.
        assertTrue(SignedIn.await(() -> shadowOf(pwf).peekNextStartedActivity() != null));
        Intent game = shadowOf(pwf).getNextStartedActivity();
        assertEquals("PWF_FIND_TABLE_AND_JOIN", game.getStringExtra("en"));
        assertEquals(code, new JSONObject(game.getStringExtra("data")).getString("shareCode"));
        assertEquals(code, last("rest-in", "verifyShareCode").getString("shareCode"));
    }

    static IntentForResult walletOpened(Activity a) throws Exception {
        assertTrue(SignedIn.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null));
        IntentForResult wallet = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(WalletActivity.class.getName(), wallet.intent.getComponent().getClassName());
        // The screen opens the wallet for a result with request code 101 and asks it to show the
        // payment dialog straight away.
        assertEquals(101, wallet.requestCode);
        assertTrue(wallet.intent.getBooleanExtra("showPaymentDialog", false));
        // The payout dialog is skipped when money is short; the wallet comes first.
        assertFalse(payoutDialogShown());
        return wallet;
    }

    /** What the wallet hands back: the extras it was opened with, plus isSuccess. */
    static void walletReturns(Activity a, IntentForResult wallet, boolean paid) {
        // The reply copies the wallet's own extras (such as entryFee) back, so the screen can tell
        // which step to retry.
        shadowOf(a).receiveResult(wallet.intent, 1, new Intent().putExtras(wallet.intent).putExtra("isSuccess", paid));
    }

    @Test
    public void shortBalanceOpensTheWalletAndRetriesTheSameStepAfterADeposit() throws Exception {
        String code = friendsTable(50); // spends the 50 signup coins
        PlayWithFriends pwf = open(new Intent());
        pickTen(pwf);
        pwf.findViewById(R.id.createButton).performClick();
        IntentForResult wallet = walletOpened(pwf);
        assertEquals(10, wallet.intent.getIntExtra("entryFee", 0));
        walletReturns(pwf, wallet, true);
        // After a paid return, the same create check is sent again, which makes two in all.
        assertTrue(SignedIn.await(() -> calls("verifyTableCreation") == 2));
        // The balance is still short after the retry, so the wallet opens once more.
        walletOpened(pwf);

        pwf.findViewById(R.id.typePrivate).performClick();
        ((EditText) pwf.findViewById(R.id.shareCodeInput)).setText(code);
        pwf.findViewById(R.id.joinButton).performClick();
        wallet = walletOpened(pwf);
        walletReturns(pwf, wallet, false);
        // An unpaid return shows this message in the share-code error and does not retry.
        assertEquals("Adding cash failed. Please try again.", text(pwf.getWindow().getDecorView(), R.id.shareCodeError));
        walletReturns(pwf, wallet, true);
        assertTrue(SignedIn.await(() -> calls("verifyShareCode") == 2));
        // Retrying the join repeated only the join check; the create check count is unchanged.
        assertEquals(2, calls("verifyTableCreation"));
    }

    /** A ticket made as the new-ticket screen makes it, open on its details screen. */
    TicketDetailsActivity openTicket(long transactionId) throws Exception {
        // Sent on the socket as the new-ticket screen sends it; the ticket id is read from the
        // server's REST reply to that request.
        RequestSender.send(new JSONObject().put("topicId", 1).put("subTopicId", 11).put("subject", "Coins not added")
                .put("description", "Paid 10, got nothing").put("transactionId", transactionId), "CREATE_NEW_HELPDESK_TICKET");
        String id = last("rest-out", "createNewHelpdeskTicket").getJSONObject("response").getJSONObject("helpdeskTicket").getString("id");
        TicketDetailsActivity t = Robolectric.buildActivity(TicketDetailsActivity.class, new Intent().putExtra("ticketId", id)).setup().get();
        RecyclerView comments = t.findViewById(R.id.comments_list);
        // The comment list gets its adapter only once the ticket has loaded, so waiting for it
        // means the screen is filled in.
        assertTrue(SignedIn.await(() -> comments.getAdapter() != null));
        assertEquals("Ticket #" + id, text(t.getWindow().getDecorView(), R.id.title));
        return t;
    }

    @Test
    public void ticketShowsItsDetailsAndTransactionAndTakesAComment() throws Exception {
        // Fetches the passbook so the ticket can point at a transaction that exists on the server.
        RequestSender.send(new JSONObject(), "GET_PASSBOOK");
        long tid = last("rest-out", "getPassbook").getJSONObject("response").getJSONArray("transactions").getJSONObject(0).getLong("tid");
        TicketDetailsActivity t = openTicket(tid);
        View screen = t.getWindow().getDecorView();
        assertEquals("Coins not added", text(screen, R.id.subject));
        assertEquals("OPEN", text(screen, R.id.status));
        RecyclerView comments = t.findViewById(R.id.comments_list);
        // A new ticket's list has a single item before any comment is added.
        assertEquals(1, comments.getAdapter().getItemCount());
        assertTrue(SignedIn.await(() -> t.findViewById(R.id.transaction_link).getVisibility() == View.VISIBLE));
        t.findViewById(R.id.transaction_link).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TransactionDialog);
        // Some text in the dialog ends with the transaction id, because allText puts "|" after
        // each TextView.
        assertTrue(allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(tid + "|"));

        // Nothing has been typed yet, so this send is the blank case.
        t.findViewById(R.id.send_button).performClick(); // blank: refused
        assertEquals("Please enter a comment", ShadowToast.getTextOfLatestToast());
        EditText input = t.findViewById(R.id.comment_input);
        input.setText("Still waiting");
        t.findViewById(R.id.send_button).performClick();
        assertTrue(SignedIn.await(() -> comments.getAdapter().getItemCount() == 2));
        // The input is cleared once the comment is added, and exactly one request was made.
        assertEquals("", input.getText().toString());
        assertEquals(1, calls("addHelpdeskTicketComment"));
        assertEquals("Still waiting", last("rest-in", "addHelpdeskTicketComment").getString("description"));
    }

    @Test
    public void aPickedImageIsUploadedAndSentWithTheNextComment() throws Exception {
        // Id 0 is passed for the transaction.
        TicketDetailsActivity t = openTicket(0);
        File picked = File.createTempFile("picked", ".jpg");
        java.io.ByteArrayOutputStream encoded = new java.io.ByteArrayOutputStream(); // a picture the preview decodes
        // A 4×3 bitmap saved as JPEG, so the preview has real image bytes to decode.
        android.graphics.Bitmap.createBitmap(4, 3, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, encoded);
        byte[] jpeg = encoded.toByteArray();
        Files.write(picked.toPath(), jpeg);
        // With these permissions granted, the attach tap goes straight to the gallery picker and
        // asks for nothing first.
        shadowOf(t.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        t.findViewById(R.id.attach_button).performClick();
        assertTrue(SignedIn.await(() -> shadowOf(t).peekNextStartedActivityForResult() != null));
        IntentForResult gallery = shadowOf(t).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The gallery hands back a file URI to the picked JPEG; the screen then starts a crop step
        // for a result.
        shadowOf(t).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(t).getNextStartedActivityForResult();
        // The crop returns the same image-path it was given, so the file reaches the upload
        // unchanged.
        shadowOf(t).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("image-path", crop.intent.getStringExtra("image-path")));
        // One attachment id means the upload finished before the comment is sent.
        assertTrue(SignedIn.await(() -> t.attachmentIds.size() == 1));
        assertEquals(View.VISIBLE, t.attachmentImage.getVisibility()); // the preview
        assertTrue(t.attachmentImage.getDrawable() != null);

        ((EditText) t.findViewById(R.id.comment_input)).setText("Screenshot attached");
        t.findViewById(R.id.send_button).performClick();
        String name = last("rest-in", "addHelpdeskTicketComment").getJSONArray("attachmentIds").getString(0);
        // The server stored exactly the bytes written to the picked file.
        assertTrue(Arrays.equals(jpeg, server.upload(name)));
        // The sent picture shows with its comment; the preview is cleared.
        RecyclerView comments = t.findViewById(R.id.comments_list);
        assertTrue(SignedIn.await(() -> comments.getAdapter().getItemCount() == 2));
        assertEquals(View.GONE, t.attachmentImage.getVisibility());
        // A RecyclerView creates view holders only when laid out, so without this
        // findViewHolderForAdapterPosition would return null.
        comments.layout(0, 0, 1000, 2000);
        ViewGroup pictures = comments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.comment_attachments);
        assertEquals(1, pictures.getChildCount());
        // The picture in the comment loads later, so its drawable is waited for.
        assertTrue(SignedIn.await(() -> ((android.widget.ImageView) pictures.getChildAt(0)).getDrawable() != null));
    }
}
