// Stand-in for the Zendesk Support SDK (not served here): resolves picked media to files the app can read.
package zendesk.core;

import android.content.Context;

public class MediaFileResolver {
    private final Context context;
    public MediaFileResolver(Context context) { this.context = context; }
}
