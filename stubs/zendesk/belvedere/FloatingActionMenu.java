// Stand-in for Zendesk Belvedere (not served here): a floating button that opens a column of action buttons.
package zendesk.belvedere;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class FloatingActionMenu extends LinearLayout {
    private boolean open;
    public FloatingActionMenu(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(VERTICAL); }
    public void addMenuItem(View item) { item.setVisibility(open ? VISIBLE : INVISIBLE); addView(item); }
    public boolean isOpen() { return open; }
    public void setOpen(boolean open) {
        this.open = open;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(open ? VISIBLE : INVISIBLE);
    }
}
