/*
 * Supplies a value chosen by index. Indexes 1, 2, 4 and 5 return loggers for map download and map
 * source classes, 0 and 3 return Unit, and any other index builds a new empty ConcurrentHashMap.
 */
package unnamed

import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceDownloadWork
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.util.LogUtil

import java.util.concurrent.ConcurrentHashMap

class LazyLoggerSupplier(
    private val index: Int
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> Unit
        1 -> LogUtil.getLogger(MapDownload::class.java)
        2 -> LogUtil.getLogger(MapSource::class.java)
        3 -> Unit
        4 -> LogUtil.getLogger(MapSourceDownloadWork::class.java)
        5 -> LogUtil.getLogger(MapsProviderUtils::class.java)
        else -> ConcurrentHashMap<Any, Any?>()
    }

    /**
     * There is one shared instance per index, so callers need not build suppliers. The map
     * supplier still yields a fresh map on every call.
     */
    companion object {
        val EMPTY_SUPPLIER = LazyLoggerSupplier(0)
        val MAP_DOWNLOAD_LOGGER = LazyLoggerSupplier(1)
        val MAP_SOURCE_LOGGER = LazyLoggerSupplier(2)
        val UNIT_SUPPLIER = LazyLoggerSupplier(3)
        val MAP_SOURCE_DOWNLOAD_WORK_LOGGER = LazyLoggerSupplier(4)
        val MAPS_PROVIDER_UTILS_LOGGER = LazyLoggerSupplier(5)
        val CONCURRENT_MAP_SUPPLIER = LazyLoggerSupplier(6)
    }
}
