package app.maps.cache

import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import or.d_2
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import tile.models.MapSourceTileJson
import yq.h0_2
import yq.i0_2

class LocalMapSourceStore(
    val context: Context,
    val objectMapper: ObjectMapper,
    val json: d_2,
    val ioDispatcher: CoroutineDispatcher,
) {
    private val logger: Logger by lazy {
        LoggerFactory.getLogger(LocalMapSourceStore::class.java)
    }

    private val sourcesFile: File by lazy {
        File(context.filesDir, "mapSources.json")
    }

    private val categoriesFile: File by lazy {
        File(context.filesDir, "mapCategories.json")
    }

    private val defaultsFile: File by lazy {
        File(context.filesDir, "mapDefaults.json")
    }

    val sourcesState: h0_2<List<MapSourceTileJson>> = i0_2.a(2)

    val categoriesState: h0_2<List<CategoryNode>> = i0_2.a(2)

    val defaultsState: h0_2<JsonNode?> = i0_2.a(2)

    @Throws(IOException::class)
    fun createTempFile(file: File): File =
        File.createTempFile(file.nameWithoutExtension, ".tmp", context.filesDir)

    suspend fun hasCachedFiles(): Boolean = withContext(ioDispatcher) {
        y7.b_2.l(sourcesFile) && y7.b_2.l(categoriesFile) && y7.b_2.l(defaultsFile)
    }

    // Cached files count as fresh for six hours (21600000 ms).
    suspend fun isCategoriesCacheFresh(): Boolean = withContext(ioDispatcher) {
        val currentTimeMillis = System.currentTimeMillis()
        // Categories count as fresh only if both the categories and defaults files exist and both
        // are under six hours old. For example, a defaults file seven hours old makes the check
        // false.
        y7.b_2.l(categoriesFile) && y7.b_2.l(defaultsFile) &&
            currentTimeMillis - categoriesFile.lastModified() < 21600000L &&
            currentTimeMillis - defaultsFile.lastModified() < 21600000L
    }

    suspend fun isSourcesCacheFresh(): Boolean = withContext(ioDispatcher) {
        val currentTimeMillis = System.currentTimeMillis()
        // The sources file's age is checked on its own, independent of the categories files.
        y7.b_2.l(sourcesFile) && currentTimeMillis - sourcesFile.lastModified() < 21600000L
    }

    /**
     * Both files get the same timestamp so the paired freshness check stays in step. The returned
     * value is only the defaults file's result.
     */
    suspend fun touchCategoriesCache(): Boolean = withContext(ioDispatcher) {
        val currentTimeMillis = System.currentTimeMillis()
        categoriesFile.setLastModified(currentTimeMillis)
        defaultsFile.setLastModified(currentTimeMillis)
    }

    suspend fun touchSourcesCache(): Boolean = withContext(ioDispatcher) {
        sourcesFile.setLastModified(System.currentTimeMillis())
    }

    // Fills the state from the cache file only when nothing has been published yet.
    suspend fun restoreCategories() {
        if (categoriesState.o().isEmpty()) {
            val cached = loadCategoriesFromFile()
            categoriesState.q(cached)
        }
    }

    suspend fun restoreDefaults() {
        if (defaultsState.o().isEmpty()) {
            val defaults = loadDefaultsFromFile()
            defaultsState.q(defaults)
        }
    }

    suspend fun restoreSources() {
        if (sourcesState.o().isEmpty()) {
            val sources = loadSourcesFromFile()
            sourcesState.q(sources)
        }
    }

    private suspend fun loadCategoriesFromFile(): List<CategoryNode> = withContext(ioDispatcher) {
        // A missing file and an unreadable file both give an empty list.
        if (!y7.b_2.l(categoriesFile)) {
            emptyList()
        } else {
            try {
                objectMapper.readValue(categoriesFile, object : TypeReference<List<CategoryNode>>() {})!!
            } catch (e: IOException) {
                logger.error("Failed to read categories from JSON", e)
                emptyList()
            }
        }
    }

    private suspend fun loadDefaultsFromFile(): JsonNode? = withContext(ioDispatcher) {
        // Stays null when the file is missing or reading it fails.
        var node: JsonNode? = null
        if (y7.b_2.l(defaultsFile)) {
            try {
                node = objectMapper.readTree(defaultsFile)
            } catch (e: IOException) {
                logger.error("Failed to read defaults from JSON", e)
            }
        }
        node
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadSourcesFromFile(): List<MapSourceTileJson> = withContext(ioDispatcher) {
        if (!y7.b_2.l(sourcesFile)) {
            emptyList()
        } else {
            try {
                // readText decodes the file as UTF-8.
                val text = sourcesFile.readText()
                json.a(text, nr.c_2(MapSourceTileJson.serializer(), 0)) as List<MapSourceTileJson>
            } catch (e: IOException) {
                logger.error("Failed to read map sources from JSON", e)
                emptyList()
            }
        }
    }
}
