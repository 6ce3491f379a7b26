/*
 * Abstract binding for a screen made of a WebView and a SwipeRefreshLayout. The constructor only
 * stores the two views, and passing 0 to the base means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentDeviceHubSettingsBinding extends ViewDataBinding {
  public FragmentDeviceHubSettingsBinding(DataBindingComponent _bindingComponent, View _root, WebView webView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, 0) ;
    this.webView = webView;
    this.swipeRefresh = swipeRefresh;
  }

  public final WebView webView;

  public final SwipeRefreshLayout swipeRefresh;

  public static final int DEFAULT_INDEX = 0;
}
