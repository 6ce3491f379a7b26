/*
 * Starts the map-download flow for a Track from its details screen. Empty tracks get a toast, and
 * the freemium check may block the action. Otherwise the main activity switches to the map tab and
 * navigates to the download options, passing the track's type and id in a bundle.
 */
package com.dalsatix.activities.details.actions

import android.os.Bundle
import androidx.annotation.StringRes
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.details.DetailsActionItem
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.locations.Track
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.uiUtil.UIUtils
import javax.inject.Inject

class DownloadTrackMapAction(@StringRes val actionTitleResId: Int) : DetailsActionItem() {
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var subscriptionController: SubscriptionController

    init {
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    override fun itemTitleResId(): Int {
        return actionTitleResId
    }

    /**
     * Items that are not a Track are ignored, and the result is true in every case.
     */
    override fun actionSelected(detailItem: Any): Boolean {
        (detailItem as? Track)?.let { track ->
            when (track.getNumberOfPoints() > 0) {
                false -> UIUtils.showDefaultToast(R.string.toast_track_empty_download)
                true -> {
                    // When environmentSensitiveBlockFreemium returns true for DownloadMap, nothing
                    // more happens here.
                    if (!subscriptionController.environmentSensitiveBlockFreemium(PaywallTriggerSource.DownloadMap)
                    ) {
                        // Polygon is checked before route, so a track flagged as both is sent as
                        // AREA.
                        val ust =
                            when {
                                track.isPolygon -> UserSaveableObjectType.AREA
                                track.isRoute -> UserSaveableObjectType.ROUTE
                                else -> UserSaveableObjectType.TRACK
                            }

                        // The bundle keys are plain strings that the destination must read with
                        // the same spelling; the item type travels as the enum name.
                        val bundle = Bundle()
                        bundle.putString("user saveable item type", ust.name)
                        bundle.putLong("user saveable item id", track.id)
                        bundle.putBoolean("expand drawer on open", true)
                        bundle.putBoolean("skip save screen", true)
                        // The map tab is shown first; then the download options destination is
                        // reached through navigateFromMap.
                        app.mainActivity.showMapTab()
                        app.mainActivity.
                            navigateFromMap(R.id.action_global_download_options, bundle, false)
                    }
                }
            }
        }
        return true
    }
}
