package unnamed;

/** Told when a background task has finished; source is the task's result. */
public interface TaskListener {
    void onTaskFinished(Object source);
}
