// Stand-in for AXEmojiView (not served here): pages of emoji views with a footer of page icons.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class AXEmojiPager extends FrameLayout {
    private final List<AXEmojiBase> pages = new ArrayList<>();
    private final LinearLayout footer;
    private final FrameLayout content;

    public AXEmojiPager(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        content = new FrameLayout(context);
        footer = new LinearLayout(context);
        column.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        column.addView(footer);
        addView(column);
    }
    public void addPage(AXEmojiBase page, int iconRes) {
        pages.add(page);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconRes);
        icon.setOnClickListener(v -> setPageIndex(pages.indexOf(page)));
        footer.addView(icon);
        if (pages.size() == 1) setPageIndex(0);
    }
    /**
     * Shows the page at index by swapping the content frame's only child, with no swiping between
     * pages as the library's pager has.
     */
    public void setPageIndex(int index) { content.removeAllViews(); content.addView(pages.get(index)); }
    public List<AXEmojiBase> getPages() { return pages; }
    public void setEditText(EditText editText) { for (AXEmojiBase p : pages) p.setEditText(editText); }
    public void setFooterVisible(boolean visible) { footer.setVisibility(visible ? VISIBLE : GONE); }
}
