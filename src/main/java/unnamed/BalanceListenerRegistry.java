package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The screens showing balances; held weakly so a registration never keeps a screen alive. */
public class BalanceListenerRegistry {

    public static BalanceListenerRegistry instance;
    public final List<WeakReference<WalletCallback>> listeners = new ArrayList<>();

    public static synchronized BalanceListenerRegistry getInstance() {
        if (instance == null) {
            instance = new BalanceListenerRegistry();
        }
        return instance;
    }

    public synchronized void register(WeakReference<WalletCallback> listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(WeakReference<WalletCallback> listener) {
        listeners.remove(listener);
    }
}
