/*
 * Serves many lazy initializers from one class, with caseIndex picking what invoke builds. Most
 * indexes return SLF4J loggers named by a class or a fixed string; others return the icon display
 * list, the default waypoint icon, two serializers, service-loaded coroutine factories, a per-type
 * number map, Unit, or an auth map. Every invoke builds its value again; nothing is cached here.
 */
package app.fragments

import app.data.WaypointIcons
import app.download.OfflineMapDownloader
import app.download2.MapDownloadViewModel
import com.dalsatix.auth.AppAuthController
import com.dalsatix.widget.charts.ElevationChartRenderer
import app.sections.ResourceResolver
import app.ui.pickers.IconDisplayData
import app.ui.pickers.IconPickerAdapter
import app.ui.pickers.PickerAdapter
import app.waypoint.util.IconUtils
import com.dalsatix.gaiaCloud.GaiaCloudSyncWorker
import com.dalsatix.gaiaCloud.PhotoDownloadWork
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment
import com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment
import com.dalsatix.saveObjectFragments.SaveObjectFragment
import com.dalsatix.saveObjectFragments.WaypointIconTabFragment
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import com.dalsatix.widget.charts.ElevationChart
import org.slf4j.LoggerFactory
import tile.models.SubscriptionDataset
import tile.models.TileScheme
import ui.colorpicker.ColorPickerDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.MainDispatcherFactory
import java.util.Arrays
import java.util.ServiceConfigurationError
import java.util.ServiceLoader

class LoggerAndConfigSuppliers(private val caseIndex: Int) : Function0<Any?> {
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(): Any {
        return when(caseIndex) {
        
            // A class-based logger takes the class's fully qualified name, so log output
            // identifies the component.
            0 -> (LoggerFactory.getLogger(MapDownloadOptionsFragment::class.java))
            1 -> (LoggerFactory.getLogger(ParentFolderSelectionFragment::class.java))
            2 -> (LoggerFactory.getLogger(SaveObjectFragment::class.java))
            3 -> (LoggerFactory.getLogger(WaypointIconTabFragment::class.java))
            4 -> (LoggerFactory.getLogger(PickerAdapter::class.java))
            5 -> (LoggerFactory.getLogger(IconPickerAdapter::class.java))
            // Maps each known icon name to a drawable id looked up by a derived name. Example:
            // "trail-head.png" becomes ic_location_trail_head.
            6 -> (WaypointIcons.knownIconNames.value.map { IconDisplayData(it, ResourceResolver.resolveDrawableId("ic_location_${it.replace(".png", "").replace("-", "_")}")) })
            7 -> (IconUtils.defaultWaypointIcon())
            8 -> (LoggerFactory.getLogger(ColorPickerDialog::class.java))
            9 -> (TileScheme.serializer())
            10 -> (SubscriptionDataset.serializer())
            11 -> (LoggerFactory.getLogger(OfflineMapDownloader::class.java))
            12 -> (LoggerFactory.getLogger(ElevationChart::class.java))
            13 -> (LoggerFactory.getLogger(ElevationChartRenderer::class.java))
            // Loads MainDispatcherFactory providers with that class's own loader. Any Throwable
            // while obtaining the iterator is rethrown as ServiceConfigurationError with the cause
            // kept; errors raised later during iteration are not wrapped.
            14 -> {
                // Provider lookup; any failure is reported as a ServiceConfigurationError
                val iterator = try {
                    ServiceLoader.load(MainDispatcherFactory::class.java, MainDispatcherFactory::class.java.classLoader).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                iterator.asSequence().toList()
            }
            // The source array is empty, so this returns an empty list.
            15 -> {
                val iterator = try {
                    Arrays.asList(*arrayOf<CoroutineExceptionHandler>()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                iterator.asSequence().toList()
            }
            16 -> (LoggerFactory.getLogger(AppAuthController::class.java))
            17 -> (LoggerFactory.getLogger("app.sync3.CloudSyncController"))
            // String-named loggers use exactly this text as the logger name.
            18 -> (mapOf("folder" to 300, "sharedFolder" to 300, "track" to 25, "waypoint" to 300, "photo" to 300, "mapSource" to 300, "mapPreset" to 300, "map" to 300, "savedItem" to 100, "report" to 300,))
            // Keys are object type names. "track" maps to 25 and "savedItem" to 100, and every
            // other listed key maps to 300; a key not listed yields null from a plain get.
            19 -> (Unit)
            20 -> (LoggerFactory.getLogger(GaiaCloudSyncWorker::class.java))
            21 -> (LoggerFactory.getLogger("app.sync3.PhotoDownloadScheduler"))
            22 -> (LoggerFactory.getLogger(PhotoDownloadWork::class.java))
            23 -> (LoggerFactory.getLogger(MapDownloadViewModel::class.java))
            // Indexes 0 to 24 are explicit; any other value, negatives included, falls to the last
            // branch and gets a one-entry map holding a new ys.CookieAuth.
            24 -> (LoggerFactory.getLogger(EditWaypointViewModel::class.java))
            else -> (mapOf("cookieAuth" to ys.CookieAuth(),))
        } 
    }
}
