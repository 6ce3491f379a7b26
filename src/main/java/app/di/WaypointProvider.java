package app.di;

/**
 * Holds only the locator it was built with and has no other state.
 */
public final class WaypointProvider {
    public final ProviderFactory locator;

    public WaypointProvider(ProviderFactory locator) {
        this.locator = locator;
    }
}
