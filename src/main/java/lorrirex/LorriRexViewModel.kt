/*
 * Keeps the screen's newsletter types, address results and selected address in LiveData taken from
 * a SavedStateHandle, so their values are restored under the keys set in init. Each State property
 * is the same object as its counterpart, not a copy. When no types are restored, init starts a
 * loading task in viewModelScope, and updateSelectedType then replaces the list with one item's
 * flag changed.
 */
package lorrirex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.chat.ObservableValue
import app.factory.DependencyFactory
import app.ui2.MultiStepSuspendLambda

import com.dalsatix.activities.lorrirex.LorriRexAddress
import com.dalsatix.activities.lorrirex.LorriRexType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import org.slf4j.Logger

internal class LorriRexViewModel(
    savedState: SavedStateHandle,
    lorriRexNetworkRepository: NewsletterRepository,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {
    val repository: NewsletterRepository = lorriRexNetworkRepository

    private val loggerLazy = lazy(DependencyFactory(17))

    val logger: Logger
        get() = loggerLazy.value as Logger

    val retryLimit: kotlin.Int = 5

    val newsletterTypes: MutableLiveData<List<LorriRexType>>


    val newsletterTypesState: MutableLiveData<List<LorriRexType>>

    val addressResults: MutableLiveData<List<LorriRexAddress>>

    val addressResultsState: MutableLiveData<List<LorriRexAddress>>

    val selectedAddress: MutableLiveData<LorriRexAddress>

    val selectedAddressState: MutableLiveData<LorriRexAddress>

    val isLoading = ObservableValue(1)

    init {
        newsletterTypes =
            savedState.getLiveData("newsletter-types")
        newsletterTypesState = newsletterTypes

        addressResults =
            savedState.getLiveData("address-results")
        addressResultsState = addressResults

        selectedAddress = savedState.getLiveData("selected-address")
        selectedAddressState = selectedAddress

        // isNullOrEmpty covers both a handle with no saved value and a saved empty list, so either
        // starts the load.
        if (newsletterTypesState.value.isNullOrEmpty()) {
            viewModelScope.launch(block = MultiStepSuspendLambda(this, null, 12))
        }
    }

    /**
     * Items are rebuilt rather than changed in place; every item whose id matches gets the new
     * flag, so duplicate ids all change. A null newsletterId matches only null ids, and a null
     * current list posts an empty list.
     */
    fun updateSelectedType(newsletterId: String?, selected: Boolean) {
        newsletterTypes.postValue((newsletterTypes.value?.map { type ->
            if (type.newsletterTypeId == newsletterId) LorriRexType(type.newsletterTypeId,type.iconResourceId,type.title, selected)
            else type
        } ?: emptyList()))
    }
}
