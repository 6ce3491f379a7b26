/*
 * Holds a single com.dalsatix.maps.InteractionResult, assigned once at construction and publicly
 * readable.
 */
package app.di;

import com.dalsatix.maps.InteractionResult;

public final class TrackProvider {
    public final InteractionResult locator;

    public TrackProvider(InteractionResult locator) {
        this.locator = locator;
    }
}
