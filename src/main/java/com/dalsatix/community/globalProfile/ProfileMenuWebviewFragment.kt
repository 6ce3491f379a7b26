/*
 * Shows the web page for one profile menu item in a WebView and keeps it loaded with an
 * authenticated URL from ProfileMenuViewModel. onCreateView builds the view model from the URL
 * argument, registers observers and configures the WebView and its client. onViewCreated sets the
 * state to Loading and then loads a page in one of two ways. It either loads the authenticated URL
 * at once, or loads the plain URL and calls runPost, whose result reaches the WebView through the
 * urlData observer. Swipe-to-refresh chooses its action from the current view state, and the
 * scroll offset is kept in the view model between pause and resume.
 */
package com.dalsatix.community.globalProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsatix.auth.AppAuthController
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import com.dalsatix.databinding.CommunityWebviewFragmentBinding
import javax.inject.Inject
import org.slf4j.LoggerFactory
import app.webview.ProfileMenuWebviewFragmentArgs
import com.dalsatix.util.DeviceUtils
import app.util3.NetworkMonitor
import insets.forwardInsetsTo
import kotlinx.coroutines.CoroutineDispatcher
import com.dalsatix.util.webTools.DestinationNetworkRepository
import com.dalsatix.util.webTools.WebClientViewState

