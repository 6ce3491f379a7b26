package app.util3;

/**
 * Receives the enabled state as its only argument.
 */
public interface ToggleListener {
   void onToggled(boolean enabled);
}
