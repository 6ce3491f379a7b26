/*
 * Saves a map preset for kind 0, or an overlay for other kinds, when the menu item is clicked. Any
 * returned error result is observed for the fragment's view lifetime, and the click is consumed.
 */
package unnamed

import android.view.MenuItem
import com.dalsatix.activities.CustomFragment
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment
import com.dalsatix.activities.mapmenu.MapPresetSaveResultHandler
import com.dalsatix.activities.mapmenu.OverlayDetailsFragment

class MenuItemClickHandler(val fragment: CustomFragment, val kind: Int): MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (kind) {
            0 -> {
                // The cast throws if kind 0 is paired with any other fragment type.
                val fragment = (fragment as MapPresetDetailsFragment)
                val errorMessage = fragment.viewModel.savePreset()
                errorMessage?.observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(12, MapPresetSaveResultHandler(fragment)))
                true
            }
            else -> {
                val fragment = (fragment as OverlayDetailsFragment)
                // A missing binding or slider returns false without saving; a progress of 40
                // becomes opacity 0.4.
                val progress = fragment.binding?.opacitySlider?.progress ?: return false
                val errorMessage = fragment.viewModel.save(progress / 100.0)
                errorMessage?.observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(17, OverlaySaveResultHandler(fragment)))
                true
            }
        }
    }
}
