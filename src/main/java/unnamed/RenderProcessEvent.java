/*
 * Delivers a render-process state change to a WebViewRenderProcessClient as a Runnable, so the
 * change is reported on whatever thread or executor runs it. Mode 0 reports the process as
 * unresponsive, and every other mode reports it as responsive, both with the stored WebView and
 * process.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcess;
import androidx.webkit.WebViewRenderProcessClient;
import androidx.webkit.internal.WebViewRenderProcessImpl;

public final class RenderProcessEvent implements Runnable {
    public final int mode;
    public final WebViewRenderProcessClient client;
    public final WebView webView;
    public final WebViewRenderProcess renderProcess;

    /**
     * Takes the implementation type but stores it as WebViewRenderProcess, the type that the
     * client callbacks accept.
     */
    public RenderProcessEvent(WebViewRenderProcessClient client, WebView webView, WebViewRenderProcessImpl renderProcess, int mode) {
        this.mode = mode;
        this.client = client;
        this.webView = webView;
        this.renderProcess = renderProcess;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.client.onRenderProcessUnresponsive(this.webView, this.renderProcess);
                return;
            default:
                this.client.onRenderProcessResponsive(this.webView, this.renderProcess);
                return;
        }
    }
}
