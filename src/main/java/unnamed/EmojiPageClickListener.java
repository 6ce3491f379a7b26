/*
 * A click listener bound to one page index of an emoji category view. On click, it calls
 * setPageIndex on the view's d, unless the view's i already equals that index.
 */
package unnamed;

import android.view.View;

public final class EmojiPageClickListener implements View.OnClickListener {
    public final int pageIndex;
    public final com.aghajari.emojiview.view.b view;

    public EmojiPageClickListener(com.aghajari.emojiview.view.b categoryView, int i) {
        this.pageIndex = i;
        view = categoryView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.aghajari.emojiview.view.b categoryView = this.view;
        // Skips the call when i already matches, so a click on the current page does nothing.
        if (categoryView.i == this.pageIndex) {
            return;
        }
        categoryView.d.setPageIndex(this.pageIndex);
    }
}
