package unnamed;

/**
 * Button callbacks of the app's dialogs: onConfirm/onCancel for RoomState and RateUsDialog, the
 * menu choices for the friends menu. Each caller overrides the ones its dialog offers.
 */
public interface FriendsMenuCallback {
    default void onConfirm() {
    }

    default void onCancel() {
    }

    default void onPrivateTableClicked() {
    }

    default void onReferralClicked() {
    }
}
