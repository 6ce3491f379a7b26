// Stand-in for AXEmojiView (not served here): the layout that shows the emoji pager in place of the keyboard, or its search view.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.aghajari.emojiview.listener.PopupListener;
import com.aghajari.emojiview.search.AXEmojiSearchView;

public class AXEmojiPopupLayout extends FrameLayout {
    private AXEmojiPager pager;
    private AXEmojiSearchView searchView;
    private PopupListener listener;
    private boolean showing;

    public AXEmojiPopupLayout(Context context) { super(context); }
    public AXEmojiPopupLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void initPopupView(AXEmojiPager pager) { this.pager = pager; removeAllViews(); addView(pager); }
    public void setSearchView(AXEmojiSearchView view) { searchView = view; }
    public void setPopupListener(PopupListener listener) { this.listener = listener; }
    public boolean isShowing() { return showing; }
    public void show() { showing = true; setVisibility(VISIBLE); if (listener != null) listener.onShow(); }
    /**
     * Only clears the flag and tells the listener; the layout stays visible, unlike the library,
     * which hides the emoji popup.
     */
    public void dismiss() { showing = false; if (listener != null) listener.onDismiss(); }
    public void showSearchView() {
        if (searchView == null) return;
        removeAllViews();
        addView(searchView);
        searchView.getEditText().requestFocus();
    }
    public void hideSearchView() { if (pager != null) { removeAllViews(); addView(pager); } }
}
