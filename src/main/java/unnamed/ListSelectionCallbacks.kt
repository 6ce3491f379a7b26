/*
 * Handles two callbacks on one target. A row selected in the features list opens that element's
 * details in the fragment's parent bottom drawer. A finished sync check on the saved list shows
 * why sync did not run. Each method casts target to the type its own use supplies, so each
 * callback must be wired to the matching kind of target, or the cast throws. The selection path
 * tracks an analytics event before it navigates, and the sync path turns each known status string
 * into a snackbar or a toast.
 */
package unnamed

import android.os.Bundle
import com.dalsatix.R
import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.activities.savedLists.AbstractBaseSavedList
import com.dalsatix.elementpages.adapters.ElementModelListAdapter
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.showDefaultToast
import com.google.android.material.snackbar.Snackbar

/**
 * Callbacks of the element and saved lists: [target] is the FeaturesListFragment whose list row
 * was selected, or the AbstractBaseSavedList whose pull-to-refresh sync check finished. [kind] is
 * 20 for the features list and 26 for the saved list.
 */
class ListSelectionCallbacks(val target: Any, val kind: Int) :
    ElementModelListAdapter.ElementModelSelectedCallback, GaiaCloudController.SyncAvailableListener {

    override fun onElementModelSelected(elementModel: ElementModel) {
        // If there is no parent drawer id, or the main activity has no drawer for it, the
        // selection is dropped and no event is tracked.
        val bottomDrawerParent = (target as FeaturesListFragment).parentDrawerId ?: return
        val bottomDrawer = target.app.mainActivity.getBottomDrawerForId(bottomDrawerParent) ?: return
        target.analyticsController.trackEvent(
            "Map Select Feature",
            target.analyticsController.createElementModelProperties(elementModel)
        )
        // The details destination gets the element's minimal model, not the full one, along with
        // the list's marked location and distance and elevation text, and autoShowOnMap is set to
        // false.
        Bundle().apply {
            putParcelable("elementModel", elementModel.minimalModel())
            putBoolean("autoShowOnMap", false)
            putParcelable("marked_location", target.viewModel.markedLocation)
            putString("distance_elevation", target.viewModel.distanceAndElevationString)
            bottomDrawer.navigate(R.id.action_element_details, this)
        }
    }

    override fun checkComplete(status: String?) {
        target as AbstractBaseSavedList<*>

        // Any other status, including null, shows nothing.
        when (status) {
            "sync disabled in settings" -> {
                val view = target.view ?: return
                val syncDisabled =
                    Snackbar.make(view, R.string.sync_is_disabled, Snackbar.LENGTH_LONG)
                syncDisabled.setBackgroundTint(UIUtils.getThemedColor(R.attr.colorError))
                // The action turns cloud sync on and then rechecks sync.
                syncDisabled.setAction(R.string.allow_sync, CloudSettingClickListener(target, 1))
                syncDisabled.show()
            }

            "no wifi" -> {
                val view = target.view ?: return
                val wifiDisabled =
                    Snackbar.make(view, R.string.sync_disabled_on_cellular, Snackbar.LENGTH_LONG)
                wifiDisabled.setBackgroundTint(UIUtils.getThemedColor(R.attr.colorError))
                wifiDisabled.setAction(R.string.allow_sync, CloudSettingClickListener(target, 0))
                wifiDisabled.show()
            }

            "no internet" -> {
                val view = target.view ?: return
                val noInternet =
                    Snackbar.make(view, R.string.internet_not_available, Snackbar.LENGTH_LONG)
                noInternet.setBackgroundTint(UIUtils.getThemedColor(R.attr.colorError))
                noInternet.show()
            }

            "user logged out" -> {
                // The toast needs a context, so a saved list without a view skips it, as in the
                // snackbar cases.
                val context = target.view?.context ?: return
                context.showDefaultToast(R.string.login_to_continue)
            }
        }
    }
}
