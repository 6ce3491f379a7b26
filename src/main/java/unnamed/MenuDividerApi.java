/*
 * Wraps Menu.setGroupDividerEnabled, which exists from API level 28, in a static method.
 * @DoNotInline keeps the call from being inlined into callers.
 */
package unnamed;

import android.view.Menu;

import androidx.annotation.DoNotInline;

public abstract class MenuDividerApi {
    @DoNotInline
    public static void setDividerEnabled(Menu menu, boolean enabled) {
        menu.setGroupDividerEnabled(enabled);
    }
}
