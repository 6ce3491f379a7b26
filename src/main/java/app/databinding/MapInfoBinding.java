/*
 * Binds a layer info panel: four strings and an opacity padding come in through setters or
 * setVariable, each setting its own dirty bit, and executeBindings copies only the changed values
 * into views. The bits are 1 padding, 2 title, 4 attribution text, 16 remove text, 32 legend text
 * and 64 full invalidate; every mask in executeBindings includes 64, so a full invalidate
 * refreshes all five. The constructor resolves fifteen slots, hands eleven of them to
 * BaseLayerPanelBinding and keeps slot 4 as its own zoomTitle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.uiUtil.SingleFingerScrollView;

public final class MapInfoBinding extends BaseLayerPanelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    /**
     * Slot 4, a view outside the base class's fields, which receives the title string.
     */
    public final MaterialTextView zoomTitle;

    static {
        sViewsWithIds.put(R.id.opacity_text, 6);
        sViewsWithIds.put(R.id.opacity_slider, 7);
        sViewsWithIds.put(R.id.map_info_description_title, 8);
        sViewsWithIds.put(R.id.disclaimer_section, 9);
        sViewsWithIds.put(R.id.legend_section, 10);
        sViewsWithIds.put(R.id.legend_fragment_container, 11);
        sViewsWithIds.put(R.id.remove_btn, 12);
        sViewsWithIds.put(R.id.attribution_section, 13);
        sViewsWithIds.put(R.id.map_info_zoom_title, 14);
    }

    public MapInfoBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds));
    }

    private MapInfoBinding(View root, Object[] bindings) {
        super(null, root, (LinearLayout) bindings[13], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (LinearLayout) bindings[1], (MaterialTextView) bindings[5], (SeekBar) bindings[7], (MaterialTextView) bindings[6], (SingleFingerScrollView) bindings[0], (MaterialButton) bindings[12]);
        // Views without a binding field are still checked for their type
        FragmentContainerView legendContainer = (FragmentContainerView) bindings[11];
        MaterialTextView descriptionTitle = (MaterialTextView) bindings[8];
        MaterialTextView zoomTitleLabel = (MaterialTextView) bindings[14];
        // All bits stay set until invalidateAll at the end of the constructor replaces them with
        // 64.
        mDirtyFlags = -1L;
        opacityLabel.setTag(null);
        descriptionView.setTag(null);
        attributionSection.setTag(null);
        zoomTitleView.setTag(null);
        zoomTitle = (MaterialTextView) bindings[4];
        zoomTitle.setTag(null);
        scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int padding = opacityPadding;
        String titleValue = title;
        String attributionValue = attributionText;
        String removeValue = removeText;
        String legendValue = legendText;
        // Example: after setTitle alone, dirtyFlags is 2, so 2 & 0x42 is nonzero and only
        // zoomTitle is written; the other four masks give 0.
        long paddingChanged = dirtyFlags & 0x41L;
        long titleChanged = dirtyFlags & 0x42L;
        long attributionChanged = dirtyFlags & 0x44L;
        long removeChanged = dirtyFlags & 0x50L;

        if ((dirtyFlags & 0x60L) != 0L) {
            // Legend text is written to opacityLabel, the view at slot 2.
            TextViewBindingAdapter.setText(opacityLabel, legendValue);
        }

        if (removeChanged != 0L) {
            // Remove text goes to descriptionView, the view at slot 3.
            TextViewBindingAdapter.setText(descriptionView, removeValue);
        }

        if (paddingChanged != 0L) {
            View view = attributionSection;
            // The padding is applied to attributionSection as bottom padding; if no padding was
            // ever set, it is 0.
            ViewBindingAdapter.setPaddingBottom(view, padding);
        }

        if (attributionChanged != 0L) {
            // Attribution text is written to zoomTitleView, the view at slot 5.
            TextViewBindingAdapter.setText(zoomTitleView, attributionValue);
        }

        if (titleChanged != 0L) {
            TextViewBindingAdapter.setText(zoomTitle, titleValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepted ids are 35 padding, 3 title, 43 attribution, 38, 12 remove text and 11 legend
        // text; any other id returns false. Unboxing the Integer for 35 throws if the value is
        // null, and casting throws if it is not an Integer.
        if (35 == variableId) {
            opacityPadding = (Integer) value;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            notifyPropertyChanged(35);
            requestRebind();
            return true;
        }
        if (3 == variableId) {
            setTitle((String) value);
            return true;
        }
        if (43 == variableId) {
            setAttributionText((String) value);
            return true;
        }
        if (38 == variableId) {
            String ignored = (String) value;
            return true;
        }
        if (12 == variableId) {
            setRemoveText((String) value);
            return true;
        }
        if (11 == variableId) {
            setLegendText((String) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setTitle(String title) {
        // Each setter follows the same order: store the value, set its bit under the lock, notify
        // its property id, then request a rebind, so the bit is already set when the rebind is
        // requested.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setLegendText(String legendText) {
        this.legendText = legendText;
        synchronized (this) {
            // Bit 32 pairs with the 0x60 mask used for opacityLabel.
            mDirtyFlags |= 32L;
        }

        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setRemoveText(String removeText) {
        this.removeText = removeText;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }

        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setAttributionText(String attributionText) {
        this.attributionText = attributionText;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(43);
        requestRebind();
    }
}
