package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Screens that show the balance register here while they are open; notifyBalanceUpdated tells
 * every one still alive. References are weak, so a screen that is gone is skipped.
 */
public class EventBus {

    public static EventBus instance;
    public final ArrayList<WeakReference<? extends BalanceListener>> listeners = new ArrayList<>();

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public synchronized void register(WeakReference<? extends BalanceListener> listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(WeakReference<? extends BalanceListener> listener) {
        listeners.remove(listener);
    }

    public synchronized void notifyBalanceUpdated() {
        for (WeakReference<? extends BalanceListener> ref : new ArrayList<>(listeners)) {
            BalanceListener listener = ref.get();
            if (listener == null) {
                listeners.remove(ref);
            } else {
                listener.onBalanceUpdated();
            }
        }
    }
}
