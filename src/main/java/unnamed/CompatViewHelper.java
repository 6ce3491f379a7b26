/*
 * Applies view update flags: on API level 28 the call always goes to the base class, and on other
 * levels it calls ViewCompatImpl.applyFlags directly while compatEnabled is still true.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class CompatViewHelper extends ViewCompatBase {
    public static boolean compatEnabled = true;

    @Override
    public void applyCompat(int updateFlags, View view) {
        if (Build.VERSION.SDK_INT == 28) {
            super.applyCompat(updateFlags, view);
            return;
        }
        if (compatEnabled) {
            try {
                ViewCompatImpl.applyFlags(updateFlags, view);
            } catch (NoSuchMethodError e) {
                // The flag is static, so after one NoSuchMethodError every instance skips the
                // direct call from then on, and nothing else is applied in its place.
                compatEnabled = false;
            }
        }
    }
}
