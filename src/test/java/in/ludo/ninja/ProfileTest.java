/*
 * Runs the profile, avatar selection and notification screens under Robolectric against a local
 * GameServer, checking the screens and the user record the server keeps. setUp starts a server and
 * signs in, then drops the started dashboard. openOwnProfile keeps the profile controller in a
 * field, and openAvatars needs it, so it must run first. openNotifications fetches the list on the
 * socket and builds the notification screen from the reply, as the dashboard would. tap advances
 * the main looper before each click so the screens' tap guards allow it.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eu.janmuller.android.simplecropimage.CropImage;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.GameServer;
import unnamed.ConnectionManager;
import unnamed.RequestSender;
import unnamed.RoomState;
import unnamed.SessionManager;

/** Own and other players' profiles, using, buying and uploading avatars, and the notification list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Phone number the user signs in with; server.user(PHONE) reads that user's server record.
     */
    static final String PHONE = "9123456780";
    GameServer server;
    /**
     * Set by openOwnProfile and then resumed and paused by openAvatars, which fails if it has not
     * been set.
     */
    ActivityController<ProfileActivity> profile;

    @Before
    public void setUp() throws Exception {
        server = new GameServer(0, 0);
        server.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.signIn(server, host, PHONE);
        // The login reply opens the dashboard, which these tests leave out.
        assertTrue(SignedIn.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        // Clears the queue so assertWalletOpened later takes the wallet intent and not the
        // dashboard.
        shadowOf(host).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        SignedIn.end(server);
    }

    /** A field of the user on the server (a new user's coins are all bonus coins). */
    String me(String field) {
        return server.user(PHONE).get(field).getAsString();
    }

    /** Clicks once the screens' double-tap guards have run out. */
    static void tap(View view) {
        // Robolectric's main looper clock only moves when told, so a guard that compares time
        // would otherwise still block a second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    static View row(RecyclerView list, int i, int id) {
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Reads each adapter position's view by id, which needs a view holder at every position.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.add(((TextView) row(list, i, id)).getText().toString());
        return texts;
    }

    static void assertWalletOpened(Activity from, String initiatedFrom) {
        Intent wallet = shadowOf(from).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(initiatedFrom, wallet.getStringExtra("initiated_from"));
    }

    boolean replied(String path) {
        // The name must equal the path exactly, and the payload must report success.
        return server.log().stream().anyMatch(r -> r.name().equals(path) && r.payload().contains("\"success\":true"));
    }

    ProfileActivity openOwnProfile() throws Exception {
        // The MP reply may come in before the screen has resumed.
        profile = Robolectric.buildActivity(ProfileActivity.class).create();
        assertTrue(SignedIn.await(() -> server.log().stream().anyMatch(r -> r.via().equals("socket-out") && r.name().equals("MP"))));
        profile.start().postCreate(null).resume().visible();
        // The name on screen matching the server's name shows the reply has been applied.
        assertTrue(SignedIn.await(() -> profile.get().usernameText.getText().toString().equals(me("name"))));
        return profile.get();
    }

    /** Taps the profile picture; the AA reply opens the avatar grid. */
    Activity_AvatarSelection openAvatars() throws Exception {
        // The profile is resumed so it can handle the tap; it was paused by an earlier openAvatars
        // call.
        profile.resume();
        tap(profile.get().avatarImage);
        assertTrue(SignedIn.await(() -> shadowOf(profile.get()).peekNextStartedActivity() != null));
        // Paused before the avatar screen starts, as on a device when one screen covers another.
        profile.pause();
        return Robolectric.buildActivity(Activity_AvatarSelection.class, shadowOf(profile.get()).getNextStartedActivity()).setup().get();
    }

    /** Opens the list with the NRD reply, as the dashboard does. */
    Activity_Notifications openNotifications() throws Exception {
        // A one-slot array, because the handler lambda can only write to an effectively final
        // variable.
        String[] reply = {null};
        ConnectionManager.setEventHandler(new Handler(Looper.getMainLooper(), m -> {
            // Keeps the text of message 1054 and returns true for every message, so none go on to
            // other handlers.
            if (m.what == 1054) reply[0] = m.obj.toString();
            return true;
        }));
        RequestSender.send(new JSONObject(), "NRD");
        assertTrue(SignedIn.await(() -> reply[0] != null));
        // The reply text becomes the "data" extra the notification screen reads.
        return Robolectric.buildActivity(Activity_Notifications.class, new Intent().putExtra("data", reply[0])).setup().get();
    }

    @Test
    public void ownProfileShowsNameAndCountsAndOpensTheWallet() throws Exception {
        ProfileActivity p = openOwnProfile();
        assertTrue(server.socketEvents().stream().anyMatch(r -> r.name().equals("MP") && r.payload().contains(me("uid"))));
        assertEquals("My Profile", p.statusText.getText().toString());
        // A new user has played no hands.
        assertEquals("0\nHands Played", p.totalPlayedText.getText().toString());
        assertEquals(View.VISIBLE, p.editImage.getVisibility());
        tap(p.walletButton);
        assertWalletOpened(p, "profile_screen");
    }

    @Test
    public void anotherPlayersProfileFromATableShowsHandsLostWithoutWalletOrEditing() throws Exception {
        // A profile as it comes from a table, with counters hw 5 and thp 12.
        String ravi = "{\"data\":{\"_id\":\"x1\",\"un\":\"Ravi\",\"pp\":\"/static/avatar/4.png\",\"counters\":{\"hw\":5,\"thp\":12,\"fc\":0}}}";
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("data", ravi).putExtra("isFromTable", true)).setup().get();
        assertEquals("Ravi's Profile", p.statusText.getText().toString());
        // 7 is thp 12 less hw 5.
        assertEquals("7\nHands Lost", p.profitText.getText().toString());
        assertEquals(View.GONE, p.walletButton.getVisibility());
        assertEquals(View.GONE, p.editImage.getVisibility());
        assertEquals(View.GONE, p.referralLayout.getVisibility());
        // A profile without its counters closes instead of showing half a profile.
        assertTrue(Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("data", ravi.replace("thp", "x"))).setup().get().isFinishing());
    }

    @Test
    public void aFreeAvatarIsUsedAtOnce() throws Exception {
        openOwnProfile();
        Activity_AvatarSelection a = openAvatars();
        // The first two avatars are free, and the rest cost 20, 50 and 100.
        assertEquals(List.of("Choose", "Choose", "20", "50", "100"), rows(a.avatarList, R.id.item_diamond));
        tap(row(a.avatarList, 1, R.id.item_avatar));
        assertTrue(SignedIn.await(() -> me("pp").equals("/static/avatar/2.png")));
        assertTrue(a.isFinishing());
        assertEquals("/static/avatar/2.png", SessionManager.getInstance().profilePicUrl);
        // A free avatar leaves the 50 signup coins untouched.
        assertEquals("50", me("bonusCoins"));
    }

    @Test
    public void buyingAnAvatarTakesItsPriceOnceAndOneTooDearIsRefused() throws Exception {
        openOwnProfile();
        Activity_AvatarSelection a = openAvatars();
        tap(row(a.avatarList, 2, R.id.item_avatar));
        assertTrue(SignedIn.await(() -> a.isFinishing()));
        assertEquals("/static/avatar/3.png", SessionManager.getInstance().profilePicUrl);
        // The avatar at position 2 costs 20, so 50 − 20 leaves 30.
        assertEquals("30", me("bonusCoins"));

        Activity_AvatarSelection again = openAvatars();
        // The bought avatar now shows "Choose", and tapping it again would not charge.
        assertEquals(List.of("Choose", "Choose", "Choose", "50", "100"), rows(again.avatarList, R.id.item_diamond));
        // The avatar at position 4 costs 100, which is more than the 30 coins left.
        tap(row(again.avatarList, 4, R.id.item_avatar));
        assertTrue(SignedIn.await(() -> ShadowDialog.getLatestDialog() instanceof RoomState));
        assertEquals("You have not enough chips to Purchase Avatar.", ((RoomState) ShadowDialog.getLatestDialog()).messageText.getText().toString());
        assertFalse(again.isFinishing());
        // The refused purchase took nothing and left the screen open.
        assertEquals("30", me("bonusCoins"));
    }

    @Test
    public void aGalleryPhotoIsCroppedAndUploadedAsTheAvatar() throws Exception {
        openOwnProfile();
        Activity_AvatarSelection a = openAvatars();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(a.galleryButton);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri photo = Uri.parse("content://gallery/photo/1");
        // Registering the stream lets the screen read the photo through the content resolver by
        // this URI.
        shadowOf(a.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        // The real crop screen runs on the intent, and its result is handed back to the avatar
        // screen.
        CropImage cropper = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        shadowOf(a).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(SignedIn.await(() -> a.isFinishing()));
        // An uploaded avatar gets an /upload/ path on the server, which the session then uses too.
        assertTrue(me("pp").startsWith("/upload/"));
        assertEquals(me("pp"), SessionManager.getInstance().profilePicUrl);
    }

    @Test
    public void tappingANotificationMarksItReadAndOpensTheWallet() throws Exception {
        Activity_Notifications n = openNotifications();
        assertEquals(List.of("Welcome bonus"), rows(n.recyclerView, R.id.text_title));
        tap(row(n.recyclerView, 0, R.id.item_layout));
        // Marking the notification read is confirmed by the server's successful reply.
        assertTrue(SignedIn.await(() -> replied("/v1.0/misc/readNotification")));
        assertWalletOpened(n, "notifications_screen");
        // The tap opens the wallet and closes the notification screen.
        assertTrue(n.isFinishing());
    }

    @Test
    public void clearingOneNotificationRemovesThatOneHereAndOnTheServer() throws Exception {
        // A friend signs up with the user's code, which gives the user a second notification.
        IO.Options options = new IO.Options();
        // Signing up with the user's referral code makes the server add a notification for the
        // user.
        options.query = "ult=google&googleToken=friend&ue=friend@mail.in&rfc=" + me("referralCode");
        Socket friend = IO.socket(server.socketUrl(), options).connect();
        // The socket is closed only after NNTF is logged, so the notification exists before the
        // list is fetched.
        assertTrue(SignedIn.await(() -> server.log().stream().anyMatch(r -> r.name().equals("NNTF"))));
        friend.close();

        Activity_Notifications n = openNotifications();
        // The newer notification is listed first.
        assertEquals(List.of("Your friend joined", "Welcome bonus"), rows(n.recyclerView, R.id.text_title));
        // Clears the second row, the welcome bonus.
        tap(row(n.recyclerView, 1, R.id.delete_notification_call));
        assertTrue(SignedIn.await(() -> replied("/v1.0/misc/clearNotification")));
        assertEquals(List.of("Your friend joined"), rows(n.recyclerView, R.id.text_title));
        // A fresh fetch shows the notification is also gone on the server.
        assertEquals(List.of("Your friend joined"), rows(openNotifications().recyclerView, R.id.text_title));
    }

    @Test
    public void clearAllEmptiesTheListOnceTheServerHasCleared() throws Exception {
        Activity_Notifications n = openNotifications();
        tap(n.clearAllButton);
        // The empty view shows only after the server's reply, so the wait covers that request.
        assertTrue(SignedIn.await(() -> n.emptyView.getVisibility() == View.VISIBLE));
        assertEquals(0, SessionManager.getInstance().unreadCount);
        // A fresh fetch also comes back empty.
        assertEquals(View.VISIBLE, openNotifications().emptyView.getVisibility());
    }
}
