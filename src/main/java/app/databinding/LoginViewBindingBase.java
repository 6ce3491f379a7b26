/*
 * Declares what the concrete login binding shares with its base: the three nullable Boolean flags,
 * the three buttons, the included options binding, and abstract setters for each flag. One
 * observable field slot is reserved, and the subclass uses it for the included binding.
 */
package app.databinding;

public abstract class LoginViewBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int NONE;
    @androidx.annotation.Nullable
    public Boolean mSecondButtonEnabled;
    @androidx.annotation.Nullable
    public Boolean mThirdButtonEnabled;
    @androidx.annotation.Nullable
    public Boolean mFirstButtonEnabled;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton tertiaryButton;
    @androidx.annotation.Nullable
    public final AccountButtonsBinding moreOptionsBinding;

    static {
        NONE = 0;
    }

    public LoginViewBindingBase(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent _bindingComponent, @androidx.annotation.NonNull android.view.View _root
        , com.google.android.material.button.MaterialButton primaryButton
        , com.google.android.material.button.MaterialButton secondaryButton
        , com.google.android.material.button.MaterialButton tertiaryButton
        , AccountButtonsBinding moreOptionsBinding
        ) {
        // The count of 1 matches the single local field id 0 that the subclass's onFieldChange
        // handles.
        super(_bindingComponent, _root, 1);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.moreOptionsBinding = moreOptionsBinding;
    }
    /**
     * Concrete setters must record a dirty bit and request a rebind, or executeBindings will skip
     * the change.
     */
    public abstract void setSecondButtonEnabled(@androidx.annotation.Nullable Boolean SecondButtonEnabled);
    public abstract void setThirdButtonEnabled(@androidx.annotation.Nullable Boolean ThirdButtonEnabled);
    public abstract void setFirstButtonEnabled(@androidx.annotation.Nullable Boolean FirstButtonEnabled);
}
