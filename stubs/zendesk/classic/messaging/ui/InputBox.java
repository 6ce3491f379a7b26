// Stand-in for the Zendesk classic messaging SDK (not served here): the chat's input row, a plain view.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InputBox extends FrameLayout {
    public InputBox(Context context, AttributeSet attrs) { super(context, attrs); }
}
