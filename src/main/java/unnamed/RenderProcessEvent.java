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

    public RenderProcessEvent(WebViewRenderProcessClient client, WebView webView, WebViewRenderProcessImpl renderProcess, int mode) {
        this.mode = mode;
        this.client = client;
        this.webView = webView;
        this.renderProcess = renderProcess;
    }

    @Override
    public final void run() {
        // Mode 0 reports the render process as unresponsive, and any other mode reports it as
        // responsive. The client callback runs on whatever thread runs this task, with the WebView
        // and process captured at construction.
        switch (this.mode) {
            case 0:
                WebViewRenderProcessClient client = this.client;
                WebViewRenderProcess renderProcess = this.renderProcess;
                WebView webView = this.webView;
                client.onRenderProcessUnresponsive(webView, renderProcess);
                return;
            default:
                WebViewRenderProcessClient client2 = this.client;
                WebViewRenderProcess renderProcess2 = this.renderProcess;
                WebView webView2 = this.webView;
                client2.onRenderProcessResponsive(webView2, renderProcess2);
                return;
        }
    }
}
