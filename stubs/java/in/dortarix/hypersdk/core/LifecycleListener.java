package in.dortarix.hypersdk.core;

/** Stand-in for the Dortarix SDK's lifecycle listener (the SDK can't be had here): no callbacks are used. */
public interface LifecycleListener {
}
