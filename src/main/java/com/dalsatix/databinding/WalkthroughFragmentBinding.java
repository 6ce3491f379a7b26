/*
 * Binds the walkthrough layout's views to a WalkthroughFragment and a current page index: the
 * first image is visible only past page zero, and clicks on the two images are routed to the
 * fragment. Setters record a dirty bit and request a rebind, and executeBindings takes the bits
 * under the lock and applies only the view updates they cover. Each click listener carries a
 * source id, 1 or 2, into _internalCallbackOnClick, which reads the fields at click time: id 1
 * goes back a page, and id 2 either finishes on the adapter's last page or advances. The static
 * inflate and bind entries check the root view's tag before constructing the binding.
 */
package com.dalsatix.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsatix.R;

public class WalkthroughFragmentBinding extends androidx.databinding.ViewDataBinding  implements com.dalsatix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 6 of the bindings array, which the constructor reads back as
        // viewPager, titleView, textView and tabLayout; slots 0 to 2 hold the root and the two
        // images.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    // variables
    @Nullable
    private com.dalsatix.onboarding.WalkthroughFragment mFragment;
    /**
     * Page index used for the back image's visibility and the forward click; it stays 0 until set,
     * so the first bind hides the back image.
     */
    @Nullable
    private int mCurrentItemPosition;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slots 0 to 2 have their tags cleared after lookup, setRootTag ties the root to this binding,
     * and the listeners are created before invalidateAll so the first executeBindings can attach
     * them.
     */
    public WalkthroughFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: three tagged views plus the four listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[6];
        this.textView = (android.widget.TextView) bindings[5];
        this.titleView = (android.widget.TextView) bindings[4];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[3];
        setRootTag(root);
        // listeners
        mCallback2 = new com.dalsatix.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dalsatix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than OR-ing with 0x4 still covers everything, because 0x4 falls
                // inside the 0x6 visibility mask and also triggers listener attachment.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 2 match the ones passed to notifyPropertyChanged in the setters; any other id
        // leaves state untouched and returns false.
        if (3 == variableId) {
            setFragment((com.dalsatix.onboarding.WalkthroughFragment) variable);
        }
        else if (2 == variableId) {
            setCurrentItemPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no view update in executeBindings checks; the click handlers read
     * mFragment directly when clicked.
     */
    public void setFragment(@Nullable com.dalsatix.onboarding.WalkthroughFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.dalsatix.onboarding.WalkthroughFragment getFragment() {
        return mFragment;
    }
    /**
     * Sets bit 0x2, which falls inside the 0x6 mask, so the next pass recomputes the back image's
     * visibility.
     */
    public void setCurrentItemPosition(int CurrentItemPosition) {
        this.mCurrentItemPosition = CurrentItemPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is never a change to report.
        return false;
    }

    /**
     * Dirty bits: 0x1 fragment, 0x2 position, 0x4 full rebind; 0x8 and 0x10 record which side of
     * position > 0 was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsatix.onboarding.WalkthroughFragment fragment = mFragment;
        int currentItemPosition = mCurrentItemPosition;
        boolean currentItemPositionInt05 = false;
        boolean currentItemPositionInt0ViewVISIBLEViewINVISIBLE = false;
        int currentItemPositionInt0ViewVISIBLEViewINVISIBLE1 = 0;

        // Runs when the position changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

                // read currentItemPosition > 0
                currentItemPositionInt05 = (currentItemPosition) > (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(currentItemPositionInt05) {
                        // These branch bits are set on the local copy and are not read again in
                        // this pass.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read currentItemPosition > 0 ? View.VISIBLE : View.INVISIBLE
                currentItemPositionInt0ViewVISIBLEViewINVISIBLE = (currentItemPosition) > (0);
                // read currentItemPosition > 0 ? View.VISIBLE : View.INVISIBLE
                currentItemPositionInt0ViewVISIBLEViewINVISIBLE1 = ((currentItemPositionInt0ViewVISIBLEViewINVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(currentItemPositionInt0ViewVISIBLEViewINVISIBLE1);
        }
        // Only a full invalidation sets 0x4, so the listeners are attached on the first bind and
        // not on every setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is the number given to each OnClickListener in the constructor: 1 for the
        // first image and 2 for the second.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.dalsatix.onboarding.WalkthroughFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // With no fragment set, the click does nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.showPreviousPage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // currentItemPosition
                int currentItemPosition = mCurrentItemPosition;
                // fragment
                com.dalsatix.onboarding.WalkthroughFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // viewPager.getAdapter().getCount()
                int viewPagerGetAdapterGetCount = 0;
                // viewPager != null
                boolean viewPagerJavaLangObjectNull = false;
                // viewPager.getAdapter().getCount() - 1
                int viewPagerGetAdapterGetCountInt1 = 0;
                // currentItemPosition == viewPager.getAdapter().getCount() - 1
                boolean currentItemPositionViewPagerGetAdapterGetCountInt1 = false;
                // viewPager.getAdapter()
                androidx.viewpager.widget.PagerAdapter viewPagerGetAdapter = null;
                // viewPager.getAdapter() != null
                boolean viewPagerGetAdapterJavaLangObjectNull = false;



                viewPagerJavaLangObjectNull = (viewPager) != (null);
                if (viewPagerJavaLangObjectNull) {


                    viewPagerGetAdapter = viewPager.getAdapter();

                    viewPagerGetAdapterJavaLangObjectNull = (viewPagerGetAdapter) != (null);
                    // If the pager has no adapter yet, the click does nothing.
                    if (viewPagerGetAdapterJavaLangObjectNull) {


                        viewPagerGetAdapterGetCount = viewPager.getAdapter().getCount();


                        // For example, an adapter with 4 pages gives a last index of 3: position 3
                        // calls finishWalkthrough, and positions 0 to 2 call showNextPage. The
                        // comparison uses the bound position, not the pager's own current item, so
                        // the position must be kept up to date through the setter.
                        viewPagerGetAdapterGetCountInt1 = (viewPagerGetAdapterGetCount) - (1);


                        currentItemPositionViewPagerGetAdapterGetCountInt1 = (currentItemPosition) == (viewPagerGetAdapterGetCountInt1);
                        if (currentItemPositionViewPagerGetAdapterGetCountInt1) {



                            fragmentJavaLangObjectNull = (fragment) != (null);
                            if (fragmentJavaLangObjectNull) {



                                fragment.finishWalkthrough();
                            }
                        }
                        else {



                            fragmentJavaLangObjectNull = (fragment) != (null);
                            if (fragmentJavaLangObjectNull) {



                                fragment.showNextPage();
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    @NonNull
    public static WalkthroughFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WalkthroughFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates walkthrough_fragment through DataBindingUtil, which creates this binding for
        // the inflated root.
        return androidx.databinding.DataBindingUtil.<WalkthroughFragmentBinding>inflate(inflater, com.dalsatix.R.layout.walkthrough_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WalkthroughFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WalkthroughFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates and binds the root view through bind.
        return bind(inflater.inflate(com.dalsatix.R.layout.walkthrough_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static WalkthroughFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WalkthroughFragmentBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view makes this throw
        // instead of binding mismatched views.
        if (!"layout/walkthrough_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalkthroughFragmentBinding(bindingComponent, view);
    }
}
