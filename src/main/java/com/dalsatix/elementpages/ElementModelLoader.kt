package com.dalsatix.elementpages

import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.elementrepositories.PublicObjectRepository
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.ElementSavedStateChangeListener
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.HikeElementModel
import com.dalsatix.elements.models.LocationElementModel
import com.dalsatix.elements.models.PublicFolderElementModel
import com.dalsatix.elements.models.PublicTrackElementModel
import com.dalsatix.elements.models.PublicWaypointElementModel
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.PhotoDownloadManager
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.mapUtil.ElevationLookup
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils
import com.dalsatix.search.repositories.SearchRepository
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil

import javax.inject.Inject
import unnamed.PublicWaypointSaver
import unnamed.ResolveElementModel
import unnamed.SavePublicFolderBlock
import unnamed.saveElementItem
import unnamed.savePublicTrackCoroutine
import unnamed.nearbyHikesCoroutine
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads, saves, and deletes [ElementModel]s.
 */
@Singleton
class ElementModelLoader
    @Inject
    constructor(
        internal val locationsProviderUtils: LocationsProviderUtils,
        private val analyticsController: AnalyticsController,
        internal val searchRepository: SearchRepository,
        internal val publicObjectRepository: PublicObjectRepository,
        private val subscriptionController: SubscriptionController,
        internal val app: MapApplication,
        internal val httpUtils: HttpUtils,
        internal val gaiaCloudController: GaiaCloudController,
        internal val photoDownloadManager: PhotoDownloadManager,
        internal val mapDownloadCreationUtils: MapDownloadCreationUtils,
        internal val objectMapper: ObjectMapper,
        private val elevationLookup: ElevationLookup,
        @AppIoCoroutineScope private val appIoCoroutineScope: CoroutineScope,
        @AppMainCoroutineScope private val mainCoroutineScope: CoroutineScope,
        @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
        @MainDispatcher internal val mainDispatcher: CoroutineDispatcher,
    ) {
        companion object {
            internal val log = LogUtil.getLogger(ElementModelLoader::class.java)
        }

        fun interface FetchElementModelListener {
            /**
             * Callback once the fetch is complete.
             * @param resultElementModel Resulting ElementModel; is null if unable to fetch the model.
             * @param resultSavedState SavedState of the fetched ElementModel. If unable to fetch the model, this will be NOT_SAVED.
             */
            fun onElementModelFetched(
                resultElementModel: ElementModel?,
                resultSavedState: ElementSavedState,
            )
        }

        /**
         * Takes a fetch-able ElementModel class, and retrieves a newly fetched copy. Returns a job in case cancellation of all subsequent events is desired.
         */
        fun fetchElementModel(
            elementModel: ElementModel,
            listener: FetchElementModelListener,
        ): Job {
            // Each call gets its own Job, so cancelling one returned job never affects other
            // fetches, and a failure here cannot cancel unrelated work.
            val job = Job()
            // This scope has no parent, so the launch below is a root coroutine and the handler is
            // actually invoked on failure.
            val scope = CoroutineScope(ioDispatcher + job)
            val handler =
                CoroutineExceptionHandler { _, exception ->
                    log.error("Exception while retrieving element model", exception)
                    // The failure has already cancelled `scope`, so the callback is posted through
                    // the main scope instead. Cancellation alone does not reach this handler, so a
                    // cancelled fetch gets no callback at all.
                    mainCoroutineScope.launch {
                        listener.onElementModelFetched(null, ElementSavedState.NOT_SAVED)
                    }
                }
            scope.launch(handler) {
                fetchElementModel(elementModel).let { resolvedElements ->
                    if (job.isCancelled) return@let
                    // The listener is always invoked on the main dispatcher, for both success and
                    // failure.
                    withContext(mainDispatcher) {
                        listener.onElementModelFetched(
                            resolvedElements.first,
                            resolvedElements.second,
                        )
                    }
                }
            }
            // Cancelling this job stops the fetch and its success callback. It does not stop a
            // failure callback that is already queued on the main scope.
            return job
        }

        /**
         * Fetches each model on its own; the listener hears once per model, as each one arrives.
         */
        fun fetchSingleElementModel(
            elementModels: List<ElementModel>,
            listener: FetchElementModelListener,
        ) {
            elementModels.forEach { fetchElementModel(it, listener) }
        }

        /**
         * Saves a given element model to the appropriate data store.
         * @param elementModel Model to save.
         * @param eventOrigin String that represents how the original event started. Used for analytics.
         * @param listener Listener to state change on the async work.
         */
        fun saveElementModelAsync(
            elementModel: ElementModel,
            eventOrigin: String,
            listener: ElementSavedStateChangeListener,
        ) {
            //first - indicate saving action
            listener.onElementSavedStateChanged(ElementSavedState.SAVING)

            //fire analytics event
            val params = mutableMapOf("event origin" to eventOrigin)
            // On a key clash, the model's properties overwrite "event origin", because `+=` puts
            // the later entries last.
            params += analyticsController.createElementModelProperties(elementModel)
            analyticsController.track("Save Item", params)

            //store in background
            val handler =
                CoroutineExceptionHandler { _, exception ->
                    log.error("Exception while saving element model", exception)
                    mainCoroutineScope.launch {
                        listener.onElementSavedStateChanged(ElementSavedState.SAVE_FAILED)
                    }
                }
            // Runs in the application-wide IO scope, not tied to the caller, and no Job is
            // returned, so a save cannot be cancelled from here.
            appIoCoroutineScope.launch(handler) {
                // A repository call that throws skips `postSavedStateUpdate` and ends in the
                // handler's SAVE_FAILED instead.
                val savedState =
                    when (elementModel) {
                        is HikeElementModel -> saveHikeElementModel(elementModel)
                        is PublicFolderElementModel -> savePublicFolderElementModel(elementModel)
                        is PublicTrackElementModel -> savePublicTrackElementModel(elementModel)
                        is PublicWaypointElementModel -> savePublicWaypointElementModel(elementModel, null, null)
                        else -> ElementSavedState.SAVE_FAILED
                    }
                postSavedStateUpdate(savedState, listener)
            }
        }

        /**
         * Deletes the element model from the appropriate data store.
         * @param elementModel Model to delete.
         * @param eventOrigin String that represents how the original event started. Used for analytics.
         * @param listener Listener to state change on the async work.
         */
        fun deleteElementModelAsync(
            elementModel: ElementModel?,
            eventOrigin: String,
            listener: ElementSavedStateChangeListener,
        ) {
            //first - indicate deleting
            listener.onElementSavedStateChanged(ElementSavedState.DELETING)

            //fire analytics event
            val params = mutableMapOf("event origin" to eventOrigin)
            // `elementModel` may be null here; it is passed on unchanged.
            params += analyticsController.createElementModelProperties(elementModel)
            analyticsController.track("Delete Item", params)

            //delete in background
            val handler =
                CoroutineExceptionHandler { _, exception ->
                    log.error("Exception while deleting element model", exception)
                    mainCoroutineScope.launch {
                        listener.onElementSavedStateChanged(ElementSavedState.DELETE_FAILED)
                    }
                }

            appIoCoroutineScope.launch(handler) {
                // With a null model nothing is deleted, but NOT_SAVED is still reported.
                elementModel?.let { locationsProviderUtils.deleteElementModel(it) }
                postSavedStateUpdate(ElementSavedState.NOT_SAVED, listener)
            }
        }

        /**
         * Retrieves a fresh copy of the model together with its saved state.
         */
        private suspend fun fetchElementModel(elementModel: ElementModel): Pair<ElementModel?, ElementSavedState> =
            withContext(ioDispatcher) {
                val (fetchedModel, savedState) = ResolveElementModel(this@ElementModelLoader, elementModel)(this)
                // Only location models get elevation and nearby hikes. A null fetched model takes
                // the else branch and yields null.
                val resultModel =
                    if (fetchedModel is LocationElementModel) {
                        getLocationElementModelWithNearbyHikes(fetchedModel)
                    } else {
                        fetchedModel
                    }
                Pair(resultModel, savedState)
            }

        /**
         * Fills in the elevation of the model's location.
         */
        internal suspend fun addElevationToElementModelLocation(elementModel: ElementModel): ElementModel =
            withContext(ioDispatcher) {
                // Mutates the model in place and returns the same instance.
                elementModel.also { it.addElevation(elevationLookup) }
            }

        /**
         * Adds elevation and the hikes near the location to the model.
         */
        internal suspend fun getLocationElementModelWithNearbyHikes(elementModel: LocationElementModel): LocationElementModel =
            withContext(ioDispatcher) {
                // Elevation is filled in before the nearby hikes are searched; the result is a new
                // model built from the same one.
                nearbyHikesCoroutine(this@ElementModelLoader, elementModel)
            }

        /**
         * Delivers the new saved state to the listener on the main thread.
         */
        internal suspend fun postSavedStateUpdate(
            savedState: ElementSavedState,
            listener: ElementSavedStateChangeListener,
        ) {
            withContext(mainDispatcher) {
                listener.onElementSavedStateChanged(savedState)
            }
        }

        // Each saver returns the resulting state. A throw propagates to the caller's exception
        // handler.
        private suspend fun saveHikeElementModel(elementModel: HikeElementModel): ElementSavedState =
            withContext(ioDispatcher) {
                saveElementItem(elementModel)
            }

        private suspend fun savePublicFolderElementModel(elementModel: PublicFolderElementModel): ElementSavedState =
            withContext(ioDispatcher) {
                SavePublicFolderBlock(this@ElementModelLoader, elementModel)
            }

        private suspend fun savePublicTrackElementModel(elementModel: PublicTrackElementModel): ElementSavedState =
            withContext(ioDispatcher) {
                savePublicTrackCoroutine(this@ElementModelLoader, elementModel)
            }

        internal suspend fun savePublicWaypointElementModel(
            elementModel: PublicWaypointElementModel,
            trackId: Long?,
            trackGuid: String?,
        ): ElementSavedState =
            withContext(ioDispatcher) {
                PublicWaypointSaver(this@ElementModelLoader, elementModel, trackId, trackGuid).save()
            }
    }
