/*
 * Binds three nullable Boolean flags to the visibility of a login layout's buttons and of an
 * included options layout. Each setter stores its value, raises one dirty bit and requests a
 * rebind. executeBindings snapshots and clears the flags, works out a visibility for each affected
 * view, applies only those whose bits are set, and then runs the included binding. invalidateAll
 * and setLifecycleOwner are forwarded to the included binding, and hasPendingBindings also asks
 * it. Bits: 0x1 included binding changed, 0x2 second, 0x4 third, 0x8 first, 0x10 everything.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class LoginViewBinding extends LoginViewBindingBase {

    public static final IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: the layout included at the root (index 0) goes into slot 3, and four
        // views found by id fill slots 4 to 7.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(0, 
            new String[] {"reauth_fragment_more_options"},
            new int[] {3},
            new int[] {R.layout.reauth_fragment_more_options});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.login, 7);
    }

    public LoginViewBinding(@androidx.annotation.NonNull android.view.View root) {
        // Slots 1 and 2 appear in neither table, so mapBindings can fill them only from the views'
        // binding tags.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, includedLayouts, sViewsWithIds));
    }

    private LoginViewBinding(View root, Object[] bindings) {
        // The base takes primary, secondary, tertiary and the included binding, so slots 1, 7, 2
        // and 3 are passed in that order.
        super(null, root, (MaterialButton) bindings[1], (MaterialButton) bindings[7], (MaterialButton) bindings[2], (AccountButtonsBinding) bindings[3]);
        final MaterialButton primaryButton = (MaterialButton) bindings[1];
        final com.google.android.material.textview.MaterialTextView descriptionText = (com.google.android.material.textview.MaterialTextView) bindings[6];
        final MaterialButton secondaryButton = (MaterialButton) bindings[7];
        final android.widget.ImageView logoImage = (android.widget.ImageView) bindings[4];
        final MaterialButton tertiaryButton = (MaterialButton) bindings[2];
        final AccountButtonsBinding moreOptionsBinding = (AccountButtonsBinding) bindings[3];
        final com.google.android.material.textview.MaterialTextView titleText = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.primaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tertiaryButton.setTag(null);
        androidx.databinding.ViewDataBinding containedBinding = this.moreOptionsBinding;
        if (containedBinding != null) {
            // Makes this binding the container of the included one, so a rebind request from the
            // included binding is forwarded here.
            setContainedBinding(containedBinding);
        }
        setRootTag(root);
        // Replaces the -1 from the field initializer with 0x10. Every mask in executeBindings
        // includes that bit, so the first pass sets every view.
        invalidateAll();
    }
    public long dirtyFlags = -1;
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // When no own bit is pending, the result comes from the included binding, so a change only
        // inside it still counts as pending.
        return moreOptionsBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10;
        }
        // The included binding is reset as well, so it rebuilds its own views when
        // executeBindingsOn runs it at the end of the pass.
        moreOptionsBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only slot, matching the count of 1 given by the base
                // constructor. Any other id is ignored.
                return onChangeMoreOptionsBinding((AccountButtonsBinding) object, fieldId);
            default: return false;
        }
    }
    private boolean onChangeMoreOptionsBinding(AccountButtonsBinding MoreOptionsBinding, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: return false;
        }
    }
    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moreOptionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id goes to its setter. A non-Boolean value throws ClassCastException at the cast,
        // and null passes through as a null flag.
        if (7 == variableId) {
            setSecondButtonEnabled((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setThirdButtonEnabled((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setFirstButtonEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSecondButtonEnabled(@androidx.annotation.Nullable java.lang.Boolean SecondButtonEnabled) {
        // Each setter follows the same steps: store the value, set this flag's bit under the lock
        // so executeBindings sees a consistent set, notify listeners of the property id, and
        // schedule a rebind.
        this.mSecondButtonEnabled = SecondButtonEnabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
    @Override
    public final void setThirdButtonEnabled(@androidx.annotation.Nullable java.lang.Boolean ThirdButtonEnabled) {
        this.mThirdButtonEnabled = ThirdButtonEnabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }
    @Override
    public final void setFirstButtonEnabled(@androidx.annotation.Nullable java.lang.Boolean FirstButtonEnabled) {
        this.mFirstButtonEnabled = FirstButtonEnabled;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter called during the pass raises
            // a fresh bit for the next pass, and that bit is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean secondButtonEnabled = this.mSecondButtonEnabled;
        java.lang.Boolean thirdButtonEnabled = this.mThirdButtonEnabled;
        java.lang.Boolean firstButtonEnabled = this.mFirstButtonEnabled;
        int ThirdButtonEnabledGoneHideIfNull = View.GONE;
        boolean jBooleanBoxingThirdButtonEnabled;
        int itemHeaderSecondVisible;
        if ((dirtyFlags & 0x1cL) != 0) {
            jBooleanBoxingThirdButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(thirdButtonEnabled);
            if ((dirtyFlags & 0x14L) != 0) {
                // safeUnbox turns null into false, so a null flag acts as disabled. The bits above
                // 0x10 record which branch each flag took; of these, only 0x800 (third disabled)
                // is tested further down.
                dirtyFlags |= jBooleanBoxingThirdButtonEnabled ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (jBooleanBoxingThirdButtonEnabled) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // For example, with the third or all bit dirty, third = true gives VISIBLE, while
            // false or null gives GONE. The value is applied only under mask 0x14.
            itemHeaderSecondVisible = (dirtyFlags & 0x14L) != 0 && !jBooleanBoxingThirdButtonEnabled ? View.GONE : View.VISIBLE;
        }
        else {
            jBooleanBoxingThirdButtonEnabled = false;
            itemHeaderSecondVisible = View.VISIBLE;
        }
        long firstButtonDirtyFlags = dirtyFlags & 0x18L;
        boolean jBooleanBoxingFirstButtonEnabled;
        int FirstButtonEnabledGoneHideIfNull;
        if (firstButtonDirtyFlags != 0) {
            jBooleanBoxingFirstButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(firstButtonEnabled);
            if (firstButtonDirtyFlags != 0) {
                if (jBooleanBoxingFirstButtonEnabled) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The primary button is shown only when the first flag is true. A null flag hides it.
            // The value is applied under mask 0x18 (first or all).
            FirstButtonEnabledGoneHideIfNull = jBooleanBoxingFirstButtonEnabled ? View.VISIBLE : View.GONE;
        }
        else {
            FirstButtonEnabledGoneHideIfNull = View.VISIBLE;
            jBooleanBoxingFirstButtonEnabled = false;
        }
        // If only the third flag changed and it is false, the first flag has not been read yet. It
        // is unboxed here because the tertiary rule below needs it.
        if ((dirtyFlags & 0x800L) != 0) {
            jBooleanBoxingFirstButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(firstButtonEnabled);
            if ((dirtyFlags & 0x18L) != 0) {
                if (jBooleanBoxingFirstButtonEnabled) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        long tertiaryDirtyFlags = dirtyFlags & 0x1cL;
        if (tertiaryDirtyFlags != 0) {
            // the tertiary button is hidden while the first or the third button is enabled
            if (jBooleanBoxingThirdButtonEnabled) {
                // From here on, the first-flag variable means "first or third". For example, first
                // = false with third = true gives GONE, and both false gives VISIBLE.
                jBooleanBoxingFirstButtonEnabled = true;
            }
            if (tertiaryDirtyFlags != 0) {
                dirtyFlags |= jBooleanBoxingFirstButtonEnabled ? 0x40L : 0x20L;
            }
            if (!jBooleanBoxingFirstButtonEnabled) {
                ThirdButtonEnabledGoneHideIfNull = View.VISIBLE;
            }
        }
        else {
            ThirdButtonEnabledGoneHideIfNull = View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.primaryButton.setVisibility(FirstButtonEnabledGoneHideIfNull);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.tertiaryButton.setVisibility(ThirdButtonEnabledGoneHideIfNull);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The included layout's root is shown only while the third flag is true.
            this.moreOptionsBinding.getRoot().setVisibility(itemHeaderSecondVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The second flag is passed as it is, null included, to the included binding rather
            // than to a view of this layout.
            this.moreOptionsBinding.setLogoutVisible(secondButtonEnabled);
        }
        // Runs the included binding's pending work now, after this pass has pushed its value into
        // it.
        executeBindingsOn(this.moreOptionsBinding);
    }
}
