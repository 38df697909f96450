/*
 * Handles uncaught exceptions by logging the throwable and, when an activity is set, saving two
 * events through the services. On the main thread it then hands the crash to the saved default
 * handler or exits the process. On any other thread it only sends an event to the sink. The public
 * fields must be set before the handler is installed.
 */
package in.dortarix.hypersdk.core;

import android.app.Activity;
import android.util.Log;

import in.dortarix.hypersdk.HyperFragment;
import in.dortarix.hypersdk.data.EventLogger;
import in.dortarix.hypersdk.data.EventSink;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Activity activity;
    public EventSink eventSink;
    public String tag;
    public DortarixServices services;


    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            DortarixLogger.e(tag, "Uncaught Exception", e);
            String tsStr = String.valueOf(System.currentTimeMillis());
            if (activity != null) {
                EventLogger.save(services, "GODEL_EXCEPTION_OFF", tsStr);
                // The saved value is the request id, an underscore, then the full stack trace
                // text.
                StringBuilder requestId = new StringBuilder(services.getSessionInfo().getRequestId());
                String trace = Log.getStackTraceString(e);
                requestId.append("_");
                requestId.append(trace);
                EventLogger.save(services, "EXCEPTION_INFO", requestId.toString());
            }

            // On the main thread, hand over to the previous default handler or terminate the process
            if("main".equals(thread.getName())) {
                // The instanceof check keeps the crash from being handed to a CrashHandler, which
                // could loop back into this method.
                if (HyperFragment.defaultExceptionHandler != null &&
                        HyperFragment.defaultExceptionHandler instanceof CrashHandler == false) {
                    Thread.setDefaultUncaughtExceptionHandler(HyperFragment.defaultExceptionHandler);
                    HyperFragment.defaultExceptionHandler.uncaughtException(thread, e);
                } else {
                    Thread.setDefaultUncaughtExceptionHandler(null);
                    System.exit(1);
                }
            } else {
                eventSink.sendEvent("ON_GODEL_EXCEPTION");
            }

        } catch (Exception exception) {
            DortarixLogger.e(tag, exception.getMessage());
            System.exit(1);
        }
    }
}
