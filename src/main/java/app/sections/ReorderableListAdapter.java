/*
 * Section adapter that supports drag reordering. getItemTouchHelper lazily builds and caches one
 * ItemTouchHelper driven by a SectionSwipeCallback. swapItems moves items while each list position
 * keeps its sortOrder value.
 */
package app.sections;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;
import java.util.Collections;

public final class ReorderableListAdapter extends SectionAdapter {
  public ItemTouchHelper itemTouchHelper;
  public boolean reorderEnabled = true;

  // Swaps two items and keeps each position's sort order value in place.
  public static void swapItems(ArrayList items, int fromIndex, int toIndex) {
    Collections.swap(items, fromIndex, toIndex);
    // After the swap, the sortOrder values are swapped back: A (sortOrder 1) at index 0 and B
    // (sortOrder 2) at index 1 become B with 1 at index 0 and A with 2 at index 1.
    int tempSort = ((ListItem) items.get(fromIndex)).sortOrder;
    ((ListItem) items.get(fromIndex)).sortOrder = ((ListItem) items.get(toIndex)).sortOrder;
    ((ListItem) items.get(toIndex)).sortOrder = tempSort;
  }

  public final ItemTouchHelper getItemTouchHelper() {
    // Cached so that every call returns the same helper.
    if (this.itemTouchHelper != null) {
      return this.itemTouchHelper;
    }
    SectionSwipeCallback sectionSwipeCallback = new SectionSwipeCallback(this, this);
    ItemTouchHelper helper = new ItemTouchHelper(sectionSwipeCallback);
    this.itemTouchHelper = helper;
    return helper;
  }
}
