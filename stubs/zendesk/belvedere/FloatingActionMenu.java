// Stand-in for Zendesk Belvedere (not served here): a floating button holding a column of action buttons.
package zendesk.belvedere;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FloatingActionMenu extends LinearLayout {
    public FloatingActionMenu(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(VERTICAL); }
}
