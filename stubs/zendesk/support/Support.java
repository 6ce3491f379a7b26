// Stand-in for the Zendesk Support SDK (not served here): entry point to the support providers.
package zendesk.support;

public enum Support {
    INSTANCE;
    private final ProviderStore providers = new ProviderStore();
    public ProviderStore provider() { return providers; }
}
