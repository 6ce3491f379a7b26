/*
 * Gives each PermissionsManager.AccuracyAuthorization constant a fixed case number, indexed by its
 * ordinal: NONE 1, PRECISE 2, APPROXIMATE 3. A switch can branch on these numbers, which stay the
 * same even if the enum's ordinals change at run time.
 */
package unnamed;

import com.mapbox.common.location.compat.permissions.PermissionsManager;

public abstract class AccuracyAuthorizationSwitchMap {
    /**
     * Sized to the enum's run-time constant count; any slot that is not filled keeps the default
     * 0.
     */
    public static final int[] $SwitchMap$com$mapbox$common$location$compat$permissions$PermissionsManager$AccuracyAuthorization =
            new int[PermissionsManager.AccuracyAuthorization.values().length];

    static {
        // Each assignment has its own try, so a constant absent at run time only leaves its slot 0
        // and the later ones still get filled.
        try {
            $SwitchMap$com$mapbox$common$location$compat$permissions$PermissionsManager$AccuracyAuthorization[PermissionsManager.AccuracyAuthorization.NONE
                    .ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$com$mapbox$common$location$compat$permissions$PermissionsManager$AccuracyAuthorization[PermissionsManager.AccuracyAuthorization.PRECISE
                    .ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$com$mapbox$common$location$compat$permissions$PermissionsManager$AccuracyAuthorization[PermissionsManager.AccuracyAuthorization.APPROXIMATE
                    .ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }
    }
}
