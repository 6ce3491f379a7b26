/*
 * Binding for a screen with a web view, a sign-in view and a swipe refresh layout; it declares no
 * variables and observes no fields. Its rebind cycle only sets and clears one bit: invalidateAll
 * sets 0x1 and asks for a rebind, and executeBindings clears the flags without touching any view.
 * hasPendingBindings reports whether a flag is still set.
 */
package app.databinding;

import com.dalsatix.android.gaiagps.pro.R;

public final class CommunityWebViewBinding extends CommunityWebviewFragmentBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three view ids map to binding slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign_in_view, 1);
        sViewsWithIds.put(R.id.webview_swipe_refresh, 2);
        sViewsWithIds.put(R.id.community_webview, 3);
    }

    public CommunityWebViewBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root
            , android.webkit.WebView webView
            , android.view.View signInView
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
            ) {
        super(bindingComponent, root, webView, signInView, refreshLayout);
    }
    /**
     * Nothing assigns this at construction, so it starts at 0 and a new instance reports nothing
     * pending until invalidateAll runs.
     */
    public long dirtyFlags;
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and reports it as handled, without storing the value.
        return true;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
