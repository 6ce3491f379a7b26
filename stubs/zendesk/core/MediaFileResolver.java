// Stand-in for the Zendesk Support SDK (not served here): the resolver of picked media, holding its context.
package zendesk.core;

import android.content.Context;

public class MediaFileResolver {
    private final Context context;
    public MediaFileResolver(Context context) { this.context = context; }
}
