package app.sections;

/**
 * A single item within a section (row) of a SectionAdapter.
 */
public abstract class ListItem {

  public int viewType;
  /**
   * swapItems leaves this value with the position, not with the item.
   */
  public int sortOrder;

  public ListItem() {
  }
  /**
   * @return A stable ID for this particular ListItem
   */
  abstract public long getStableId();
}
