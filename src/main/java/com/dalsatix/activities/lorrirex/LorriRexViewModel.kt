/*
 * Backs the newsletter sign-up screen. It loads newsletter types once and lets the user toggle
 * them. It turns geocoder lookups by text or by position into a list of addresses whose
 * coordinates are rounded to two decimals. It then subscribes the chosen address to the chosen
 * types. Types, address results and the selected address live in SavedStateHandle-backed LiveData,
 * while the lookup-complete flag goes through a SingleLiveEvent instead. Subscribing needs an
 * address selected through handleAddressSelected and at least one type marked selected beforehand.
 */
package com.dalsatix.activities.lorrirex

import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.util.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ly.iterative.itly.Itly
import ly.iterative.itly.SkipLorriRex
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@HiltViewModel
class LorriRexViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val analyticsController: AnalyticsController,
    private val lorriRexNetworkRepository: LorriRexNetworkRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Passed as the geocoder's maxResults in both searches, so a lookup returns at most 5
     * addresses.
     */
    private val maxSelectedTypes = 5

    internal val log: Logger by lazy { LoggerFactory.getLogger(LorriRexViewModel::class.java) }

    internal val newsletterTypesData: MutableLiveData<List<LorriRexType>> = savedState.getLiveData("newsletter-types")
    val newsletterTypes: LiveData<List<LorriRexType>>
        get() = newsletterTypesData

    private val addressResultsData: MutableLiveData<List<LorriRexAddress>> = savedState.getLiveData("address-results")
    val addressResults: LiveData<List<LorriRexAddress>>
        get() = addressResultsData

    private val selectedAddressData: MutableLiveData<LorriRexAddress> = savedState.getLiveData("selected-address")
    val selectedAddress: LiveData<LorriRexAddress>
        get() = selectedAddressData

    private val geocodeLookupEvent = SingleLiveEvent<Boolean>()
    val geocodeLookupComplete: SingleLiveEvent<Boolean>
        get() = geocodeLookupEvent

    init {
        // A restored non-empty list means types were already fetched; only a null or empty list
        // triggers the network call.
        if (newsletterTypesData.value.isNullOrEmpty()) {
            viewModelScope.launch {
                // The callback runs on the IO dispatcher, and only when types were fetched.
                lorriRexNetworkRepository.fetchNewsletterTypes { newsletterTypesData.postValue(it) }
            }
        }
    }

    fun handleNewsletterTypeSelected(newsletterTypeId: String) {
        setNewsletterTypeSelected(newsletterTypeId, true)
    }

    fun handleNewsletterTypeDeselected(newsletterTypeId: String) {
        setNewsletterTypeSelected(newsletterTypeId, false)
    }

    /**
     * Replaces only the entry with the matching id and keeps the others as they are. For example,
     * with types A, B and C, selecting B posts A, a new B with isSelected true, and C. An unknown
     * id posts an equal list again, and with no list loaded an empty list is posted.
     */
    private fun setNewsletterTypeSelected(newsletterTypeId: String, isSelected: Boolean) {
        newsletterTypesData.postValue(newsletterTypesData.value?.map {
            if (it.newsletterTypeId == newsletterTypeId) {
                LorriRexType(
                    newsletterTypeId = it.newsletterTypeId,
                    title = it.title,
                    iconResourceId = it.iconResourceId,
                    isSelected = isSelected
                )
            } else {
                it
            }
        } ?: emptyList())
    }

    fun handleAddressSelected(address: LorriRexAddress) {
        selectedAddressData.postValue(address)
    }

    /**
     * Geocoder lookups block, so the search runs on the IO dispatcher.
     */
    suspend fun submitAddressSearch(geocoder: Geocoder, addressText: String) {
        withContext(ioDispatcher) { submitGeocodeSearch(geocoder, addressText, maxSelectedTypes) }
    }

    suspend fun submitCoordinateSearch(geocoder: Geocoder, location: Location) {
        withContext(ioDispatcher) {
            // A null geocoder result becomes an empty list, so a lookup with no matches still
            // posts an empty result list.
            val results = geocoder.getFromLocation(location.latitude, location.longitude, maxSelectedTypes).orEmpty()
            addressResultsData.postValue(results.map {
                LorriRexAddress(
                    street1 = it.getAddressLine(0).orEmpty(),
                    latitude = roundToTwoDecimals(it.latitude),
                    longitude = roundToTwoDecimals(it.longitude)
                )
            })
            // Fires even when no address was found, so the screen learns that the lookup finished
            // either way.
            geocodeLookupEvent.postValue(true)
        }
    }

    private suspend fun submitGeocodeSearch(geocoder: Geocoder, query: String, maxResults: Int) {
        withContext(ioDispatcher) {
            // Uses the same mapping as the coordinate search: the first address line, or an empty
            // string when it is null, plus rounded coordinates.
            val results = geocoder.getFromLocationName(query, maxResults).orEmpty()
            addressResultsData.postValue(results.map {
                LorriRexAddress(
                    street1 = it.getAddressLine(0).orEmpty(),
                    latitude = roundToTwoDecimals(it.latitude),
                    longitude = roundToTwoDecimals(it.longitude)
                )
            })
            geocodeLookupEvent.postValue(true)
        }
    }

    internal fun roundToTwoDecimals(value: Double): Double {
        // Scales by 100, rounds to the nearest integer and scales back. For example, 37.7749
        // becomes 3777.49, then 3777, then 37.77, and -122.4194 becomes -122.42.
        return (value * 100.0).roundToInt() / 100.0
    }

    fun clearSelectedAddress() {
        // Uses setValue rather than postValue, so it must be called on the main thread, and
        // readers see the null immediately.
        selectedAddressData.value = null
    }

    /**
     * Reports false at once, on the calling thread, when no address is selected or no type is
     * selected. Otherwise the repository call runs on the IO dispatcher and its result reaches
     * callback on the main dispatcher.
     */
    fun subscribeNewsletters(callback: (Boolean) -> Unit) {
        val address = selectedAddressData.value
        if (address != null) {
            // ifEmpty turns an empty selection into null, so a missing list and a list with
            // nothing selected both take the failure branch.
            val newsletterTypes = newsletterTypesData.value?.filter { it.isSelected }?.ifEmpty { null }
            if (newsletterTypes != null) {
                viewModelScope.launch(ioDispatcher) {
                    lorriRexNetworkRepository.subscribe(address, newsletterTypes) { subscribed ->
                        viewModelScope.launch(mainDispatcher) { callback(subscribed) }
                    }
                }
            } else {
                log.error("Invalid newsletter types")
                callback(false)
            }
        } else {
            log.error("Invalid address")
            callback(false)
        }
    }

    fun skipNewsletters() {
        // Records the skip with onboarding as the newsletter source and changes no view-model
        // state.
        analyticsController.track { Itly.skipLorriRex(SkipLorriRex.NewsletterSource.ONBOARDING) }
    }

}
