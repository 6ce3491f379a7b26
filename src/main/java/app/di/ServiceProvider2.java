/*
 * Holds one com.dalsatix.maps.InteractionResult, set once by the constructor and publicly
 * readable.
 */
package app.di;

import com.dalsatix.maps.InteractionResult;

public final class ServiceProvider2 {
    public final InteractionResult locator;

    public ServiceProvider2(InteractionResult locator) {
        this.locator = locator;
    }
}
