/*
 * Binds a support contact form to a SupportViewModel. Four inputs and buttons follow the view
 * model's loading state, the email field shows its contact email, and the next button and footer
 * text switch between two string resources by its isCallback flag. mDirtyFlags holds the pending
 * work: bit 1 for a loading change, 2 for an email change, 4 for a new view model and 8 for a full
 * refresh. j0 and setViewModel set bits, and V reads and clears them under the lock, then updates
 * only the views whose masks match.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;
import app.support2.SupportViewModel;

public final class ContactBinding extends FormBindingBase {
    /**
     * Maps layout view ids to slots 6 through 21 of the 22-slot array the constructor reads; slots
     * 0 through 5 are not keyed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-update bits, read and written only inside synchronized (this).
     */
    public long mDirtyFlags;

    @Override // androidx.databinding.l_2
    public final void V() {
        // The flags are copied and cleared under the lock, so a bit set while the views are being
        // updated is kept for the next pass rather than lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SupportViewModel supportViewModel = this.mViewModel;
        boolean enabled = false;
        String contactEmail = null;
        String nextButtonText;
        String footerTextValue;
        // 15 is the union of the three masks below; with none of bits 1, 2, 4 or 8 pending, no
        // view is touched.
        if ((dirtyFlags & 15) != 0) {
            boolean loadingValue;
            // 13 = 8 | 4 | 1: full refresh, new view model or a loading change. A missing view
            // model or live value gives a null Boolean here.
            if ((dirtyFlags & 13) != 0) {
                androidx.lifecycle.l0_2 isLoading = supportViewModel != null ? supportViewModel.isLoading : null;
                s0(0, isLoading);
                loadingValue = androidx.databinding.l_2.o0(isLoading != null ? (Boolean) isLoading.getValue() : null);
            } else {
                loadingValue = false;
            }
            // 14 = 8 | 4 | 2. contactEmail stays null when the view model or its data is missing,
            // and that null is what the email field receives.
            if ((dirtyFlags & 14) != 0) {
                androidx.lifecycle.l0_2 contactEmailData = supportViewModel != null ? supportViewModel.getContactEmail() : null;
                s0(1, contactEmailData);
                if (contactEmailData != null) {
                    contactEmail = (String) contactEmailData.getValue();
                }
            }
            // 12 = 8 | 4. isCallback is read as a plain field and j0 has no slot for it, so a
            // later change to it shows only after setViewModel or d0.
            long callbackFlags = dirtyFlags & 12;
            if (callbackFlags != 0) {
                boolean isCallback = supportViewModel != null ? supportViewModel.isCallback : false;
                if (callbackFlags != 0) {
                    // 160 and 80 set bits 32, 128, 16 and 64, all outside masks 12, 13 and 14, so
                    // they do not change which views are updated below.
                    dirtyFlags |= isCallback ? 160L : 80L;
                }
                Resources resources = this.footerText.getResources();
                // Both texts take the same choice: contact_request_callback when isCallback is
                // true, contact_support otherwise.
                footerTextValue = isCallback ? resources.getString(R.string.contact_request_callback) : resources.getString(R.string.contact_support);
                nextButtonText = isCallback ? this.nextButton.getResources().getString(R.string.contact_request_callback) : this.nextButton.getResources().getString(R.string.contact_support);
            } else {
                nextButtonText = null;
                footerTextValue = null;
            }
            // The four controls below take the inverse of loadingValue as their enabled state.
            enabled = !loadingValue;
        } else {
            nextButtonText = null;
            footerTextValue = null;
        }
        // enabled is applied only under mask 13. Example: with only bit 2 pending, mask 15 passes
        // and enabled becomes true from the default loadingValue, but 2 & 13 = 0, so the enabled
        // states are left alone.
        if ((dirtyFlags & 13) != 0) {
            this.nameInput.setEnabled(enabled);
            this.emailInput.setEnabled(enabled);
            this.cancelButton.setEnabled(enabled);
            this.nextButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 14) != 0) {
            q1_2.N(this.emailInput, contactEmail);
        }
        // Example: after d0 the flags are 8, and 8 & 12 = 8, so both texts are set; with only bit
        // 1 pending, 1 & 12 = 0 and the null texts from above are never applied.
        if ((dirtyFlags & 12) != 0) {
            q1_2.N(this.nextButton, nextButtonText);
            q1_2.N(this.footerText, footerTextValue);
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
            // Assigns 8 rather than ORing it in; earlier bits are dropped, which loses nothing
            // because 8 is in masks 12, 13 and 14.
            this.mDirtyFlags = 8L;
        }
        n0();
    }

    @Override // androidx.databinding.l_2
    public final boolean j0(int localFieldId, int fieldId, Object obj) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                androidx.lifecycle.l0_2 contactEmailData = (androidx.lifecycle.l0_2) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            androidx.lifecycle.l0_2 isLoading = (androidx.lifecycle.l0_2) obj;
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
        if (27 != index) {
            return false;
        }
        setViewModel((SupportViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(SupportViewModel supportViewModel) {
        this.mViewModel = supportViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        I(27);
        n0();
    }

    static {
        sViewsWithIds.put(R.ResourceIds.contact_top_bar, 6);
        sViewsWithIds.put(R.ResourceIds.contact_cancel_button, 7);
        sViewsWithIds.put(R.ResourceIds.contact_div_0, 8);
        sViewsWithIds.put(R.ResourceIds.contact_scroll, 9);
        sViewsWithIds.put(R.ResourceIds.contact_div_1, 10);
        sViewsWithIds.put(R.ResourceIds.contact_topic_title, 11);
        sViewsWithIds.put(R.ResourceIds.contact_topic_spinner, 12);
        sViewsWithIds.put(R.ResourceIds.contact_div_2, 13);
        sViewsWithIds.put(R.ResourceIds.contact_describe_title, 14);
        sViewsWithIds.put(R.ResourceIds.contact_div_4, 15);
        sViewsWithIds.put(R.ResourceIds.contact_screenshots_title, 16);
        sViewsWithIds.put(R.ResourceIds.contact_screenshot_icon_list, 17);
        sViewsWithIds.put(R.ResourceIds.contact_div_5, 18);
        sViewsWithIds.put(R.ResourceIds.contact_email_title, 19);
        sViewsWithIds.put(R.ResourceIds.pbProgress, 20);
        sViewsWithIds.put(R.ResourceIds.pbTitle, 21);
    }

    /**
     * 22 is the array size, one more than the largest index in sViewsWithIds.
     */
    public ContactBinding(View root) {
        this(root, l_2.h0(root, 22, null, sViewsWithIds));
    }

    private ContactBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[7], (EditText) bindings[2], (MaterialTextView) bindings[14], (EditText) bindings[4],
                (MaterialTextView) bindings[19], (RecyclerView) bindings[17], (MaterialButton) bindings[3], (MaterialTextView) bindings[16],
                (MaterialButton) bindings[5], (MaterialTextView) bindings[1],
                (AppCompatSpinner) bindings[12], (MaterialTextView) bindings[11], (LinearLayout) bindings[20], (MaterialTextView) bindings[21]);
        View divider0 = (View) bindings[8];
        View divider1 = (View) bindings[10];
        View divider2 = (View) bindings[13];
        View divider4 = (View) bindings[15];
        View divider5 = (View) bindings[18];
        NestedScrollView scroll = (NestedScrollView) bindings[9];
        ConstraintLayout topBar = (ConstraintLayout) bindings[6];
        // -1 sets every bit until d0() below replaces it with 8.
        this.mDirtyFlags = -1L;
        // The tags on the five bound views and the root are cleared before q0 and d0 run.
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.cancelButton.setTag(null);
        this.nextButton.setTag(null);
        this.footerText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        q0(root);
        d0();
    }
}
