/*
 * Handles the friends menu's two choices for a PlayWithFriends screen by building an intent to the
 * matching activity and passing it to that screen's openActivity.
 */
package unnamed;

import android.content.Intent;

import in.ludo.ninja.ActivityReferral;
import in.ludo.ninja.ActivityTournamentLobby;
import in.ludo.ninja.PlayWithFriends;

public class FriendsMenuListener implements FriendsMenuCallback {
    public final PlayWithFriends activity;

    public FriendsMenuListener(PlayWithFriends activity){
        this.activity = activity;
    }

    @Override
    public void onPrivateTableClicked() {
        Intent intent = new Intent(activity.getApplicationContext(), ActivityTournamentLobby.class);
        // The isPrivateTable extra set to true is the only difference from a plain lobby launch;
        // the referral intent carries no extras.
        intent.putExtra("isPrivateTable", true);
        activity.openActivity(intent, true);
    }

    @Override
    public void onReferralClicked() {
        Intent referralIntent = new Intent(activity.getApplicationContext(), ActivityReferral.class);
        activity.openActivity(referralIntent, true);
    }
}
