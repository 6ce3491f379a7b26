// Stand-in for the Zendesk classic messaging SDK (not served here): the paperclip of the input box, holding the count of attached files.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AttachmentsIndicator extends FrameLayout {
    private int count;
    public AttachmentsIndicator(Context context, AttributeSet attrs) { super(context, attrs); }
    public int getAttachmentsCount() { return count; }
    public void setAttachmentsCount(int count) { this.count = count; }
}
