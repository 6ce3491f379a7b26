/*
 * Reacts to values observed for the device hub screen, with index picking the handler: 0 expects a
 * PageState and drives the swipe-refresh spinner and messages, and any other index expects a URL
 * string and loads a page into deviceHubView.
 */
package app.support2

import android.view.View
import app.webauth.LoadedContent
import app.webauth.PageState
import app.webauth.PreferenceEventMessage
import app.webauth.PreferenceEventNone
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.settings.DevicesPreference

class DeviceHubStateHandler(val preference: DevicesPreference, val index: Int) : Function1<Any?, Unit> {

    /**
     * Both branches cast value with as, so a value of the other type throws ClassCastException;
     * each instance must be fed only the type its index expects.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val state = value as PageState
                val binding = preference.binding
                val webView = binding.deviceHubView
                val swipeRefresh = binding.swipeRefresh

                when (state) {
                    is PreferenceEventNone -> {
                        preference.logger
                        // PreferenceEventNone turns the spinner on; the message and LoadedContent
                        // states turn it off.
                        swipeRefresh.isRefreshing = true
                    }
                    is PreferenceEventMessage -> {
                        preference.logger
                        swipeRefresh.isRefreshing = false
                        // The message reaches d4_2.S only while the web view is VISIBLE and
                        // preference.context is non-null; otherwise it is dropped.
                        if (webView.visibility == View.VISIBLE) {
                            preference.context?.let {
                                d4_2.S(state.message, it, false)
                            }
                        }
                    }
                    is LoadedContent -> {
                        swipeRefresh.isRefreshing = false
                        preference.logger
                        webView.url
                    }
                }
            }
            else -> {
                val url = value as String
                preference.logger.info("observed url from webview viewmodel")
                val binding = preference.binding
                val webView = binding.deviceHubView
                // A hidden view loads nothing; a visible one loads the fixed home address whenever
                // shouldLoadHomeUrl is true, ignoring the observed url.
                if (webView.visibility == View.VISIBLE) {
                    if (preference.viewModel.shouldLoadHomeUrl()) {
                        preference.logger
                        webView.loadUrl("https://devices.example")
                    } else {
                        webView.loadUrl(url)
                    }
                }
            }
        }
    }
}
