/*
 * Shows a web-based device hub page in a preference fragment, driven by a MainPreferenceViewModel
 * taken from the host activity. The lateinit viewModel is set in onCreatePreferences and read in
 * onCreateView, so that call must come first. onCreateView builds the DeviceHubWebClient and
 * configures the WebView. onViewCreated registers the client's back-press callback, then loads an
 * authenticated URL or asks the view model to run its POST. Pull-to-refresh chooses its action
 * from the current WebClientViewState, and the WebView's history is saved and restored with the
 * fragment's instance state.
 */
package com.dalsatix.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.support2.BasePreferenceFragment
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.databinding.FragmentDeviceHubSettingsBinding
import com.dalsatix.util.webTools.WebClientViewState
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.DeviceHubStateObserver

class DevicesPreference : BasePreferenceFragment(), SwipeRefreshLayout.OnRefreshListener {

    internal val log: Logger by lazy { LoggerFactory.getLogger(DevicesPreference::class.java.simpleName) }

    internal lateinit var binding: FragmentDeviceHubSettingsBinding
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is returned to anything
     * that asks the same activity for this class.
     */
    internal lateinit var viewModel: MainPreferenceViewModel

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        viewModel = ViewModelProvider(requireActivity())[MainPreferenceViewModel::class.java]
    }

    /**
     * Created in onCreateView and used again in onViewCreated to build the back-press callback.
     */
    private lateinit var deviceHubWebClient: DeviceHubWebClient



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        log.debug("onCreateView")
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-added on the next onCreateView.
        viewModel.viewStateData.observe(viewLifecycleOwner, DeviceHubStateObserver(this))
        // LiveData only delivers values once the view lifecycle is started, which is after binding
        // is assigned below, so the callback can read binding.
        viewModel.urlData.observe(viewLifecycleOwner) { url ->
            log.info("observed url from webview viewmodel")
            if (binding.deviceHubView.visibility == View.VISIBLE) {
                // Loads happen only while the hub view is visible. Without tokens the observed
                // URL is used; with tokens the hub page is loaded.
                if (!viewModel.hasTokens()) {
                    url?.let { binding.deviceHubView.loadUrl(it) }
                } else {
                    binding.deviceHubView.loadUrl(DeviceHubWebClient.URL_STRING)
                }
            }
        }

        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        deviceHubWebClient = DeviceHubWebClient(
            viewModel,
            requireActivity() as MainActivity
        )

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_hub_settings, container, false)
        binding.deviceHubView.apply {
            webViewClient = deviceHubWebClient
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            // Extends the WebView's default user agent instead of replacing it; the !! throws if
            // the application instance is null.
            settings.userAgentString = MapApplication.getInstance()!!.deviceUtils.buildUserAgent(settings.userAgentString)
        }
        binding.deviceSwipeRefresh.setOnRefreshListener(this)

        return binding.root
    }

    override fun onRefresh() {
        // Without a connection nothing is loaded or posted.
        if(!viewModel.isDeviceConnected(requireContext())) {
            log.warn("early return pull to refresh device hub cannot load the page")
            return
        }

        val webView = binding.deviceHubView

        val viewState = viewModel.viewStateData.value

        // With Content and tokens the hub page is loaded again, and without tokens the current
        // page is reloaded. Loading tries the authenticated URL first. Error retries the same way
        // unless login is required.
        when {
            viewState is WebClientViewState.Content -> {
                if(viewModel.hasTokens()) {
                    webView.loadUrl("https://devices.example")
                }else {
                    webView.reload()
                }
            }
            viewState is WebClientViewState.Loading -> {
                // A null result means no authenticated URL is available yet, so the POST is
                // started instead of a load.
                when (val url = viewModel.getUrlWithAuth()){
                    null -> {
                        viewModel.runPost(requireContext())
                        log.info("waiting for POST request result in onRefresh")
                    }
                    else -> webView.loadUrl(url)
                }
            }
            viewState is WebClientViewState.Error -> {
                // A login-required error skips the URL check and always repeats the POST.
                if (viewState.resourceId == R.string.login_required) {
                    viewModel.runPost(requireContext())
                    log.info("retry POST request result in onRefresh")
                    return
                }
                when (val url = viewModel.getUrlWithAuth()){
                    null -> viewModel.runPost(requireContext())
                    else -> webView.loadUrl(url)
                }
            }
            else -> {
                // This branch also handles a null view state, which occurs when no state has been
                // set yet.
                log.warn("unexpected behavior, view state not found refreshing home tab")
                viewModel.setViewState(WebClientViewState.Error(R.string.error_unknown))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.let {
            // Only a visible root view has its WebView back/forward history written into the
            // bundle, so a restored bundle may hold no WebView state.
            if(it.visibility == View.VISIBLE) binding.deviceHubView.saveState(outState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so the callback is dropped when the view is
        // destroyed; the activity cast throws if the host is not MainActivity.
        val callback = deviceHubWebClient.getBackPressedCallback(binding.deviceHubView, activity as MainActivity)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, callback
        )
        //if the network is ready check if we have a url available
        if(viewModel.isDeviceConnected(requireContext())){
            viewModel.getUrlWithAuth()?.let {
                binding.deviceHubView.loadUrl(it)
            }?:run {
                viewModel.runPost(requireContext())
                log.info("Devices pref view created, Url with auth is not ready")
            }
        } else {
            log.warn("Network auth is not ready, showing error toast on device hub connection")
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // Runs after onViewCreated, so a restored history is applied after any load started
            // there.
            binding.deviceHubView.restoreState(it)
        }
    }
}
