package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.util3.LogSetup;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalsatix.activities.BottomSheetDrawerFragment;
import com.dalsatix.activities.FeaturesListFragment;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.navigation.BottomDrawerNavHostFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fragment that can be shown inside a bottom drawer.
 * Finds its BottomSheetDrawerFragment through the parent fragments in the fragment hierarchy.
 */
public class BottomDrawerChildFragment extends Fragment {

    public static final Logger logger;

    static {
        // reading the field makes sure LogSetup is initialized before the logger is created
        boolean logSetup = LogSetup.initialized;
        logger = LoggerFactory.getLogger(BottomDrawerChildFragment.class);
    }

    /**
     * Walks up the parent fragments. Returns true only if a chain of BottomDrawerChildFragment
     * parents ends at a BottomDrawerNavHostFragment. A missing parent, or a parent of any other
     * type, stops the walk with false.
     */
    public final boolean hasBottomDrawerParent() {
        Fragment parent = getParentFragment();
        if (parent instanceof BottomDrawerNavHostFragment) {
            return true;
        } else if (parent instanceof BottomDrawerChildFragment) {
            return ((BottomDrawerChildFragment) parent).hasBottomDrawerParent();
        }
        return false;
    }

    /**
     * The header is shown for every subclass except FeaturesListFragment. onResume passes the
     * negated value to the drawer's setHeaderHidden.
     */
    public boolean isHeaderVisible() {
        return !(this instanceof FeaturesListFragment);
    }

    /**
     * Subclasses return true to keep the drawer sheet collapsed while they are resumed. It is
     * applied to the drawer on every onResume.
     */
    public boolean keepsSheetCollapsed() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu passed in is emptied. This fragment's items go into the drawer toolbar's own
        // menu below instead.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);

        if (hasBottomDrawerParent()) {
            Integer menuResId = getMenuResId();
            // Zero means this fragment has no menu. getMenuResId must not return null, because
            // this comparison unboxes it.
            if (menuResId != 0) {
                String drawerId = getDrawerId();
                if (!TextUtils.isEmpty(drawerId)) {
                    // The cast requires the host activity to be a MainActivity. Any other host
                    // throws ClassCastException.
                    BottomSheetDrawerFragment drawer = ((MainActivity) getActivity()).getBottomDrawerForId(drawerId);
                    if (drawer != null) {
                        int resId = getMenuResId();
                        Toolbar toolbar = drawer.getToolbar();
                        if (toolbar != null) {
                            Menu drawerMenu = toolbar.getMenu();
                            if (drawerMenu != null) {
                                Activity activity = drawer.getActivity();
                                if (activity != null) {
                                    MenuInflater menuInflater = activity.getMenuInflater();
                                    if (menuInflater != null) {
                                        // The toolbar menu is cleared first so that only this
                                        // fragment's items are shown.
                                        drawerMenu.clear();
                                        menuInflater.inflate(resId, drawerMenu);
                                    }
                                }
                            }
                        }
                    } else {
                        logger.error("Bottom drawer ID not found in Custom Fragment onCreateOptionsMenu");
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // hide the soft keyboard
        try {
            // Hiding the keyboard is best effort. A missing context, or no focused view in the
            // activity, throws here and is swallowed.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the drawer always reflects the settings of the child that
        // became visible last. Without a drawer ID nothing is applied.
        if (hasBottomDrawerParent()) {
            String drawerId = getDrawerId();
            if (!TextUtils.isEmpty(drawerId)) {
                BottomSheetDrawerFragment drawer = ((MainActivity) getActivity()).getBottomDrawerForId(drawerId);
                if (drawer != null) {
                    // The drawer hides its toolbar header for children that don't show it, and a
                    // child that keeps the sheet collapsed collapses it.
                    drawer.setHeaderHidden(!isHeaderVisible());
                    if (keepsSheetCollapsed()) {
                        drawer.collapse();
                    }
                    BottomSheetBehavior bottomSheet = drawer.getBottomSheet();
                    if (bottomSheet != null) {
                        bottomSheet.setFitToContents(false);
                    }
                } else {
                    logger.error("Bottom drawer ID not found in Custom Fragment");
                }
            }
        }
    }

    /**
     * The default of 0 means no menu. Overrides must return a non-null value.
     */
    public Integer getMenuResId() {
        return 0;
    }

    /*
     * Recursively locates the drawer ID from the enclosing BottomDrawerNavHostFragment in the Fragment hierarchy.
     */
    public final String getDrawerId() {

        // Same walk as hasBottomDrawerParent. Returns null when the chain does not end at a nav
        // host. Callers treat null and empty the same way.
        Fragment parent = getParentFragment();
        if (parent instanceof BottomDrawerNavHostFragment) {
            return ((BottomDrawerNavHostFragment) parent).getDrawerId();
        } else if (parent instanceof BottomDrawerChildFragment) {
            return ((BottomDrawerChildFragment) parent).getDrawerId();
        }
        return null;
    }
}
