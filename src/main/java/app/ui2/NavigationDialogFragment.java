/*
 * Dialog fragment that hosts its own child fragment stack in a container under a toolbar, working
 * as a small navigation host. onCreateView inflates the layout, routes toolbar menu and navigation
 * clicks, shows rootFragment if one was set, installs a back key listener and registers for back
 * stack changes. Each back stack change retitles the toolbar from the visible child, and the back
 * key pops one child before the dialog is dismissed. onResume sizes the window to 90% of the
 * screen, capped at 350 by 600 density-independent pixels.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.DialogFragment;
import app.support2.MapDisplayPreferencesFragment;
import app.util3.LogSetup;
import com.dalsatix.activities.DialogNavigationFragment;
import com.dalsatix.android.gaiagps.pro.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NavigationDialogFragment extends DialogFragment
        implements FragmentManager.OnBackStackChangedListener {

    /**
     * BackKeyListener reads this logger from here.
     */
    public static final Logger LOG;
    public Toolbar toolbar;
    /** Can be used to show one of our own nav fragments immediately  */
    public MapDisplayPreferencesFragment rootFragment;

    static {
        // Reading this static field triggers LogSetup's class initialization before the logger is
        // created.
        boolean enabled = LogSetup.initialized;
        LOG = LoggerFactory.getLogger(NavigationDialogFragment.class);
    }

    public final void popBackStackOrDismiss() {
        FragmentManager manager = getChildFragmentManager();
        // With no child entries there is nothing to pop, so the dialog itself is dismissed.
        // Otherwise only the top entry is popped, which the fragment manager does asynchronously.
        if (manager.getBackStackEntryCount() == 0) {
            dismiss();
        } else {
            FragmentManager fm = getChildFragmentManager();
            fm.popBackStack();
        }
    }

    public final void updateToolbar(final Fragment fragment) {
        // Only children that implement Titled change the title. Any other child, including null,
        // leaves the previous title in place.
        if (fragment instanceof Titled) {
            String title = ((Titled) fragment).getTitle();
            toolbar.setTitle(title);
        }
        // Menu items are cleared on every update, and both back stack cases set the same back
        // arrow icon.
        toolbar.getMenu().clear();
        final int items = getChildFragmentManager().getBackStackEntryCount();
        if (items == 0) {
            toolbar.setNavigationIcon(R.drawable.topbar_arrow_back);
        } else {
            toolbar.setNavigationIcon(R.drawable.topbar_arrow_back);
        }
    }

    @Override
    public final void onBackStackChanged() {
        // Runs after each back stack change, so the toolbar follows whichever child is now in the
        // container.
        final Fragment mapFragment = getChildFragmentManager().findFragmentById(R.id.map_menu_fragment_container);
        updateToolbar(mapFragment);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View result;
      result = inflater.inflate(R.layout.fragment_navigation_dialog_fragment, container, false);
      toolbar = result.findViewById(R.id.map_menu_toolbar);
      // Menu items go to the visible child when it is a DialogNavigationFragment; the host
      // activity handles the ones it does not.
      toolbar.setOnMenuItemClickListener(item -> {
          Fragment current = getChildFragmentManager().findFragmentById(R.id.map_menu_fragment_container);
          if (!(current instanceof DialogNavigationFragment)
                  || !((DialogNavigationFragment) current).onOptionsItemSelected(item)) {
              return requireActivity().onOptionsItemSelected(item);
          }
          return true;
      });
      // Navigation icon clicks go to an ActionClickListener of kind 1 bound to this fragment.
      toolbar.setNavigationOnClickListener(new ActionClickListener(this, 1));
        // The toolbar is updated from rootFragment directly because commit runs later, so
        // findFragmentById would not yet return the new child.
        if (rootFragment != null) {
            FragmentManager manager = getChildFragmentManager();
          FragmentTransaction transaction;
          transaction = manager.beginTransaction();
          transaction.replace(R.id.map_menu_fragment_container, rootFragment, null);
          transaction.commit();
          updateToolbar(rootFragment);
        } else {
          updateToolbar(getChildFragmentManager().findFragmentById(R.id.map_menu_fragment_container));
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
          // Back key pops the child back stack before dismissing
          dialog.setOnKeyListener(new BackKeyListener(this));
          // Touches outside the dialog cancel it.
          dialog.setCanceledOnTouchOutside(true);
          dialog.setCancelable(true);
        }
      getChildFragmentManager().addOnBackStackChangedListener(this);
      return result;
    }

    @Override
    public final void onResume() {
      super.onResume();
      // Example: on a 1080 by 2340 pixel screen at density 3, 90% gives 972 by 2106 and the caps
      // are 1050 by 1800, so the window becomes 972 by 1800.
      int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
      int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
      int maxWidth = (int) (350.0f * getResources().getDisplayMetrics().density);
      int maxHeight = (int) (600.0f * getResources().getDisplayMetrics().density);
      width = Math.min(width, maxWidth);
      height = Math.min(height, maxHeight);

      // The size is applied in onResume, once the dialog's window exists. Without a dialog nothing
      // is resized.
      Dialog dialog = getDialog();
      if (dialog != null) {
        dialog.getWindow().setLayout(width, height);
      }
    }
}
