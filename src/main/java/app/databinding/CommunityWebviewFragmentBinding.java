/*
 * Base class that keeps the web view, the sign-in view and the refresh layout, final and in the
 * order its constructor takes them.
 */
package app.databinding;

public abstract class CommunityWebviewFragmentBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;
    @androidx.annotation.NonNull
    public final android.webkit.WebView webView;
    @androidx.annotation.NonNull
    public final android.view.View signInView;
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    static {
        NONE = 0;
    }

    public CommunityWebviewFragmentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent _bindingComponent, @androidx.annotation.NonNull android.view.View _root
        , android.webkit.WebView webView
        , android.view.View signInView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        ) {
        // The field count of 0 means the base reserves no observable field slots, so this binding
        // watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.webView = webView;
        this.signInView = signInView;
        this.refreshLayout = refreshLayout;
    }
}
