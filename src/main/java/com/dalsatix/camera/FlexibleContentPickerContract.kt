/*
 * Lets the user pick one or several images through a GET_CONTENT intent, then routes the picked
 * URIs to the right consumer. createIntent remembers the input so that parseResult, on the same
 * instance, can mark the result as meant for the webview. handleContractResult takes that result
 * and hands the URIs to a pending webview file callback, which it then clears. Otherwise it sends
 * them to the camera controller's multi-image or single-image handler, depending on the count.
 */
package com.dalsatix.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

import com.dalsatix.activities.MainActivity
import com.dalsatix.util.webTools.SafeWebViewClient

import org.slf4j.Logger

class FlexibleContentPickerContract :
    ActivityResultContract<
        FlexibleContentPickerContract.ContentPickerInput,
        FlexibleContentPickerContract.ContentPickerResult?,
    >() {
    /**
     * Set by createIntent and read by parseResult; if parseResult runs before any createIntent,
     * a pending webview file callback decides whether the result goes to the webview.
     */
    lateinit var inputProperty: ContentPickerInput

    /**
     * Stores the input so that parseResult can later read isWebviewCallback from this same
     * instance.
     */
    override fun createIntent(context: Context, input: ContentPickerInput): Intent {
        inputProperty = input
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        if (input.isMultipleSelection) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        return intent
    }

    /**
     * Any result code other than RESULT_OK, or a missing intent, gives null. ClipData carries
     * multi-selection, so three picked images give itemCount 3 and three URIs. Without clipData,
     * intent.data becomes a one-item list, or an empty list when it is null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ContentPickerResult? {
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val clipData = intent.clipData
                return ContentPickerResult(
                    clipData?.let {
                            (0 until it.itemCount).map { i -> it.getItemAt(i).uri }
                        }
                        ?: intent.data.let { listOfNotNull(it) },
                    if (this::inputProperty.isInitialized) {
                        inputProperty.isWebviewCallback
                    } else {
                        // Fallback when inputProperty was never set: the result is marked for the
                        // webview only if a static file callback is still pending.
                        SafeWebViewClient.webviewFileCallback != null
                    },
                )
            }
        }
        return null
    }

    data class ContentPickerInput(
        val isMultipleSelection: Boolean,
        val isWebviewCallback: Boolean,
    )

    /**
     * parseResult always fills uris with a non-null list, possibly an empty one.
     */
    data class ContentPickerResult(val uris: List<Uri>?, val isWebviewResult: Boolean)

    companion object {
        val log: Logger by lazy { org.slf4j.LoggerFactory.getLogger(this::class.java) }

        /**
         * A null result is only logged, and an empty URI list returns early without a warning.
         */
        fun handleContractResult(result: ContentPickerResult?, mainActivity: MainActivity) {
            if (result == null) {
                log.info("null result in contentPickerLauncher contract")
            } else {
                var handled = false
                if (result.uris == null) {
                    //we want to trap this explicitly when its null, so the warning will fire below.
                } else {
                    if (result.uris.isEmpty()) {
                        log.info("empty uri list in contentPickerLauncher contract")
                        return
                    }
                    
                    // The webview callback is consumed once and then cleared. If it is already
                    // null, handled stays false and the warning below fires.
                    if (result.isWebviewResult) {
                        SafeWebViewClient.webviewFileCallback?.let {
                            it.onReceiveValue(result.uris.toTypedArray())
                            SafeWebViewClient.webviewFileCallback = null
                            handled = true
                        }
                    } else if (result.uris.size > 1) {
                        mainActivity.cameraController.gotImagesFromMain(
                            result.uris,
                            mainActivity,
                        )
                        handled = true
                    } else {
                        // Exactly one URI is left here, since empty lists returned earlier.
                        mainActivity.cameraController.onImagePicked(result.uris[0], mainActivity)
                        handled = true
                    }
                }
                // Fires both for a null URI list and for a webview result that had no callback to
                // receive it.
                if (!handled) {
                    log.warn("null uri list in contentPickerLauncher contract result")
                }
            }
        }
    }
}
