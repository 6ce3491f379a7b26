// Stand-in for the Zendesk classic messaging SDK (not served here): the paperclip of the input box with the count of attached files.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class AttachmentsIndicator extends FrameLayout {
    private final ImageView icon;
    private final TextView counter;
    private int count;
    public AttachmentsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        counter = new TextView(context);
        addView(icon);
        addView(counter);
        setAttachmentsCount(0);
    }
    public int getAttachmentsCount() { return count; }
    public void setAttachmentsCount(int count) { this.count = count; counter.setText(String.valueOf(count)); counter.setVisibility(count > 0 ? VISIBLE : GONE); }
    public void reset() { setAttachmentsCount(0); }
}
