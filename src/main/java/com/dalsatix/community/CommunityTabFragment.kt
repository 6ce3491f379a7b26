/*
 * Hosts the home tab's community WebView with swipe-to-refresh, a toolbar menu, the activity's
 * splash overlay and a sign-in view. onCreateView wires the WebView to a CommunityWebClient built
 * on the shared CommunityViewModel. onViewCreated registers the back callback and observers of the
 * view state and url, then either loads the authenticated URL or asks the view model to post for
 * one. onRefresh picks a reload path from the current view state. binding lives only between
 * onCreateView and onDestroyView, and the methods that use binding!! rely on the view existing.
 * The scroll position survives view recreation through the view model.
 */
package com.dalsatix.community

import com.dalsatix.auth.AppAuthController
import com.dalsatix.util.HttpUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsatix.databinding.CommunityWebviewFragmentBinding
import insets.forwardInsetsTo
import com.dalsatix.util.DeviceUtils
import com.dalsatix.MapApplication
import com.dalsatix.util.Connectivity
import app.util3.NetworkMonitor
import app.auth.AuthIntents
import app.auth.ReauthBypassOption
import com.amplitude.ampli.CreateAccount
import com.amplitude.ampli.LogIn
import com.dalsatix.util.ItlyReauthTrigger
import com.dalsatix.util.webTools.WebClientViewState
import unnamed.CommunityWebStateHandler
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CommunityTabFragment :
    Hilt_CommunityTabFragment(),
    SwipeRefreshLayout.OnRefreshListener {
    @Inject lateinit var httpUtils: HttpUtils
    @Inject lateinit var appAuthController: AppAuthController
    @Inject lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var deviceUtils: DeviceUtils

    /**
     * Set in onCreateView and cleared in onDestroyView; it is null outside that span.
     */
    var binding: CommunityWebviewFragmentBinding? = null
    lateinit var communityWebClient: CommunityWebClient
    /**
     * Looked up in the activity's layout, not the fragment's, so it is null when the activity has
     * no such view.
     */
    var splashOverlay: FrameLayout? = null
    val logger: Logger by lazy { LoggerFactory.getLogger(CommunityTabFragment::class.java) }
    val viewModel: CommunityViewModel by viewModels()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Cleared first so only the community toolbar items remain in the menu.
        menu.clear()
        inflater.inflate(R.menu.community_toolbar, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logger.debug("onCreateView")
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        val webActivity = requireActivity() as MainActivity
        communityWebClient = CommunityWebClient(viewModel, webActivity)
        splashOverlay = activity?.findViewById(R.id.splash_overlay)

        binding =
            DataBindingUtil.inflate(
                inflater, R.layout.community_webview_fragment, container, false)
        with(binding!!.communityWebview) {
            webViewClient = communityWebClient
            webChromeClient = communityWebClient.sharedWebChromeClient
            with(settings) {
                domStorageEnabled = true
                javaScriptEnabled = true
                // The user agent is built from the WebView's default string, so the default stays
                // part of it.
                userAgentString = MapApplication.getInstance().deviceUtils.buildUserAgent(userAgentString)
            }
        }
        binding!!.webviewSwipeRefresh.setOnRefreshListener(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        logger.debug("onDestroyView")
        // Loading stops and a plain WebViewClient replaces communityWebClient, so late callbacks
        // no longer reach it; the view is then detached and destroyed before binding is dropped.
        binding!!.communityWebview.apply {
            stopLoading()
            webViewClient = WebViewClient()
            clearHistory()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.community_profile) {
            // Profile navigation only happens while connected; false is returned in every case, so
            // the item is not marked as consumed.
            if (viewModel.isDeviceConnected(requireContext())) {
                findNavController().navigate(R.id.actionHomeTabToProfileMenu)
            }
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        logger.debug("Save webView.scrollY: ${binding!!.communityWebview.scrollY}")
        // Kept in the view model so it outlives the view, and onResume puts it back.
        viewModel.saveYScroll = binding!!.communityWebview.scrollY
    }

    override fun onRefresh() {
        // Reload url on Home tab
        if (!viewModel.isDeviceConnected(requireContext())) {
            val warningMessage = "early return from onRefresh, error state set in viewModel"
            logger.warn(warningMessage)
            return
        }
        val currentUrl = binding!!.communityWebview.url
        logger.debug("onRefresh() original URL: $currentUrl")
        val webView = binding!!.communityWebview
        // Content and Loading load the home URL when tokens exist and otherwise reload. Error with
        // login_required posts for new tokens. Other errors load home, then the auth URL, and post
        // only when neither exists. Any other state, including a null value, becomes an unknown
        // error.
        when (val viewState = viewModel.viewStateData.value) {
            is WebClientViewState.Content -> {
                if (viewModel.hasTokens()) {
                    webView.apply {
                        loadUrl("https://www.homepage.example/home")
                    }
                } else {
                    webView.reload()
                }
            }
            is WebClientViewState.Loading -> {
                val warningMessage = "waiting for URL, call to onRefresh"
                logger.info(warningMessage)
                if (viewModel.hasTokens()) {
                    webView.apply { loadUrl("https://www.homepage.example/home") }
                } else {
                    webView.reload()
                }
            }
            is WebClientViewState.Error -> {
                if (viewState.resourceId == R.string.login_required) {
                    // The state turns Loading before the post, so a second refresh takes the
                    // Loading branch instead of posting again.
                    viewModel.setViewState(WebClientViewState.Loading)
                    viewModel.callParentPost(requireContext())
                } else {
                    viewModel.setViewState(WebClientViewState.Loading)
                    if (viewModel.hasTokens()) {
                        webView.apply { loadUrl("https://www.homepage.example/home") }
                    } else {
                        val authUrl = viewModel.getUrlWithAuth()
                        if (authUrl != null) {
                            webView.apply { loadUrl(authUrl) }
                        } else {
                            viewModel.callParentPost(requireContext())
                        }
                    }
                }
            }
            else -> {
                val warningMessage =
                    "unexpected behavior, view state not found refreshing home tab"
                logger.warn(warningMessage)
                viewModel.setViewState(WebClientViewState.Error(R.string.error_unknown))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logger.debug("onResume")
        // Zero is the starting value, so a top-of-page position is not written back.
        if (viewModel.saveYScroll > 0) {
            binding!!.communityWebview.scrollY = viewModel.saveYScroll
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // binding may already be null here, and then no WebView state is saved.
        binding?.communityWebview?.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.debug("onViewCreated")
        val webActivity = requireActivity() as MainActivity
        webActivity.forwardInsetsTo(view)
        webActivity
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, communityWebClient.getBackPressedCallback(binding!!.communityWebview, webActivity))

        viewModel.viewStateData.observe(viewLifecycleOwner, CommunityWebStateHandler(this))

        viewModel.urlData.observe(viewLifecycleOwner) { url ->
            if (url == null || !isVisible) return@observe
            if (!Connectivity.isConnected(context)) {
                logger.info("observed url, home lost network connection")
                viewModel.setViewState(WebClientViewState.Error(R.string.internet_not_available))
                return@observe
            }
            logger.info("observed url with tokens from post")
            // Content already shown is not reloaded for repeated url emissions.
            if (viewModel.viewStateData.value !is WebClientViewState.Content) {
                binding!!.communityWebview.loadUrl(url)
            }
        }

        // Startup path: when connected, an existing auth URL is loaded. Without one, a visible
        // splash overlay runs the post and dismisses the overlay when done, and otherwise the
        // parent post is called. When offline only a warning is logged.
        if (viewModel.isDeviceConnected(requireContext())) {
            // Access to network is available, see if there is an authUrl
            val authUrl = viewModel.getUrlWithAuth()
            if (authUrl != null) {
                // Auth is ready for the URL, so load the authUrl
                logger.debug("Home tab view created, Url with auth is ready")
                binding!!.communityWebview.apply { loadUrl(authUrl) }
            } else {
                // There is no auth URL yet
                logger.info("Home tab view created, Url with auth is not ready")
                if (splashOverlay != null && splashOverlay!!.visibility == View.VISIBLE) {
                    viewModel.runPost(webActivity) {
                        dismissOverlay()
                    }
                } else {
                    viewModel.callParentPost(requireContext())
                }
            }
        } else {
            logger.warn("Network auth is not ready, showing error toast on community tab")
        }
        // Bound whether or not the device is connected.
        viewModel.bindCustomTabService(webActivity)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // onViewStateRestored runs after onViewCreated, so a saved history is restored after
            // the initial load has been started.
            binding!!.communityWebview.restoreState(savedInstanceState)
        }
    }

    /**
     * Swaps the web view for the sign-in view. A tap on it opens re-authentication while the
     * network is connected, and shows progress by hiding the sign-in view.
     */
    fun setupSignIn() {
        // Does nothing when the view is gone.
        val b = binding ?: return
        // The refresh layout fades out while the sign-in view fades in.
        b.webviewSwipeRefresh.crossFade(b.signInView)
        b.signInView.setOnClickListener { clicked ->
            // When offline the click does nothing and the sign-in view stays visible.
            if (Connectivity.isConnected(clicked.context)) {
                val context = clicked.context
                context.startActivity(
                    AuthIntents.createReauthIntent(
                        context,
                        ReauthBypassOption.CANCEL,
                        ItlyReauthTrigger.UNAUTHENTICATED_HOME,
                        LogIn.Context.REAUTH,
                        CreateAccount.Context.REAUTH
                    )
                )
                // Hidden after the tap so a second tap cannot start another auth screen.
                b.signInView.visibility = View.GONE
            }
        }
    }

    fun dismissOverlay() {
        // A visible overlay over a shown fragment fades out while the fragment view fades in; in
        // any other case only the overlay fades.
        splashOverlay?.let { overlay ->
            if (overlay.visibility == View.VISIBLE &&
                isAdded && isVisible) {
                view?.let { overlay.crossFade(it) }
            } else {
                overlay.crossFade()
            }
        } ?: run {
            logger.warn("overlay is null in callback")
        }
    }

    companion object {

        /**
         * Fades the receiver to alpha 0 over 500 ms and hides it at the end; nextVisibleObject
         * starts at alpha 0, becomes visible and fades to 1 over the same 500 ms, so the two run
         * together. A view faded out here keeps alpha 0, so showing it again needs it passed as
         * nextVisibleObject, which resets its alpha.
         */
        fun View.crossFade(nextVisibleObject: View? = null) {
            this.animate()
                .alpha(0f)
                .setDuration(500)
                .withEndAction { this.visibility = View.GONE }
            nextVisibleObject?.let {
                it.alpha = 0f
                it.visibility = View.VISIBLE
                it.animate().alpha(1f).setDuration(500)
            }
        }
    }
}
