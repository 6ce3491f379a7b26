/*
 * Binds four nullable strings onto four text views of a map layer details layout. Each setter
 * stores its string in the base field, raises one dirty bit and requests a rebind. executeBindings
 * snapshots and clears the flags, then sets the text of each view whose own bit or the full
 * refresh bit 0x20 is present. Bits: 0x1 footer, 0x2 title, 0x8 caption, 0x10 subtitle, 0x20 all.
 * For example, after only setTitle the flags are 0x2, so only the test against 0x22 passes and
 * only zoomTitle is updated.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class MapLayerDetailsBinding extends MapInfoBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by id take slots 5 to 13. Slots 0 to 4 are left for the root and for views
        // the mapper finds by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_info_drawer, 5);
        sViewsWithIds.put(R.id.map_layer_details_container, 6);
        sViewsWithIds.put(R.id.description_section, 7);
        sViewsWithIds.put(R.id.map_info_description_title, 8);
        sViewsWithIds.put(R.id.disclaimer_section, 9);
        sViewsWithIds.put(R.id.legend_section, 10);
        sViewsWithIds.put(R.id.legend_fragment_container, 11);
        sViewsWithIds.put(R.id.attribution_section, 12);
        sViewsWithIds.put(R.id.map_info_zoom_title, 13);
    }

    /**
     * The base class has no field for slot 3, so this binding keeps its own reference for the
     * footer text.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView mboundView3;

    public MapLayerDetailsBinding(@androidx.annotation.NonNull android.view.View root) {
        // The array has 14 slots, one more than 13, the highest index in sViewsWithIds.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
    }

    private MapLayerDetailsBinding(android.view.View root, Object[] bindings) {
        // Base arguments come from slots 12, 7, 9, 10, 1, 2, 4, 6 and 0, in the order the base
        // constructor takes them.
        super(null, root, (LinearLayout) bindings[12], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2], (MaterialTextView) bindings[4], (FrameLayout) bindings[6], (NestedScrollView) bindings[0]);
        final LinearLayout attributionSection = (LinearLayout) bindings[12];
        final LinearLayout descriptionSection = (LinearLayout) bindings[7];
        final LinearLayout disclaimerSection = (LinearLayout) bindings[9];
        final androidx.fragment.app.FragmentContainerView legendFragmentContainer = (androidx.fragment.app.FragmentContainerView) bindings[11];
        final LinearLayout legendSection = (LinearLayout) bindings[10];
        final MaterialTextView textView1 = (MaterialTextView) bindings[1];
        final com.google.android.material.textview.MaterialTextView mapInfoDescriptionTitle = (com.google.android.material.textview.MaterialTextView) bindings[8];
        final MaterialTextView textView2 = (MaterialTextView) bindings[2];
        final androidx.constraintlayout.widget.ConstraintLayout mapInfoDrawer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        final MaterialTextView textView4 = (MaterialTextView) bindings[4];
        final com.google.android.material.textview.MaterialTextView mapInfoZoomTitle = (com.google.android.material.textview.MaterialTextView) bindings[13];
        // The binding tags on these views served the mapping and are cleared once the binding
        // holds the references.
        this.descriptionTitle.setTag(null);
        this.legendsButton.setTag(null);
        this.zoomTitle.setTag(null);
        this.containerView.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x20 so the first pass sets all four texts.
        invalidateAll();
    }
    public long dirtyFlags = -1;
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
            // 0x20 is part of every mask in executeBindings, so a full refresh rewrites all four
            // texts.
            dirtyFlags = 0x20;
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
        // Ids 3, 43, 12 and 11 go to their setters, and id 38 also returns true. Any other id
        // returns false. A non-String value throws ClassCastException at the cast.
        if (3 == variableId) {
            setFooter((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (38 == variableId) {
            java.lang.String ignoredText = (java.lang.String) variable;
        }
        else if (12 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFooter(@androidx.annotation.Nullable java.lang.String InfoText) {
        // The footer reaches mboundView3 through bit 0x1 and mask 0x21.
        this.footer = InfoText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public final void setTitle(@androidx.annotation.Nullable java.lang.String ZoomText) {
        // The title reaches zoomTitle through bit 0x2 and mask 0x22.
        this.title = ZoomText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }
    @Override
    public final void setCaption(@androidx.annotation.Nullable java.lang.String AttributionText) {
        // The caption reaches legendsButton through bit 0x8 and mask 0x28.
        this.caption = AttributionText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
    @Override
    public final void setSubtitle(@androidx.annotation.Nullable java.lang.String DescriptionText) {
        // The subtitle reaches descriptionTitle through bit 0x10 and mask 0x30.
        this.subtitle = DescriptionText;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter running during this pass
            // raises its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the lock is released. A setter that runs in between still
        // leaves its own bit, so its value is applied by the next pass if not by this one.
        java.lang.String descriptionText = this.subtitle;
        java.lang.String zoomText = this.title;
        java.lang.String attributionText = this.caption;
        java.lang.String infoText = this.footer;
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTitle, descriptionText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legendsButton, attributionText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zoomTitle, zoomText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoText);
        }
    }
}
