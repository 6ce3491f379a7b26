/*
 * Wraps two newer platform calls: reading this app's own PackageInfo with an empty
 * PackageInfoFlags set, and setting the excluded surfaces on a shortcut builder.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;

public abstract class PackageCompat {
    public static PackageInfo getPackageInfo(Context context, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException if the package lookup fails.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
    }

    public static void setExcludedFromSurfaces(ShortcutInfo.Builder builder, int surfaces) {
        builder.setExcludedFromSurfaces(surfaces);
    }
}
