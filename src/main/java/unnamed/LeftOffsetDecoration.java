/*
 * Item decoration that insets each RecyclerView item by a fixed left offset in pixels and leaves
 * the other sides as passed in.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LeftOffsetDecoration extends RecyclerView.ItemDecoration {
  public final int leftOffset;

  public LeftOffsetDecoration(int offset) {
    leftOffset = offset;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                             RecyclerView.State state) {
    outRect.left = leftOffset;
  }
}
