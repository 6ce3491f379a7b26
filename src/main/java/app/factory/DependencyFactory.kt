package app.factory

import android.os.StatFs
import androidx.lifecycle.g1_2
import androidx.lifecycle.MutableLiveData
import app.car.CarAppSession
import app.database.factories.MapPresetSource
import app.details.actions.DetailItemAction
import app.details.actions.ExportDialog
import app.elevation.ElevationLookup
import app.elevation.LocationUpdater
import app.elevation.TileLoader
import app.sharing.FolderUtil
import app.support.SavedStateViewModel
import app.support.SupportInitializers
import com.dalsatix.settings.DeviceHubWebClient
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
import coil3.disk.DiskCache
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import org.slf4j.LoggerFactory
import routing.LazyDependencies

/**
 * switchId picks what invoke builds, and every call builds a new object. Any id not listed,
 * including 29 and up and negatives, falls to the else branch.
 */
class DependencyFactory(val switchId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (switchId) {
            0 -> {
                // The value read here is discarded. Each logger branch touches LogSetup.initialized
                // before getLogger; keep that order when adding branches.
                LogSetup.initialized
                LoggerFactory.getLogger(TrackRecordingService::class.java)
            }
            1 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(CarAppSession::class.java)
            }
            2 -> ArrayList<Any?>()
            3 -> ArrayList<Any?>()
            4 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(DetailItemAction::class.java)
            }
            5 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(ExportDialog::class.java)
            }
            6 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(MapPresetSource::class.java)
            }
            7 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(ElevationLookup::class.java)
            }
            8 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(LocationUpdater::class.java)
            }
            9 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(TileLoader::class.java)
            }
            10 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(FolderUtil::class.java)
            }
            11 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(LazyDependencies::class.java)
            }
            12 -> g1_2()
            13 -> {
                val builder = ViewModelFactoryBuilder(0)
                val initializer = SupportInitializers(0)
                builder.addInitializer(SavedStateViewModel::class, initializer)
                builder.build()
            }
            14 -> {
                val system = FileSystem.SYSTEM
                val ioDispatcher = Dispatchers.IO
                // The cache directory sits under the system temporary directory. A null result
                // stops construction with IllegalStateException instead of building a cache
                // without a location.
                val path = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache")
                if (path == null) {
                    throw IllegalStateException("directory == null")
                }
                // Starting size is the 10 MiB floor. The disk is queried for 2% of its total size,
                // bounded between 10485760 (10 MiB) and 262144000 (250 MiB). For example,
                // 4096-byte blocks × 16,000,000 blocks gives 65.5 GB; 2% of that is 1.31 GB, so
                // the 250 MiB cap applies. 4096 × 100,000 blocks gives 8.19 MB, so the 10 MiB
                // floor applies.
                var maxSize = 10485760L
                try {
                    val file = path.toFile()
                    // The directory has to exist before StatFs reads it. A false result when the
                    // directory already exists is ignored.
                    file.mkdir()
                    val absolutePath = file.absolutePath
                    val fs = StatFs(absolutePath)
                    val blockCountLong = fs.blockCountLong
                    maxSize = (0.02 * (fs.blockSizeLong * blockCountLong)).toLong().coerceIn(
                        10485760L,
                        262144000L,
                    )
                } catch (e: Exception) {
                    // Keeps the minimum size when the disk can't be queried.
                }
                // The size passed here is the computed one, or the 10 MiB floor if any step of the
                // disk query threw.
                DiskCache.Builder().directory(path).fileSystem(system).maxSizeBytes(maxSize)
                    .cleanupDispatcher(ioDispatcher).build()
            }
            15 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(LorriRexFragment::class.java)
            }
            16 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(NewsletterRepository::class.java)
            }
            17 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(LorriRexViewModel::class.java)
            }
            18 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(DownloadCenterFragment::class.java)
            }
            // Returns an empty list instead of a logger.
            19 -> {
                ArrayList<Any?>()
            }
            // Cases 20, 21 and 22 build the same thing: a new MutableLiveData after reading
            // SupportViewModel.logger.
            20 -> {
                SupportViewModel.logger
                MutableLiveData<Any?>()
            }
            21 -> {
                SupportViewModel.logger
                MutableLiveData<Any?>()
            }
            22 -> {
                SupportViewModel.logger
                MutableLiveData<Any?>()
            }
            23 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(DeviceHubWebClient::class.java)
            }
            24 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(DevicesPreference::class.java)
            }
            25 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(PreferenceAccountFragment::class.java)
            }
            26 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(PreferenceDebugFragment::class.java)
            }
            27 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(PreferenceHelpFragment::class.java)
            }
            28 -> {
                LogSetup.initialized
                LoggerFactory.getLogger(PreferenceMainFragment::class.java)
            }
            else -> {
                LogSetup.initialized
                LoggerFactory.getLogger(PreferencePrivacyFragment::class.java)
            }
        }
    }
}
