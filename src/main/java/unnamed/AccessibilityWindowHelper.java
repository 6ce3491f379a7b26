/*
 * Static pass-throughs to AccessibilityWindowInfo, each marked DoNotInline and making exactly one
 * platform call.
 */
package unnamed;

import android.graphics.Region;
import android.view.accessibility.AccessibilityWindowInfo;

import androidx.annotation.DoNotInline;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public abstract class AccessibilityWindowHelper {
  @DoNotInline
  public static int getDisplayId(AccessibilityWindowInfo accessibilityWindowInfo) {
    return accessibilityWindowInfo.getDisplayId();
  }

  @DoNotInline
  public static AccessibilityNodeInfoCompat getRoot2(Object accessibilityWindowInfoObj, int roomId) {
    // Casts the untyped argument, which throws ClassCastException for any other type, and passes
    // roomId straight to getRoot before wrapping the node.
    return AccessibilityNodeInfoCompat.wrap((((AccessibilityWindowInfo) accessibilityWindowInfoObj).getRoot(roomId)));
  }

  @DoNotInline
  public static void getRegionInScreen(AccessibilityWindowInfo accessibilityWindowInfo, Region region) {
    // Fills the caller's region in place rather than returning a new one.
    accessibilityWindowInfo.getRegionInScreen(region);
  }
}
