package app.sections

import com.dalsatix.MapApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

object ResourceResolver {
    private val LOG = LoggerFactory.getLogger(ResourceResolver::class.java)
    /**
     * Failed lookups are stored too, so each name is resolved at most once.
     */
    private val idCache = HashMap<String, Int>()
    internal val pendingIds = HashMap<String, Int>()

    init {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                for (i in idCache.keys) {
                    resolveDrawableId(i)
                }
            }
        }
    }

    /**
     * Returns the id of the drawable resource for the given icon file name, or -1 for a null or
     * empty name or a failed lookup. ".png" is dropped and dashes become underscores.
     * Results are cached.
     *
     * @param resourceName the file name of the icon
     */
    fun resolveDrawableId(resourceName: String?): Int {
        if (resourceName.isNullOrEmpty()) {
            return -1
        } else if (idCache.containsKey(resourceName)) {
            return idCache[resourceName] ?: -1
        } else {
            // Example: "trail-head.png" becomes "drawable/trail_head".
            val path = "drawable/${resourceName.replace(".png", "")?.replace("-", "_")}"
            val context = MapApplication.getInstance().baseContext
            var id = -1
            try {
                val split = path.split("/").toTypedArray()
                // split[0] is always "drawable" here, so that is the type.
                val type = split[0].replace("@", "")
                val name = split[1]
                // getIdentifier returns 0 when nothing matches. That 0 is cached and returned, not
                // -1.
                id = context.resources.getIdentifier(name, type, context.packageName)
            } catch (e: Exception) {
                LOG.error("Resource lookup failed for $path", e)
            }
            // The key is the name as passed in, before ".png" and dashes are changed.
            idCache[resourceName] = id
            return id
        }
    }
}
