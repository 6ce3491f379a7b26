/*
 * Binds a three-row layout to three fields of a view model: hikeSubtitle drives titleView and
 * bottomLayout, altitudeLiveData drives ratingBar and middleLayout, and hikeTrailLength drives
 * subtitleView and rootLayout. r0 stores the view model and sets bit 0x8, and j0 sets bit 0x1, 0x2
 * or 0x4 when local field 0, 1 or 2 reports field 0. V takes and clears the dirty bits and
 * recomputes only the rows whose inputs changed, passing each field object to s0 under its local
 * field ID. Each row is shown only while its field's current value is non-null.
 */
package app.databinding;

import android.view.View;

import app.sections.ViewUtils;
import app.trails.Difficulty;
import app.trails.RouteType;
import app.ui.ColorUtils;
import com.dalsatix.android.gaiagps.pro.R;

public final class RatingBinding extends RowLayoutBindingBase {

    /**
     * Only the two dividers are found by ID (slots 7 and 8), and they are not kept as fields.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_divider, 7);
        sViewsWithIds.put(R.id.bottom_divider, 8);
    }
    // views
    public final android.widget.RatingBar ratingBar;
    public final com.google.android.material.textview.MaterialTextView subtitleView;
    public final com.google.android.material.textview.MaterialTextView titleView;

    public RatingBinding(View root) {
        // The constructor reads slots 0 to 8: 0 is the root ConstraintLayout, 1 middleLayout, 2
        // ratingBar, 3 bottomLayout, 4 titleView, 5 rootLayout, 6 subtitleView, and 7 and 8 the
        // dividers.
        this(root, androidx.databinding.l_2.h0(root, 9, null, sViewsWithIds));
    }
    private RatingBinding(View root, Object[] bindings) {
        // The superclass order is bottomLayout, middleLayout, rootLayout, which are slots 3, 1 and
        // 5.
        super(null, root
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.bottomLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.titleView = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.subtitleView.setTag(null);
        this.middleLayout.setTag(null);
        this.rootLayout.setTag(null);
        q0(root);
        d0();
    }

    @Override
    public final void d0() {
        synchronized(this) {
                // Replaces all pending bits with the rebind-all bit 0x10, which is part of each
                // mask V tests (0x19, 0x1a, 0x1c), so the next pass refreshes every row.
                mDirtyFlags = 0x10L;
        }
        n0();
    }

    @Override
    public final boolean a0() {
        synchronized(this) {
            // Any set bit means pending, including the all-ones value the field holds before the
            // constructor calls d0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean j0(int localFieldId, int fieldId, Object object) {
        // Local field IDs 0, 1 and 2 match the hikeSubtitle, altitudeLiveData and hikeTrailLength
        // objects V passes to s0. Only fieldId 0 sets the row's bit and returns true; any other
        // combination returns false and leaves the flags alone.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        else if (localFieldId == 1) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        else if (localFieldId == 2) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean r0(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ID 10 is the view model. Its bit 0x8 is in all three masks V tests, so a new
        // view model refreshes every row. Other IDs return false, and an object of another type
        // fails the cast.
        if (10 == variableId) {
            this.viewModel = (app.elementpage2.ElementPageViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            I(10);
            super.n0();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void V() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps bits that j0 or r0 set during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float viewModelAltitudeLiveDataGet = null;
        androidx.lifecycle.l0_2 viewModelHikeSubtitle = null;
        androidx.lifecycle.l0_2 viewModelAltitudeLiveData = null;
        int viewModelAltitudeLiveDataGetViewVISIBLEViewGONE = 0;
        app.elementpage2.ElementPageViewModel viewModel = this.viewModel;
        androidx.lifecycle.l0_2 viewModelHikeTrailLength = null;
        int viewModelHikeTrailLengthViewVISIBLEViewGONE = 0;
        int viewModelHikeSubtitleViewVISIBLEViewGONE = 0;
        RouteType viewModelHikeTrailLengthGet = null;
        Difficulty viewModelHikeSubtitleGet = null;

        // Mask 0x19 means hikeSubtitle, viewModel or rebind all. A null viewModel leaves the field
        // reference null, s0 is still called with null for local field 0, and the row ends up
        // GONE.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hikeSubtitle
                    viewModelHikeSubtitle = viewModel.hikeSubtitle;
                }

                s0(0, viewModelHikeSubtitle);


                // The value is cast to Difficulty, so a field holding another type throws
                // ClassCastException here.
                if (viewModelHikeSubtitle != null) {
                    // read viewModel.hikeSubtitle.getValue()
                    viewModelHikeSubtitleGet = (Difficulty) viewModelHikeSubtitle.getValue();
                }


                // read viewModel.hikeSubtitle.getValue() != null
                boolean viewModelHikeSubtitleGetViewModelHikeSubtitleInverseBindingAdapterVisibilityNotNull = false;


                // For example, a field holding null gives false here, so bottomLayout becomes GONE
                // below.
                viewModelHikeSubtitleGetViewModelHikeSubtitleInverseBindingAdapterVisibilityNotNull = (viewModelHikeSubtitleGet) != (null);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelHikeSubtitleGetViewModelHikeSubtitleInverseBindingAdapterVisibilityNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.hikeSubtitle.getValue() != null ? View.VISIBLE : View.GONE
                viewModelHikeSubtitleViewVISIBLEViewGONE = ((viewModelHikeSubtitleGetViewModelHikeSubtitleInverseBindingAdapterVisibilityNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1a means altitudeLiveData, viewModel or rebind all, and it follows the same null
        // rules as the row above.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.altitudeLiveData
                    viewModelAltitudeLiveData = viewModel.altitudeLiveData;
                }

                s0(1, viewModelAltitudeLiveData);


                // The value is cast to Float; a missing field or a null value leaves it null,
                // which hides middleLayout.
                if (viewModelAltitudeLiveData != null) {
                    // read viewModel.altitudeLiveData.getValue()
                    viewModelAltitudeLiveDataGet = (java.lang.Float) viewModelAltitudeLiveData.getValue();
                }


                // read viewModel.altitudeLiveData.getValue() != null
                boolean viewModelAltitudeLiveDataGetViewModelAltitudeLiveDataInverseBindingAdapterVisibilityNotNull = false;


                viewModelAltitudeLiveDataGetViewModelAltitudeLiveDataInverseBindingAdapterVisibilityNotNull = (viewModelAltitudeLiveDataGet) != (null);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelAltitudeLiveDataGetViewModelAltitudeLiveDataInverseBindingAdapterVisibilityNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read viewModel.altitudeLiveData.getValue() != null ? View.VISIBLE : View.GONE
                viewModelAltitudeLiveDataGetViewVISIBLEViewGONE = ((viewModelAltitudeLiveDataGetViewModelAltitudeLiveDataInverseBindingAdapterVisibilityNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1c means hikeTrailLength, viewModel or rebind all.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.hikeTrailLength
                    viewModelHikeTrailLength = viewModel.hikeTrailLength;
                }

                s0(2, viewModelHikeTrailLength);


                // The value is cast to RouteType, so a field holding another type throws
                // ClassCastException here.
                if (viewModelHikeTrailLength != null) {
                    // read viewModel.hikeTrailLength.getValue()
                    viewModelHikeTrailLengthGet = (RouteType) viewModelHikeTrailLength.getValue();
                }


                // read viewModel.hikeTrailLength.getValue() != null
                boolean viewModelHikeTrailLengthGetViewModelHikeTrailLengthInverseBindingAdapterVisibilityNotNull = false;


                viewModelHikeTrailLengthGetViewModelHikeTrailLengthInverseBindingAdapterVisibilityNotNull = (viewModelHikeTrailLengthGet) != (null);
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelHikeTrailLengthGetViewModelHikeTrailLengthInverseBindingAdapterVisibilityNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.hikeTrailLength.getValue() != null ? View.VISIBLE : View.GONE
                viewModelHikeTrailLengthViewVISIBLEViewGONE = ((viewModelHikeTrailLengthGetViewModelHikeTrailLengthInverseBindingAdapterVisibilityNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // When the subtitle value is null, bottomLayout and titleView both become GONE, and
        // titleView keeps the text and color from any earlier pass.
        if ((dirtyFlags & 0x19L) != 0) {
            this.bottomLayout.setVisibility(viewModelHikeSubtitleViewVISIBLEViewGONE);
            int stable = ViewUtils.stable;
            if (viewModelHikeSubtitleGet == null) {
                this.titleView.setVisibility(android.view.View.GONE);
            } else {
                // The label and color come from the Difficulty value, and the color goes through
                // ColorUtils.toColorInt before setTextColor.
                this.titleView.setText(viewModelHikeSubtitleGet.label);
                this.titleView.setTextColor(ColorUtils.toColorInt(viewModelHikeSubtitleGet.color));
                this.titleView.setVisibility(android.view.View.VISIBLE);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // ViewUtils.bindRatingAndTrailRating gets the Float as it is, null included;
            // middleLayout is GONE in that case.
            ViewUtils.bindRatingAndTrailRating(this.ratingBar, viewModelAltitudeLiveDataGet);
            this.middleLayout.setVisibility(viewModelAltitudeLiveDataGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            int stable = ViewUtils.stable;
            if (viewModelHikeTrailLengthGet == null) {
                this.subtitleView.setVisibility(android.view.View.GONE);
            } else {
                this.subtitleView.setText(viewModelHikeTrailLengthGet.label);
                this.subtitleView.setVisibility(android.view.View.VISIBLE);
            }
            // rootLayout is GONE whenever the trail-length value is null, whatever the other two
            // fields hold.
            this.rootLayout.setVisibility(viewModelHikeTrailLengthViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1 viewModel.hikeSubtitle, 0x2 viewModel.altitudeLiveData,
    // 0x4 viewModel.hikeTrailLength, 0x8 viewModel, 0x10 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
