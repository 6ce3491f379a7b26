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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.R;
import com.dalsatix.onboarding.CreatePasswordFragment;

/**
 * Binds the create-password layout. The skip text and the save button forward their clicks to the
 * view model.
 */
public class CreatePasswordFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids take slots 3 to 5. Slots 0 to 2 are the tagged container, skip view and
        // save button.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(com.dalsatix.R.id.passwordView, 4);
        sViewsWithIds.put(com.dalsatix.R.id.passwordEditText, 5);
    }

    // views
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextInputLayout passwordView;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private CreatePasswordFragment.ViewModel mViewModel;

    public CreatePasswordFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the total slot count and must cover the highest slot index, which is 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mContainerLayout = (LinearLayout) bindings[0];
        this.mContainerLayout.setTag(null);
        this.mSkipView = (TextView) bindings[1];
        this.mSkipView.setTag(null);
        this.mSaveButton = (Button) bindings[2];
        this.mSaveButton.setTag(null);
        this.passwordEditText = (TextInputEditText) bindings[5];
        this.passwordView = (TextInputLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        // listeners
        mSkipClickListener = new OnClickListener(this, 1);
        mSaveClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Marks only the listener flag (0x2) dirty, replacing the initial all-ones value. The view
     * model flag is set by setViewModel.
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
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only variable id accepted here. Any other id returns false, so the caller knows
        // the variable was not set.
        if (8 == variableId) {
            setViewModel((CreatePasswordFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model and sets flag 0x1. No view reads the model during binding, because
     * click handlers fetch mViewModel at click time, so a later or null model takes effect on the
     * next click.
     */
    public void setViewModel(@Nullable CreatePasswordFragment.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public CreatePasswordFragment.ViewModel getViewModel() {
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
            // Flags are read and cleared under the lock, so a change made during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        CreatePasswordFragment.ViewModel viewModel = mViewModel;

        // Listeners are attached only on a pass after invalidateAll. A view model change alone
        // sets nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mSkipView.setOnClickListener(mSkipClickListener);
            this.mSaveButton.setOnClickListener(mSaveClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        
        switch(sourceId) {
            case 1: {
                // viewModel.skip()
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    CreatePasswordFragment.ViewModel viewModel = mViewModel;
                // A click with no view model is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.skip();
                }
                break;
            }
            case 2: {
                // @android:callback/{viewModel.save(passwordEditText.getText().toString())}
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    CreatePasswordFragment.ViewModel viewModel = mViewModel;
                    // passwordEditText.getText().toString()
                    String passwordEditTextGetTextToString = null;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Save runs only when the field exists and has text. The password is passed
                    // exactly as typed, with no trimming.
                    if ((passwordEditText != null) && (passwordEditText.getText() != null)) {
                        passwordEditTextGetTextToString = passwordEditText.getText().toString();
                        viewModel.save(passwordEditTextGetTextToString);
                    }
                }
                break;
            }
        }
    }
    // Listeners
    private OnClickListener mSkipClickListener;
    private OnClickListener mSaveClickListener;
    
    /**
     * Inflates the view hierarchy represented by the specified layout resource ID and binds it to data.
     *
     * @return the binding root view.
     */
    @NonNull
    public static CreatePasswordFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by the specified layout resource ID and binds it to data.
     *
     * @param bindingComponent component for which fields from under the root View should be bound.
     * @return the binding root view.
     */
    @NonNull
    public static CreatePasswordFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // With a null parent, LayoutInflater ignores the root's layout params from the XML.
        return bind(layoutInflater.inflate(com.dalsatix.R.layout.create_password_fragment, null, false), bindingComponent);
    }

    /**
     * Inflates the view hierarchy represented by the specified layout resource ID and binds it to data.
     *
     * @return the binding root view.
     */
    @NonNull
    public static CreatePasswordFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup container, final boolean attachToParent) {
        return inflate(layoutInflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by the specified layout resource ID and binds it to data.
     *
     * @param bindingComponent component for which fields from under the root View should be bound.
     * @return the binding root view.
     */
    @NonNull
    public static CreatePasswordFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup container, final boolean attachToParent, @Nullable final DataBindingComponent bindingComponent) {
        return (CreatePasswordFragmentBinding)DataBindingUtil.<CreatePasswordFragmentBinding>inflate(layoutInflater, com.dalsatix.R.layout.create_password_fragment, container, attachToParent, bindingComponent);
    }

    /**
     * Bind the view hierarchy represented by the specified view to data.
     *
     * @return the bound view.
     */
    @NonNull
    public static CreatePasswordFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind the view hierarchy represented by the specified view to data.
     *
     * @param bindingComponent component for which fields from under the root View should be bound.
     * @return the bound view.
     */
    @NonNull
    public static CreatePasswordFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry the create_password_fragment layout tag. Any other view is rejected
        // with a RuntimeException.
        if (!"layout/create_password_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreatePasswordFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    private final LinearLayout mContainerLayout;
    @NonNull
    private final TextView mSkipView;
    @NonNull
    private final Button mSaveButton;

    private long mDirtyFlags = 0xffffffffffffffffL;
}
