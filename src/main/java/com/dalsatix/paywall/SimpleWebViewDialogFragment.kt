/*
 * Reads an HTML page from a raw resource and shows it in a WebView inside an AlertDialog, titled
 * from a string resource, whose OK button only dismisses it. Both resource ids reach
 * onCreateDialog through the arguments bundle that newInstance sets.
 */
package com.dalsatix.paywall

import android.app.Dialog
import android.os.Bundle
import android.webkit.WebView
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.dalsatix.R

/**
 * Shows a titled dialog with an HTML page read from a raw resource, such as the terms or the
 * privacy policy.
 */
class SimpleWebViewDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment was created without the bundle from newInstance.
        val args = requireArguments()
        // The whole stream is read into one string, and use closes it afterwards.
        val html = resources.openRawResource(args.getInt(RAW_RES_KEY))
            .bufferedReader().use { it.readText() }
        val webView = WebView(requireContext())
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getInt(TITLE_RES_KEY))
            .setView(webView)
            .setPositiveButton(R.string.ok, null)
            .create()
    }

    companion object {
        private const val TITLE_RES_KEY = "title_res"
        private const val RAW_RES_KEY = "raw_res"

        fun newInstance(@StringRes titleRes: Int, @RawRes rawRes: Int): SimpleWebViewDialogFragment =
            SimpleWebViewDialogFragment().apply {
                // Ids go into arguments rather than fields so they survive the system recreating
                // the fragment.
                arguments = bundleOf(TITLE_RES_KEY to titleRes, RAW_RES_KEY to rawRes)
            }
    }
}
