// Stand-in for the Zendesk Support SDK (not served here): the providers of the support SDK.
package zendesk.support;

public class ProviderStore {
    private final RequestProvider requestProvider = new RequestProvider();
    private final UploadProvider uploadProvider = new UploadProvider();
    public RequestProvider requestProvider() { return requestProvider; }
    public UploadProvider uploadProvider() { return uploadProvider; }
}
