/*
 * Concrete AsyncQueryHandler bound to the given ContentResolver that overrides none of its
 * completion callbacks.
 */
package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

public final class ContentQueryHandler extends AsyncQueryHandler {
    public ContentQueryHandler(ContentResolver cr) {
        super(cr);
    }
}
