/*
 * Dialog fragment that shows one image, named by a URL in its arguments, inside a WebView that
 * wraps it in a small HTML page scaled to fit. The view model holds the legend and error
 * visibility. On a load error the web view client flips them, and LiveData observers push the
 * change into the binding. An optional boolean argument hides the header.
 */
package com.dalsatix.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dalsatix.MapApplication
import com.dalsatix.databinding.CleanWebviewDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CleanWebViewDialog : Hilt_CleanWebViewDialog() {
    @Inject
    lateinit var app: MapApplication
    private lateinit var model: CleanWebViewViewModel
    private lateinit var binding: CleanWebviewDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) ties the model to the fragment, so the model outlives view
        // recreation and an error state stays set after a configuration change.
        model = ViewModelProvider(this).get(CleanWebViewViewModel::class.java)
        binding = CleanWebviewDialogBinding.inflate(layoutInflater).apply {
            closeButton.setOnClickListener {
                dismiss()
            }
            lifecycleOwner = this@CleanWebViewDialog
            // The binding is seeded with the current values before the observers attach, so the
            // first layout already matches the model.
            legendVisible = model.legendVisible.value
            errorVisible = model.errorVisible.value
        }
        model.legendVisible.observe(this.viewLifecycleOwner, {
            binding.legendVisible = it
        })
        model.errorVisible.observe(this.viewLifecycleOwner, {
            binding.errorVisible = it
        })
        binding.webviewWv.apply {
            this@CleanWebViewDialog.context?.let {
                webViewClient = CleanWebViewClient(it, model)
            }
            settings.apply {
                // A wide viewport with overview mode zooms out until the page width fits. Pinch
                // zoom stays available, but the on-screen zoom buttons are hidden.
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = true
                displayZoomControls = false
            }
        }

        // If the argument is absent, url is null and the string template writes the text null into
        // the src attribute.
        val url: String? = arguments?.getString(URL_KEY)

        if (arguments?.getBoolean(HIDE_HEADER_KEY, false) == true)
            binding.headerView.visibility = View.GONE

        // The CSS centres the image and caps its width at the viewport width, while height auto
        // keeps its aspect ratio.
        val html =
            "<html>" +
                "<head>" +
                "<style>" +
                "body{margin: auto;}" +
                "img{display: block; height: auto; max-width: 100%; margin-left: auto; margin-right: auto;}" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<img src=\"${url}\" />" +
                "</body>" +
                "</html>"

        // With a null base URL the page has no origin of its own, so src needs an absolute URL to
        // load.
        binding.webviewWv.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)

        return binding.root
    }

    companion object {
        const val URL_KEY = "url_key"
        const val HIDE_HEADER_KEY = "HIDE_HEADER_KEY"
    }
}
