package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Play services,
 * not available here). See GoogleSignIn for the account it signs in.
 */
public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** The sign-in screen; its result is read with GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    /**
     * Succeeds with the signed-in account, or fails with status 4 (SIGN_IN_REQUIRED) when there is
     * none, or 7 (NETWORK_ERROR) when the device has no network to renew its token.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        if (GoogleSignIn.signedInAccount == null) {
            return Tasks.forException(new ApiException(4));
        }
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return Tasks.forException(new ApiException(7));
        }
        return Tasks.forResult(GoogleSignIn.signedInAccount);
    }

    public Task<Void> signOut() {
        GoogleSignIn.signedInAccount = null;
        return Tasks.forResult(null);
    }
}
