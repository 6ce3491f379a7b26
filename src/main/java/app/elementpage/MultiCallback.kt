/*
 * Implements three unrelated callbacks in one class, casting owner and payload to different types
 * depending on which callback fires. Refresh picks by type: an element page fragment with its
 * refresh binding, or a search fragment with its binding. Color selection expects a track and its
 * saved-list row. Window insets expect the main activity and a root view group. Passing the wrong
 * pair for the callback in use throws ClassCastException.
 */
package app.elementpage

import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsatix.locations.Track
import app.databinding.RecyclerRefreshBinding
import app.databinding.SearchFragmentBinding
import com.dalsatix.activities.savedLists.TrackSavedListRow
import app.sections.ViewUtils
import app.ui.pickers.ColorSaveListener
import app.ui2.SuspendStateTask
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.search.SearchFragment
import com.dalsatix.elementpages.ui.ElementPageFragment
import kotlinx.coroutines.launch
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class MultiCallback(
    val type: Int,
    val owner: Any,
    val payload: Any
) : SwipeRefreshLayout.OnRefreshListener,
    ColorSaveListener,
    OnApplyWindowInsetsListener {
    // type 0: element page, otherwise: search
    override fun onRefresh() {
        when (type) {
            0 -> {
                val fragment = owner as ElementPageFragment
                val binding = payload as RecyclerRefreshBinding
                fragment.viewModel.refreshPage()
                // Clears the spinner as soon as the reload call returns, not when any reload it
                // starts has finished.
                binding.refreshLayout.isRefreshing = false
            }
            else -> {
                val fragment = owner as SearchFragment
                val binding = payload as SearchFragmentBinding
                fragment.viewModel.updateHikeSearch()
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    override fun onColorSelected(integer: Int?) {
        val track = owner as Track
        val row = payload as TrackSavedListRow
        if (integer != null) {
            // Converts the chosen color int to a hex string and stores it on the track, then runs
            // the save in a coroutine launched on the row's ioScope.
            track.setColor(ViewUtils.toHexColor(integer))
            row.ioScope.launch { SuspendStateTask(track, 5).run() }
        } else {
            // only initializes the row's logger
            row.log
        }
    }

    // No bottom inset padding while the phone layout shows the bottom navigation
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val mainActivity = owner as MainActivity
        val root = payload as ViewGroup
        // Example: with a system bar inset of 48 on a phone whose bottom navigation is visible,
        // the bottom padding becomes 0. On a tablet, or with the navigation hidden, it becomes 48.
        val bottomPadding = if (!mainActivity.isTablet() && mainActivity.bottomNavigationView.visibility == View.VISIBLE) {
            0
        } else {
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }
        // Only the bottom padding changes, and the insets are returned unconsumed so that child
        // views still receive them.
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottomPadding)
        return windowInsets
    }
}
