/*
 * Sets horizontal spacing for items in a RecyclerView row: 16dp before the first item, 6dp before
 * every other item, and 16dp after the last one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aghajari.emojiview.utils.Utils;

public final class EmojiPaddingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        // A view with no adapter position gets -1 here, which takes the 6dp case.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            rect.left = Utils.dp(parent.getContext(), 16f);
        } else {
            rect.left = Utils.dp(parent.getContext(), 6f);
        }
        if (position == (parent.getAdapter().getItemCount() - 1)) {
            rect.right = Utils.dp(parent.getContext(), 16f);
        }
    }
}
