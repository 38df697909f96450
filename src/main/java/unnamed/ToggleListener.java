/*
 * Callback type whose implementations receive an enabled or disabled state through onToggle.
 */
package unnamed;

public abstract class ToggleListener {
    public abstract void onToggle(boolean enabled);
}
