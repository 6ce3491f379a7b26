package app.sections;

/**
 * Interface for listening to selection mode changes
 */
public interface SelectionListener {
  /**
   * Called with the new mode; true means selection mode is on.
   */
  void onSelectionModeChanged(boolean isInSelectionMode);

  boolean canMove(ListItem item, int position);

  boolean canDrop(ListItem item, int position);
}
