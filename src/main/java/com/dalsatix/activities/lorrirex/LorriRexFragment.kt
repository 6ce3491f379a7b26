/*
 * Builds the screen where the user chooses newsletter types and enters an address, either by
 * typing or by using the device's current GPS fix. LorriRexViewModel LiveData feeds the adapters
 * and the address field, and each type selection or deselection goes back to the view model. On
 * the location path, refreshLocation takes the current fix or registers this fragment as a GPS
 * listener, and then setLocation starts a reverse geocode. The waitingForLocation flag is shared
 * between refreshLocation, setLocation and onDestroyView. The binding must be inflated before any
 * method that touches the views runs.
 */
package com.dalsatix.activities.lorrirex

import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.dalsatix.android.gaiagps.pro.R

import dagger.hilt.android.AndroidEntryPoint

import com.dalsatix.databinding.FragmentLorriRexBinding

import decoration.SpacingItemDecoration

import com.dalsatix.util.DeviceUtils
import com.dalsatix.util.StringUtils

import com.dalsatix.di.ActivityDefaultCoroutineScope
import com.dalsatix.di.ActivityIoCoroutineScope
import com.dalsatix.di.MainDispatcher

import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.gps.LocationListener

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import lorrirex.AddressItemClickListener
import lorrirex.AddressTextWatcher
import lorrirex.LorriRexClickListener
import lorrirex.LorriRexResultHandler

import com.dalsatix.locations.LocationPermissionManager
import com.dalsatix.locations.LocationRequestManager
import com.dalsatix.search.CoordinateConverter

import com.dalsatix.activities.GaiaLinkResolver
import app.ui2.WeatherDiffCallback

import app.sections.ViewUtils

@AndroidEntryPoint
class LorriRexFragment : Hilt_LorriRexFragment(), LocationListener {

    @Inject lateinit var coordinateConverter: CoordinateConverter
    @Inject lateinit var customGpsProvider: CustomGpsProvider
    @Inject lateinit var deviceUtils: DeviceUtils
    @Inject lateinit var locationPermissionManager: LocationPermissionManager
    @Inject lateinit var locationRequestManager: LocationRequestManager
    @Inject lateinit var gaiaLinkResolver: GaiaLinkResolver
    @Inject @ActivityDefaultCoroutineScope lateinit var activityDefaultCoroutineScope: CoroutineScope
    @Inject @ActivityIoCoroutineScope lateinit var activityIoCoroutineScope: CoroutineScope
    @Inject @MainDispatcher lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Scoped to this fragment, so suggestions and selections survive a configuration change.
     */
    internal val viewModel: LorriRexViewModel by viewModels()
    /**
     * Assigned in onCreateView; resetLocationUi, refreshLocation and showProgress need it set.
     */
    internal lateinit var binding: FragmentLorriRexBinding
    /**
     * Keeps only the most recently launched coordinate search; each new launch overwrites it.
     */
    internal var locationJob: Job? = null
    /**
     * True while this fragment is registered as a GPS listener waiting for a first fix; it
     * prevents a second registration and tells setLocation and onDestroyView what is still
     * pending.
     */
    internal var waitingForLocation = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // Starts from a copy of the current suggestions, or an empty list when none have been
        // loaded yet.
        val addressAdapter = LorriRexAddressResultAdapter(context, R.layout.local_newsletter_address_item, viewModel.addressResults.value.orEmpty().toMutableList())
        val typeDiffCallback = WeatherDiffCallback(4)
        // Selection state is kept by the view model, which then republishes newsletterTypes.
        val newsletterAdapter = LorriRexTypeAdapter(object : LorriRexTypeAdapter.SelectionChangedListener {
            override fun onSelect(typeId: String) = viewModel.handleNewsletterTypeSelected(typeId)
            override fun onDeselect(typeId: String) = viewModel.handleNewsletterTypeDeselected(typeId)
        }, object : DiffUtil.ItemCallback<LorriRexType>() {
            override fun areItemsTheSame(oldItem: LorriRexType, newItem: LorriRexType) = typeDiffCallback.areItemsTheSame(oldItem, newItem)
            override fun areContentsTheSame(oldItem: LorriRexType, newItem: LorriRexType) = typeDiffCallback.areContentsTheSame(oldItem, newItem)
        })
        // submitList diffs against the previous list, so only changed rows rebind.
        viewModel.newsletterTypes.observe(viewLifecycleOwner) { newsletterAdapter.submitList(it) }
        viewModel.addressResults.observe(viewLifecycleOwner) { addressSuggestions ->
            addressAdapter.lorriRexAddresses = addressSuggestions
            // The dropdown shows the adapter's own items, so the new suggestions replace them.
            addressAdapter.clear()
            addressAdapter.addAll(addressSuggestions)
        }
        viewModel.selectedAddress.observe(viewLifecycleOwner) {
            if (it != null) {
                // Fills the field without restarting the address search.
                LorriRexResultHandler(this, 1).invoke(it)
                findNavController().navigateUp()
            }
        }
        // A finished address lookup restores the location icon; a failed one also shows a toast.
        viewModel.geocodeLookupComplete.observe(viewLifecycleOwner) { lookupDone ->
            if (lookupDone != null) LorriRexResultHandler(this, 2).invoke(lookupDone)
        }
        // The observers above are registered before this line, but LiveData only delivers once the
        // owner is started, so the binding exists by then.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_local_newsletter, container, false)

