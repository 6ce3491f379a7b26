/*
 * Runs one deferred action chosen by kind: it either wraps a WebView boundary object in its
 * androidx implementation or trims a disk LRU cache.
 */
package unnamed;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebViewRenderProcessImpl;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public final class ProxyOrCacheCallable implements Callable {

    // 0: reply proxy, 1: render process, otherwise: disk cache cleanup
    public final int kind;
    public final Object target;

    public ProxyOrCacheCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        // target must have the type its kind expects, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) target);
            case 1:
                return new WebViewRenderProcessImpl((WebViewRendererBoundaryInterface) target);
            default:
                {
                    DiskLruCache cache = (DiskLruCache) target;
                    // Locks on the cache object itself, so trimming and journal rebuilding don't
                    // interleave with other code that synchronizes on the same cache.
                    synchronized (cache) {
                        // Only when the cache is still open: trim it and rebuild the journal if needed
                        if (cache.journalWriter != null) {
                            cache.trimToSize();
                            if (cache.journalRebuildRequired()) {
                                cache.rebuildJournal();
                                // The rebuilt journal has no redundant entries, so the count that
                                // triggers the next rebuild starts again from zero.
                                cache.redundantOpCount = 0;
                            }
                        }
                    }
                    // Cleanup has no result. Any IOException from trimming or rebuilding
                    // propagates out of call().
                    return null;
                }
        }
    }
}
