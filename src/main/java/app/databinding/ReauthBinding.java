/*
 * Shows or hides the buttons of a reauthentication screen from three Boolean variables and
 * forwards one of them to an included more-options binding. Each setter stores its value, sets a
 * bit (2 second, 4 third, 8 first) and requests a rebind; invalidateAll sets 16 and resets the
 * included binding too. executeBindings clears the flags under the lock, applies visibility only
 * for the masks that match, then runs the included binding's pending work in the same pass.
 * hasPendingBindings and setLifecycleOwner likewise cover the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class ReauthBinding extends LoginViewBindingBase {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The variables are read before any branch, so every branch works from one snapshot.
        Boolean secondButtonEnabled = this.mSecondButtonEnabled;
        Boolean thirdButtonEnabled = this.mThirdButtonEnabled;
        Boolean firstButtonEnabled = this.mFirstButtonEnabled;
        // 20 = 16 | 4: the third-button bit or the full-refresh bit from invalidateAll(). After invalidateAll(),
        // dirtyFlags is 16, so 16 & 20 = 16 and every branch below runs.
        long thirdButtonFlags = dirtyFlags & 20;
        int primaryVisibility = 0;
        int moreOptionsVisibility;
        int tertiaryVisibility;
        if (thirdButtonFlags != 0) {
            // safeUnbox turns null into false, so an unset third flag shows the tertiary button
            // and hides the more-options view.
            boolean thirdEnabled = androidx.databinding.ViewDataBinding.safeUnbox(thirdButtonEnabled);
            if (thirdButtonFlags != 0) {
                // 1280 and 640 set bits 1024, 256, 512 and 128, outside masks 18, 20 and 24, so
                // they do not alter which views are updated.
                dirtyFlags |= thirdEnabled ? 1280L : 640L;
            }
            // The more-options view and the tertiary button always take opposite states.
            moreOptionsVisibility = thirdEnabled ? View.VISIBLE : View.GONE;
            tertiaryVisibility = thirdEnabled ? View.GONE : View.VISIBLE;
        } else {
            tertiaryVisibility = 0;
            moreOptionsVisibility = 0;
        }
        // 24 = 16 | 8: the first-button bit or a full refresh.
        long firstButtonFlags = dirtyFlags & 24;
        if (firstButtonFlags != 0) {
            // A null first flag unboxes to false and hides the primary button.
            boolean firstEnabled = androidx.databinding.ViewDataBinding.safeUnbox(firstButtonEnabled);
            if (firstButtonFlags != 0) {
                dirtyFlags |= firstEnabled ? 64L : 32L;
            }
            primaryVisibility = firstEnabled ? View.VISIBLE : View.GONE;
        }
        // primaryVisibility keeps its 0 default only when this mask fails, and then it is never
        // applied.
        if ((dirtyFlags & 24) != 0) {
            this.primaryButton.setVisibility(primaryVisibility);
        }
        if ((dirtyFlags & 20) != 0) {
            this.tertiaryButton.setVisibility(tertiaryVisibility);
            this.moreOptionsBinding.getRoot().setVisibility(moreOptionsVisibility);
        }
        // 18 = 16 | 2. The Boolean is passed as is, so a null reaches setLogoutVisible as null.
        if ((dirtyFlags & 18) != 0) {
            this.moreOptionsBinding.setLogoutVisible(secondButtonEnabled);
        }
        // Runs on every pass, even when no mask here matched, so the included binding's pending
        // work is flushed together with the parent's.
        executeBindingsOn(this.moreOptionsBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked first under the lock, then the included binding's.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.moreOptionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The included binding is reset as well, before requestRebind(), so both refresh on the same
            // pass.
            this.mDirtyFlags = 16L;
        }
        this.moreOptionsBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the included more-options binding. Bit 1 lies outside masks 18, 20 and
        // 24, so it changes only what hasPendingBindings() reports.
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

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.moreOptionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int index, Object obj) {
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
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setSecondButtonEnabled(Boolean bool) {
        this.mSecondButtonEnabled = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setThirdButtonEnabled(Boolean bool) {
        this.mThirdButtonEnabled = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    static {
        // Nine slots in total. The more-options layout is included under the root (index 0) at
        // slot 3; view ids fill slots 4 through 8.
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"reauth_fragment_more_options"}, new int[]{3}, new int[]{R.layout.reauth_fragment_more_options});
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.center_guideline, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.login, 8);
    }

    public ReauthBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, sIncludes, sViewsWithIds));
    }

    private ReauthBinding(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[1], (MaterialButton) bindings[8], (MaterialButton) bindings[2], (AccountButtonsBinding) bindings[3]);
        Guideline centerGuideline = (Guideline) bindings[5];
        MaterialTextView description = (MaterialTextView) bindings[7];
        ImageView logo = (ImageView) bindings[4];
        MaterialTextView title = (MaterialTextView) bindings[6];
        // -1 sets every bit until invalidateAll() below narrows it to 16.
        this.mDirtyFlags = -1L;
        this.primaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tertiaryButton.setTag(null);
        ViewDataBinding included = this.moreOptionsBinding;
        // setContainedBinding makes this binding the parent of the included one.
        if (included != null) {
            setContainedBinding(included);
        }
        setRootTag(view);
        invalidateAll();
    }
}
