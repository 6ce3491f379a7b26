/*
 * Keeps map tile sources, categories and a defaults JSON tree as three files in the app-private
 * files directory, and republishes them through replaying shared flows. The freshness checks
 * compare file modification times against a six-hour window, and the touch methods reset those
 * times to now. The restore methods read a file only when its flow has nothing replayed yet, so
 * later restores skip the disk once a value has been emitted. Sources are decoded with
 * kotlinx.serialization, while categories and defaults use Jackson. A missing or unreadable file
 * becomes an empty list or null rather than an exception. All file work runs on the injected IO
 * dispatcher.
 */
package app.maps.cache

import com.dalsatix.maps.datasource.MapSourceCategoryJson
import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import tile.models.MapSourceTileJson
import kotlinx.coroutines.flow.MutableSharedFlow

class LocalMapSourceStore(
    val context: Context,
    val objectMapper: ObjectMapper,
    val json: Json,
    val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The logger is built on first use; it is needed only in the catch blocks of the loaders.
     */
    private val logger: Logger by lazy {
        LoggerFactory.getLogger(LocalMapSourceStore::class.java)
    }

    /**
     * Each path is resolved lazily, so context.filesDir is not touched until a file is first
     * needed.
     */
    private val sourcesFile: File by lazy {
        File(context.filesDir, "mapSources.json")
    }

    private val categoriesFile: File by lazy {
        File(context.filesDir, "mapCategories.json")
    }

    private val defaultsFile: File by lazy {
        File(context.filesDir, "mapDefaults.json")
    }

    /**
     * With replay = 1, the latest value is kept for late collectors, and replayCache shows the
     * restore methods whether anything has been published.
     */
    val sourcesState: MutableSharedFlow<List<MapSourceTileJson>> = MutableSharedFlow(replay = 1)

    val categoriesState: MutableSharedFlow<List<MapSourceCategoryJson>> = MutableSharedFlow(replay = 1)

    val defaultsState: MutableSharedFlow<JsonNode?> = MutableSharedFlow(replay = 1)

    /**
     * The temp file is created beside the cache files, named from the target's base name plus a
     * generated part and .tmp; for sourcesFile that is mapSources, then digits, then .tmp.
     */
    @Throws(IOException::class)
    fun createTempFile(file: File): File =
        File.createTempFile(file.nameWithoutExtension, ".tmp", context.filesDir)

    /**
     * Returns true only when all three files exist; if any one is missing, the cache counts as
     * absent.
     */
    suspend fun hasCachedFiles(): Boolean = withContext(ioDispatcher) {
        sourcesFile.exists() && categoriesFile.exists() && defaultsFile.exists()
    }

    // Cached files count as fresh for six hours (21600000 ms).
    suspend fun isCategoriesCacheFresh(): Boolean = withContext(ioDispatcher) {
        val currentTimeMillis = System.currentTimeMillis()
        // Both files must exist and both must be younger than the window, and the && chain stops
        // before reading lastModified when a file is missing. For example, a file written five
        // hours ago gives 18000000 < 21600000 and is fresh, while one written seven hours ago
        // gives 25200000 and is stale.
        categoriesFile.exists() && defaultsFile.exists() &&
            currentTimeMillis - categoriesFile.lastModified() < 21600000L &&
            currentTimeMillis - defaultsFile.lastModified() < 21600000L
    }

    suspend fun isSourcesCacheFresh(): Boolean = withContext(ioDispatcher) {
        val currentTimeMillis = System.currentTimeMillis()
        sourcesFile.exists() && currentTimeMillis - sourcesFile.lastModified() < 21600000L
    }

    suspend fun touchCategoriesCache(): Boolean = withContext(ioDispatcher) {
        val currentTimeMillis = System.currentTimeMillis()
        // The Boolean from this call is dropped, so the result reports only whether the defaults
        // file's timestamp was set.
        categoriesFile.setLastModified(currentTimeMillis)
        defaultsFile.setLastModified(currentTimeMillis)
    }

    suspend fun touchSourcesCache(): Boolean = withContext(ioDispatcher) {
        sourcesFile.setLastModified(System.currentTimeMillis())
    }

    // Fills the state from the cache file only when nothing has been published yet.
    suspend fun restoreCategories() {
        // An empty replay cache means nothing has been emitted yet. Once any value is emitted,
        // including an empty list from a missing file, later calls skip the disk read.
        if (categoriesState.replayCache.isEmpty()) {
            val cached = loadCategoriesFromFile()
            categoriesState.emit(cached)
        }
    }

    suspend fun restoreDefaults() {
        if (defaultsState.replayCache.isEmpty()) {
            val defaults = loadDefaultsFromFile()
            defaultsState.emit(defaults)
        }
    }

    suspend fun restoreSources() {
        if (sourcesState.replayCache.isEmpty()) {
            val sources = loadSourcesFromFile()
            sourcesState.emit(sources)
        }
    }

    private suspend fun loadCategoriesFromFile(): List<MapSourceCategoryJson> = withContext(ioDispatcher) {
        if (!categoriesFile.exists()) {
            emptyList()
        } else {
            try {
                // Jackson's parse errors are subtypes of IOException, so malformed JSON also falls
                // back to an empty list.
                objectMapper.readValue(categoriesFile, object : TypeReference<List<MapSourceCategoryJson>>() {})!!
            } catch (e: IOException) {
                logger.error("Failed to read categories from JSON", e)
                emptyList()
            }
        }
    }

    private suspend fun loadDefaultsFromFile(): JsonNode? = withContext(ioDispatcher) {
        // The node stays null when the file is missing or cannot be read, and restoreDefaults
        // still emits that null.
        var node: JsonNode? = null
        if (defaultsFile.exists()) {
            try {
                node = objectMapper.readTree(defaultsFile)
            } catch (e: IOException) {
                logger.error("Failed to read defaults from JSON", e)
            }
        }
        node
    }

    private suspend fun loadSourcesFromFile(): List<MapSourceTileJson> = withContext(ioDispatcher) {
        if (!sourcesFile.exists()) {
            emptyList()
        } else {
            try {
                val text = sourcesFile.readText()
                // Decoding errors from kotlinx.serialization are subtypes of
                // IllegalArgumentException and are caught below, along with read failures.
                json.decodeFromString(ListSerializer(MapSourceTileJson.serializer()), text)
            } catch (e: IOException) {
                logger.error("Failed to read map sources from JSON", e)
                emptyList()
            } catch (e: IllegalArgumentException) {
                logger.error("Failed to read map sources from JSON", e)
                emptyList()
            }
        }
    }
}
