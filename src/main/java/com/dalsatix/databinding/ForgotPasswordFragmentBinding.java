package com.dalsatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.R;
import com.dalsatix.onboarding.ForgotPasswordFragment;

/**
 * Binds the forgot-password layout. The close view and the reset button forward their clicks to
 * the view model, while the message view, email layout and email field are exposed but not bound.
 */
public class ForgotPasswordFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids take slots 3 to 6. Slots 0 to 2 are the tagged container, close view and
        // reset button.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(com.dalsatix.R.id.checkYourEmailMessageView, 4);
        sViewsWithIds.put(com.dalsatix.R.id.emailView, 5);
        sViewsWithIds.put(com.dalsatix.R.id.emailEditText, 6);
    }

    // views
    @NonNull
    public final LinearLayout checkYourEmailMessageView;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextInputLayout emailView;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private ForgotPasswordFragment.ViewModel mViewModel;

    public ForgotPasswordFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the total slot count and must cover the highest slot index, which is 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.checkYourEmailMessageView = (LinearLayout) bindings[4];
        this.emailEditText = (TextInputEditText) bindings[6];
        this.emailView = (TextInputLayout) bindings[5];
        this.mContainerLayout = (LinearLayout) bindings[0];
        this.mContainerLayout.setTag(null);
        this.mCloseView = (ImageView) bindings[1];
        this.mCloseView.setTag(null);
        this.mResetButton = (Button) bindings[2];
        this.mResetButton.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        // listeners
        mResetClickListener = new OnClickListener(this, 2);
        mCheckYourEmailClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Marks only the listener flag (0x2) dirty, replacing the initial all-ones value.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only variable id accepted here. Any other id returns false.
        if (8 == variableId) {
            setViewModel((ForgotPasswordFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets flag 0x1, but executeBindings reads no view from it. Clicks fetch
     * mViewModel at click time, so a later or null model applies from the next click.
     */
    public void setViewModel(@Nullable ForgotPasswordFragment.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public ForgotPasswordFragment.ViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change made during binding stays for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ForgotPasswordFragment.ViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {
            // The close view gets the listener with source id 1, so tapping it calls
            // onCheckYourEmailMessageCleared.
            this.mCloseView.setOnClickListener(mCheckYourEmailClickListener);
            this.mResetButton.setOnClickListener(mResetClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        
        switch(sourceId) {
            case 1: {
                // viewModel.onCheckYourEmailMessageCleared()
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    ForgotPasswordFragment.ViewModel viewModel = mViewModel;
                // With no view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCheckYourEmailMessageCleared();
                }
                break;
            }
            case 2: {
                // @android:callback/{viewModel.resetPassword(emailEditText.getText().toString())}
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    ForgotPasswordFragment.ViewModel viewModel = mViewModel;
                    // emailEditText.getText().toString()
                    String emailEditTextGetTextToString = null;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reset runs only when the field exists and has text. The email is passed
                    // exactly as typed, with no trimming.
                    if ((emailEditText != null) && (emailEditText.getText() != null)) {
                        emailEditTextGetTextToString = emailEditText.getText().toString();
                        viewModel.resetPassword(emailEditTextGetTextToString);
                    }
                }
                break;
            }
        }
    }
    // Listeners
    private OnClickListener mResetClickListener;
    private OnClickListener mCheckYourEmailClickListener;
    
    /**
     * Inflates the view hierarchy represented by the specified layout resource ID and binds it to data.
     *
     * @return the binding root view.
     */
    @NonNull
    public static ForgotPasswordFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by the specified layout resource ID and binds it to data.
     *
     * @param bindingComponent component for which fields from under the root View should be bound.
     * @return the binding root view.
     */
    @NonNull
    public static ForgotPasswordFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // With a null parent, LayoutInflater drops the root's layout params from the XML.
        return bind(layoutInflater.inflate(com.dalsatix.R.layout.forgot_password_fragment, null, false), bindingComponent);
    }

    /**
     * Inflates the view hierarchy represented by the specified layout resource ID and binds it to data.
     *
     * @return the binding root view.
     */
    @NonNull
    public static ForgotPasswordFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup container, final boolean attachToParent) {
        return inflate(layoutInflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by the specified layout resource ID and binds it to data.
     *
     * @param bindingComponent component for which fields from under the root View should be bound.
     * @return the binding root view.
     */
    @NonNull
    public static ForgotPasswordFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup container, final boolean attachToParent, @Nullable final DataBindingComponent bindingComponent) {
        return (ForgotPasswordFragmentBinding)DataBindingUtil.<ForgotPasswordFragmentBinding>inflate(layoutInflater, com.dalsatix.R.layout.forgot_password_fragment, container, attachToParent, bindingComponent);
    }

    /**
     * Bind the view hierarchy represented by the specified view to data.
     *
     * @return the bound view.
     */
    @NonNull
    public static ForgotPasswordFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind the view hierarchy represented by the specified view to data.
     *
     * @param bindingComponent component for which fields from under the root View should be bound.
     * @return the bound view.
     */
    @NonNull
    public static ForgotPasswordFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root inflated from forgot_password_fragment carries this tag. Any other view gets
        // a RuntimeException.
        if (!"layout/forgot_password_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgotPasswordFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    private final LinearLayout mContainerLayout;
    @NonNull
    private final ImageView mCloseView;
    @NonNull
    private final Button mResetButton;

    private long mDirtyFlags = 0xffffffffffffffffL;
}
