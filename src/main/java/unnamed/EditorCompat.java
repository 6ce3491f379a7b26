/*
 * Static pass-throughs to EditorInfo's initial-text methods and to the package manager's
 * auto-revoke query; each forwards its arguments unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

public abstract class EditorCompat {

    public static CharSequence getInitialTextAfterCursor(EditorInfo info, int n, int flags) {
        return info.getInitialTextAfterCursor(n, flags);
    }

    public static CharSequence getInitialTextBeforeCursor(
            EditorInfo info, int n, int flags) {
        return info.getInitialTextBeforeCursor(n, flags);
    }

    public static CharSequence getInitialSelectedText(EditorInfo info, int flags) {
        return info.getInitialSelectedText(flags);
    }

    /**
     * True when the app is not on the package manager's auto-revoke allowlist.
     */
    public static boolean isAutoRevokeNeeded(Context context) {
        return !context.getPackageManager().isAutoRevokeWhitelisted();
    }

    public static void setInitialSurroundingSubText(
            EditorInfo info, CharSequence subText, int subTextStart) {
        info.setInitialSurroundingSubText(subText, subTextStart);
    }
}
