// Stand-in for the Zendesk Support SDK (not served here): holds the identity requests are sent as.
package zendesk.core;

public enum Zendesk {
    INSTANCE;
    private Identity identity;
    public Identity getIdentity() { return identity; }
    public void setIdentity(Identity identity) { this.identity = identity; }
}
