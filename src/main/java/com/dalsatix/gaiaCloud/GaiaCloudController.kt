/*
 * Coordinates cloud sync. Callers request a sync, which is gated on settings, login and
 * connectivity and then enqueued as one unique WorkManager job that runs GaiaCloudSyncWorker. The
 * worker sets isSyncing and reports back through notifySyncStep and notifySyncCanceled, which post
 * to LiveData for observers. The overall and per-object-type revision timestamps persist in a
 * private preferences file, so later syncs can start from them. Single-object sync and public link
 * generation skip WorkManager: they run on the IO scope and hand results to a delegate on the main
 * dispatcher.
 */
package com.dalsatix.gaiaCloud

import com.dalsatix.MapApplication
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.di.MainDispatcher
import com.dalsatix.locations.Deleted
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.AccountController
import com.dalsatix.util.Connectivity
import com.dalsatix.util.DateUtils
import com.dalsatix.util.LogUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

@Singleton
class GaiaCloudController @Inject constructor(
    private val accountController: AccountController,
    internal val gaiaCloudSyncOperationFactory: GaiaCloudSyncOperationFactory,
    private val locationsProviderUtils: LocationsProviderUtils,
    private val settingsController: SettingsController,
    private val settingsKeys: SettingsKeys,
    internal val gaiaCloudApi: GaiaCloudApi,
    private val workManager: WorkManager,
    @ApplicationContext private val ctx: Context,
    @AppIoCoroutineScope private val ioCoroutineScope: CoroutineScope,
    @AppMainCoroutineScope private val mainCoroutineScope: CoroutineScope,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) {
    /**
     * Serves as both the unique work name and the tag, so the tag-based cancel in cancelSync
     * reaches the job that sendSyncToWorkManager enqueued.
     */
    private val workName = GaiaCloudController::class.java.simpleName

    /**
     * Holds a step percentage from notifySyncStep, one of the negative PROGRESS codes, or null
     * when idle; step percentages are always positive, so observers can tell them apart from the
     * codes.
     */
    private val mutableSyncProgress = MutableLiveData<Int?>()
    val currentSyncProgress: LiveData<Int?> get() = mutableSyncProgress

    // Sync counts as enabled while the setting is unset.
    val syncEnabled: Boolean
        get() = settingsController.getBoolean(settingsKeys.KEY_CLOUD_ENABLED, true)

    /**
     * Written from the worker's thread and read by request callers; while it is true,
     * sendSyncToWorkManager drops every new request, scheduled ones included.
     */
    @Volatile
    var isSyncing: Boolean = false


    // expose sync state to the app
    fun notifySyncCanceled(isFinalAttempt: Boolean) {
        // A final failure clears the step so observers see no sync in progress, while a retry
        // leaves the last posted step in place.
        if (isFinalAttempt) {
            mutableSyncProgress.postValue(PROGRESS_FAILURE_CODE)
            mutableSyncStep.postValue(null)
        } else {
            mutableSyncProgress.postValue(PROGRESS_RETRYING_CODE)
        }
    }
    private val mutableSyncStep = MutableLiveData<SyncStep?>()
    val currentSyncStep: LiveData<SyncStep?>
        get() = mutableSyncStep

    // report the current sync step and its progress
    fun notifySyncStep(step: SyncStep?) {
        if (step != null) {
            // Progress is (ordinal + 1) / step count * 100, rounded; with four steps, ordinal 1
            // posts 50 and the last step posts 100.
            mutableSyncProgress.postValue((((step.ordinal + 1) / SyncStep.values().size.toDouble()) * 100).roundToInt())
            mutableSyncStep.postValue(step)
        } else {
            mutableSyncProgress.postValue(null)
            mutableSyncStep.postValue(null)
        }
    }


    // revision save / load
    private val sharedPreferences: SharedPreferences =
        ctx.getSharedPreferences("GaiaCloud", Context.MODE_PRIVATE)
    private val propLatestRevisionDate = "latestRevisionDate"
    /**
     * The getter returns the in-memory value if one is set; otherwise it parses the stored string
     * on each read without keeping it, giving null when the key is absent or the parse fails.
     */
    var latestRevision: Instant? = null // backing field
        get() {
            field?.let { return it }
            try {
                logger.trace("revision request for latestRevision")
                val formattedDateString = sharedPreferences.getString(propLatestRevisionDate, null)
                if (formattedDateString != null) {
                    return Instant.from(DateUtils.GaiaCloudRevisionDateFormatter.parse(formattedDateString))
                }
            } catch (e: DateTimeParseException) {
                logger.error("Error parsing date for latestRevision in Sync", e)
            }
            return null
        }
        set(value) {
            logger.info("setLatestRevision: $value")
            field = value
            // Null removes the stored key, so a later instance also reads null.
            value?.let {
                sharedPreferences.edit()
                    .putString(propLatestRevisionDate, DateUtils.GaiaCloudRevisionDateFormatter.format(it))
                    .apply()
            } ?: sharedPreferences.edit().remove(propLatestRevisionDate).apply()
        }

    private val objectTypes = listOf(
        "folder",
        "sharedFolder",
        "track",
        "waypoint",
        "photo",
        "mapSource",
        "mapPreset",
        "map"
    )
    /**
     * Loaded once at construction from per-type keys, and types with no stored date are left out;
     * it relies on sharedPreferences and objectTypes being declared above it.
     */
    var objectLatestRevisionsMap: Map<String, Instant> = objectTypes
        .mapNotNull { type ->
            val date = sharedPreferences.getString(
                "objectTypeLatestRevisionDate.$type",
                null
            )
            if (date != null)
                type to Instant.from(DateUtils.GaiaCloudRevisionDateFormatter.parse(date))
            else null
        }
        .toMap()

    // send the sync to WorkManager, which will run the job
    private fun sendSyncToWorkManager(syncTrigger: SyncTrigger, scheduled: Boolean = false) {
        if (isSyncing) {
            logger.debug("skipping double sync request")
            return
        }

        val replace: ExistingWorkPolicy
        val delay: Long
        // Scheduled requests wait 30 seconds and KEEP an existing pending job, so repeated
        // scheduled triggers collapse into one; immediate requests REPLACE any pending job and
        // mark syncing at once.
        if (scheduled) {
            delay = 30
            replace = ExistingWorkPolicy.KEEP
            logger.info("sendSyncToWorkManager(syncTrigger=$syncTrigger) with a delay")
        } else {
            delay = 0
            replace = ExistingWorkPolicy.REPLACE
            logger.info("sendSyncToWorkManager(syncTrigger=$syncTrigger)")
            isSyncing = true
        }

        // The job runs only with a connected network, and each retry backs off exponentially
        // starting from one minute.
        workManager.enqueueUniqueWork(
            workName,
            replace, OneTimeWorkRequest.Builder(
                GaiaCloudSyncWorker::class.java
            )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    1, TimeUnit.MINUTES
                )
                .addTag(workName)
                .build()
        )
    }

    fun cancelSync() {
        logger.info("GaiaCloudController.cancelSync()")
        workManager.cancelAllWorkByTag(workName)
        // Cleared here so that later requests are no longer skipped.
        isSyncing = false
    }

    /**
     * Checks run in order: the sync setting (default on), login, connectivity, and then Wi-Fi only
     * when the cellular setting (default on) is off; the first failing check is logged and returns
     * false.
     */
    fun networkAvailableAndAllowed(ctx: Context): Boolean {
        val syncEnabled = settingsController.getBoolean(settingsKeys.KEY_CLOUD_ENABLED, true)
        if (!syncEnabled) {
            logger.info(SYNC_ERROR_CLOUD_DISABLED)
            return false
        }

        val loggedIn = accountController.isLoggedIn
        if (!loggedIn) {
            logger.warn(SYNC_ERROR_LOGGED_OUT)
            return false
        }

        val connected: Boolean = Connectivity.isConnected(ctx)
        if (!connected) {
            logger.warn(SYNC_ERROR_NO_INTERNET)
            return false
        }

        val cellularAllowed: Boolean = settingsController.getBoolean(settingsKeys.KEY_CLOUD_CELLULAR, true)
        if (!cellularAllowed) {
            val connectedToWifi = Connectivity.isConnectedWifi(ctx)
            if (!connectedToWifi) {
                logger.warn(SYNC_ERROR_CELULAR_DISABLED)
                return false
            }
        }
        return true
    }

    /**
     * Runs the same checks as networkAvailableAndAllowed but hands the failing message to the
     * listener. On success it reports null and calls sync, which also needs credentials and a
     * non-anonymous account, so a null result alone does not mean a job was enqueued.
     */
    fun checkSyncAvailable(ctx: Context, syncTrigger: SyncTrigger, syncReadyListener: SyncAvailableListener) {
        val syncEnabled = settingsController.getBoolean(settingsKeys.KEY_CLOUD_ENABLED, true)
        if (!syncEnabled) {
            syncReadyListener.checkComplete(SYNC_ERROR_CLOUD_DISABLED)
            return
        }

        val loggedIn = accountController.isLoggedIn
        if (!loggedIn) {
            syncReadyListener.checkComplete(SYNC_ERROR_LOGGED_OUT)
            return
        }

        val connected = Connectivity.isConnected(ctx)
        if (!connected) {
            syncReadyListener.checkComplete(SYNC_ERROR_NO_INTERNET)
            return
        }

        val cellularAllowed = settingsController.getBoolean(settingsKeys.KEY_CLOUD_CELLULAR, true)
        if (!cellularAllowed) {
            val connectedToWifi = Connectivity.isConnectedWifi(ctx)
            if (!connectedToWifi) {
                syncReadyListener.checkComplete(SYNC_ERROR_CELULAR_DISABLED)
                return
            }
        }

        syncReadyListener.checkComplete(null)
        sync(ctx, syncTrigger)
    }


    interface SyncAvailableListener {
        fun checkComplete(error: String?)
    }

    /**
     * Stricter than accountController.isLoggedIn, because it also needs stored credentials and a
     * non-anonymous session.
     */
    fun isLoggedIn(): Boolean {
        return accountController.isLoggedIn && accountController.hasCredentials && !accountController.isLoggedInAnonymous
    }

    fun syncIfEnabled(ctx: Context, syncTrigger: SyncTrigger, delaySync: Boolean) {
        // Unlike sync, this path does not call isLoggedIn(), so an anonymous account passes
        // whenever the network checks pass.
        if (networkAvailableAndAllowed(ctx)) {
            sendSyncToWorkManager(syncTrigger, delaySync)
            return
        }

        if (!accountController.isLoggedIn || accountController.isLoggedInAnonymous) {
            logger.warn("cannot sync without a valid, logged in account")
        }
        logger.error("app is not authorized to sync")
    }

    /** syncIfEnabled with the application context, for callers that hold none. */
    fun requestSync(syncTrigger: SyncTrigger, delaySync: Boolean) {
        syncIfEnabled(ctx, syncTrigger, delaySync)
    }

    fun sync(ctx: Context, syncTrigger: SyncTrigger) {
        logger.trace("sync() syncTrigger = $syncTrigger")

        // Always an immediate request, with no delay and the REPLACE policy.
        if (isLoggedIn() && networkAvailableAndAllowed(ctx)) {
            sendSyncToWorkManager(syncTrigger)
        }
    }

    interface SyncDelegate {
        fun publicLinkGenerated(linkString: String?, syncable: Syncable?)
        fun objectSynced(syncable: Syncable?, success: Boolean)
    }

    fun generatePublicLink(syncable: Syncable, syncDelegate: SyncDelegate?) {
        logger.info("generatePublicLink")
        // The delegate is called on the main dispatcher in every outcome, with a null link on
        // failure; only a successful link starts syncObject, which pushes the object afterwards.
        ioCoroutineScope.launch {
            var success = false
            var link: String? = null
            try {
                link = gaiaCloudApi.generatePublicLink(syncable)
                success = true
            } catch (ex: Exception) {
                logger.error("generatePublicLink Exception", ex)
            } finally {
                val linkStr = link
                mainCoroutineScope.launch(mainDispatcher) {
                    syncDelegate?.publicLinkGenerated(linkStr, syncable)
                }
                if (success) {
                    syncObject(syncable, null)
                } else {
                    logger.info("generatePublicLink: sync failed")
                }
            }
        }
    }

    fun hasDirtyData(): Boolean {
        // Builds a throwaway operation with no syncable or delegate, only to query dirty state.
        return gaiaCloudSyncOperationFactory.create(null, null).hasDirtyData()
    }

    fun syncObject(syncable: Syncable, syncDelegate: SyncDelegate?) {
        logger.info("syncObject")
        // If the operation throws, success stays false and the delegate is still told; withContext
        // makes this coroutine wait until the callback returns on the main dispatcher.
        ioCoroutineScope.launch {
            var success = false
            try {
                success = gaiaCloudSyncOperationFactory.create(syncable, syncDelegate).doSingleObjectSync(syncable)
            } catch (ex: Exception) {
                logger.error("syncObject Exception", ex)
            } finally {
                if (syncDelegate != null) {
                    withContext(mainCoroutineScope.coroutineContext + mainDispatcher) {
                        syncDelegate.objectSynced(syncable, success)
                    }
                }
            }
        }
    }


    companion object {
        val logger = LogUtil.getLogger(GaiaCloudController::class.java)

        const val SYNC_ERROR_NO_INTERNET = "no internet"
        const val SYNC_ERROR_LOGGED_OUT = "user logged out"
        const val SYNC_ERROR_CLOUD_DISABLED = "sync disabled in settings"
        const val SYNC_ERROR_CELULAR_DISABLED = "no wifi"

        /**
         * notifySyncCanceled posts the failure code after the last attempt and the retrying code
         * between attempts.
         */
        const val PROGRESS_FAILURE_CODE = -1 * 999
        const val PROGRESS_RETRYING_CODE = -1

        /** The cloud server's URL for [path]. */
        @JvmStatic
        fun serverUrl(path: String): String = MapApplication.getInstance().gaiaCloudServerUrl() + path
    }

    /**
     * Runs on the IO scope, so the writes happen after this call returns; the default null clears
     * the overall revision, and the empty map removes every per-type key.
     */
    fun resetSyncState(latestRevision: Instant? = null) {
        ioCoroutineScope.launch {
            this@GaiaCloudController.latestRevision = latestRevision
            updateObjectLatestRevisions(emptyMap())
        }
    }

    /**
     * Each known type has its key written from the map, or removed when the type is absent, so the
     * stored keys mirror newRevisions; the in-memory map is replaced whole, so it also keeps types
     * outside objectTypes, and those are never persisted.
     */
    fun updateObjectLatestRevisions(newRevisions: Map<String, Instant>) {
        val sharedPreferences = sharedPreferences.edit()
        objectTypes.forEach { type ->
            val key = "objectTypeLatestRevisionDate.$type"
            newRevisions[type]?.run {
                sharedPreferences.putString(
                    key,
                    DateUtils.GaiaCloudRevisionDateFormatter.format(this)
                )
            } ?: sharedPreferences.remove(key)
        }
        sharedPreferences.apply()
        objectLatestRevisionsMap = newRevisions
    }

    @JvmOverloads
    fun markObjectDeleted(objectType: String?, guid: String?, permanent: Boolean = false) {
        // Only the case where both values are null is rejected; a record with just one of them is
        // still inserted.
        if (objectType == null && guid == null) {
            logger.warn("empty object to mark deleted")
            return
        }
        ioCoroutineScope.launch {
            locationsProviderUtils.insertDeleted(Deleted(objectType, guid, permanent))
        }
    }

    /**
     * Stores the flag under a key built from the controller's simple class name, ".refetch." and
     * the type.
     */
    fun forceRefetch(type: String, force: Boolean) {
        sharedPreferences.edit()
            .putBoolean("${GaiaCloudController::class.java.simpleName}.refetch.${type}", force)
            .apply()
    }
}