@AndroidEntryPoint
class ProfileMenuWebviewFragment : Hilt_ProfileMenuWebviewFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * The logger is created on first use.
     */
    internal val log by lazy { LoggerFactory.getLogger(ProfileMenuWebviewFragment::class.java) }

    @Inject
    lateinit var appAuthController: AppAuthController

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    internal lateinit var binding: CommunityWebviewFragmentBinding

    /**
     * This is assigned in onCreateView before any other lifecycle method reads it.
     */
    internal lateinit var viewModel: ProfileMenuViewModel

    // Registered enabled; web pages step back through their own history before leaving the fragment.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.communityWebview.canGoBack()) {
                binding.communityWebview.goBack()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    private val args: ProfileMenuWebviewFragmentArgs by navArgs()

    private lateinit var profileWebClient: ProfileMenuWebClient

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    lateinit var destinationNetworkRepository: DestinationNetworkRepository

    @Inject
    lateinit var deviceUtils: DeviceUtils

    private fun setupObservation() {
        // Any new state, including Loading, stops the swipe-refresh spinner.
        viewModel.viewStateData.observe(viewLifecycleOwner) { state ->
            binding.webviewSwipeRefresh.isRefreshing = false
            if (state is WebClientViewState.Error) {
                // resourceId is a string resource id, shown directly as the toast text.
                Toast.makeText(requireContext(), state.resourceId ?: R.string.error_unknown, Toast.LENGTH_SHORT).show()
            }
        }
        // This receives the URL produced by runPost, so the branches below that call it
        // rely on this observer to load the page.
        viewModel.urlData.observe(viewLifecycleOwner) { destinationUrl ->
            if (destinationUrl != null) {
                binding.communityWebview.loadUrl(destinationUrl)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        log.debug("view created for profile menu item")
        // The view model is constructed directly, so each new view gets a fresh instance. State
        // such as saveYScroll therefore lasts only across pause and resume of the same view.
        viewModel = ProfileMenuViewModel(
            args.profileMenuUrlKey,
            appAuthController,
            destinationNetworkRepository,
            ioDispatcher
        )
        // Observers are registered before binding exists. This is safe because LiveData delivers
        // only once viewLifecycleOwner is started, and by then onCreateView has returned.
        setupObservation()

        // The cast throws if the host activity is not MainActivity.
        profileWebClient = ProfileMenuWebClient(requireActivity() as MainActivity, viewModel)

        binding = DataBindingUtil.inflate(inflater, R.layout.community_webview_fragment, container, false)
        binding.communityWebview.webViewClient = profileWebClient

        // Only the Activities and Edit Profile items get the shared chrome client. The match works
        // because ProfileActionBarMenu passes the label as the same localized string.
        if (args.profileLabelKey == getString(R.string.profileMenuActivities) || args.profileLabelKey ==getString(
                R.string.profileMenuEditProfile)){
            binding.communityWebview.webChromeClient = profileWebClient.sharedWebChromeClient
        }

        binding.communityWebview.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            // The custom user agent is built from the WebView's own default value.
            userAgentString = deviceUtils.buildUserAgent(userAgentString)
        }

        // The fragment itself implements OnRefreshListener, so a swipe calls onRefresh below.
        binding.webviewSwipeRefresh.setOnRefreshListener(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.let { activity ->
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressedCallback
            )
            activity.forwardInsetsTo(view)
        }

        // Starting in Loading means a refresh during the first load takes the Loading branch of
        // onRefresh.
        viewModel.setViewState(
            WebClientViewState.Loading
        )
        // When disconnected, no page load is attempted from here.
        if (viewModel.isDeviceConnected(requireContext())) {
            val destinationUrl = viewModel.getUrlWithAuth()
            if (destinationUrl != null) {
                log.debug("Opening URL in web view: $destinationUrl")
                binding.communityWebview.loadUrl(destinationUrl)
            } else {
                log.info("Home tab view created, Url with auth is not ready")
                // The plain URL fills the page while runPost works. The authenticated URL it
                // produces replaces the page through the urlData observer.
                binding.communityWebview.loadUrl(viewModel.URL_STRING)
                viewModel.runPost(requireContext())
            }
        } else {
            log.warn("Network auth is not ready, showing error toast on device hub connection")
        }
    }

    override fun onPause() {
        super.onPause()
        log.debug("onPause called saving scroll Y ${binding.communityWebview.scrollY}")
        viewModel.saveYScroll = binding.communityWebview.scrollY
    }

    /**
     * The action depends on the current view state. For example, Error(login_required) switches to
     * Loading and re-runs runPost. Any other Error switches to Loading and then loads URL_STRING
     * when tokens exist, otherwise loads the authenticated URL, or falls back to runPost if none
     * is ready.
     */
    override fun onRefresh() {
        if (viewModel.isDeviceConnected(requireContext())) {
            log.debug("onRefresh current url: ${binding.communityWebview.url}")
            binding.communityWebview.apply {

                when (val state = viewModel.viewStateData.value) {
                    is WebClientViewState.Content -> {
                        // With tokens the base URL is loaded again; without them reload() repeats
                        // whatever the WebView last loaded.
                        if (viewModel.hasTokens()) {
                            loadUrl(viewModel.URL_STRING)
                        } else {
                            reload()
                        }
                    }

                    is WebClientViewState.Loading -> {
                        log.info("waiting for URL, call to onRefresh")
                        if (viewModel.hasTokens()) {
                            loadUrl(viewModel.URL_STRING)
                        } else {
                            reload()
                        }
                    }

                    is WebClientViewState.Error -> {
                        if (state.resourceId == R.string.login_required) {
                            viewModel.setViewState(WebClientViewState.Loading)
                            viewModel.runPost(requireContext())
                        } else {
                            viewModel.setViewState(
                                WebClientViewState.Loading
                            )
                            // The value is a Boolean from hasTokens, not a URL.
                            val previousDestinationUrl =
                                viewModel.hasTokens()
                            if (previousDestinationUrl) {
                                loadUrl(viewModel.URL_STRING)
                            } else {
                                val destinationUrl = viewModel.getUrlWithAuth()
                                if (destinationUrl != null) {
                                    loadUrl(
                                        destinationUrl
                                    )
                                } else {
                                    viewModel.runPost(requireContext())
                                }
                            }
                        }
                    }

                    else -> {
                        // A null or unmatched state becomes Error(error_unknown). The state
                        // observer then shows it as a toast and stops the spinner.
                        log.warn("unexpected behavior, view state not found refreshing home tab")
                        viewModel.setViewState(
                            WebClientViewState.Error(
                                R.string.error_unknown
                            )
                        )
                    }
                }
            }
        } else {
            log.warn("early return from onRefresh, error state set in viewModel")
        }
    }

    override fun onResume() {
        super.onResume()
        log.debug("onResume called")
        // Only positive offsets are restored, so a saved value of 0 leaves the page where it is.
        if (viewModel.saveYScroll > 0) {
            binding.communityWebview.scrollY = viewModel.saveYScroll
        }
    }
}
