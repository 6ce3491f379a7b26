/*
 * Static pass-throughs to the AccessibilityWindowInfo getters for a window's anchor node and
 * title, each marked DoNotInline so the platform call stays in its own method.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import androidx.annotation.DoNotInline;

public abstract class AccessibilityWindowInfoCompat {

    @DoNotInline
    public static AccessibilityNodeInfo getAnchor(AccessibilityWindowInfo receiver) {
        return receiver.getAnchor();
    }

    @DoNotInline
    public static CharSequence getTitle(AccessibilityWindowInfo receiver) {
        return receiver.getTitle();
    }
}
