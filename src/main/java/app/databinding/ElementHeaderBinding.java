/*
 * Binds an element model and a hidden flag to a header row. r0 stores either variable, marks its
 * dirty bit and calls n0. V later snapshots and clears the dirty bits under the object lock, then
 * updates only the views whose inputs changed. The label shows the element's external id, or else
 * a place string built from its breadcrumbs. The divider is hidden while the hidden flag is true.
 * The constructor casts the entries of the array returned by l_2.h0 into views, clears their tags,
 * calls q0 on the root and ends with d0.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.l_2;

import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.elements.models.ElementBreadcrumbsModel;
import com.dalsatix.elements.models.ElementModel;

public final class ElementHeaderBinding extends ElementItemBinding {

    /**
     * Maps the icon's view id to slot 4 of the array the constructor unpacks; the other views take
     * slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 1 = hidden, 2 = element, 4 = everything.
    public long mDirtyFlags = -1L;
    public final MaterialTextView breadcrumbs;
    public final View divider;

    static {
        sViewsWithIds.put(R.id.element_icon, 4);
    }

    @Override
    public void V() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hidden = this.hidden;
        ElementModel element = this.element;
        int hiddenDividerVisibility;
        // Mask 5 covers bit 1 (hidden) and bit 4 (everything). For example, after r0(19, true)
        // only bit 1 is set, so the divider becomes GONE while the label is left untouched.
        long hiddenDirty = dirtyFlags & 5;
        if (hiddenDirty != 0) {
            if (hiddenDirty != 0) {
                dirtyFlags |= hidden ? 16 : 8;
            }
            hiddenDividerVisibility = hidden ? View.GONE : View.VISIBLE;
        } else {
            hiddenDividerVisibility = View.VISIBLE;
        }
        // Mask 6 covers bit 2 (element) and bit 4, so a change to hidden alone skips this whole
        // block.
        long elementDirty = dirtyFlags & 6;
        String breadcrumbsText = null;
        String elementPhone = elementDirty != 0 && element != null ? element.phone : null;
        if (elementDirty != 0) {
            // The element's phone goes to q1_2.N together with the breadcrumbs view, and is null
            // when no element is set.
            q1_2.N(this.breadcrumbs, elementPhone);
            MaterialTextView label = this.label;
            String elementExternalId = element != null ? element.externalId : null;
            // An external id takes precedence; only when it is null or empty is the breadcrumbs
            // string used. For example, locality "Boulder" and region "Colorado" give "Boulder,
            // Colorado".
            if (TextUtils.isEmpty(elementExternalId)) {
                ElementBreadcrumbsModel elementBreadcrumbs = element != null ? element.breadcrumbs : null;
                String elementBreadcrumbsRegion = null;
                if (elementBreadcrumbs != null) {
                    elementBreadcrumbsRegion = elementBreadcrumbs.region;
                }
                String elementBreadcrumbsLocality = null;
                if (elementBreadcrumbs != null) {
                    elementBreadcrumbsLocality = elementBreadcrumbs.locality;
                }
                // Falls back to "locality, region", or whichever of the two is set.
                if (!TextUtils.isEmpty(elementBreadcrumbsLocality) &&
                    !TextUtils.isEmpty(elementBreadcrumbsRegion)) {
                    breadcrumbsText = elementBreadcrumbsLocality + ", " + elementBreadcrumbsRegion;
                } else if (!TextUtils.isEmpty(elementBreadcrumbsLocality)) {
                    breadcrumbsText = elementBreadcrumbsLocality;
                } else if (!TextUtils.isEmpty(elementBreadcrumbsRegion)) {
                    breadcrumbsText = elementBreadcrumbsRegion;
                }
                elementExternalId = breadcrumbsText;
            }
            // When neither the external id nor any breadcrumb part is set, the label is hidden, so
            // earlier text is not left showing.
            if (!TextUtils.isEmpty(elementExternalId)) {
                label.setText(elementExternalId);
                label.setVisibility(View.VISIBLE);
            } else {
                label.setVisibility(View.GONE);
            }
        }
        if ((dirtyFlags & 5) != 0) {
            this.divider.setVisibility(hiddenDividerVisibility);
        }
    }

    @Override
    public boolean a0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        n0();
    }

    @Override
    public boolean j0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public boolean r0(final int variableId, final Object variable) {
        if (19 == variableId) {
            this.hidden = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            I(19);
            n0();
            return true;
        }
        if (10 == variableId) {
            this.element = (ElementModel) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            I(10);
            n0();
            return true;
        }
        return false;
    }

    /**
     * Asks l_2.h0 for five slots, one more than the highest index, 4, in sViewsWithIds.
     */
    public ElementHeaderBinding(View root) {
        this(root, l_2.h0(root, 5, null, sViewsWithIds));
    }

    /**
     * Slot 0 is the root LinearLayout, 1 the breadcrumbs text, 2 the label, 3 the divider and 4
     * the icon. Tags are cleared on each before d0 marks everything dirty.
     */
    private ElementHeaderBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[4], (MaterialTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.breadcrumbs = (MaterialTextView) bindings[1];
        this.breadcrumbs.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.label.setTag(null);
        q0(root);
        d0();
    }
}
