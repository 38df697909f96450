package unnamed;

/**
 * Stand-in for the Play services task completion source a TaskApiCall completes (Google Play
 * services internals, not available here). Public because the TaskApiCall stand-in names it.
 */
public class TaskSource {
}
