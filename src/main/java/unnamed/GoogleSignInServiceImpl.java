/*
 * Handles sign-out and revoke requests that arrive over Binder, and each request first confirms
 * that the calling UID belongs to Google Play services, throwing SecurityException otherwise.
 * revokeAccess clears the stored sign-in data. signOut builds a client from the saved options, or
 * from the default options when no account is saved, and then signs out or disconnects.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.util.UidVerifier;

public final class GoogleSignInServiceImpl extends BaseSignInService {
    public final Context context;

    public GoogleSignInServiceImpl(Context context) {
        this.context = context;
    }

    /**
     * Binder.getCallingUid reports the remote caller only during an incoming binder transaction;
     * outside one it returns this process's own UID.
     */
    public final void checkCallerIsGooglePlayServices() {
        if (!UidVerifier.isGooglePlayServicesUid(this.context, Binder.getCallingUid())) {
            int callingUid = Binder.getCallingUid();
            throw new SecurityException("Calling UID " + callingUid + " is not Google Play services.");
        }
    }

    @Override
    public final void revokeAccess() {
        checkCallerIsGooglePlayServices();
        SignInDataStore.getInstance(this.context).clear();
    }

    @Override
    public final void signOut() {
        GoogleSignInOptions googleSignInOptions;
        checkCallerIsGooglePlayServices();
        SignInAccountStore store = SignInAccountStore.getInstance(this.context);
        GoogleSignInAccount account = store.getSavedAccount();
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        // With no saved account, the client is built from DEFAULT_SIGN_IN and then disconnected
        // instead of signed out.
        if (account != null) {
            googleSignInOptions = store.getSavedOptions();
        } else {
            googleSignInOptions = defaultOptions;
        }
        SignInApiClient client = SignInClientFactory.create(this.context, googleSignInOptions);
        if (account != null) {
            client.signOut();
        } else {
            client.disconnect();
        }
    }
}
