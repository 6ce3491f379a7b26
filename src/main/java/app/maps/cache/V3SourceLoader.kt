/*
 * Decodes a stream holding one V3 catalog page with kotlinx.serialization and wraps the page's
 * results in LoadSuccess.
 */
package app.maps.cache

import kotlinx.serialization.json.Json
import android.content.Context
import tile.models.PaginatedMapSourceTileJsonList
import kotlinx.coroutines.CoroutineDispatcher
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Cache source that parses the V3 map source format (`mapsourcesV3.json`).
 */
class V3SourceLoader(
    context: Context,
    private val json: Json,
    ioDispatcher: CoroutineDispatcher,
) : AbstractCacheSource(context, ioDispatcher) {

    override val fileName = "mapsourcesV3.json"

    override fun parse(inputStream: InputStream): FetchResult {
        // The whole stream is read as UTF-8 text before decoding, and use closes the reader along
        // with the stream.
        val sourcePage = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use {
            json.decodeFromString(PaginatedMapSourceTileJsonList.serializer(), it.readText())
        }
        // Only results is kept. An empty list still counts as success, and decoding errors
        // propagate as exceptions.
        return LoadSuccess(tileJsonSources = sourcePage.results)
    }
}
