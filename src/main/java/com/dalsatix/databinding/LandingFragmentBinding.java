/*
 * Connects the landing_fragment layout to four inputs: agreement text, a show-skip switch, a
 * LandingFragment and its ViewModel. Each setter stores its value, ORs one bit into mDirtyFlags
 * under the lock and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. Three click listeners share one callback method,
 * which uses each listener's source id to call skip() on the view model, or showRegisterScreen()
 * or showLoginScreen() on the fragment. Instances come from the static inflate and bind methods,
 * which check the root view's tag first.
 */
package com.dalsatix.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsatix.R;

/**
 * Implements Listener so the three OnClickListener objects built in the constructor report their
 * clicks back here through _internalCallbackOnClick.
 */
public class LandingFragmentBinding extends androidx.databinding.ViewDataBinding  implements com.dalsatix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar is found by its id rather than a tag and lands in slot 5 of the array
        // mapBindings returns, after the five tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView agreementView;
    @NonNull
    private final android.widget.FrameLayout mContainer;
    @NonNull
    private final android.widget.TextView mSkipView;
    @NonNull
    private final android.widget.Button mRegisterButton;
    @NonNull
    private final com.dalsatix.view.generic.MaxContentWidthLinearLayout mLoginLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Nullable
    private CharSequence mAgreementText;
    @Nullable
    private boolean mShowSkip;
    @Nullable
    private com.dalsatix.onboarding.LandingFragment mFragment;
    @Nullable
    private com.dalsatix.onboarding.LandingFragment.ViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mLoginCallback;
    @Nullable
    private final android.view.View.OnClickListener mRegisterCallback;
    @Nullable
    private final android.view.View.OnClickListener mSkipCallback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Finds the six views, clears the tags on the five tagged ones, builds the three click
     * listeners and asks for the first full binding pass.
     */
    public LandingFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: five tagged views (0 to 4) plus the toolbar from sViewsWithIds (5).
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.agreementView = (android.widget.TextView) bindings[3];
        // The tags were only needed to locate these views, so each is set to null once the view is
        // held; the toolbar, found by id, is left as it is.
        this.agreementView.setTag(null);
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mSkipView = (android.widget.TextView) bindings[1];
        this.mSkipView.setTag(null);
        this.mRegisterButton = (android.widget.Button) bindings[2];
        this.mRegisterButton.setTag(null);
        this.mLoginLayout = (com.dalsatix.view.generic.MaxContentWidthLinearLayout) bindings[4];
        this.mLoginLayout.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[5];
        setRootTag(root);
        // listeners
        mLoginCallback = new com.dalsatix.generated.callback.OnClickListener(this, 3);
        mRegisterCallback = new com.dalsatix.generated.callback.OnClickListener(this, 2);
        mSkipCallback = new com.dalsatix.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x10, which every mask tested in executeBindings contains, so the first pass
        // sets the text, the skip visibility and all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already matches the masks 0x11, 0x12
                // and 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the bits, and true again after any setter
            // runs.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes a variable by its id to the matching setter and returns false for any other id. Ids
     * 1, 5, 3 and 8 are the same values each setter passes to notifyPropertyChanged. A value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAgreementText((CharSequence) variable);
        }
        else if (5 == variableId) {
            // Unboxes the value, so a null passed for id 5 throws NullPointerException before
            // setShowSkip runs.
            setShowSkip((Boolean) variable);
        }
        else if (3 == variableId) {
            setFragment((com.dalsatix.onboarding.LandingFragment) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.dalsatix.onboarding.LandingFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter writes its field, then sets its bit under the lock, notifies observers and
     * requests a rebind. Bits from several setters accumulate until executeBindings reads and
     * clears them, so one pass can apply them all.
     */
    public void setAgreementText(@Nullable CharSequence AgreementText) {
        this.mAgreementText = AgreementText;
        synchronized(this) {
            // Bit 0x1 drives only the agreementView text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public CharSequence getAgreementText() {
        return mAgreementText;
    }
    public void setShowSkip(boolean ShowSkip) {
        this.mShowSkip = ShowSkip;
        synchronized(this) {
            // Bit 0x2 drives only the skip view's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public boolean getShowSkip() {
        return mShowSkip;
    }
    public void setFragment(@Nullable com.dalsatix.onboarding.LandingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 matches no mask in executeBindings: the fragment changes no view and is read
            // only when the register or login click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.dalsatix.onboarding.LandingFragment getFragment() {
        return mFragment;
    }
    public void setViewModel(@Nullable com.dalsatix.onboarding.LandingFragment.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 likewise changes no view; the view model is read only when the skip click
            // arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public com.dalsatix.onboarding.LandingFragment.ViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The constructor passed zero observed fields to the superclass, so there is no field change
     * to react to and this always reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the dirty bits for zero under the lock, so a setter running during the pass sets fresh
     * bits for the next pass. Each field is read once, and only the groups whose mask matches are
     * applied. Example: after setShowSkip(false) alone the bits are 0x2. Mask 0x12 matches, so the
     * skip view becomes GONE. Masks 0x11 and 0x10 do not match, so the agreement text and the
     * listeners are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence agreementText = mAgreementText;
        boolean showSkip = mShowSkip;
        com.dalsatix.onboarding.LandingFragment fragment = mFragment;
        int showSkip_viewGONE0_viewVISIBLE1 = 0;
        com.dalsatix.onboarding.LandingFragment.ViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x12L) != 0) {
            if (( dirtyFlags & 0x12L ) != 0) {

                dirtyFlags |= showSkip ? 0x40L : 0x20L ;
            }
            // true gives VISIBLE; false gives GONE, so the hidden skip view also takes no layout
            // space.
            showSkip_viewGONE0_viewVISIBLE1 = showSkip ? android.view.View.VISIBLE : android.view.View.GONE ;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Runs when the text was set (0x1) or a full pass was requested (0x10).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreementView, agreementText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mSkipView.setVisibility(showSkip_viewGONE0_viewVISIBLE1);
        }
        // The listener objects never change after construction, so they are attached only on a
        // full pass and not after each variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mSkipView.setOnClickListener(mSkipCallback);
            this.mRegisterButton.setOnClickListener(mRegisterCallback);
            this.mLoginLayout.setOnClickListener(mLoginCallback);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 from the skip view, 2 from the register button, 3
        // from the login layout. Each case reads the current variable at click time, so a click
        // before setViewModel or setFragment does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dalsatix.onboarding.LandingFragment.ViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.skip();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dalsatix.onboarding.LandingFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.showRegisterScreen();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dalsatix.onboarding.LandingFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.showLoginScreen();
                }
                break;
            }
        }
    }

    /**
     * Inflates into the given parent through DataBindingUtil using the default binding component.
     */
    @NonNull
    public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<LandingFragmentBinding>inflate(inflater, com.dalsatix.R.layout.landing_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then checks the result and binds it.
     */
    @NonNull
    public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalsatix.R.layout.landing_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static LandingFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LandingFragmentBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view, including one with no tag,
        // throws RuntimeException and no binding is made.
        if (!"layout/landing_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LandingFragmentBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): agreementText
        flag 1 (0x2L): showSkip
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): showSkip ? View.VISIBLE : View.GONE
        flag 6 (0x40L): showSkip ? View.VISIBLE : View.GONE
    flag mapping end*/

}
