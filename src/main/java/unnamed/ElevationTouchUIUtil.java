/*
 * Draws RecyclerView items for an ItemTouchHelper. While an item is actively dragged, onDraw
 * raises its elevation above all its siblings and moves it by the drag offset. clearView restores
 * the saved elevation and removes the offset. The original elevation is kept in a view tag between
 * these calls, so each drag needs a matching clearView.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

public final class ElevationTouchUIUtil implements ItemTouchUIUtil {
  public static final ElevationTouchUIUtil INSTANCE = new ElevationTouchUIUtil();

  @Override
  public void onDraw(Canvas c, RecyclerView recyclerView, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    if (isCurrentlyActive) {
      Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
      // Only the first active frame finds no tag, so the original elevation is saved once and is
      // not overwritten by the raised value on later frames.
      if (originalElevation == null) {
        originalElevation = ViewCompat.getElevation(itemView);
        float newElevation = 0.0F;
        int childCount = recyclerView.getChildCount();

        for(int i = 0; i < childCount; ++i) {
          View child = recyclerView.getChildAt(i);
          if (child != itemView) {
            float elevation = ViewCompat.getElevation(child);
            if (elevation > newElevation) {
              newElevation = elevation;
            }
          }
        }

        // One above the highest sibling. For example, siblings at 2 and 4 put the dragged item at
        // 5.
        ViewCompat.setElevation(itemView, newElevation + (float)1);
        itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
      }
    }

    // Translation is applied even when the item is not active, so a released item still follows
    // the offsets the helper passes while it animates back.
    itemView.setTranslationX(dX);
    itemView.setTranslationY(dY);
  }

  @Override
  public void clearView(View view) {
    Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
    // A missing tag or a non-Float tag counts as no saved elevation, and the elevation is then
    // left as it is.
    if (!(tag instanceof Float)) {
      tag = null;
    }

    Float originalElevation = (Float)tag;
    if (originalElevation != null) {
      ViewCompat.setElevation(view, originalElevation);
    }

    // Clearing the tag lets the next drag record a fresh original elevation.
    view.setTag(R.id.item_touch_helper_previous_elevation, null);
    view.setTranslationX(0.0F);
    view.setTranslationY(0.0F);
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView recyclerView, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive) {
  }

  @Override
  public void onSelected(View view) {
  }
}
