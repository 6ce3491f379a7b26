/*
 * Abstract base holding a web-view layout's icon, title and WebView plus two Boolean variables,
 * enabled and active, that subclasses set through the abstract setters. It registers no observable
 * fields.
 */
package app.databinding;

import android.view.View;

public abstract class WebViewBindingBase extends androidx.databinding.ViewDataBinding {


    // views
    public final android.widget.ImageView iconView;
    public final com.google.android.material.textview.MaterialTextView titleView;
    public final android.webkit.WebView webView;
    // variables
    public static final int defaultId;
    /**
     * These are boxed Booleans, so they can be null; WebViewBinding reads null as false through
     * safeUnbox.
     */
    public java.lang.Boolean mEnabled;
    public java.lang.Boolean mActive;

    static {
        defaultId = 0;
    }

    public WebViewBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , android.widget.ImageView iconView, com.google.android.material.textview.MaterialTextView titleView, android.webkit.WebView webView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.webView = webView;
    }
    public abstract void setEnabled(java.lang.Boolean Enabled);
    public abstract void setActive(java.lang.Boolean Active);
}
