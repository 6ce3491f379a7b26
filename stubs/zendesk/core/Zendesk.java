// Stand-in for the Zendesk Support SDK (not served here): holds the identity requests are sent as.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;
    private Identity identity;
    private Context context;
    public void init(Context context) { this.context = context.getApplicationContext(); }
    public Identity getIdentity() { return identity; }
    public void setIdentity(Identity identity) { this.identity = identity; }
}