        val textInputLayout: TextInputLayout = binding.addressTextInputLayout
        // Any exception from the provider check counts as no GPS, so the field gets no location
        // icon instead of failing.
        val gpsAvailable = try {
            customGpsProvider.locationManager.getProvider(LocationManager.GPS_PROVIDER) != null
        } catch (e: Exception) {
            CustomGpsProvider.logger.error("Unable to check if gps is available", e)
            false
        }

        // The location end icon is only offered when the device has a GPS provider
        if (gpsAvailable) {
            resetLocationUi()
        }
        else {
            textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        }

        val textView: MaterialAutoCompleteTextView = binding.addressTextView
        textView.setAdapter(addressAdapter)
        textView.onItemClickListener = AddressItemClickListener(addressAdapter, this)
        // Suggestions drop down only from three characters on; "Mai" shows them, "Ma" does not.
        textView.threshold = 3
        textView.addTextChangedListener(addressTextWatcher)

        val resultsList = binding.typesRecyclerView
        // 8 dp is converted to pixels for the gap between type rows.
        resultsList.addItemDecoration(SpacingItemDecoration(ViewUtils.dpToPx(8)))
        resultsList.adapter = newsletterAdapter

        binding.submitButton.setOnClickListener(LorriRexClickListener(this, 2))
        binding.skipButton.setOnClickListener(LorriRexClickListener(this, 0))

        // Terms text with clickable links
        StringUtils.setMarkdownText(
            binding.termsTextView,
            getString(R.string.local_newsletter_terms)
        )
        return binding.root
    }

    /**
     * One listener instance, reattached each time resetLocationUi restores the icon.
     */
    private val endIconClickListener = LorriRexClickListener(this, 1)

    /**
     * Created with the fragment and attached to the address field in onCreateView.
     */
    internal val addressTextWatcher = AddressTextWatcher(this, 0)

    /**
     * Returns the field to its idle state, with a clickable location icon and the small progress
     * bar hidden.
     */
    internal fun resetLocationUi() {
        binding.addressTextInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding.addressTextInputLayout.setEndIconOnClickListener(endIconClickListener)
        binding.addressProgressBar.visibility = View.GONE
    }

    /**
     * Without location permission it returns silently and the UI stays unchanged. Otherwise it
     * hides the icon and shows progress, then reverse-geocodes an available fix on the IO scope,
     * or waits for one.
     */
    internal fun refreshLocation(showMessage: Boolean) {
        if (!locationPermissionManager.hasLocationPermissions()) {
            return
        }

        binding.addressTextInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        binding.addressProgressBar.visibility = View.VISIBLE

        val location = customGpsProvider.location
        if (location != null) {
            locationJob = activityIoCoroutineScope.launch {
                viewModel.submitCoordinateSearch(Geocoder(requireContext()), location)
            }
        } else {
            if (showMessage) {
                Toast.makeText(requireContext(), R.string.toast_waiting_for_gps, Toast.LENGTH_LONG).show()
            }
            // Repeated refreshes while no fix exists register the listener only once.
            if (!waitingForLocation) {
                waitingForLocation = true
                customGpsProvider.addLocationListener(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Automatic attempt when the screen opens; showMessage is false, so no toast appears.
        refreshLocation(false)
    }

    override fun onDestroyView() {
        // Unregisters a pending wait so the GPS provider stops calling back after the views are
        // gone.
        if (waitingForLocation) {
            waitingForLocation = false
            customGpsProvider.removeLocationListener(this)
        }
        super.onDestroyView()
    }

    /**
     * The modal overlay and its spinner are always shown or hidden together.
     */
    internal fun showProgress(visible: Boolean) {
        binding.progressBarModal.visibility = if (visible) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only the first fix after a wait starts a search, and the flag is cleared so later fixes do
     * nothing; the listener is removed either way.
     */
    override fun setLocation(location: Location) {
        if (waitingForLocation) {
            locationJob = activityIoCoroutineScope.launch {
                viewModel.submitCoordinateSearch(Geocoder(requireContext()), location)
            }
            waitingForLocation = false
        }
        customGpsProvider.removeLocationListener(this)
    }
}
