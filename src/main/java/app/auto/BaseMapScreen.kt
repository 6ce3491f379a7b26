/*
 * Base for the car map screens. It builds the map and recording buttons once as fields and routes
 * each click to MapControlClickListener or RecordingClickListener, which tell the buttons apart by
 * the integer id given here. The locate, zoom and record buttons stay as builders. This lets
 * updateActionIcons swap their icons to match the camera mode, zoom level, interaction state and
 * recording flag before a subclass builds them into its template.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.core.graphics.drawable.IconCompat
import app.car.CarMapScreen
import app.car.CarTrackRecordingHelper
import app.di.ProviderFactory
import com.dalsatix.android.gaiagps.pro.R

abstract class BaseMapScreen(
    carContext: CarContext,
    val mapboxSurfaceListener: CarMapScreen,
) : Screen(carContext) {
    /**
     * Must be assigned before the settings button is pressed, because MapControlClickListener id 2
     * reads it.
     */
    lateinit var settingScreenProvider: ProviderFactory
    /**
     * Must be assigned before updateActionIcons or any locate or recording click runs, since all
     * of them read it. Reading it earlier throws because it is lateinit.
     */
    lateinit var mapActions: CarTrackRecordingHelper

    /**
     * Kept as a builder, not a built Action, because its icon depends on state. The subclass calls
     * build() after updateActionIcons.
     */
    val locateActionBuilder =
        Action
            .Builder()
            .setOnClickListener(MapControlClickListener(this, 0))

    val zoomActionBuilder =
        Action
            .Builder()
            .setOnClickListener(MapControlClickListener(this, 1))

    val settingsAction =
        Action
            .Builder()
            .setIcon(
                CarIcon
                    .Builder(IconCompat.createWithResource(carContext, R.drawable.ic_auto_settings))
                    .build(),
            ).setOnClickListener(MapControlClickListener(this, 2))
            .build()

    val zoomInAction =
        Action
            .Builder()
            .setOnClickListener(MapControlClickListener(this, 3))
            .setIcon(
                CarIcon
                    .Builder(IconCompat.createWithResource(carContext, R.drawable.ic_auto_zoom_in))
                    .build(),
            ).build()

    val panAction = Action.Builder(Action.PAN).build()

    val zoomOutAction =
        Action
            .Builder()
            .setOnClickListener(MapControlClickListener(this, 4))
            .setIcon(
                CarIcon
                    .Builder(IconCompat.createWithResource(carContext, R.drawable.ic_auto_zoom_out))
                    .build(),
            ).build()

    val waypointAction =
        Action
            .Builder()
            .setOnClickListener(RecordingClickListener(this, carContext, 0))
            .setIcon(
                CarIcon
                    .Builder(IconCompat.createWithResource(carContext, R.drawable.ic_waypoint))
                    .build(),
            ).build()

    /**
     * Id 1 makes RecordingClickListener toggle recording. Id 0 is the waypoint button above.
     */
    val recordActionBuilder =
        Action
            .Builder()
            .setOnClickListener(RecordingClickListener(this, carContext, 1))

    init {
        // Each change invalidates the screen, so onGetTemplate runs again and the locate icon is
        // picked afresh.
        mapboxSurfaceListener.interactionState
            .observe(this) { invalidate() }
    }

    fun updateActionIcons() {
        // Every when here has no else branch, so a new CameraMode, ZoomLevel or recording case
        // will not compile until a branch is added.
        val icon =
            when (mapboxSurfaceListener.cameraMode) {
                CarMapScreen.CameraMode.LOCKED -> {
                    R.drawable.ic_auto_direction
                }

                CarMapScreen.CameraMode.NAVIGATION -> {
                    R.drawable.ic_auto_navigate
                }
            }

        val locateIcon =
            if (mapboxSurfaceListener.interactionState.value == true) {
                R.drawable.ic_auto_locate
            } else {
                icon
            }

        val newLocateActionIcon =
            CarIcon
                .Builder(IconCompat.createWithResource(carContext, locateIcon))
                .build()

        val newZoomActionIcon =
            CarIcon
                .Builder(
                    IconCompat.createWithResource(
                        carContext,
                        when (mapboxSurfaceListener.zoomLevel) {
                            // L10 and L13 both show the zoom-in icon; only L16R shows zoom out.
                            CarMapScreen.ZoomLevel.L10 -> {
                                R.drawable.ic_auto_zoom_in
                            }

                            CarMapScreen.ZoomLevel.L13 -> {
                                R.drawable.ic_auto_zoom_in
                            }

                            CarMapScreen.ZoomLevel.L16R -> {
                                R.drawable.ic_auto_zoom_out
                            }
                        },
                    ),
                ).build()

        // Only the builders change here. The new icons appear once the caller builds these
        // actions, so this must run before build() in onGetTemplate.
        locateActionBuilder.setIcon(newLocateActionIcon)
        zoomActionBuilder.setIcon(newZoomActionIcon)

        recordActionBuilder.setIcon(
            CarIcon
                .Builder(
                    IconCompat.createWithResource(
                        carContext,
                        when (mapActions.recording) {
                            true -> {
                                R.drawable.ic_auto_stop
                            }

                            false -> {
                                R.drawable.ic_auto_record
                            }
                        },
                    ),
                ).build(),
        )
    }
}
