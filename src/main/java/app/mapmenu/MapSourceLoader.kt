/*
 * Holds an extension that rebuilds the view model's display presets and a factory for a Ktor
 * writer that streams an Okio source into a byte channel.
 */
package app.mapmenu

import app.http.RequestData
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.write
import kotlinx.coroutines.isActive
import okio.BufferedSource
import kotlin.coroutines.CoroutineContext

suspend fun MapPresetViewModel.loadAll() {
    val savedPresets = appDatabase.mapPresetsDao().getAll()

    // Only prebuilt presets are listed. Layers whose source fails to load are dropped, and a
    // preset counts as saved when any stored preset carries its id as sourceId.
    val displayPresets = mapPresetDefaults.presets.toList().map { preset ->
        val layers = preset.layers.mapNotNull { mapLayer ->
            mapSourceController.loadSource(mapLayer.key)
        }
        // Whether this preset has already been saved
        val index = savedPresets.indexOfFirst { it.sourceId == preset.id }

        DisplayMapPreset(preset, layers, index > -1, false)
    }
    // Uses postValue because this runs on the IO dispatcher.
    presetsLiveData.postValue(displayPresets)
}

fun sourceWriter(
    source: BufferedSource,
    context: CoroutineContext,
    requestData: RequestData
): suspend WriterScope.() -> Unit = {
    // Copies the source into the channel until it is exhausted, closed or cancelled
    source.use { openSource ->
        var lastRead = 0
        // Stops when the source closes, the context is cancelled or a read returns -1 at end of
        // input.
        while (openSource.isOpen && context.isActive && lastRead >= 0) {
            channel.write { buffer ->
                lastRead = openSource.read(buffer)
            }
            channel.flush()
        }
    }
}
