package app.elementpage

import android.os.Trace
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.q2_2
import androidx.appcompat.widget.z_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsatix.auth.AppAuthController
import app.auth.browser.AuthCallback
import app.auth.browser.AuthCompletionCoroutine
import app.auth2.AuthorizationListener
import com.dalsatix.locations.Track
import app.databinding.RecyclerRefreshBinding
import app.databinding.SearchFragmentBinding
import app.sections.BaseCursorAdapter
import com.dalsatix.activities.savedLists.TrackSavedListRow
import app.sections.ItemViewHolder
import app.sections.ViewUtils
import app.tracing.Component
import app.tracing.TracedAction
import app.ui.pickers.ColorSaveListener
import app.ui2.SuspendStateTask
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.search.SearchFragment
import com.dalsatix.elementpages.ui.ElementPageFragment
import net.openid.appauth.AuthorizationException
import vq.CoroutineLauncher
import kotlinx.coroutines.launch
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * One class serves several listener interfaces; owner and payload are cast to the types each
 * callback expects, so a mismatched pair throws ClassCastException when that callback runs.
 */
class MultiCallback(
    val type: Int,
    val owner: Any,
    val payload: Any
) : SwipeRefreshLayout.OnRefreshListener,
    q2_2,
    ColorSaveListener,
    OnApplyWindowInsetsListener,
    TracedAction,
    AuthorizationListener {
    // type 0: element page, otherwise: search
    override fun onRefresh() {
        // Every branch clears the spinner right away rather than waiting for the refresh to
        // finish.
        when (type) {
            0 -> {
                val fragment = owner as ElementPageFragment
                val binding = payload as RecyclerRefreshBinding
                fragment.viewModel.refreshPage()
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

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Here type 2 means a cursor adapter and any other value a saved list adapter, unlike the
        // mapping in onRefresh.
        if (type == 2) {
            val adapter = owner as BaseCursorAdapter
            val holder = payload as ItemViewHolder
            adapter.onItemMenuClick(item, holder)
        } else {
            val adapter = owner as BaseCursorAdapter
            val holder = payload as ItemViewHolder
            adapter.onItemMenuClick(item, holder)
        }
        // Always returns false, whichever adapter handled the click.
        return false
    }

    override fun onModeChanged(integer: Int?) {
        val track = owner as Track
        val row = payload as TrackSavedListRow
        if (integer != null) {
            // The color is stored on the track as a hex string before the save task is launched on
            // the row's IO scope.
            track.setColor(ViewUtils.toHexColor(integer))
            row.ioScope.launch { SuspendStateTask(track, 5).run() }
        } else {
            // only initializes the row's logger
            row.log
        }
    }

    override fun runTraced(value: z_2): Any? {
        val prefix = owner as String
        val component = payload as Component
        return try {
            Trace.beginSection(prefix)
            component.action.runTraced(value)
        } finally {
            Trace.endSection()
        }
    }

    override fun onAuthorizationResult(response: rr.v?, e: AuthorizationException?) {
        val controller = owner as AppAuthController
        val callback = payload as AuthCallback
        // The result is handled and the pending state cleared before completion is launched; the
        // error, null or not, goes to the completion task.
        controller.authService.handleAuthorization(response, e)
        controller.clearPending()
        CoroutineLauncher.launch(controller.coroutineScope, block = AuthCompletionCoroutine(controller, callback, e, null))
    }

    // No bottom inset padding while the phone layout shows the bottom navigation
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val mainActivity = owner as MainActivity
        val root = payload as ViewGroup
        // Tablet layouts, and phones with the bottom navigation hidden, always get the inset's
        // bottom padding.
        val bottomPadding = if (!mainActivity.isTablet() && mainActivity.bottomNavigationView.visibility == View.VISIBLE) {
            0
        } else {
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }
        // Only the bottom padding changes; the insets are returned unconsumed, so child views
        // still receive them.
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottomPadding)
        return windowInsets
    }
}
