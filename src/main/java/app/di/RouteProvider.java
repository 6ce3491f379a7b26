package app.di;

/**
 * Holds only the locator it was built with and has no other state.
 */
public final class RouteProvider {
    public final ProviderFactory locator;

    public RouteProvider(ProviderFactory locator) {
        this.locator = locator;
    }
}
