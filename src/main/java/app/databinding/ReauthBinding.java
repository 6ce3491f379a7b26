package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.l_2;

import binding.IncludedLayouts;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class ReauthBinding extends LoginViewBindingBase {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    /**
     * Flags are read and cleared under the lock, then applied outside it. A setter running
     * meanwhile sets its bit again for the next pass.
     */
    @Override // androidx.databinding.l_2
    public final void V() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean secondButtonEnabled = this.mSecondButtonEnabled;
        Boolean thirdButtonEnabled = this.mThirdButtonEnabled;
        Boolean firstButtonEnabled = this.mFirstButtonEnabled;
        // 20 = 16 | 4: the third-button bit or the full-refresh bit from d0(). After d0(),
        // dirtyFlags is 16, so 16 & 20 = 16 and every branch below runs.
        long thirdButtonFlags = dirtyFlags & 20;
        int gone = 8;
        int primaryVisibility = 0;
        int moreOptionsVisibility;
        int tertiaryVisibility;
        if (thirdButtonFlags != 0) {
            boolean thirdEnabled = androidx.databinding.l_2.o0(thirdButtonEnabled);
            if (thirdButtonFlags != 0) {
                // Only the local copy gains these bits. mDirtyFlags is not changed.
                dirtyFlags |= thirdEnabled ? 1280L : 640L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. The more-options view and the tertiary button
            // always take opposite states.
            moreOptionsVisibility = thirdEnabled ? 0 : 8;
            tertiaryVisibility = thirdEnabled ? 8 : 0;
        } else {
            // These defaults are never applied, because the same mask 20 guards their use below.
            tertiaryVisibility = 0;
            moreOptionsVisibility = 0;
        }
        // 24 = 16 | 8: the first-button bit or a full refresh.
        long firstButtonFlags = dirtyFlags & 24;
        if (firstButtonFlags != 0) {
            boolean firstEnabled = androidx.databinding.l_2.o0(firstButtonEnabled);
            if (firstButtonFlags != 0) {
                dirtyFlags |= firstEnabled ? 64L : 32L;
            }
            primaryVisibility = firstEnabled ? 0 : gone;
        }
        if ((dirtyFlags & 24) != 0) {
            this.primaryButton.setVisibility(primaryVisibility);
        }
        if ((dirtyFlags & 20) != 0) {
            this.tertiaryButton.setVisibility(tertiaryVisibility);
            this.moreOptionsBinding.p.setVisibility(moreOptionsVisibility);
        }
        // 18 = 16 | 2. A null Boolean is passed to setLogoutVisible as is.
        if ((dirtyFlags & 18) != 0) {
            this.moreOptionsBinding.setLogoutVisible(secondButtonEnabled);
        }
        // Runs on every pass, whatever bits were set.
        this.moreOptionsBinding.X();
    }

    @Override // androidx.databinding.l_2
    public final boolean a0() {
        synchronized (this) {
            // Reports pending work if this binding or the included more-options binding has any.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.moreOptionsBinding.a0()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.l_2
    public final void d0() {
        synchronized (this) {
            // The included binding is reset as well, before n0(), so both refresh on the same
            // pass.
            this.mDirtyFlags = 16L;
        }
        this.moreOptionsBinding.d0();
        n0();
    }

    @Override // androidx.databinding.l_2
    public final boolean j0(int localFieldId, int fieldId, Object obj) {
        // Local field 0 is the included more-options binding. Bit 1 lies outside masks 18, 20 and
        // 24, so it changes only what a0() reports.
        if (localFieldId == 0) {
            AccountButtonsBinding moreOptions = (AccountButtonsBinding) obj;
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
    public final void p0(androidx.lifecycle.b0_2 lifecycleOwner) {
        // The same owner is passed on to the included binding after super.
        super.p0(lifecycleOwner);
        this.moreOptionsBinding.p0(lifecycleOwner);
    }

    @Override // androidx.databinding.l_2
    public final boolean r0(int index, Object obj) {
        // Ids 7, 28 and 6 go to the second, third and first setters. A non-Boolean obj throws
        // ClassCastException.
        if (7 == index) {
            setSecondButtonEnabled((Boolean) obj);
            return true;
        } else if (28 == index) {
            setThirdButtonEnabled((Boolean) obj);
            return true;
        } else if (6 != index) {
            return false;
        } else {
            setFirstButtonEnabled((Boolean) obj);
            return true;
        }
    }

    @Override
    public final void setFirstButtonEnabled(Boolean bool) {
        this.mFirstButtonEnabled = bool;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        I(6);
        n0();
    }

    @Override
    public final void setSecondButtonEnabled(Boolean bool) {
        this.mSecondButtonEnabled = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        I(7);
        n0();
    }

    @Override
    public final void setThirdButtonEnabled(Boolean bool) {
        this.mThirdButtonEnabled = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        I(28);
        n0();
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        sIncludes = includedLayouts;
        // The more-options layout fills slot 3, which the constructor casts to
        // AccountButtonsBinding.
        includedLayouts.setIncludes(0, new String[]{"reauth_fragment_more_options"}, new int[]{3}, new int[]{R.layout.reauth_fragment_more_options});
        sViewsWithIds.put(R.ResourceIds.logo, 4);
        sViewsWithIds.put(R.ResourceIds.center_guideline, 5);
        sViewsWithIds.put(R.ResourceIds.title, 6);
        sViewsWithIds.put(R.ResourceIds.description, 7);
        sViewsWithIds.put(R.ResourceIds.login, 8);
    }

    public ReauthBinding(View view) {
        // 9 slots cover indexes 0 through 8, the highest one read by the constructor.
        this(view, l_2.h0(view, 9, sIncludes, sViewsWithIds));
    }

    private ReauthBinding(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[1], (MaterialButton) bindings[8], (MaterialButton) bindings[2], (AccountButtonsBinding) bindings[3]);
        Guideline centerGuideline = (Guideline) bindings[5];
        MaterialTextView description = (MaterialTextView) bindings[7];
        ImageView logo = (ImageView) bindings[4];
        MaterialTextView title = (MaterialTextView) bindings[6];
        this.mDirtyFlags = -1L;
        this.primaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tertiaryButton.setTag(null);
        l_2 included = this.moreOptionsBinding;
        // Skipped when slot 3 is null. Otherwise the included binding's v_2 points back at this
        // binding.
        if (included != null) {
            included.v_2 = this;
        }
        q0(view);
        d0();
    }
}
