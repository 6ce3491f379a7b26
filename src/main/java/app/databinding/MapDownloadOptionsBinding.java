/*
 * Binds the map download options sheet to a MapDownloadViewModel. setSelectedOption, or
 * setVariable with id 27, stores the model, sets dirty bit 1 and requests a rebind.
 * executeBindings then reads the model's selectedSize, firstChecked and secondChecked and shows
 * them on three radio buttons and two check boxes held by RadioListBinding. A null model unchecks
 * all five. invalidateAll sets bit 2, so a full pass runs even with no model set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.d_2;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadResolution;
import app.download2.MapDownloadViewModel;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.dalsatix.android.gaiagps.pro.R;

public final class MapDownloadOptionsBinding extends RadioListBinding {
    /**
     * Assigns layout ids to array slots 6 through 13.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor does not invalidate, so executeBindings changes nothing
     * until setSelectedOption or invalidateAll sets a bit.
     */
    public long mDirtyFlags;

    public MapDownloadOptionsBinding(d_2 component, View view, RadioButton radioButton, RadioButton radioButton2, RecyclerView recyclerView, RadioButton radioButton3, MaterialCheckBox materialCheckBox, RadioGroup radioGroup, MaterialCheckBox materialCheckBox2) {
        super(component, view, radioButton, radioButton2, recyclerView, radioButton3, materialCheckBox, radioGroup, materialCheckBox2);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.ResourceIds.map_options_container, 6);
        sparseIntArray.put(R.ResourceIds.resolution_title, 7);
        sparseIntArray.put(R.ResourceIds.resolution_radio_group, 8);
        sparseIntArray.put(R.ResourceIds.map_download_divider_2, 9);
        sparseIntArray.put(R.ResourceIds.map_sources_list, 10);
        sparseIntArray.put(R.ResourceIds.map_download_divider_1, 11);
        sparseIntArray.put(R.ResourceIds.offline_route_data_title, 12);
        sparseIntArray.put(R.ResourceIds.three_d_maps_title, 13);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MapDownloadViewModel mapDownloadViewModel = this.selectedOption;
        // Bit 1 (model set) and bit 2 (invalidateAll) both trigger the update. For example, flags
        // 2 gives 2 & 3 = 2.
        long j2 = j & 3;
        boolean isHigh = false;
        boolean firstChecked;
        boolean secondChecked;
        boolean isMid;
        boolean isLow;
        if (j2 != 0) {
            DownloadResolution resolution;
            if (mapDownloadViewModel != null) {
                firstChecked = mapDownloadViewModel.firstChecked;
                secondChecked = mapDownloadViewModel.secondChecked;
                resolution = mapDownloadViewModel.selectedSize;
            } else {
                resolution = null;
                firstChecked = false;
                secondChecked = false;
            }
            // At most one of the three flags is true, and a null resolution leaves all three
            // false. Example: MID gives isMid true, so thirdRadio is checked and firstRadio and
            // secondRadio are cleared.
            isMid = resolution == DownloadResolution.MID;
            isLow = resolution == DownloadResolution.LOW;
            if (resolution == DownloadResolution.HIGH) {
                isHigh = true;
            }
        } else {
            // These defaults are never applied, because the update block below has the same j2
            // guard.
            firstChecked = false;
            secondChecked = false;
            isMid = false;
            isLow = false;
        }
        if (j2 != 0) {
            // Only touch the views whose checked state actually changes
            CompoundButton highRadio = this.firstRadio;
            // HIGH drives firstRadio, LOW drives secondRadio and MID drives thirdRadio.
            if (highRadio.isChecked() != isHigh) {
                highRadio.setChecked(isHigh);
            }
            CompoundButton lowRadio = this.secondRadio;
            if (lowRadio.isChecked() != isLow) {
                lowRadio.setChecked(isLow);
            }
            CompoundButton midRadio = this.thirdRadio;
            if (midRadio.isChecked() != isMid) {
                midRadio.setChecked(isMid);
            }
            MaterialCheckBox firstBox = this.firstCheckBox;
            if (firstBox.isChecked() != firstChecked) {
                firstBox.setChecked(firstChecked);
            }
            MaterialCheckBox secondBox = this.secondCheckBox;
            if (secondBox.isChecked() != secondChecked) {
                secondBox.setChecked(secondChecked);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 27 matches the id setSelectedOption sends to notifyPropertyChanged. An argument of
        // another type throws ClassCastException, while null is accepted and clears all choices.
        if (27 == i) {
            setSelectedOption((MapDownloadViewModel) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override // app.databinding.RadioListBinding
    public final void setSelectedOption(MapDownloadViewModel mapDownloadViewModel) {
        // The reference is stored as given, so later changes inside the model are read only at the
        // next executeBindings that finds a dirty bit.
        this.selectedOption = mapDownloadViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final boolean j0(int i, int i2, Object obj) {
        return false;
    }
}
