/*
 * Accessibility delegate for a NestedScrollView host that presents it to accessibility services as
 * a ScrollView and supports page-sized vertical scroll actions. Event and node setup derive
 * scrollability from getScrollRange, and performAccessibilityAction lets the base delegate try
 * first, then smooth-scrolls up or down by one viewport over 250 ms, clamped between 0 and the
 * scroll range. Every method casts the host, so it must be a NestedScrollView.
 */
package unnamed;

import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD;
import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_DOWN;
import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD;
import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_UP;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityEvent(@NonNull View host,
            @NonNull AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        NestedScrollView nestedScrollView = (NestedScrollView) host;
        // The platform ScrollView class name lets services treat the host as a standard scroll
        // view.
        event.setClassName(ScrollView.class.getName());
        // A range of 0 means the content fits, so the event is marked not scrollable.
        event.setScrollable(nestedScrollView.getScrollRange() > 0);
        event.setScrollX(nestedScrollView.getScrollX());
        event.setScrollY(nestedScrollView.getScrollY());
        // Max X is reported as the current scroll X, while max Y is the full vertical range.
        AccessibilityRecordCompat.setMaxScrollX(event, nestedScrollView.getScrollX());
        AccessibilityRecordCompat.setMaxScrollY(event, nestedScrollView.getScrollRange());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host,
            @NonNull AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        NestedScrollView nestedScrollView = (NestedScrollView) host;
        info.setClassName(ScrollView.class.getName());
        // A disabled host keeps the class name but is neither marked scrollable nor given scroll
        // actions.
        if (nestedScrollView.isEnabled()) {
            int scrollRange = nestedScrollView.getScrollRange();
            if (scrollRange > 0) {
                info.setScrollable(true);
                // Backward and up are offered only when away from the top, forward and down only
                // before the bottom; e.g. with range 500, scrollY 0 offers just forward and down,
                // scrollY 500 just backward and up, and scrollY 200 all four.
                if (nestedScrollView.getScrollY() > 0) {
                    info.addAction(ACTION_SCROLL_BACKWARD);
                    info.addAction(ACTION_SCROLL_UP);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    info.addAction(ACTION_SCROLL_FORWARD);
                    info.addAction(ACTION_SCROLL_DOWN);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Actions the base delegate already handled are not performed a second time.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) host;
        if (!nestedScrollView.isEnabled()) {
            return false;
        }
        // Starts from the full view height; when the view has no transform and some part is on
        // screen, the visible rectangle's height is used instead, so one page equals what is
        // actually shown.
        int height = nestedScrollView.getHeight();
        Rect rect = new Rect();
        if (nestedScrollView.getMatrix().isIdentity()
                && nestedScrollView.getGlobalVisibleRect(rect)) {
            height = rect.height();
        }
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
            case android.R.id.accessibilityActionScrollUp:
                // Viewport is height minus vertical padding; e.g. height 1000 with paddings 20 and
                // 30 gives 950, so from scrollY 600 the target is max(600 - 950, 0) = 0.
                int viewportHeight =
                        height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                int targetScrollY = Math.max(nestedScrollView.getScrollY() - viewportHeight, 0);
                // Already at the top means nothing to scroll, so the action reports false.
                if (targetScrollY != nestedScrollView.getScrollY()) {
                    // The x delta returns horizontal scroll to 0 and the y delta moves to the
                    // target, over 250 ms with nested scrolling requested.
                    nestedScrollView
                            .smoothScrollBy(0 - nestedScrollView.getScrollX(),
                                    targetScrollY - nestedScrollView.getScrollY(),
                                    250,
                                    true
                            );
                    return true;
                }
                return false;
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
            case android.R.id.accessibilityActionScrollDown:
                int viewportHeight2 =
                        height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                // Clamped to the scroll range; e.g. range 1500, scrollY 1000 and viewport 950 give
                // min(1950, 1500) = 1500.
                int targetScrollY2 = Math.min(nestedScrollView.getScrollY() + viewportHeight2,
                        nestedScrollView.getScrollRange());
                if (targetScrollY2 != nestedScrollView.getScrollY()) {
                    nestedScrollView
                            .smoothScrollBy(0 - nestedScrollView.getScrollX(),
                                    targetScrollY2 - nestedScrollView.getScrollY(),
                                    250,
                                    true
                            );
                    return true;
                }
                return false;
            // Any other action is left unhandled.
            default:
                return false;
        }
    }
}
