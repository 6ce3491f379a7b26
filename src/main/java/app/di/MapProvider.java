/*
 * Wraps the package's own InteractionResult, the same type MapComponent constructs.
 */
package app.di;

public final class MapProvider {
    public final InteractionResult locator;

    public MapProvider(InteractionResult locator) {
        this.locator = locator;
    }
}
