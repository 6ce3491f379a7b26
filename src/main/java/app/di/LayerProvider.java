package app.di;

/**
 * Holds only the locator it was built with and has no other state.
 */
public final class LayerProvider {
    public final ProviderFactory locator;

    public LayerProvider(ProviderFactory locator) {
        this.locator = locator;
    }
}
