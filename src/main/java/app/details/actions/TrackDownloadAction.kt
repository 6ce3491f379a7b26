/*
 * Menu action that opens the download options screen for a track, route or area. It needs the
 * application's main activity. Empty tracks are refused with a toast, and the subscription
 * controller may block the action for free users. The item's type and id are passed as navigation
 * arguments, after switching to the map.
 */
package app.details.actions

import com.dalsatix.util.showDefaultToast
import android.content.Context
import android.os.Bundle
import app.details.DetailsMenuItem
import com.dalsatix.locations.Track
import com.dalsatix.subscription.SubscriptionController
import app.fragments.SaveItemType
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.paywall.PaywallTriggerSource

class TrackDownloadAction(private val titleResId: Int) : DetailsMenuItem() {

    private lateinit var context: Context
    private lateinit var subscriptionController: SubscriptionController

    init {
        context = MapApplication.instance
        subscriptionController = MapApplication.instance.subscriptionController
    }

    override fun handleClick(detailItem: Any): Boolean {
        // Returns false, leaving the click unhandled, when the context is not MapApplication or no
        // main activity exists. A non-Track item instead returns true and does nothing.
        val mapApp = context as? MapApplication ?: return false
        val activity = mapApp.mainActivity
        if (activity == null) return false

        val track = detailItem as? Track ?: return true

        // A track with 0 points gets a toast and never reaches the subscription check.
        if (track.getNumberOfPoints() <= 0) {
            activity.showDefaultToast(
                R.string.toast_track_empty_download, false)
            return true
        }

        // A true result means the subscription controller took over the click, so navigation is
        // skipped.
        val showed = subscriptionController.environmentSensitiveBlockFreemium(PaywallTriggerSource.DownloadMap)
        if (showed) {
            return true
        }

        // Polygon is checked first, so an item that is both a polygon and a route is saved as
        // AREA.
        val type = if (track.isPolygon) {
            SaveItemType.AREA
        } else if (track.isRoute) {
            SaveItemType.ROUTE
        } else {
            SaveItemType.TRACK
        }
        val trackId = track.getId()
        // opens the download options screen for this item
        val args = Bundle().apply {
            // The type goes in by enum name, for example "ROUTE", next to the numeric id.
            putString("user saveable item type", type.name)
            putLong("user saveable item id", trackId)
            putBoolean("expand drawer on open", true)
            putBoolean("skip save screen", true)
        }
        // Switches to the map before the download options destination is opened.
        activity.navigateToMap()
        activity.navigateToDestination(
            args,
            R.id.action_global_download_options,
            false,
        )
        return true
    }

    override fun getTitleRes(): Int {
        return titleResId
    }
}
