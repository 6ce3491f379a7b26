// Stand-in for the Zendesk Support SDK (not served here): entry point to the support providers.
package zendesk.support;

public enum Support {
    INSTANCE;
    private final ProviderStore providers = new ProviderStore();
    private zendesk.core.Zendesk zendesk;
    public void init(zendesk.core.Zendesk zendesk) { this.zendesk = zendesk; }
    public ProviderStore provider() { return providers; }
}
