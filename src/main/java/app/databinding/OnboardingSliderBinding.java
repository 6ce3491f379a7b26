/*
 * Binding for a pager with tab dots and a top button; it keeps no variable values and updates no
 * views. invalidateAll sets bit 0x8 and requests a rebind, and executeBindings just clears the
 * flags. hasPendingBindings reports whether a flag is still set. Flags start at 0, so a new
 * instance is not pending.
 */
package app.databinding;

import com.dalsatix.android.gaiagps.pro.R;

public final class OnboardingSliderBinding extends PagerBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three view ids map to slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.on_slider, 1);
        sViewsWithIds.put(R.id.on_tab_dots, 2);
        sViewsWithIds.put(R.id.on_top_button, 3);
    }

    public OnboardingSliderBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root
            , androidx.viewpager2.widget.ViewPager2 slider
            , com.google.android.material.tabs.TabLayout tabDots
            , com.google.android.material.button.MaterialButton topButton
            ) {
        // The views go to the base as slider, tab dots and top button, the order its constructor
        // takes.
        super(bindingComponent, root, slider, tabDots, topButton);
    }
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
            dirtyFlags = 0x8;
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
        boolean variableSet = true;
        // Ids 38, 37 and 5 return true after a String cast, which throws ClassCastException for
        // any other type. Every other id returns false. The values are not stored, so no dirty bit
        // is raised.
        if (38 == variableId) {
            java.lang.String UpdateInstructionsText = (java.lang.String) variable;
        }
        else if (37 == variableId) {
            java.lang.String UpdateTitleText = (java.lang.String) variable;
        }
        else if (5 == variableId) {
            java.lang.String ActionText = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
