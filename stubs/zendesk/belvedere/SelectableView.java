// Stand-in for Zendesk Belvedere (not served here): a selectable frame holding its listener and its two descriptions.
package zendesk.belvedere;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SelectableView extends FrameLayout {
    public interface SelectionListener { boolean onSelectionChanged(boolean selected); }
    public SelectionListener listener;
    public String selectedDescription, unselectedDescription;
    public SelectableView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setSelectionListener(SelectionListener listener) { this.listener = listener; }
    public void setContentDescriptionStrings(String selected, String unselected) { selectedDescription = selected; unselectedDescription = unselected; }
}
