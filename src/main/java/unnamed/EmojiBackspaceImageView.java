/*
 * Image view that handles press and release itself while the state's i flag is set. A press posts
 * a DeferredAction 350 ms later on e, and a release or cancel calls the library backspace on a
 * unless h was set.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.aghajari.emojiview.AXEmojiUtils;

public final class EmojiBackspaceImageView extends AppCompatImageView {

    public final com.aghajari.emojiview.view.i emojiState;

    public EmojiBackspaceImageView(com.aghajari.emojiview.view.i emojiState, Context context) {
        super(context);
        this.emojiState = emojiState;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!emojiState.i) {
            return super.onTouchEvent(event);
        }

        // Actions 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL, so a cancelled touch
        // also triggers backspace.
        if (event.getAction() == 0) {
            emojiState.g = true;
            emojiState.h = false;
            emojiState.e.postDelayed(new DeferredAction(350, 3, emojiState), 350);
        } else if (event.getAction() == 3 || event.getAction() == 1) {
            emojiState.g = false;
            if (!emojiState.h) {
                AXEmojiUtils.backspace(emojiState.a);
                emojiState.e.performHapticFeedback(3);
            }
        }

        // Returning true keeps the gesture's later events coming to this view.
        super.onTouchEvent(event);
        return true;
    }
}
