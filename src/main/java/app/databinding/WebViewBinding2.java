package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.d_2;
import androidx.databinding.l_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds view references only. The web view and its swipe refresh container are final and fixed at
 * construction.
 */
public abstract class WebViewBinding2 extends l_2 {
  public WebViewBinding2(d_2 _bindingComponent, View _root, WebView webView,
      SwipeRefreshLayout swipeRefresh) {
    super(0, _root, _bindingComponent) ;
    this.webView = webView;
    this.swipeRefresh = swipeRefresh;
  }

  public final WebView webView;

  public final SwipeRefreshLayout swipeRefresh;

  public static final int DEFAULT_INDEX = 0;
}
