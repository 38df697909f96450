package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Play services, not
 * available here). Signs in the account it is configured with (setConfiguredAccount, none by
 * default). Without one, silent sign-in fails with status 4 (SIGN_IN_REQUIRED) and the sign-in
 * screen's result with 12501 (SIGN_IN_CANCELLED).
 */
public final class GoogleSignIn {

    /** The Google account on the device (null: none). */
    static GoogleSignInAccount configuredAccount;
    /** The account signed in to this app (null: none, or signed out). */
    static GoogleSignInAccount signedInAccount;

    private GoogleSignIn() {
    }

    /**
     * Stand-in only: sets the device's Google account and counts it as already signed in to this
     * app (so silentSignIn succeeds); null removes it.
     */
    public static void setConfiguredAccount(GoogleSignInAccount account) {
        configuredAccount = account;
        signedInAccount = account;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedInAccount;
    }

    /**
     * Reads the result the sign-in screen (GoogleSignInClient.getSignInIntent) returned: no data
     * fails with 8 (INTERNAL_ERROR), no configured account with 12501 (SIGN_IN_CANCELLED);
     * otherwise the configured account is signed in.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(8));
        }
        if (configuredAccount == null) {
            return Tasks.forException(new ApiException(12501));
        }
        signedInAccount = configuredAccount;
        return Tasks.forResult(signedInAccount);
    }
}
