/*
 * Static pass-through setting a MediaDataSource on a MediaMetadataRetriever, kept in its own
 * method by @DoNotInline.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

import androidx.annotation.DoNotInline;

public abstract class MediaRetrieverCompat {

    @DoNotInline
    public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
        retriever.setDataSource(dataSource);
    }
}
