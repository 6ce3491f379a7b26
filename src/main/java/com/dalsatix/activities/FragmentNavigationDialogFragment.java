/*
 * Hosts a stack of child fragments inside a dialog with its own toolbar. The child fragment
 * manager swaps fragments into one container. After each back-stack change the toolbar's title,
 * menu and icon are rebuilt from whichever fragment is showing. Menu clicks go to that fragment
 * first and then to the activity. The navigation button dismisses the whole dialog. The root
 * fragment has to be set before the view is created, and the toolbar exists only after
 * onCreateView, so the setTitle and getMenu calls need that order too.
 */
package com.dalsatix.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalsatix.R;
import com.dalsatix.subviews.NonCrashingDialogFragment;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

import unnamed.BackKeyListener;

public class FragmentNavigationDialogFragment extends NonCrashingDialogFragment
        implements FragmentManager.OnBackStackChangedListener {

    public static final Logger logger = LogUtil.getLogger(FragmentNavigationDialogFragment.class);

    /**
     * Only valid after onCreateView has assigned toolbar; earlier calls fail on a null toolbar.
     */
    public Menu getMenu() {
        return toolbar.getMenu();
    }

    /**
     * Read once in onCreateView; setting it after the view exists has no effect until the view is
     * rebuilt.
     */
    public Fragment rootFragment;

    public Toolbar toolbar;

    /**
     * Accepts null: neither instanceof test passes, so the title is left as it was, the menu is
     * just cleared and the icon set.
     */
    public final void updateForFragment(Fragment fragment) {

        // we want the title and options menu to be determined by the fragment currently on screen.
        if (fragment instanceof Titleable) {
            setTitle(((Titleable) fragment).getTitle());
        }
        // setContainer is called before inflateMenu, so a fragment can already reach this dialog
        // while it fills the toolbar.
        if (fragment instanceof DialogNavigationFragment) {
            ((DialogNavigationFragment) fragment).setContainer(this);
        }

        // Clearing first keeps items of the previous fragment from piling up with those of the new
        // one.
        toolbar.getMenu().clear();
        if (fragment instanceof DialogNavigationFragment) {
            ((DialogNavigationFragment) fragment).inflateMenu(toolbar);
        }

        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            toolbar.setNavigationIcon(R.drawable.topbar_arrow_back);
        } else {
            toolbar.setNavigationIcon(R.drawable.topbar_arrow_back);
        }
    }

    @Override
    public void onBackStackChanged() {
        // Reads the container after the back-stack change, so it sees the fragment now on top
        // (after a pop, the one below).
        Fragment currentFragment =
                getChildFragmentManager().findFragmentById(R.id.map_menu_fragment_container);
        updateForFragment(currentFragment);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView =
                inflater.inflate(
                        R.layout.fragment_navigation_dialog_fragment, container, false);

        toolbar = rootView.findViewById(R.id.map_menu_toolbar);

        toolbar.setOnMenuItemClickListener(
                item -> {
                    // A fragment that is not a DialogNavigationFragment, or one that returns
                    // false, lets the activity handle the item; true means the fragment consumed
                    // it.
                    Fragment currentFragment =
                            getChildFragmentManager()
                                    .findFragmentById(R.id.map_menu_fragment_container);
                    if (!(currentFragment instanceof DialogNavigationFragment)
                            || !((DialogNavigationFragment) currentFragment)
                                    .onOptionsItemSelected(item)) {
                        return requireActivity().onOptionsItemSelected(item);
                    }
                    return true;
                });

        toolbar.setNavigationOnClickListener(
                v -> {
                    // Dismisses the dialog rather than popping the child back stack, so one press
                    // closes every stacked fragment.
                    dismiss();
                });

        // The root fragment replaces the container without a back-stack entry, so popping can
        // never leave an empty container. updateForFragment runs right away because commit is
        // asynchronous and findFragmentById would not see the root fragment yet.
        if (rootFragment != null) {
            setFragment(rootFragment, false);
            updateForFragment(rootFragment);
        } else {
            // Without a root fragment, whatever already sits in the container, possibly a restored
            // one or null, sets the toolbar.
            Fragment currentFragment =
                    getChildFragmentManager().findFragmentById(R.id.map_menu_fragment_container);
            updateForFragment(currentFragment);
        }

        Dialog dialog = getDialog();

        // getDialog() is null when this fragment is shown embedded rather than as a dialog, so
        // dialog setup is skipped then.
        if (dialog != null) {
            dialog.setOnKeyListener(new BackKeyListener(this));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }

        FragmentManager fm = getChildFragmentManager();
        // Registered after the first update, so later fragment swaps and pops keep the toolbar in
        // step through onBackStackChanged.
        fm.addOnBackStackChangedListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Size is 90% of the screen capped at 350 by 600 dp. Example: 1080 by 2340 px at density 3
        // gives min(972, 1050) = 972 wide and min(2106, 1800) = 1800 high.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        int width2 = (int) (getResources().getDisplayMetrics().density * 350);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
        int height2 = (int) (getResources().getDisplayMetrics().density * 600);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(Math.min(width, width2), Math.min(height, height2));
        }
    }

    /**
     * A null fragment is only logged. With addToBackStack true, back returns to the fragment being
     * replaced. The commit is asynchronous, so the toolbar refresh waits for onBackStackChanged.
     */
    public void setFragment(Fragment fragment, boolean addToBackStack) {
        if (fragment == null) {
            logger.error("Error, setFragment called with null fragment");
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.map_menu_fragment_container, fragment, null);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void setRootFragment(Fragment rootFragment) {
        this.rootFragment = rootFragment;
    }

    /**
     * Both overloads write straight to toolbar and need onCreateView to have run.
     */
    public void setTitle(int resId) {
        toolbar.setTitle(resId);
    }

    public void setTitle(String title) {
        toolbar.setTitle(title);
    }
}
