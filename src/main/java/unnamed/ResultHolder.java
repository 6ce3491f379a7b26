/*
 * Mutable slot for one MediaBrowserService.Result, null until a caller assigns it.
 */
package unnamed;

import android.service.media.MediaBrowserService;

public final class ResultHolder {

    public MediaBrowserService.Result result;
    public ResultHolder() {
    }
}
