/*
 * Hosts one list fragment picked from MenuCategory.entries and lets the user switch it through a
 * dialog. The choice is stored as an index under "saved.type" in settingsController and read again
 * in onCreateView, which builds the fragment through that entry's provider. setListFragment swaps
 * the child, invalidates the options menu and copies a Titled child's title onto the filter item.
 * onCreateOptionsMenu inflates the menu and lets a MenuProvider child add its own items, and
 * clicks other than the filter button are passed on to the current child.
 */
package com.dalsatix.activities.savedLists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import app.ui2.Titled
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import insets.WindowInsetsUtil
import javax.inject.Inject
import com.dalsatix.activities.savedLists.MenuProvider
import unnamed.MenuCategory
import com.dalsatix.settings.SettingsController

class SavedListWithSwitcher : Hilt_SavedListWithSwitcher() {
    @Inject lateinit var settingsController: SettingsController

    private var filterMenuItem: MenuItem? = null
    /**
     * Holds the child last passed to setListFragment, and stays null until onCreateView has run.
     */
    private var currentFragment: Fragment? = null

    internal fun setListFragment(listFragment: Fragment) {
        currentFragment = listFragment
        val op = childFragmentManager.beginTransaction()
        op.replace(
            R.id.saved_list_fragment_container,
            listFragment,
            SAVED_LIST_TAG,
        )
        // Lets the swap go through even after state has been saved, at the cost of the transaction
        // being lost if the host is restored.
        op.commitAllowingStateLoss()
        // Triggers onCreateOptionsMenu again, so the new child's MenuProvider items replace the
        // old child's.
        activity?.invalidateOptionsMenu()
        // filterMenuItem is still null on the first call from onCreateView, so the title is
        // applied later in onCreateOptionsMenu instead.
        filterMenuItem?.let {
            (currentFragment as? Titled)?.let { titled -> it.title = titled.title }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.saved_list, menu)
        filterMenuItem = menu.findItem(R.id.saved_list_filter_button)
        filterMenuItem?.let {
            (currentFragment as? Titled)?.let { titled -> it.title = titled.title }
        }
        (currentFragment as? MenuProvider)?.populateMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view: View =
            inflater.inflate(R.layout.saved_list_with_switcher, container, false)

        // The stored mode is an index into MenuCategory.entries, and DEFAULT_FILTER 0 selects the
        // first entry. A stored value outside the entries range throws here.
        val mode: Int = settingsController.getInt("saved.type", DEFAULT_FILTER)
        setListFragment(
            MenuCategory.entries[mode].provider.invoke() as Fragment,
        )
        setHasOptionsMenu(true)
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.saved_list_filter_button) {
            // If the host is no MainActivity, the click is still consumed and no dialog is shown.
            MaterialAlertDialogBuilder(activity as? MainActivity ?: return true, 0)
                .setItems(R.array.saved_list_types, { _, which ->
                    settingsController.putInt("saved.type", which)
                    // which is the position in R.array.saved_list_types, used both as the stored
                    // value and as the entries index, so that array must list its items in entries
                    // order.
                    setListFragment(
                        MenuCategory.entries[which].provider.invoke() as Fragment
                    )
                })
                .setNegativeButton(R.string.cancel, null)
                .show()
            return true
        }
        // With no child yet, the click is reported as not handled.
        return currentFragment?.onOptionsItemSelected(item) ?: false
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.let { WindowInsetsUtil.applyInsets(view, it) }
    }

    companion object {

        private const val DEFAULT_FILTER = 0
        private const val SAVED_LIST_TAG = "savedlist"
    }

}
