/*
 * A static wrapper that starts an activity from a quick settings tile through
 * startActivityAndCollapse, kept in a @DoNotInline method.
 */
package unnamed;

import android.content.Intent;
import android.service.quicksettings.TileService;

import androidx.annotation.DoNotInline;

public abstract class TileServiceCompat {
    @DoNotInline
    public static void startActivityFromTile(TileService tileService, Intent intent) {
        tileService.startActivityAndCollapse(intent);
    }
}
