// Stand-in for Zendesk Belvedere (not served here): a frame that toggles selected on a tap once its listener agrees, and reads out the matching description.
package zendesk.belvedere;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SelectableView extends FrameLayout {
    public interface SelectionListener { boolean onSelectionChanged(boolean selected); }
    private SelectionListener listener;
    private String selectedDescription, unselectedDescription;
    public SelectableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> { if (listener == null || listener.onSelectionChanged(!isSelected())) setSelected(!isSelected()); });
    }
    public void setSelectionListener(SelectionListener listener) { this.listener = listener; }
    public void setContentDescriptionStrings(String selected, String unselected) { selectedDescription = selected; unselectedDescription = unselected; }
    @Override public void setSelected(boolean selected) { super.setSelected(selected); setContentDescription(selected ? selectedDescription : unselectedDescription); }
}
