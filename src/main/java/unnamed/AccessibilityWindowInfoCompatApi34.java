/*
 * Static pass-throughs that read a window's locale list and transition time from
 * AccessibilityWindowInfo, each call kept in its own method by @DoNotInline.
 */
package unnamed;

import android.os.LocaleList;
import android.view.accessibility.AccessibilityWindowInfo;

import androidx.annotation.DoNotInline;

public abstract class AccessibilityWindowInfoCompatApi34 {
    @DoNotInline
    public static LocaleList getLocales(AccessibilityWindowInfo accessibilityWindowInfo) {
        return accessibilityWindowInfo.getLocales();
    }

    @DoNotInline
    public static long getTransitionTimeMillis(AccessibilityWindowInfo accessibilityWindowInfo) {
        return accessibilityWindowInfo.getTransitionTimeMillis();
    }
}
