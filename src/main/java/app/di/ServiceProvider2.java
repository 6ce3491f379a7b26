package app.di;

/**
 * Holds only the locator it was built with and adds no behavior.
 */
public final class ServiceProvider2 {
    public final ProviderFactory locator;

    public ServiceProvider2(ProviderFactory locator) {
        this.locator = locator;
    }
}
