/*
 * Each platform getter sits in its own static method marked @DoNotInline, which tells the shrinker
 * to keep the call out of its callers.
 */
package unnamed;

import android.content.pm.PermissionInfo;

import androidx.annotation.DoNotInline;

/**
 * Wrappers for the protection getters of PermissionInfo.
 */
public abstract class PermissionInfoApi {
    @DoNotInline
    public static int protectionOf(PermissionInfo info) {
        return info.getProtection();
    }

    @DoNotInline
    public static int protectionFlagsOf(PermissionInfo info) {
        return info.getProtectionFlags();
    }
}
