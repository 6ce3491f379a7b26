/*
 * Holds a single com.dalsatix.maps.InteractionResult, fixed in the constructor and never
 * reassigned.
 */
package app.di;

import com.dalsatix.maps.InteractionResult;

public final class WaypointProvider {
    public final InteractionResult locator;

    public WaypointProvider(InteractionResult locator) {
        this.locator = locator;
    }
}
