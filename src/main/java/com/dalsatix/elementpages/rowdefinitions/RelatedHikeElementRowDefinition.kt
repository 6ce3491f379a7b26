/*
 * Binds one related hike result row, type 1014, into the hike search result layout. bind checks
 * the binding and data types, starts a saved state coroutine on the view model IO scope, sets the
 * current GPS location as the binding's searchLocation, and wires two click listeners. A
 * MutableLiveData created on each bind is shared by the state binder and the saved icon listener,
 * so both work on the same saved state for that row. The injected dependencies are public, and
 * this instance is handed to the coroutine and to both listeners.
 */
package com.dalsatix.elementpages.rowdefinitions

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.dalsatix.BR
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.databinding.LayoutHikeSearchResultBinding
import com.dalsatix.di.MainDispatcher
import com.dalsatix.di.ViewModelIoCoroutineScope
import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.subscription.SubscriptionController
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ElementSavedStateBinder
import unnamed.RelatedHikeClickListener
import unnamed.SavedItemStateCoroutine
import com.dalsatix.elements.ElementSavedState

@ViewModelScoped
class RelatedHikeElementRowDefinition @Inject constructor(
    val analyticsController: AnalyticsController,
    val app: MapApplication,
    val elementModelLoader: ElementModelLoader,
    val gpsProvider: CustomGpsProvider,
    val locationsProviderUtils: LocationsProviderUtils,
    val subscriptionController: SubscriptionController,
    @ViewModelIoCoroutineScope val viewModelIoCoroutineScope: CoroutineScope,
    @MainDispatcher val mainDispatcher: CoroutineDispatcher,
) : ElementRowSingleDefinition() {
    override val rowType = 1014
    override val layoutResourceId: Int = R.layout.layout_hike_search_result

    override fun bind(
        binding: ViewDataBinding,
        data: Any?
    ) {
        // Base binding runs before the type checks, so it also runs on input that the require
        // calls then reject with IllegalArgumentException.
        super.bind(binding, data)
        require(binding is LayoutHikeSearchResultBinding) { "binding must be of type LayoutHikeSearchResultBinding" }
        require(data is ElementModel) { "data must be of type ElementModel" }
        with(binding) {
            val isSaved = MutableLiveData<ElementSavedState>()
            val saveStateBinder = ElementSavedStateBinder(isSaved, binding)

            // The coroutine is launched without waiting, so bind returns before the coroutine's
            // work is done.
            viewModelIoCoroutineScope.launch(
                block = SavedItemStateCoroutine(this@RelatedHikeElementRowDefinition, data, saveStateBinder)
            )

            setVariable(BR.searchLocation, gpsProvider.location)
            // Applies the searchLocation value at once instead of at the next frame.
            executePendingBindings()

            val bundle = Bundle()
            // Only the minimal model goes into the bundle, under the key elementModel, and the
            // bundle is given to the root click listener.
            bundle.putParcelable("elementModel", data.minimalModel())

            root.setOnClickListener(
                RelatedHikeClickListener(
                    binding,
                    this@RelatedHikeElementRowDefinition,
                    data,
                    bundle,
                    0
                )
            )
            savedIcon.setOnClickListener(
                RelatedHikeClickListener(
                    isSaved,
                    this@RelatedHikeElementRowDefinition,
                    data,
                    saveStateBinder,
                    1
                )
            )
        }
    }

}
