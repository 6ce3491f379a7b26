/*
 * A single LiveData-style Observer class serves many unrelated observation sites. kind chooses how
 * target and each incoming value are cast and what is done with them. The cases forward into a
 * channel, wire navigation, toggle map and compass providers, manage drag annotations, post
 * turn-by-turn notifications or highlight an elevation chart. A target or value of the wrong type
 * for its kind fails with a ClassCastException inside onChanged.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import androidx.car.app.notification.CarAppExtender
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.gps.CompassProvider
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider
import com.dalsatix.mapbox.dataproviders.ToggleableGeometryDataProvider
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.navigation.CustomToolbar
import com.dalsatix.routing.ManeuverInfo
import com.dalsatix.routing.TurnByTurnNotificationProvider
import com.dalsatix.routing.ValhallaManeuver
import com.dalsatix.services.carservice.screen.TurnByTurnScreen
import com.dalsatix.util.UnitUtils
import com.dalsatix.widget.charts.ElevationChart

import kotlinx.coroutines.channels.ProducerScope

class SwitchingObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Forwards each value into the producer's channel without suspending; the
            // ChannelResult from trySend is ignored, so a value that cannot be sent is dropped.
            0 ->
                (target as ProducerScope<Any?>).trySend(value)

            1 -> {
                val activity = target as MainActivity
                val navController = value as NavController

                // When the graph starts at the map fragment, the toolbar title and navigation icon
                // are cleared before NavigationUI takes over the toolbar.
                if (navController.graph.startDestinationId ==
                    R.id.map_fragment
                ) {
                    activity.mainToolbar.title = ""
                    activity.mainToolbar.navigationIcon = null
                }

                // The !! throws if the activity has no main_toolbar view.
                NavigationUI.setupWithNavController(
                    activity.findViewById<CustomToolbar>(
                        R.id.main_toolbar,
                    )!!,
                    navController,
                )

                // The same controller is shared with the tablet nav host fragment when that
                // fragment exists, and is skipped otherwise.
                val fragment = activity.tabletNavHostFragment
                if (fragment != null) {
                    fragment.sidebarNavController =
                        navController
                }
            }
            3 -> {
                val compassProvider = target as CompassProvider
                val enableMoonMode = value as Boolean

                // The incoming Boolean is written directly to the sensor listener's
                // declinationEnabled flag, whatever its name here.
                compassProvider.sensorListener
                    .declinationEnabled = enableMoonMode
            }
            4 -> {
                val provider = target as MyLocationDataProvider
                val compassAllowed = value as Boolean

                provider.compassAllowed = compassAllowed
                // The location animation is requested only after compassAllowed has been updated.
                provider.animateToLocation(null, null, true)
            }
            5 -> {
                val provider = target as ToggleableGeometryDataProvider
                val newEnabled = value as Boolean

                // Only real changes act: a repeated value is neither logged nor passed to
                // onEnabledChanged.
                if (newEnabled != provider.isEnabled) {
                    ToggleableGeometryDataProvider.LOGGER.info(
                        provider.javaClass.simpleName +
                            " toggled: enabled = " +
                            newEnabled,
                    )
                    // isEnabled is set before onEnabledChanged runs, so the callback sees the new
                    // state on the provider.
                    provider.isEnabled = newEnabled
                    provider.onEnabledChanged(newEnabled)
                }
            }
            6 -> {
                val dataProvider = target as WaypointDataProvider
                // ignore
                (value as Boolean?)
                // The value only has to cast to Boolean or null; any such emission invalidates the
                // waypoint provider.
                dataProvider.invalidate()
            }
            7 -> {
                val controller = target as MapInteractionController
                val newTarget = value as Point?

                val previousDragOriginAnnotation =
                    controller.dragOriginAnnotation

                // A null target removes both drag annotations from the manager and clears the
                // fields, so the next non-null target creates fresh ones.
                if (newTarget == null) {
                    if (controller.dragAnnotation != null) {
                        controller.annotationManager?.delete(
                            controller.dragAnnotation!!,
                        )
                        controller.dragAnnotation = null
                    }
                    if (controller.dragOriginAnnotation != null) {
                        controller.annotationManager?.delete(
                            controller.dragOriginAnnotation!!,
                        )
                        controller.dragOriginAnnotation = null
                    }
                } else if (previousDragOriginAnnotation == null) {
                    val annotationManager = controller.annotationManager
                    val bmp = controller.scrubIcon
                    controller.dragAnnotation =
                        if (annotationManager != null) {
                            // The created annotation is cast to CustomPointAnnotationOptions, so
                            // the manager has to return that type.
                            annotationManager
                                .create(
                                    PointAnnotationOptions()
                                        .withDraggable(true)
                                        .withIconAnchor(
                                            IconAnchor.CENTER,
                                        )
                                        .withIconImage(bmp)
                                        .withIconOpacity(0.0)
                                        .withIconSize(2.0)
                                        .withPoint(
                                            newTarget,
                                        ),
                                ) as
                                CustomPointAnnotationOptions
                        } else {
                            // Without an annotation manager both fields stay null, so a later
                            // non-null target takes this creation branch again.
                            null
                        }
                    // The bitmap is also stored on the annotation object itself, not only given as
                    // the icon image.
                    controller.dragAnnotation?.iconImageBitmap =
                        bmp
                    val annotationManager2 =
                        controller.annotationManager
                    controller.dragOriginAnnotation =
                        if (annotationManager2 != null) {
                            annotationManager2
                                .create(
                                    PointAnnotationOptions()
                                        .withIconAnchor(
                                            IconAnchor.CENTER,
                                        )
                                        .withIconImage(bmp)
                                        .withPoint(
                                            newTarget,
                                        ),
                                ) as
                                CustomPointAnnotationOptions
                        } else {
                            null
                        }
                    controller.dragOriginAnnotation?.iconImageBitmap =
                        bmp
                } else {
                    // While isDragging is true the draggable handle keeps its position; the origin
                    // marker always moves to the new target.
                    if (!controller.isDragging) {
                        controller.dragAnnotation?.let { annotation ->
                            annotation.geometry = newTarget
                            controller.annotationManager?.update(
                                annotation,
                            )
                        }
                    }
                    controller
                        .dragOriginAnnotation
                        ?.let { annotation ->
                            annotation.geometry = newTarget
                            controller.annotationManager?.update(
                                annotation,
                            )
                        }
                }
            }
            8 -> {
                val screen = target as TurnByTurnScreen
                val maneuverInfo = value as Pair<ManeuverInfo?, *>

                // A missing ManeuverInfo or maneuver only logs an error and posts nothing.
                if (maneuverInfo.first == null ||
                    maneuverInfo.first!!.maneuver == null
                ) {
                    TurnByTurnScreen.LOG.error(
                        "cannot publish notification with null information",
                    )
                } else {
                    // Notifications are posted only when the car screen is not RESUMED.
                    if (screen.lifecycle.currentState != Lifecycle.State.RESUMED) {
                        val provider = screen.notificationProvider
                        val builder =
                            provider.getNotification(
                                maneuverInfo.first!!,
                            )
                        // The car extender takes its icon from the maneuver, its title from the
                        // instruction with an empty-string fallback, and default importance.
                        builder.extend(
                            CarAppExtender.Builder()
                                .setSmallIcon(
                                    ValhallaManeuver.iconForTrackDirectionManeuver(
                                        maneuverInfo.first!!.maneuver,
                                    ),
                                )
                                .setContentTitle(
                                    maneuverInfo.first!!.maneuver?.instruction
                                        ?: "",
                                ).setImportance(NotificationManager.IMPORTANCE_DEFAULT)
                                .apply {
                                    // Content text is set only when distanceToManeuver is known,
                                    // formatted through UnitUtils and the distance_away string.
                                    maneuverInfo.first!!.distanceToManeuver
                                        ?.let { distance ->
                                            this.setContentText(
                                                screen.carContext
                                                    .getResources()
                                                    .getString(
                                                        R.string.distance_away,
                                                        UnitUtils.getDistanceString(
                                                            distance.toDouble(),
                                                            true,
                                                        ),
                                                    ),
                                            )
                                        }
                                }
                                .build(),
                        )
                        val notification = builder.build()
                        // Assignment replaces any flags the builder set, leaving only
                        // FLAG_ONGOING_EVENT.
                        notification.flags = Notification.FLAG_ONGOING_EVENT
                        // A fixed notification id is used, so each new maneuver replaces the
                        // previous notification instead of adding another.
                        provider.notificationManager.notify(
                            TurnByTurnNotificationProvider.NOTIFICATION_ID,
                            notification,
                        )
                    }
                }
            }
            else -> {
                // Every kind not matched above, including 2, treats target as an ElevationChart
                // and value as an optional Point.
                val chart = target as ElevationChart
                val value = value as Point?

                if (value != null) {
                    // A null point leaves the current chart highlight unchanged.
                    chart.highlightPoint(value, null)
                }
            }
        }
    }
}
