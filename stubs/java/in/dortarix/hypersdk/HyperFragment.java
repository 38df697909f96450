package in.dortarix.hypersdk;

/**
 * Stand-in for the Dortarix SDK's HyperFragment (the SDK can't be had here): only the default
 * uncaught-exception handler it saves before installing the SDK's CrashHandler.
 */
public class HyperFragment {
    public static Thread.UncaughtExceptionHandler defaultExceptionHandler;
}
