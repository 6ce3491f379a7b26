/*
 * Binds two lines of a hike statistics item to an ElementPageViewModel: the distance label goes to
 * bodyText and the elevation gain text to subtitleText. mDirtyFlags holds bit 1 for a distance
 * change, 2 for an elevation change, 4 for a new view model and 8 for a full refresh. j0 and r0
 * set bits, and V reads and clears them under the lock, then updates only the views whose masks
 * match. The constructor leaves the flags at 0, so nothing is drawn until d0 or r0 sets a bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;
import app.elementpage2.ElementPageViewModel;

public final class HikeStatsBinding extends ItemBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override // androidx.databinding.l_2
    public final void V() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ElementPageViewModel elementPageViewModel = this.mViewModel;
        String elevationGain = null;
        String distance;
        if ((dirtyFlags & 15) != 0) {
            // 13 = 8 | 4 | 1; distance is null when the view model or its live value is missing,
            // and that null reaches bodyText.
            if ((dirtyFlags & 13) != 0) {
                androidx.lifecycle.l0_2 distanceLabel = elementPageViewModel != null ? elementPageViewModel.distanceLabel : null;
                s0(0, distanceLabel);
                distance = distanceLabel != null ? (String) distanceLabel.getValue() : null;
            } else {
                distance = null;
            }
            // 14 = 8 | 4 | 2.
            if ((dirtyFlags & 14) != 0) {
                androidx.lifecycle.l0_2 elevationGainText = elementPageViewModel != null ? elementPageViewModel.elevationGainText : null;
                s0(1, elevationGainText);
                if (elevationGainText != null) {
                    elevationGain = (String) elevationGainText.getValue();
                }
            }
        } else {
            distance = null;
        }
        // Example: with only bit 1 pending, 1 & 14 = 0 and 1 & 13 = 1, so only bodyText is
        // updated.
        if ((dirtyFlags & 14) != 0) {
            q1_2.N(this.subtitleText, elevationGain);
        }
        if ((dirtyFlags & 13) != 0) {
            q1_2.N(this.bodyText, distance);
        }
    }

    @Override // androidx.databinding.l_2
    public final boolean a0() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.l_2
    public final void d0() {
        synchronized (this) {
            // Replaces any pending bits with 8, which lies in both masks 13 and 14.
            this.mDirtyFlags = 8L;
        }
        n0();
    }

    @Override // androidx.databinding.l_2
    public final boolean j0(int localFieldId, int fieldId, Object obj) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                androidx.lifecycle.l0_2 elevationGainText = (androidx.lifecycle.l0_2) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            androidx.lifecycle.l0_2 distanceLabel = (androidx.lifecycle.l0_2) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override // androidx.databinding.l_2
    public final boolean r0(int index, Object obj) {
        // Only index 10 is accepted. The view model is assigned directly here rather than through
        // a setter, and bit 4 lies in both masks.
        if (10 != index) {
            return false;
        }
        this.mViewModel = (ElementPageViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        I(10);
        n0();
        return true;
    }

    static {
        // Maps view ids to slots 3 through 13; the constructor here does not read this table.
        sViewsWithIds.put(R.ResourceIds.distance_layout, 3);
        sViewsWithIds.put(R.ResourceIds.distance_title, 4);
        sViewsWithIds.put(R.ResourceIds.time_layout, 5);
        sViewsWithIds.put(R.ResourceIds.time_title, 6);
        sViewsWithIds.put(R.ResourceIds.time_text, 7);
        sViewsWithIds.put(R.ResourceIds.highpoint_layout, 8);
        sViewsWithIds.put(R.ResourceIds.highpoint_title, 9);
        sViewsWithIds.put(R.ResourceIds.difficulty_layout, 10);
        sViewsWithIds.put(R.ResourceIds.difficulty_title, 11);
        sViewsWithIds.put(R.ResourceIds.difficulty_text, 12);
        sViewsWithIds.put(R.ResourceIds.difficulty_indicator, 13);
    }

    public HikeStatsBinding(androidx.databinding.d_2 bindingComponent, View view, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4) {
        super(bindingComponent, view, imageView, materialTextView, materialTextView2, materialTextView3, materialTextView4);
    }
}
