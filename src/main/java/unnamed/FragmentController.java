/*
 * Abstract fragment manager contract. Subclasses supply transactions, lookup, back-stack handling,
 * pending-action execution, dumping and callback registration. The base class keeps only a host
 * state, which falls back to a shared default. Nested types carry per-fragment lifecycle events
 * and a commit notification.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

public abstract class FragmentController {
    /**
     * One static instance, shared by every controller that has not been given its own host state.
     */
    public static final HostState DEFAULT_HOST_STATE = new HostState();
    public HostState hostState = null;

    public abstract FragmentTransaction beginTransaction();

    public abstract List<Fragment> getFragments();

    public abstract Fragment findFragmentById(int id);

    public abstract Fragment findFragmentByTag(String tag);

    public abstract Fragment getFragment(Bundle bundle, String key);

    public abstract void popBackStack(int id, int flags);

    public abstract boolean popBackStackImmediate();

    public abstract boolean execPendingActions();

    public abstract boolean executePendingTransactions();

    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    /**
     * Lazily fills hostState with DEFAULT_HOST_STATE, so this never returns null; after
     * setHostState(null) the next call restores the default.
     */
    public HostState getHostState() {
        if (hostState == null) {
            hostState = DEFAULT_HOST_STATE;
        }
        return hostState;
    }

    public void setHostState(HostState hostState) {
        this.hostState = hostState;
    }

    /**
     * The recursive flag is passed to the implementation; the base class keeps no record of
     * registered callbacks.
     */
    public abstract void registerFragmentLifecycleCallbacks(FragmentLifecycleCallbacks callbacks, boolean recursive);

    /**
     * Thirteen of the fourteen callbacks are abstract, so every subclass must implement them; only
     * onFragmentSaveInstanceState has a default.
     */
    public abstract static class FragmentLifecycleCallbacks {
        public abstract void onFragmentPreAttached(FragmentController fc, Fragment f, Context context);

        public abstract void onFragmentAttached(FragmentController fc, Fragment f, Context context);

        public abstract void onFragmentPreCreated(FragmentController fc, Fragment f, Bundle savedInstanceState);

        public abstract void onFragmentCreated(FragmentController fc, Fragment f, Bundle savedInstanceState);

        public abstract void onFragmentActivityCreated(FragmentController fc, Fragment f, Bundle savedInstanceState);

        public abstract void onFragmentViewCreated(FragmentController fc, Fragment f, View v, Bundle savedInstanceState);

        public abstract void onFragmentStarted(FragmentController fc, Fragment f);

        public abstract void onFragmentResumed(FragmentController fc, Fragment f);

        public abstract void onFragmentPaused(FragmentController fc, Fragment f);

        public abstract void onFragmentStopped(FragmentController fc, Fragment f);

        /**
         * The empty default lets subclasses ignore save-state events.
         */
        public void onFragmentSaveInstanceState(FragmentController fc, Fragment f, Bundle outState) {}

        public abstract void onFragmentViewDestroyed(FragmentController fc, Fragment f);

        public abstract void onFragmentDestroyed(FragmentController fc, Fragment f);

        public abstract void onFragmentDetached(FragmentController fc, Fragment f);
    }

    public interface ActionListener {
        void onCommit();
    }
}
