package com.dalsatix.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.WebViewBinding2
import app.support2.BasePreferenceFragment
import app.support2.DeviceHubRepository
import app.support2.DeviceHubWebViewClient
import webauth.BackPressCallback
import app.webauth.LoadedContent
import app.webauth.PreferenceEventMessage
import app.webauth.PreferenceEventNone
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Settings screen that shows the device hub in a WebView. Pull-to-refresh picks its action from
 * the current UI state in the shared view model.
 */
class DevicesPreference : BasePreferenceFragment(), SwipeRefreshLayout.OnRefreshListener {

    internal val logger: Logger by lazy { LoggerFactory.getLogger(DevicesPreference::class.java.simpleName) }

    internal lateinit var binding: WebViewBinding2
    internal lateinit var viewModel: DeviceHubRepository

    override fun initViewModel(key: String?) {
        // Scoped to the activity, so the repository outlives this fragment's view and is shared
        // with other fragments of the same activity. It must be set before onCreateView, which
        // observes it.
        viewModel = ViewModelProvider(requireActivity())[DeviceHubRepository::class.java]
    }

    private lateinit var deviceHubWebClient: DeviceHubWebViewClient



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logger.debug("onCreateView")
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed, not
        // when the fragment is.
        viewModel.uiState.observe(viewLifecycleOwner, ::initUI)
        viewModel.loginState.observe(viewLifecycleOwner, ::handleLoginResult)

        deviceHubWebClient = DeviceHubWebViewClient(
            viewModel,
            requireActivity() as MainActivity
        )

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_hub_settings, container, false)
        binding.deviceHubView.apply {
            webViewClient = deviceHubWebClient
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            // Starts from the WebView's default user agent, so each creation transforms the
            // platform string afresh.
            settings.userAgentString = viewModel.deviceUtils.buildUserAgent(settings.userAgentString)
        }
        binding.swipeRefresh.setOnRefreshListener(this)

        return binding.root
    }

    override fun onRefresh() {
        if(!viewModel.isNetworkReady()) {
            logger.warn("early return pull to refresh device hub cannot load the page")
            return
        }

        val webView = binding.deviceHubView

        val viewState = viewModel.uiState.value

        // A null state (nothing posted yet) falls through to the generic error branch.
        when {
            viewState is LoadedContent -> {
                if(viewModel.shouldLoadHome()) {
                    webView.loadUrl("https://devices.example")
                }else {
                    webView.reload()
                }
            }
            viewState is PreferenceEventNone -> {
                // With no auth URL yet, only a request is sent; nothing loads until its result
                // arrives.
                when (val url = viewModel.getAuthUrl()){
                    null -> {
                        viewModel.requestAuthUrl()
                        logger.info("waiting for POST request result in onRefresh")
                    }
                    else -> webView.loadUrl(url)
                }
            }
            viewState is PreferenceEventMessage -> {
                // A login-required message always triggers a new auth URL request, even if one is
                // cached.
                if (viewState.messageId == R.string.login_required) {
                    viewModel.requestAuthUrl()
                    logger.info("retry POST request result in onRefresh")
                    return
                }
                when (val url = viewModel.getAuthUrl()){
                    null -> viewModel.requestAuthUrl()
                    else -> webView.loadUrl(url)
                }
            }
            else -> {
                logger.warn("unexpected behavior, view state not found refreshing home tab")
                viewModel.updateState(PreferenceEventMessage(R.string.error_unknown))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.let {
            // WebView state is saved only while the fragment's view is visible.
            if(it.visibility == View.VISIBLE) binding.deviceHubView.saveState(outState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the back handler is removed with the view.
        val callback = BackPressCallback(binding.deviceHubView, activity as MainActivity)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, callback
        )
        //if the network is ready check if we have a url available
        if(viewModel.isNetworkReady()){
            // Loads the cached auth URL if present, otherwise requests one.
            viewModel.getAuthUrl()?.let {
                binding.deviceHubView.loadUrl(it)
            }?:run {
                viewModel.requestAuthUrl()
                logger.info("Devices pref view created, Url with auth is not ready")
            }
        } else {
            logger.warn("Network auth is not ready, showing error toast on device hub connection")
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // The bundle is null on first creation, so there is nothing to restore.
            binding.deviceHubView.restoreState(it)
        }
    }
}
