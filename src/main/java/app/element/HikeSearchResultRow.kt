/*
 * Binds a hike search result row to an ElementModel and loads a fuller model for it in the
 * background. bind launches elementModelLoader.loadModel on the injected IO scope, then switches
 * to the main dispatcher to store the result in a per-bind LiveData and in the binding's model
 * variable. It also sets the last GPS location and makes a tap on the row navigate to the element
 * page with a copy of the data. The map button re-applies the loaded model, or the original data
 * if none has loaded yet.
 */
package app.element

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import platform.AnalyticsController
import bindings.LayoutHikeSearchResultBinding
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementModel
import elementdata.ElementModelLoader
import app.compass.CustomGpsProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locations.LocationsProviderUtils
import subscription.SubscriptionController

/**
 * Binder for hike search result rows.
 */
class HikeSearchResultRow(
    private val analyticsController: AnalyticsController,
    private val app: MapApplication,
    private val elementModelLoader: ElementModelLoader,
    private val gpsProvider: CustomGpsProvider,
    private val locationsProviderUtils: LocationsProviderUtils,
    private val subscriptionController: SubscriptionController,
    private val viewModelIoCoroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher
) : BaseElementBinder() {

    private val modelLazy = lazy { ElementModel() }

    override fun getLayoutId(): Int = R.layout.layout_hike_search_result

    override fun getViewType(): Int = 1014

    override fun bind(binding: ViewDataBinding, data: Any?) {
        require(binding is LayoutHikeSearchResultBinding) {
            "binding must be of type LayoutHikeSearchResultBinding"
        }
        require(data is ElementModel) {
            "data must be of type ElementModel"
        }

        // Local to this bind call, so it only holds the model loaded for this particular data
        // item.
        val loadedModel = MutableLiveData<ElementModel?>()
        val onModelLoaded: (ElementModel?) -> Unit = { model ->
            loadedModel.value = model
            // data binding variable id of the row's model
            binding.setVariable(10, model)
            binding.executePendingBindings()
        }

        viewModelIoCoroutineScope.launch {
            val model = elementModelLoader.loadModel(data)
            // Binding updates must run on the main thread, so the IO result is handed over before
            // any view is touched.
            withContext(mainDispatcher) {
                onModelLoaded(model)
            }
        }

        // Set synchronously, so the row shows the last location before the background load
        // completes.
        binding.setVariable(36, gpsProvider.lastLocation)

        binding.executePendingBindings()

        val bundle = Bundle().apply {
            putParcelable("elementModel", data.copy())
        }

        binding.root.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.action_element_page, bundle)
        }

        binding.mapButton.setOnClickListener {
            onModelLoaded(loadedModel.value ?: data)
        }
    }
}
