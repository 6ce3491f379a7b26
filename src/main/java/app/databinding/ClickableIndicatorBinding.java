/*
 * Fills five text rows from five string holders on an ElementPageViewModel and sets each row's
 * container to GONE when its value is null. j0 and r0 set dirty bits in pendingFlags: 0x1 to 0x10,
 * one per holder, and 0x20 for a new view model. d0 resets the flags to 0x40 for a full refresh. V
 * takes and clears the bits under the instance lock, recomputes only the groups whose mask
 * matches, then writes text and visibility to the matching views. The constructor assigns every
 * view before calling d0, because V reads those fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.l_2;
import androidx.lifecycle.l0_2;

import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

import app.elementpage2.ElementPageViewModel;

public final class ClickableIndicatorBinding extends ClickableRowsBinding {

    /**
     * Copies and zeroes pendingFlags inside the lock; any bit that j0 or r0 sets after the copy
     * stays in pendingFlags rather than being wiped, and all later work here uses the local copy.
     */
    @Override
    public final void V() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final ElementPageViewModel viewModel = this.viewModel;
        String footerText = null;
        String trailText;
        int trailVisibility;
        int subtitleVisibility;
        int titleVisibility;
        int detailVisibility;
        String detailText;
        String titleText;
        String subtitleText;
        int footerVisibility;
        // 0x7f is the union of all seven bits; with none of them set, every text stays null and
        // every visibility 0, and each apply block further down is skipped too.
        if ((0x7fL & dirtyFlags) != 0x0L) {
            // Each group mask is its own holder bit plus 0x20 and 0x40, e.g. 0x61 = 0x40 | 0x20 |
            // 0x1. A new view model or d0 therefore refreshes all five rows, while j0 for local
            // field 0 refreshes only this one.
            final long trailDirty = dirtyFlags & 0x61L;
            if (trailDirty != 0x0L) {
                l0_2 distanceLabel;
                if (viewModel != null) {
                    distanceLabel = viewModel.distanceLabel;
                }
                else {
                    distanceLabel = null;
                }
                // The indexes 0 to 4 given to s0 in these five groups are the same numbers j0
                // tests as localFieldId.
                this.s0(0, distanceLabel);
                if (distanceLabel != null) {
                    trailText = (String)distanceLabel.getValue();
                }
                else {
                    trailText = null;
                }
                final boolean hasTrail = trailText != null;
                if (trailDirty != 0x0L) {
                    dirtyFlags |= hasTrail ? 4096L : 2048L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so trailContainer is hidden when there is
                // no view model, no holder, or no value in the holder.
                trailVisibility = hasTrail ? 0 : 8;
            }
            else {
                // Defaults for an untouched group are never written, because the apply block for
                // trailContainer tests the same 0x61 mask.
                trailVisibility = 0;
                trailText = null;
            }
            // 0x62 pairs bit 0x2 with the shared 0x20 and 0x40 bits; elevationGainText feeds the
            // subtitle views.
            final long subtitleDirty = dirtyFlags & 0x62L;
            if (subtitleDirty != 0x0L) {
                l0_2 elevationGainText;
                if (viewModel != null) {
                    elevationGainText = viewModel.elevationGainText;
                }
                else {
                    elevationGainText = null;
                }
                this.s0(1, elevationGainText);
                if (elevationGainText != null) {
                    subtitleText = (String)elevationGainText.getValue();
                }
                else {
                    subtitleText = null;
                }
                final boolean hasSubtitle = subtitleText != null;
                if (subtitleDirty != 0x0L) {
                    dirtyFlags |= hasSubtitle ? 256L : 128L;
                }
                if (!hasSubtitle) {
                    subtitleVisibility = 8;
                }
                else {
                    subtitleVisibility = 0;
                }
            }
            else {
                subtitleText = null;
                subtitleVisibility = 0;
            }
            // 0x64: bit 0x4, from elevationLossText, drives the title views.
            final long titleDirty = dirtyFlags & 0x64L;
            if (titleDirty != 0x0L) {
                l0_2 elevationLossText;
                if (viewModel != null) {
                    elevationLossText = viewModel.elevationLossText;
                }
                else {
                    elevationLossText = null;
                }
                this.s0(2, elevationLossText);
                if (elevationLossText != null) {
                    titleText = (String)elevationLossText.getValue();
                }
                else {
                    titleText = null;
                }
                final boolean hasTitle = titleText != null;
                if (titleDirty != 0x0L) {
                    dirtyFlags |= hasTitle ? 65536L : 32768L;
                }
                if (!hasTitle) {
                    titleVisibility = 8;
                }
                else {
                    titleVisibility = 0;
                }
            }
            else {
                titleText = null;
                titleVisibility = 0;
            }
            // 0x68: bit 0x8, from timeTextLiveData, drives the detail views.
            final long detailDirty = dirtyFlags & 0x68L;
            if (detailDirty != 0x0L) {
                l0_2 timeTextLiveData;
                if (viewModel != null) {
                    timeTextLiveData = viewModel.timeTextLiveData;
                }
                else {
                    timeTextLiveData = null;
                }
                this.s0(3, timeTextLiveData);
                if (timeTextLiveData != null) {
                    detailText = (String)timeTextLiveData.getValue();
                }
                else {
                    detailText = null;
                }
                final boolean hasDetail = detailText != null;
                if (detailDirty != 0x0L) {
                    dirtyFlags |= hasDetail ? 1024L : 512L;
                }
                if (!hasDetail) {
                    detailVisibility = 8;
                }
                else {
                    detailVisibility = 0;
                }
            }
            else {
                detailText = null;
                detailVisibility = 0;
            }
            // 0x70: bit 0x10 for distanceText, whose value sets rowLayout's visibility as well as
            // valueFooter's text.
            final long footerDirty = dirtyFlags & 0x70L;
            if (footerDirty != 0x0L) {
                l0_2 distanceText;
                if (viewModel != null) {
                    distanceText = viewModel.distanceText;
                }
                else {
                    distanceText = null;
                }
                this.s0(4, distanceText);
                if (distanceText != null) {
                    footerText = (String)distanceText.getValue();
                }
                // footerText keeps its declared null when distanceText is missing, so this row
                // hides the same way as the other four.
                final boolean hasFooter = footerText != null;
                if (footerDirty != 0x0L) {
                    dirtyFlags |= hasFooter ? 16384L : 8192L;
                }
                footerVisibility = hasFooter ? 0 : 8;
            }
            else {
                footerText = null;
                footerVisibility = 0;
            }
        }
        else {
            footerText = null;
            subtitleText = null;
            trailText = null;
            titleText = null;
            detailText = null;
            footerVisibility = 0;
            trailVisibility = 0;
            subtitleVisibility = 0;
            titleVisibility = 0;
            detailVisibility = 0;
        }
        // Views are written only here, after every value is computed. Each block repeats its
        // group's mask, so a view whose holder did not change keeps its current text and
        // visibility.
        if ((dirtyFlags & 0x70L) != 0x0L) {
            this.rowLayout.setVisibility(footerVisibility);
            q1_2.N(this.valueFooter, footerText);
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            this.trailContainer.setVisibility(trailVisibility);
            q1_2.N(this.valueTrail, trailText);
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            this.subtitleContainer.setVisibility(subtitleVisibility);
            q1_2.N(this.valueSubtitle, subtitleText);
        }
        if ((dirtyFlags & 0x64L) != 0x0L) {
            q1_2.N(this.valueTitle, titleText);
            this.titleContainer.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0x0L) {
            q1_2.N(this.valueDetail, detailText);
            this.detailContainer.setVisibility(detailVisibility);
        }
    }

    /**
     * True while any dirty bit is pending, including one set after V took its copy.
     */
    @Override
    public final boolean a0() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    /**
     * Assigns 0x40 rather than ORing it in, so other pending bits are dropped. That loses nothing,
     * because 0x40 is in every group mask and forces all five rows to recompute.
     */
    @Override
    public final void d0() {
        synchronized (this) {
            this.pendingFlags = 64L;
        }
        this.n0();
    }

    /**
     * Maps localFieldId 0 to 4 onto bits 0x1, 0x2, 0x4, 0x8 and 0x10. For example, localFieldId 3
     * with fieldId 0 sets 0x8, so the next V recomputes only the detail row.
     */
    @Override
    public final boolean j0(final int localFieldId, final int fieldId, final Object object) {
        final l0_2 liveData;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId == 4) {
                            liveData = (l0_2)object;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    this.pendingFlags |= 0x10L;
                                    return true;
                                }
                            }
                        }
                    }
                    else {
                        liveData = (l0_2)object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.pendingFlags |= 0x8L;
                                return true;
                            }
                        }
                    }
                }
                else {
                    liveData = (l0_2)object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.pendingFlags |= 0x4L;
                            return true;
                        }
                    }
                }
            }
            else {
                liveData = (l0_2)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x2L;
                        return true;
                    }
                }
            }
        }
        else {
            liveData = (l0_2)object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.pendingFlags |= 0x1L;
                    return true;
                }
            }
        }
        // Any other localFieldId, or a fieldId other than 0, leaves the flags unchanged and
        // returns false.
        return false;
    }

    /**
     * Only variableId 10 is accepted, and the model is stored before bit 0x20 is set. A null model
     * makes every holder null and hides all five rows on the next V.
     */
    @Override
    public final boolean r0(final int variableId, final Object variable) {
        if (10 == variableId) {
            this.viewModel = (ElementPageViewModel)variable;
            synchronized (this) {
                this.pendingFlags |= 0x20L;
            }
            this.I(10);
            this.n0();
            return true;
        }
        return false;
    }

    /**
     * 12 is the number of slots the private constructor indexes, 0 through 11.
     */
    public ClickableIndicatorBinding(final View view) {
        this(view, l_2.h0(view, 12, null, indicatorIds));
    }

    // Views are looked up in the layout once and handed on from here.
    private ClickableIndicatorBinding(final View view, final Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. Odd slots hold the containers: 1 subtitle, 3
        // detail, 5 trail, 7 rowLayout, 9 title. Each text view sits in the slot after its
        // container, with footer text at 8. Slot 11 is the icon.
        super(null, view, (LinearLayout)bindings[7], (LinearLayout)bindings[5], (ImageView)bindings[11], (LinearLayout)bindings[1], (LinearLayout)bindings[9], (LinearLayout)bindings[3]);
        // The all-ones value is replaced by 0x40 when d0 runs at the end of this constructor.
        this.pendingFlags = -1L;
        this.rowLayout.setTag((Object)null);
        this.trailContainer.setTag((Object)null);
        this.subtitleContainer.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        final MaterialTextView valueTitle = (MaterialTextView)bindings[10];
        (this.valueTitle = valueTitle).setTag((Object)null);
        final MaterialTextView valueSubtitle = (MaterialTextView)bindings[2];
        (this.valueSubtitle = valueSubtitle).setTag((Object)null);
        final MaterialTextView valueDetail = (MaterialTextView)bindings[4];
        (this.valueDetail = valueDetail).setTag((Object)null);
        final MaterialTextView valueTrail = (MaterialTextView)bindings[6];
        (this.valueTrail = valueTrail).setTag((Object)null);
        final MaterialTextView valueFooter = (MaterialTextView)bindings[8];
        (this.valueFooter = valueFooter).setTag((Object)null);
        this.titleContainer.setTag((Object)null);
        this.detailContainer.setTag((Object)null);
        this.q0(view);
        // d0 comes last because V reads the text-view fields, which are assigned only above.
        this.d0();
    }

    /**
     * Its single entry sends R.ResourceIds.clickable_indicator to slot 11, the view passed on as
     * icon.
     */
    public static final SparseIntArray indicatorIds;
    /**
     * Read and written under this object's lock in V, a0, d0, j0 and r0.
     */
    public long pendingFlags;

    /**
     * Text targets by holder: valueTrail from distanceLabel, valueSubtitle from elevationGainText,
     * valueTitle from elevationLossText, valueDetail from timeTextLiveData and valueFooter from
     * distanceText.
     */
    public final MaterialTextView valueDetail;


    public final MaterialTextView valueSubtitle;


    public final MaterialTextView valueTitle;


    public final MaterialTextView valueTrail;


    public final MaterialTextView valueFooter;

    static {
        (indicatorIds = new SparseIntArray()).put(R.ResourceIds.clickable_indicator, 11);
    }
}
