package unnamed;

/**
 * Each failed silent sign-in is logged and then starts another silent sign-in.
 */
public class GoogleSignInFailureListener implements FailureListener {

    private final ServiceInterceptor serviceInterceptor;

    public GoogleSignInFailureListener(ServiceInterceptor serviceInterceptor) {
        this.serviceInterceptor = serviceInterceptor;
    }

    @Override
    public void onFailure(Exception e) {
        Logger.log("Silent Signin Failed in google so retrying from Service Generator");
        Logger.logException(e);
        serviceInterceptor.googleSilentSignIn();
    }
}
