// Stand-in for the Zendesk Support SDK (not served here): the object-graph factory that makes the media file resolver.
package zendesk.core;

import android.content.Context;

public final class MediaFileResolver_Factory {
    private MediaFileResolver_Factory() {}
    public static MediaFileResolver newInstance(Context context) { return new MediaFileResolver(context); }
}
