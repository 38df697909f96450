/*
 * Routes each outgoing event. sendRest first tries its fixed switch of REST calls and reports
 * whether it handled the event. Only unmatched events reach the socket, through the session's
 * shared ConnectionManager. SP gets a special case so that a login can open the socket itself.
 * enrich is a separate helper that adds device fields to the given object in place and returns
 * that same object, so it can be chained into send.
 */
package unnamed;

import android.os.Build;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.json.JSONObject;

/**
 * Sends a request to the game server under its event name. Events that have a REST twin in
 * RestClient go over REST; the others are emitted on the socket. A login ("SP") made while no
 * socket is open opens one with the login in its connect query. Both paths answer on the same
 * handler code.
 */
public class RequestSender {

    public static void send(JSONObject json, String event) {
        // REST takes priority: an event listed in sendRest never goes to the socket, even while
        // one is connected.
        if (sendRest(json, event)) {
            return;
        }
        ConnectionManager connection = SessionManager.getInstance().connectionManager;
        // Only an SP sent while the socket is down opens a connection. An SP sent while connected,
        // and every other unmatched event, goes to emitEvent whether or not the socket is open.
        if (event.equals("SP") && !connection.isSocketConnected()) {
            // The login travels as a JSON string inside the connect call instead of as a separate
            // emitted event.
            connection.connectSocket(json.toString());
        } else {
            connection.emitEvent(event, json.toString(), event);
        }
    }

    /** Adds the device and app details every login carries. */
    public static JSONObject enrich(JSONObject json) {
        // put replaces any existing value under the same key. The object is changed in place, so
        // every holder of this JSONObject sees the added fields.
        try {
            json.put("deviceId", PreferenceManagerApp.getMacId());
            json.put("deviceType", "android");
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("appVersion", AppUtils.VERSION_CODE);
        } catch (Exception e) {
            // On any failure, the error is logged and the object is returned with whichever fields
            // were put before it.
            Logger.logError(e);
        }
        return json;
    }

    /** Calls the REST twin of the event, if it has one. */
    public static boolean sendRest(JSONObject json, String event) {
        // Matching is exact and case-sensitive, so a misspelled or lower-case name falls to
        // default and goes to the socket. A null event throws NullPointerException, because a
        // switch on a String dereferences it. Several cases ignore json and call RestClient with
        // no body, for example GET_USER_DETAILS and TICKER.
        switch (event) {
            case "GET_USER_DETAILS": RestClient.getUserDetails(); return true;
            case "REQUEST_SIGN_UP_OTP": RestClient.requestSignUpOtp(json); return true;
            case "ACCEPT_TNC": RestClient.acceptTnc(); return true;
            case "ADD_HELPDESK_TICKET_COMMENT": RestClient.addHelpDeskTicketComment(json); return true;
            case "ADD_UPI_ID": RestClient.addUpiId(json); return true;
            case "BRANCH_ATTRIBUTES": RestClient.branchAttributes(json); return true;
            case "CHANGE_LANGUAGE_PREFERENCE": RestClient.changeLanguagePreference(json); return true;
            case "CHECK_FOR_UPDATE": RestClient.checkForUpdate(); return true;
            case "CLEAR_ALL_NOTIFICATIONS": RestClient.clearAllNotifications(); return true;
            case "CLEAR_NOTIFICATION": RestClient.clearNotification(json); return true;
            case "CREATE_NEW_HELPDESK_TICKET": RestClient.createNewHelpDeskTicket(json); return true;
            case "FCM_TOKEN": RestClient.updateFcmToken(json); return true;
            case "GET_BANNERS": RestClient.getBanners(); return true;
            case "GET_COINS_INFO": RestClient.getCoinsInfo(); return true;
            case "GET_COUPONS": RestClient.getCoupons(json); return true;
            case "GET_HELPDESK_TICKET": RestClient.getHelpDeskTicket(json); return true;
            case "GET_HELPDESK_TOPICS": RestClient.getHelpDeskTopics(json); return true;
            case "GET_HELPDESK_TRANSACTION_TOPICS": RestClient.getHelpDeskTransactionTopics(json); return true;
            case "GET_HELP_TOPICS": RestClient.getHelpTopics(); return true;
            case "GET_KYC_SIGNED_URL": RestClient.getKycSignedUrl(); return true;
            case "GET_NUDGE": RestClient.getNudge(json); return true;
            case "GET_NUDGES": RestClient.getNudges(); return true;
            case "GET_TOURNAMENT": RestClient.getTournamentDetails(json); return true;
            case "GET_TRANSACTION": RestClient.getTransaction(json); return true;
            case "KYC_REQUEST": RestClient.requestKyc(json); return true;
            case "LIST_HELPDESK_TICKETS": RestClient.listHelpDeskTickets(json); return true;
            case "LIST_TOURNAMENTS": RestClient.listTournaments(json); return true;
            case "PWF_GET_PAYOUT_DISTRIBUTION": RestClient.payOutDistributions(); return true;
            case "PWF_VERIFY_SHARE_CODE": RestClient.verifyShareCode(json); return true;
            case "PWF_VERIFY_TABLE_CREATIONS_DETAILS": RestClient.verifyTableCreation(json); return true;
            case "READ_NOTIFICATION": RestClient.readNotification(json); return true;
            case "REDEEM_REFERRAL_CODE": RestClient.redeemReferralCode(json); return true;
            case "REGISTER_TOURNAMENT": RestClient.registerTournament(json); return true;
            case "REQUEST_OTP": RestClient.requestOtp(json); return true;
            case "RESET_NAME_AND_LANGUAGE": RestClient.resetLanguageAndName(json); return true;
            case "SET_USER_ADDRESS": RestClient.setUserAddress(json); return true;
            case "SUBMIT_BANK_DETAILS": RestClient.submitBankDetails(json); return true;
            case "TICKER": RestClient.getTicker(); return true;
            case "VALIDATE_COUPON": RestClient.validateCoupons(json); return true;
            case "VERIFY_OTP": RestClient.verifyOtp(json); return true;
            case "VERIFY_TOURNAMENT": RestClient.verifyTournament(json); return true;
            case "GET_WALLET_BANNERS": RestClient.getWalletBanners(); return true;
            case "GET_PASSBOOK": RestClient.getPassbook(json); return true;
            case "WITHDRAW_COINS": RestClient.withdrawCoins(json); return true;
            case "GET_CASHFREE_TOKEN": RestClient.getCashFreeToken(json); return true;
            case "GET_PAYTM_TXN_TOKEN": RestClient.getPaytmTxnToken(json); return true;
            case "GET_MOBIKWIK_CHECKSUM": RestClient.getMobiKwikChecksum(json); return true;
            case "WALKTHROUGH_COMPLETED": RestClient.completeWalkThrough(); return true;
            case "GET_REFERRAL_POLICY": RestClient.getReferralPolicy(); return true;
            // false sends the caller on to the socket path in send; adding a case above moves that
            // event to REST without changing any caller.
            default: return false;
        }
    }
}
