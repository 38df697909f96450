/*
 * Abstract base that keeps a list of cancellable child tasks and an active flag set at
 * construction. Subclasses supply execute, and cancelAll calls cancel on every child in the list.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseTaskGroup {

    public CopyOnWriteArrayList<CancellableTask> children;
    public boolean active;

    public abstract void execute();

    /**
     * The copy-on-write iterator walks a snapshot of the list. Children added or removed during
     * the loop, for example by a task's own cancel, neither throw nor change this pass.
     */
    public final void cancelAll() {
        Iterator<CancellableTask> iterator = children.iterator();
        while (iterator.hasNext()) {
            CancellableTask task = iterator.next();
            task.cancel();
        }
    }

    public void removeChild(CancellableTask task) {
        children.remove(task);
    }

    public void addChild(CancellableTask task) {
        children.add(task);
    }

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public BaseTaskGroup(boolean active) {
        this.active = active;
        this.children = new CopyOnWriteArrayList<>();
    }
}
