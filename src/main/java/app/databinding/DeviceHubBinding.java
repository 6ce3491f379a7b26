/*
 * Binding for a web view inside a swipe refresh layout, with no variables and no observed fields.
 * invalidateAll raises bit 0x1 and requests a rebind, and executeBindings clears every flag
 * without updating a view. hasPendingBindings returns whether any flag remains. Flags start at 0,
 * so a new instance has nothing pending.
 */
package app.databinding;

import com.dalsatix.android.gaiagps.pro.R;

public final class DeviceHubBinding extends FragmentDeviceHubSettingsBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two view ids map to slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_swipe_refresh, 1);
        sViewsWithIds.put(R.id.device_hub_view, 2);
    }

    public DeviceHubBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root
            , android.webkit.WebView webView
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
            ) {
        // The web view comes first and the refresh layout second, the same order the base
        // constructor takes them.
        super(bindingComponent, root, webView, refreshLayout);
    }
    public long dirtyFlags;
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            int i = 2 & 1;
        }
        return true;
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
        // Every variable id counts as handled, and no value is kept.
        return true;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
