package app.di;

/**
 * Holds only the locator it was built with and has no other state.
 */
public final class MapProvider {
    public final ProviderFactory locator;

    public MapProvider(ProviderFactory locator) {
        this.locator = locator;
    }
}
