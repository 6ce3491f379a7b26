/*
 * Shows the title of the first description section, taken from the view model's live data, in the
 * title view as markdown. setVariable stores the view model and marks bit 2, and onFieldChange
 * marks bit 1 when the registered live data changes. executeBindings snapshots and clears the
 * flags under the lock, re-registers the live data in slot 0 and writes the header. The warning
 * view is never written by these callbacks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.elements.models.ElementDescriptionSectionModel;
import com.dalsatix.widget.SelectableTextView;

import java.util.List;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;

public final class TrailGuideTextBinding extends TrailGuideBinding {

    /**
     * Maps the title and warning ids to slots 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 1 = description live data, 2 = view model, 4 = everything.
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.trail_guide_title, 2);
        sViewsWithIds.put(R.id.trail_guide_warning_text, 3);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ElementPageViewModel viewModel = this.viewModel;
        String viewModelDescriptionLiveData0Header;
        // Mask 7 covers all three dirty bits, so any change reruns the whole lookup. For example,
        // setVariable(10, vm) leaves the flags at 2, and 2 & 7 = 2, so the title is recomputed.
        final long valueLong0 = dirtyFlags & 7;

        if (valueLong0 != 0) {
            MutableLiveData viewModelDescriptionLiveData = null;
            if (viewModel != null) {
                viewModelDescriptionLiveData = viewModel.getElementDescriptionSectionModels();
            }
            // Registering before reading keeps slot 0 observing the current live data object. A
            // null view model passes null, which drops the old registration, and the header then
            // stays null.
            updateLiveDataRegistration(0, viewModelDescriptionLiveData);

            List viewModelDescriptionLiveDataValue = null;
            if (viewModelDescriptionLiveData != null) {
                viewModelDescriptionLiveDataValue = (List) viewModelDescriptionLiveData.getValue();
            }
            ElementDescriptionSectionModel viewModelDescriptionLiveDataValueElementDescriptionSectionModel0 = null;
            if (viewModelDescriptionLiveDataValue != null && !viewModelDescriptionLiveDataValue.isEmpty()) {
                // Only the first section is read. An empty list leaves the section null.
                viewModelDescriptionLiveDataValueElementDescriptionSectionModel0 = (ElementDescriptionSectionModel) viewModelDescriptionLiveDataValue.get(0);
            }

            if (viewModelDescriptionLiveDataValueElementDescriptionSectionModel0 != null) {
                viewModelDescriptionLiveData0Header = viewModelDescriptionLiveDataValueElementDescriptionSectionModel0.getTitle();
            } else {
                viewModelDescriptionLiveData0Header = null;
            }
        } else {
            viewModelDescriptionLiveData0Header = null;
        }

        if (valueLong0 != 0) {
            // A null header, from a missing view model, value or section, is still passed to
            // setMarkdownText.
            com.dalsatix.util.StringUtils.setMarkdownText(this.title, viewModelDescriptionLiveData0Header);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0, the description live data, is observed; returning true tells the framework
        // that a rebind is needed.
        if (localFieldId == 0) {
            MutableLiveData viewModelDescriptionLiveData = (MutableLiveData) object;
            // Field id 0 means the whole observed object changed.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 10 is the only variable accepted; notifyPropertyChanged announces the change before
        // requestRebind schedules executeBindings.
        if (10 == variableId) {
            this.viewModel = (ElementPageViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            requestRebind();
            return true;
        }
        return false;
    }

    public TrailGuideTextBinding(DataBindingComponent bindingComponent, View root, SelectableTextView title, MaterialTextView warning) {
        super(bindingComponent, root, title, warning);
    }
}
