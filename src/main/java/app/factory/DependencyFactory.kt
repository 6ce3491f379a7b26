/*
 * Lazy factory that returns a different object for each switchId. Most ids return an SLF4J logger
 * for one class, and a few return new empty lists, view-model helpers or a disk cache state. Id 14
 * sizes its cache from the temp volume and falls back to the lower bound when the volume cannot be
 * queried. Ids outside 0 to 28 fall through to the PreferencePrivacyFragment logger.
 */
package app.factory

import android.os.StatFs
import androidx.lifecycle.g1_2
import androidx.lifecycle.l0_2
import app.cache.DownloadState
import app.car.CarAppSession
import app.coroutines.pool.BackgroundContext
import app.database.factories.MapPresetSource
import app.details.actions.DetailItemAction
import app.details.actions.ExportDialog
import app.elevation.ElevationLookup
import app.elevation.LocationUpdater
import app.elevation.TileLoader
import app.ranges.RangeUtils
import app.sharing.FolderUtil
import app.support.SavedStateViewModel
import app.support.SupportInitializers
import app.support2.DeviceHubWebViewClient
import app.support2.SupportViewModel
import app.util3.LogSetup
import app.viewmodel.ViewModelFactoryBuilder
import com.dalsatix.activities.lorrirex.LorriRexFragment
import com.dalsatix.downloads.DownloadCenterFragment
import com.dalsatix.services.TrackRecordingService
import com.dalsatix.settings.DevicesPreference
import com.dalsatix.settings.PreferenceAccountFragment
import com.dalsatix.settings.PreferenceDebugFragment
import com.dalsatix.settings.PreferenceHelpFragment
import com.dalsatix.settings.PreferenceMainFragment
import com.dalsatix.settings.PreferencePrivacyFragment
import lorrirex.LorriRexViewModel
import lorrirex.NewsletterRepository
import okio.FileSystem
import org.slf4j.LoggerFactory
import routing.LazyDependencies
import vq.o0_2

/**
 * switchId is fixed at construction. The result is typed Any, so callers must cast it to whatever
 * their id produces.
 */
class DependencyFactory(val switchId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (switchId) {
            0 -> {
                // Reading a static property and discarding the value forces its class to
                // initialize before the logger is created. The bare LogSetup.enabled reads in the
                // other branches work the same way.
                TrackRecordingService.DEFAULT_VALUE
                LogSetup.enabled
                LoggerFactory.getLogger(TrackRecordingService::class.java)
            }
            1 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(CarAppSession::class.java)
            }
            // Ids 2, 3 and 19 create a new empty list on each call, so callers never share one.
            2 -> ArrayList<Any?>()
            3 -> ArrayList<Any?>()
            4 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(DetailItemAction::class.java)
            }
            5 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(ExportDialog::class.java)
            }
            6 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(MapPresetSource::class.java)
            }
            7 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(ElevationLookup::class.java)
            }
            8 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(LocationUpdater::class.java)
            }
            9 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(TileLoader::class.java)
            }
            10 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(FolderUtil::class.java)
            }
            11 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(LazyDependencies::class.java)
            }
            12 -> g1_2()
            13 -> {
                // The resulting factory has one initializer, registered for SavedStateViewModel.
                val builder = ViewModelFactoryBuilder(0)
                val initializer = SupportInitializers(0)
                builder.addInitializer(SavedStateViewModel::class, initializer)
                builder.build()
            }
            14 -> {
                val system = FileSystem.SYSTEM
                val ioDispatcher = o0_2.a
                val context = BackgroundContext.shared
                // The cache lives in a fixed directory under the system temp directory. A null
                // path is rejected with IllegalStateException.
                val path = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache")
                if (path == null) {
                    throw IllegalStateException("directory == null")
                }
                // This is the fallback size, used if any step in the try block throws.
                var maxSize = 10485760L
                try {
                    val file = path.toFile()
                    // The result of mkdir is ignored, so an already existing directory is fine.
                    file.mkdir()
                    val absolutePath = file.absolutePath
                    val fs = StatFs(absolutePath)
                    val blockCountLong = fs.blockCountLong
                    // Takes 2% of the volume's total size, from block size times block count, then
                    // passes it through RangeUtils.clamp with 10485760 and 262144000. For example,
                    // 4096-byte blocks times 2,000,000 blocks is 8,192,000,000 bytes, and 2% of
                    // that is 163,840,000.
                    maxSize = RangeUtils.clamp(
                        (0.02 * (fs.blockSizeLong * blockCountLong)).toLong(),
                        10485760L,
                        262144000L,
                    )
                } catch (e: Exception) {
                    // Keeps the minimum size when the disk can't be queried.
                }
                // Each call builds a new state object from the chosen size, the file system, the
                // directory and the shared background context.
                DownloadState(maxSize, system, path, context)
            }
            15 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(LorriRexFragment::class.java)
            }
            16 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(NewsletterRepository::class.java)
            }
            17 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(LorriRexViewModel::class.java)
            }
            18 -> {
                DownloadCenterFragment.DEFAULT_VALUE
                LogSetup.enabled
                LoggerFactory.getLogger(DownloadCenterFragment::class.java)
            }
            19 -> {
                // Touches the fragment's static state first, then returns a new empty list.
                DownloadCenterFragment.DEFAULT_VALUE
                ArrayList<Any?>()
            }
            20 -> {
                // Ids 20, 21 and 22 run the same steps and return a new l0_2 on each call.
                SupportViewModel.log
                l0_2()
            }
            21 -> {
                SupportViewModel.log
                l0_2()
            }
            22 -> {
                SupportViewModel.log
                l0_2()
            }
            23 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(DeviceHubWebViewClient::class.java)
            }
            24 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(DevicesPreference::class.java)
            }
            25 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(PreferenceAccountFragment::class.java)
            }
            26 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(PreferenceDebugFragment::class.java)
            }
            27 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(PreferenceHelpFragment::class.java)
            }
            28 -> {
                LogSetup.enabled
                LoggerFactory.getLogger(PreferenceMainFragment::class.java)
            }
            else -> {
                LogSetup.enabled
                LoggerFactory.getLogger(PreferencePrivacyFragment::class.java)
            }
        }
    }
}
