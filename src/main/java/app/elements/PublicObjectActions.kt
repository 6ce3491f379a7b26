/*
 * Runs save and delete operations for map elements in background coroutines and hands each result
 * back to a status listener on the main dispatcher. deleteItem and saveItem report an in-progress
 * status and track analytics first. The methods then run the repository call in a background scope
 * and pass its result to a main-thread callback. Saving a public folder goes to
 * SharedFolderSaveJob instead, which uses this class's HTTP client, sync controller and main
 * dispatcher, and logs through the shared companion logger.
 */
package app.elements

import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.MapApplication
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.PublicFolderElementModel
import app.data.LocationsDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.subscription.SubscriptionManager
import org.slf4j.LoggerFactory
import app.util3.HttpApiClient
import app.util3.LogSetup
import ti.DeleteResult
import ti.StatusListener
import platform.AnalyticsController
import app.sync3.GaiaCloudController
import app.sync3.PhotoDownloadScheduler
import app.download.OfflineMapDownloader
import app.elevation.ElevationLookup
import element.repository.ElementRepository
import search.convert.SearchResultConverter

class PublicObjectActions(
    val locationsProviderUtils: LocationsDao,
    val analyticsController: AnalyticsController,
    val searchRepository: SearchResultConverter,
    val publicObjectRepository: ElementRepository,
    val subscriptionController: SubscriptionManager,
    val app: MapApplication,
    val httpUtils: HttpApiClient,
    val gaiaCloudController: GaiaCloudController,
    val photoDownloadManager: PhotoDownloadScheduler,
    val mapDownloadCreationUtils: OfflineMapDownloader,
    val objectMapper: ObjectMapper,
    val elevationLookup: ElevationLookup,
    val appIoCoroutineScope: CoroutineScope,
    val mainCoroutineScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
) {
    /**
     * Switches to the main dispatcher before calling the listener, so listeners may touch UI
     * state; the calling coroutine suspends until the callback returns.
     */
    private suspend fun reportStatus(
        status: DeleteResult,
        listener: StatusListener,
    ) {
        withContext(mainDispatcher) {
            listener.onStatus(status)
        }
    }

    /**
     * Deletes an instance of [ElementModel] asynchronously.
     *
     * @param model [ElementModel] instance to delete.
     * @param eventOrigin [String] event origin to mark analytics.
     * @param listener Status listener for the result of the task of type [DeleteResult].
     */
    fun deleteItem(
        model: ElementModel?,
        eventOrigin: String,
        listener: StatusListener,
    ) {
        // The in-progress status is sent synchronously on the caller's thread, before analytics
        // and before any background work starts.
        listener.onStatus(DeleteResult.DELETING)
        analyticsController.trackEvent(
            "Delete Item",
            mapOf("event origin" to eventOrigin) + AnalyticsController.getElementProperties(model),
        )

        // A failure here is only logged, so if the repository throws, the listener hears nothing
        // after DELETING.
        val exceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                LOGGER.error("Failed to delete item", throwable)
            }
        appIoCoroutineScope.launch(exceptionHandler) {
            val status = publicObjectRepository.delete(model)
            reportStatus(status, listener)
        }
    }

    fun saveItemDeferred(
        elementModel: ElementModel,
        listener: ElementModelStatusCallback,
    ): Job {
        // A fresh Job that is not a child of any shared scope, returned so the caller can cancel
        // this one save, and with it the pending main-thread callback, without affecting other
        // work.
        val job = Job()
        val exceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                LOGGER.error("Failed to save item", throwable)
            }

        CoroutineScope(ioDispatcher + job).launch(exceptionHandler) {
            val status = publicObjectRepository.save(elementModel)
            withContext(mainDispatcher) {
                listener.onStatus(status)
            }
        }

        return job
    }

    /**
     * Saves an instance of [ElementModel] asynchronously.
     *
     * @param elementModel [ElementModel] instance to save.
     * @param eventOrigin [String] event origin to mark analytics.
     * @param listener Status listener for the result of the task of type [DeleteResult].
     */
    fun saveItem(
        elementModel: ElementModel,
        eventOrigin: String,
        listener: StatusListener,
    ) {
        listener.onStatus(DeleteResult.SAVING)
        analyticsController.trackEvent(
            "Save Item",
            mapOf("event origin" to eventOrigin) + AnalyticsController.getElementProperties(elementModel),
        )

        // If the save throws, the listener still receives NOT_SAVED, delivered by a new coroutine
        // on the main scope, so SAVING is followed by a final status.
        val exceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                LOGGER.error("Failed to save item", throwable)
                mainCoroutineScope.launch { listener.onStatus(DeleteResult.NOT_SAVED) }
            }
        appIoCoroutineScope.launch(exceptionHandler) {
            val status =
                if (elementModel is PublicFolderElementModel) {
                    // with makes the job the dispatch receiver, so its CoroutineScope.run
                    // extension is called with this launch's scope as the extension receiver; the
                    // folder is saved by an HTTP request rather than by the repository.
                    with(SharedFolderSaveJob(elementModel, this@PublicObjectActions)) { run() }
                } else {
                    publicObjectRepository.save(elementModel)
                }
            reportStatus(status, listener)
        }
    }

    companion object {
        /**
         * This init block comes before LOGGER, so reading LogSetup.initialized runs first and
         * logging is set up before the logger is obtained.
         */
        init {
            LogSetup.initialized
        }

        val LOGGER = LoggerFactory.getLogger(PublicObjectActions::class.java)
    }
}
