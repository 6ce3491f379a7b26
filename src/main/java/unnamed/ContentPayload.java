/*
 * Declares accessors for a content item: its clip, extras, flags, source, URI and platform
 * ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public interface ContentPayload {
    ClipData getClip();

    Bundle getExtras();

    int getFlags();

    ContentInfo getContentInfo();

    int getSource();

    Uri getUri();
}
