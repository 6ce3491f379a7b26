/*
 * Connects the register_fragment layout to a RegisterFragment.ViewModel and passes a click on the
 * register button to it, along with the email and password text. setViewModel stores the model and
 * marks bit 0x1. executeBindings acts only on bit 0x2, set by invalidateAll, and uses it to attach
 * the one click listener. The click path reads the view model when the click happens, so a model
 * set after the first pass still receives the click. Static inflate and bind methods check the
 * root tag before building the binding.
 */
package com.dalsatix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.R;

/**
 * Implements Listener so the one register click listener reports back through
 * _internalCallbackOnClick.
 */
public class RegisterFragmentBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Nine slots in all: the root container (0) and the register button (1) are found by tag,
        // and slots 2 to 8 hold the views found by these ids.
        sViewsWithIds.put(com.dalsatix.R.id.toolbar, 2);
        sViewsWithIds.put(com.dalsatix.R.id.emailView, 3);
        sViewsWithIds.put(com.dalsatix.R.id.emailEditText, 4);
        sViewsWithIds.put(com.dalsatix.R.id.passwordView, 5);
        sViewsWithIds.put(com.dalsatix.R.id.passwordEditText, 6);
        sViewsWithIds.put(com.dalsatix.R.id.facebookButton, 7);
        sViewsWithIds.put(com.dalsatix.R.id.signInButton, 8);
    }
    // views
    @NonNull
    public final android.support.design.widget.TextInputEditText emailEditText;
    @NonNull
    public final android.support.design.widget.TextInputLayout emailView;
    @NonNull
    public final com.dalsatix.view.generic.FixedFacebookLoginButton facebookButton;
    @NonNull
    private final android.widget.FrameLayout mContainer;
    @NonNull
    private final android.widget.Button mRegisterButton;
    @NonNull
    public final android.support.design.widget.TextInputEditText passwordEditText;
    @NonNull
    public final android.support.design.widget.TextInputLayout passwordView;
    @NonNull
    public final android.widget.TextView signInButton;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.dalsatix.onboarding.RegisterFragment.ViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mRegisterCallback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only the two tagged views have their tags cleared; the seven views found by id are held for
     * callers and for the click path.
     */
    public RegisterFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: two tagged views plus the seven entries in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.emailEditText = (android.support.design.widget.TextInputEditText) bindings[4];
        this.emailView = (android.support.design.widget.TextInputLayout) bindings[3];
        this.facebookButton = (com.dalsatix.view.generic.FixedFacebookLoginButton) bindings[7];
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mRegisterButton = (android.widget.Button) bindings[1];
        this.mRegisterButton.setTag(null);
        this.passwordEditText = (android.support.design.widget.TextInputEditText) bindings[6];
        this.passwordView = (android.support.design.widget.TextInputLayout) bindings[5];
        this.signInButton = (android.widget.TextView) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // listeners
        mRegisterCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 and requests a pass so the register button gets its listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this value is what causes the
                // listener to be attached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only id 8 is handled; any other id returns false and changes nothing. A value of the wrong
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.dalsatix.onboarding.RegisterFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x1, which executeBindings never tests, so a new view model updates no view and is
     * used only on the next click.
     */
    public void setViewModel(@Nullable com.dalsatix.onboarding.RegisterFragment.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public com.dalsatix.onboarding.RegisterFragment.ViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the bits under the lock, then attaches the register listener only when bit
     * 0x2 is present. Example: after construction the bits are 0x2, so the listener is set. A
     * later setViewModel leaves 0x1, which does nothing here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsatix.onboarding.RegisterFragment.ViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {

            this.mRegisterButton.setOnClickListener(mRegisterCallback);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dalsatix.onboarding.RegisterFragment.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Each step stops without error on a null: with no view model, or no text in either field,
        // register is not called. Example: with a view model set and the fields holding "abc" and
        // "123", register receives the two Strings "abc" and "123", copied out of the Editables
        // with toString.
        if (viewModelJavaLangObjectNull && emailEditText != null) {
            // emailEditText.getText()
            android.text.Editable emailEditTextGetText = emailEditText.getText();
            if (emailEditTextGetText != null) {
                if (passwordEditText != null) {
                    // passwordEditText.getText()
                    android.text.Editable passwordEditTextGetText = passwordEditText.getText();
                    if (passwordEditTextGetText != null) {
                        viewModel.register(emailEditTextGetText.toString(), passwordEditTextGetText.toString());
                    }
                }
            }
        }

    }

    /**
     * Inflates into the given parent through DataBindingUtil using the default binding component.
     */
    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RegisterFragmentBinding>inflate(inflater, com.dalsatix.R.layout.register_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then checks the result and binds it.
     */
    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalsatix.R.layout.register_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static RegisterFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view, including one with no tag,
        // throws RuntimeException and no binding is made.
        if (!"layout/register_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterFragmentBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

}
