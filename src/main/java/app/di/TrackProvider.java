package app.di;

/**
 * Holds only the locator it was built with and has no other state.
 */
public final class TrackProvider {
    public final ProviderFactory locator;

    public TrackProvider(ProviderFactory locator) {
        this.locator = locator;
    }
}
