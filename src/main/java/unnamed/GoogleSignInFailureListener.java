package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed silent sign-in. GoogleSignInCompleteListener gets the same failure and retries or
 * logs out by its status code.
 */
public class GoogleSignInFailureListener implements OnFailureListener {

    private final ServiceInterceptor serviceInterceptor;

    public GoogleSignInFailureListener(ServiceInterceptor serviceInterceptor) {
        this.serviceInterceptor = serviceInterceptor;
    }

    @Override
    public void onFailure(Exception e) {
        Logger.info("Silent Signin Failed in google from Service Generator");
        Logger.logError(e);
    }
}
