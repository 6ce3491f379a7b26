package app.sync3

import account.AccountController
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dalsatix.gaiaCloud.GaiaCloudSyncWorker
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import provider.LocationsProviderUtils
import settings.SettingsController
import settings.SettingsKeys
import utils.ConnectionType
import utils.DateUtils
import utils.NetworkMonitor

/**
 * The main Gaia Cloud Sync class for kicking off and tracking the progress of a sync.
 *
 * @param ctx context used to open the sync preferences.
 */
class GaiaCloudController(
    private val accountController: AccountController,
    private val gaiaCloudSyncOperationFactory: GaiaCloudSyncOperationFactory,
    private val locationsProviderUtils: LocationsProviderUtils,
    private val networkMonitor: NetworkMonitor,
    private val settingsController: SettingsController,
    private val settingsKeys: SettingsKeys,
    private val gaiaCloudApi: GaiaCloudApi,
    private val workManager: WorkManager,
    ctx: Context,
    private val ioCoroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
) {
    /**
     * The same string is the work tag and the unique work name, so cancelSync and
     * enqueueUniqueWork address the same work.
     */
    private val syncTag = GaiaCloudController::class.java.simpleName

    private val progressLiveData = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressLiveData

    private val syncStateLiveData = MutableLiveData<ImportFileTask?>()
    val syncState: LiveData<ImportFileTask?> = syncStateLiveData

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    val prefs: SharedPreferences = ctx.getSharedPreferences("GaiaCloud", 0)

    private val objectTypes = listOf(
        "folder",
        "sharedFolder",
        "track",
        "waypoint",
        "photo",
        "mapSource",
        "mapPreset",
        "map",
    )
    /**
     * This is read once at construction. Types with no stored date are left out of the map.
     */
    private val latestRevisionsByType = objectTypes
        .mapNotNull { objectType ->
            val key = "objectTypeLatestRevisionDate.$objectType"
            prefs.getString(key, null)?.let { DateUtils.DATE_FORMATTER.parse(it) }
                ?.let { objectType to Instant.from(it) }
        }
        .toMap()
        .toMutableMap()

    /**
     * This is the in-memory copy. While it is null, getLatestRevision falls back to the stored
     * preference.
     */
    private var latestRevision: Instant? = null

    @Volatile
    private var syncScheduled = false

    /**
     * Cancel a sync job that was submitted to the [WorkManager].
     */
    fun cancelSync() {
        LOG.info("GaiaCloudController.cancelSync()")
        // This cancels every request carrying the tag, whether delayed or immediate.
        workManager.cancelAllWorkByTag(syncTag)
        resetProgress(isFinishedOrError = true)
        // Clearing the flag lets the next immediate sync be enqueued again.
        syncScheduled = false
    }

    /**
     * @see[isAccountSyncable]
     * @see[canSyncNow]
     */
    fun checkSyncReadiness(
        syncTrigger: SyncTrigger,
        syncReadyListener: BooleanPreference
    ) {
        // The checks mirror canSyncNow, but the first failing reason goes to the listener. A null
        // result means ready. Unset settings default to true.
        if (!settingsController.getBoolean(settingsKeys.syncEnabledKey, true)) {
            syncReadyListener.onResult("sync disabled in settings")
            return
        }
        if (!accountController.isLoggedIn()) {
            syncReadyListener.onResult("user logged out")
            return
        }
        if (!networkMonitor.isConnected()) {
            syncReadyListener.onResult("no internet")
            return
        } else if (networkMonitor.isSatelliteConnection()) {
            syncReadyListener.onResult("satellite sync disabled")
            return
        }
        if (!settingsController.getBoolean(settingsKeys.syncViaCellularKey, true) &&
            !networkMonitor.isConnectionType(ConnectionType.CONNECTED_WIFI)
        ) {
            syncReadyListener.onResult("no wifi")
            return
        }
        syncReadyListener.onResult(null)
        // Being reported ready does not guarantee a sync, because startSyncIfReady also requires
        // isAccountSyncable.
        startSyncIfReady(syncTrigger)
    }

    /**
     * @param objectType name of the object type to be refetched
     * @param refetch flag to indicate an object type should be refetched as clean state
     */
    fun setRefetchFlag(objectType: String, refetch: Boolean) {
        prefs.edit {
            putBoolean("GaiaCloudController.refetch.$objectType", refetch)
        }
    }

    fun getLatestRevision(): Instant? {
        // The cached value wins over the stored one.
        return latestRevision ?: try {
            prefs.getString("latestRevisionDate", null)?.let { DateUtils.DATE_FORMATTER.parse(it) }
                ?.let { Instant.from(it) }
        } catch (e: DateTimeParseException) {
            // An unparseable stored date is treated as having no revision.
            LOG.error("Error parsing date for latestRevision in Sync", e)
            null
        }
    }

    /**
     * @see[canSyncNow]
     */
    fun isAccountSyncable(): Boolean =
        accountController.isLoggedIn() && accountController.hasSyncAccess() && !accountController.isAccountInvalid()

    fun runSyncCoroutine(
        firstName: String?,
        lastName: String?,
        displayNameIsPublic: Boolean
    ) {
        // This returns at once; the work runs on the IO scope.
        ioCoroutineScope.launch {
            privacySettingCoroutine(
                this@GaiaCloudController,
                firstName,
                lastName,
                displayNameIsPublic
            )
        }
    }

    /**
     * Checks whether the caller is not logged out,
     * that sync is not disabled in settings,
     * that the device is online and not on a satellite connection,
     * and that either the device has wifi or sync via cellular is enabled.
     *
     * @return `true` if all Sync preconditions are met, `false` if any preconditions are not met
     */
    fun canSyncNow(
    ): Boolean {
        if (!settingsController.getBoolean(settingsKeys.syncEnabledKey, true)) {
            LOG.info("sync disabled in settings")
            return false
        }
        if (!accountController.isLoggedIn()) {
            LOG.warn("user logged out")
            return false
        }
        if (!networkMonitor.isConnected()) {
            LOG.warn("no internet")
            return false
        } else if (networkMonitor.isSatelliteConnection()) {
            LOG.warn("satellite sync disabled")
            return false
        }
        if (!settingsController.getBoolean(settingsKeys.syncViaCellularKey, true) &&
            !networkMonitor.isConnectionType(ConnectionType.CONNECTED_WIFI)
        ) {
            LOG.warn("no wifi")
            return false
        }
        return true
    }

    //resets the progress for sync. Note, pass true to this if current sync finished or on error, otherwise pass false
    fun resetProgress(isFinishedOrError: Boolean) {
        // Only a finished or failed sync clears the posted task; otherwise just the progress is
        // reset.
        if (isFinishedOrError) {
            progressLiveData.postValue(-999)
            syncStateLiveData.postValue(null)
        } else {
            progressLiveData.postValue(-1)
        }
    }

    /**
     * Posts a progress percentage based on the position of the given [ImportFileTask]
     * among all of them, so progress always moves forward, and then posts the task itself.
     * A null task clears both.
     *
     * @param importFileTask the current [ImportFileTask], or null
     */
    fun updateSyncState(importFileTask: ImportFileTask?) {
        importFileTask?.let {
            val importTotal = ImportFileTask.entries.size
            // With 8 entries, ordinal 2 gives 3/8*100 = 37.5, posted as 38. The last entry always
            // gives 100.
            val progressDouble = ((it.ordinal + 1).toDouble() / importTotal.toDouble()) * 100.0
            progressLiveData.postValue(progressDouble.roundToInt())
            syncStateLiveData.postValue(it)
        } ?: run {
            progressLiveData.postValue(null)
            syncStateLiveData.postValue(null)
        }
    }

    /**
     * Enqueue a sync worker for sending to [WorkManager].
     * This will not enqueue a worker once an immediate sync has been scheduled.
     *
     * @param syncTrigger reason for the sync
     * @param delayInSeconds whether to delay the sync by 30 seconds
     */
    private fun sendSyncToWorkManager2(
        syncTrigger: SyncTrigger,
        delayInSeconds: Boolean
    ) {
        // Once an immediate sync is enqueued, every further request, delayed or not, is dropped
        // until cancelSync clears the flag.
        if (syncScheduled) {
            return
        }

        val policy: ExistingWorkPolicy
        val delayTime: Long

        if (delayInSeconds) {
            LOG.info("sendSyncToWorkManager(syncTrigger=$syncTrigger) with a delay")
            // KEEP leaves any pending or running unique work in place and drops this request, so
            // repeated delayed triggers do not push the sync back.
            policy = ExistingWorkPolicy.KEEP
            delayTime = 30L
        } else {
            LOG.info("sendSyncToWorkManager(syncTrigger=$syncTrigger)")
            syncScheduled = true
            delayTime = 0L
            // REPLACE cancels any existing unique work under syncTag and enqueues this one
            // instead.
            policy = ExistingWorkPolicy.REPLACE
        }

        OneTimeWorkRequest.Builder(
            GaiaCloudSyncWorker::class.java,
        )
            .setConstraints(NetworkMonitor.workConstraints)
            .setInitialDelay(delayTime, TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
            .addTag(syncTag) // used by cancelSync()
            .build()
            .run {
                workManager.enqueueUniqueWork(
                    syncTag,
                    policy,
                    this
                )
            }
    }

    /**
     * @param latestRevision new value, if null the prefs value is cleared
     */
    fun setLatestRevision(latestRevision: Instant?) {
        LOG.info("setLatestRevision: $latestRevision")
        this.latestRevision = latestRevision
        // A null value removes the key, so getLatestRevision also returns null afterwards.
        latestRevision?.let {
            prefs.edit {
                putString("latestRevisionDate", DateUtils.DATE_FORMATTER.format(latestRevision))
            }
        } ?: prefs.edit {
            remove("latestRevisionDate")
        }
    }

    fun startSyncIfReady(syncTrigger: SyncTrigger) {
        // Beyond canSyncNow, this path also needs sync access and an account that is not invalid.
        if (isAccountSyncable()) {
            if (canSyncNow()) {
                sendSyncToWorkManager2(syncTrigger, delayInSeconds = false)
            }
        }
    }

    /**
     * @param syncTrigger reason for the sync
     * @param delayInSeconds whether to delay the sync by 30 seconds
     */
    fun syncWhenAuthorized(syncTrigger: SyncTrigger, delayInSeconds: Boolean) {
        // Unlike startSyncIfReady, this path checks only canSyncNow. Account access is not
        // checked; an invalid account is only logged.
        if (canSyncNow()) {
            sendSyncToWorkManager2(syncTrigger, delayInSeconds)
        } else {
            if (!accountController.isLoggedIn()
                || accountController.isAccountInvalid()
            ) {
                LOG.warn("cannot sync without a valid, logged in account")
            }
            LOG.error("app is not authorized to sync")
        }
    }

    /**
     * This replaces everything: types absent from newRevisions are removed from both prefs and
     * memory. Types outside objectTypes are kept in memory but never stored.
     */
    fun saveLatestRevisions(newRevisions: Map<String, Instant>) {
        prefs.edit {
            objectTypes.forEach { objectType ->
                val key = "objectTypeLatestRevisionDate.$objectType"
                newRevisions[objectType]
                    ?.let { putString(key, DateUtils.DATE_FORMATTER.format(it)) }
                    ?: remove(key)
            }
        }
        latestRevisionsByType.clear()
        latestRevisionsByType.putAll(newRevisions)
    }

    companion object {
        val LOG = LoggerFactory.getLogger(GaiaCloudController::class.java)
    }
}
