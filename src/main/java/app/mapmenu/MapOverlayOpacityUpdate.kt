/*
 * Sets a new opacity on the overlay held in the view model's live data, saves it through the
 * overlay DAO, and reports the outcome on resultLiveData. savedFlag becomes true only after the
 * write call returns, and the finally block posts the flag even when the write throws.
 */
package app.mapmenu

import androidx.lifecycle.j0_2
import app.database.factories.MapOverlayEntity
import app.database.factories.MapOverlayWriteAction
import com.google.android.gms.internal.measurement.d4_2
import kotlin.jvm.internal.Ref

internal class MapOverlayOpacityUpdate(
    val viewModel: MapSettingsViewModel,
    val resultLiveData: j0_2<Boolean>,
    val savedFlag: Ref.BooleanRef,
    val opacity: Double,
) {

    suspend fun invokeSuspend() {

        try {
            val value: MapOverlayEntity? = viewModel.overlayLiveData.value
            // With no overlay loaded nothing is written, and the posted result is whatever
            // savedFlag already held.
            if (value != null) {
                value.opacity = opacity
                val dao = viewModel.appDatabase.mapOverlayDao()
                val writeAction = MapOverlayWriteAction(dao, value, 0)
                d4_2.L(dao.database, false, true, writeAction)
                savedFlag.element = true
            }
        } finally {
            val opacitySaved = savedFlag.element
            resultLiveData.postValue(opacitySaved)
        }
    }
}
