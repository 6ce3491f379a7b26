/*
 * A ViewPager that handles touch input only while the owning AXEmojiPager's j field is true. When
 * j is false, both methods return false without calling super, so no swipe starts or continues.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.aghajari.emojiview.view.AXEmojiPager;

public final class LockableViewPager extends ViewPager {
    public final AXEmojiPager emojiPager;

    public LockableViewPager(AXEmojiPager emojiViewPager, Context context) {
        super(context);
        this.emojiPager = emojiViewPager;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return this.emojiPager.j && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return this.emojiPager.j && super.onTouchEvent(event);
    }
}
