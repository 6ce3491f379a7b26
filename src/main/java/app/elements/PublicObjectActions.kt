package app.elements

import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.MapApplication
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.PublicFolderElementModel
import com.dalsatix.locations.LocationsProviderUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dalsatix.subscription.SubscriptionController
import org.slf4j.LoggerFactory
import com.dalsatix.util.HttpUtils
import app.util3.LogSetup
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.ElementSavedStateChangeListener
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.PhotoDownloadManager
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils
import com.dalsatix.mapUtil.ElevationLookup
import element.repository.ElementRepository
import com.dalsatix.search.repositories.SearchRepository

class PublicObjectActions(
    val locationsProviderUtils: LocationsProviderUtils,
    val analyticsController: AnalyticsController,
    val searchRepository: SearchRepository,
    val publicObjectRepository: ElementRepository,
    val subscriptionController: SubscriptionController,
    val app: MapApplication,
    val httpUtils: HttpUtils,
    val gaiaCloudController: GaiaCloudController,
    val photoDownloadManager: PhotoDownloadManager,
    val mapDownloadCreationUtils: MapDownloadCreationUtils,
    val objectMapper: ObjectMapper,
    val elevationLookup: ElevationLookup,
    val appIoCoroutineScope: CoroutineScope,
    val mainCoroutineScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
) {
    /**
     * The listener is always called on the main dispatcher, whichever thread finishes the work.
     */
    private suspend fun reportStatus(
        status: ElementSavedState,
        listener: ElementSavedStateChangeListener,
    ) {
        withContext(mainDispatcher) {
            listener.onElementSavedStateChanged(status)
        }
    }

    /**
     * Deletes an instance of [ElementModel] asynchronously.
     *
     * @param model [ElementModel] instance to delete.
     * @param eventOrigin [String] event origin to mark analytics.
     * @param listener Status listener for the result of the task of type [ElementSavedState].
     */
    fun deleteItem(
        model: ElementModel?,
        eventOrigin: String,
        listener: ElementSavedStateChangeListener,
    ) {
        // DELETING is reported right away on the caller's thread, before any background work
        // starts.
        listener.onElementSavedStateChanged(ElementSavedState.DELETING)
        analyticsController.trackEvent(
            "Delete Item",
            mapOf("event origin" to eventOrigin) + AnalyticsController.getElementProperties(model),
        )

        // This handler only logs, so after a failure the listener gets no status past DELETING.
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
        // A fresh Job owns this save instead of appIoCoroutineScope, so cancelling the returned
        // job cancels both the save and its callback.
        val job = Job()
        val exceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                LOGGER.error("Failed to save item", throwable)
            }

        CoroutineScope(ioDispatcher + job).launch(exceptionHandler) {
            val status = publicObjectRepository.save(elementModel)
            withContext(mainDispatcher) {
                listener.onElementSavedStateChanged(status)
            }
        }

        return job
    }

    /**
     * Saves an instance of [ElementModel] asynchronously.
     *
     * @param elementModel [ElementModel] instance to save.
     * @param eventOrigin [String] event origin to mark analytics.
     * @param listener Status listener for the result of the task of type [ElementSavedState].
     */
    fun saveItem(
        elementModel: ElementModel,
        eventOrigin: String,
        listener: ElementSavedStateChangeListener,
    ) {
        listener.onElementSavedStateChanged(ElementSavedState.SAVING)
        analyticsController.trackEvent(
            "Save Item",
            mapOf("event origin" to eventOrigin) + AnalyticsController.getElementProperties(elementModel),
        )

        val exceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                LOGGER.error("Failed to save item", throwable)
                // Reports NOT_SAVED when the save throws, so the listener never stays at SAVING.
                mainCoroutineScope.launch { listener.onElementSavedStateChanged(ElementSavedState.NOT_SAVED) }
            }
        appIoCoroutineScope.launch(exceptionHandler) {
            val status =
                if (elementModel is PublicFolderElementModel) {
                    // Shared folders are saved through the folder access endpoint, not the
                    // repository, and with() supplies the receiver for the extension run() in this
                    // coroutine.
                    with(SharedFolderSaveJob(elementModel, this@PublicObjectActions)) { run() }
                } else {
                    publicObjectRepository.save(elementModel)
                }
            reportStatus(status, listener)
        }
    }

    companion object {
        /**
         * Companion init blocks and property initializers run in source order, so LogSetup is
         * touched before LOGGER is created.
         */
        init {
            LogSetup.initialized
        }

        val LOGGER = LoggerFactory.getLogger(PublicObjectActions::class.java)
    }
}
