/*
 * Receives a list of URIs in its launching intent and passes them to SaveToFileViewModel, which
 * decides which document prompt to show. The activity launches each prompt the ViewModel publishes
 * and passes the prompt's returned data back to the ViewModel. When the ViewModel publishes a
 * SaveResult, the activity shows that result's message as a toast and finishes. The ViewModel
 * outlives recreation, so prompts are compared by identity to avoid launching one that was already
 * started.
 */
package com.dalsatix.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.StringRes
import com.dalsatix.R
import com.dalsatix.util.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity for saving a list of file URIs passed in via intent to a user-chosen location.
 */
@AndroidEntryPoint
class SaveToFileActivity : Hilt_SaveToFileActivity() {
    /**
     * Pairs a prompt intent with the request code the ViewModel later uses to tell which prompt
     * returned.
     */
    data class IntentInfo(
        val intent: Intent,
        val requestCode: Int,
    )

    /**
     * Each outcome carries the string resource shown in the closing toast.
     */
    enum class SaveResult(
        @StringRes val stringId: Int
    ) {
        Success(R.string.save_success),
        Failure(R.string.save_failure),
        PartialSuccess(R.string.save_partial_failure),
        Cancellation(R.string.save_cancelled),
    }

    private val viewModel: SaveToFileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.TransparentTheme)
        setContentView(R.layout.save_to_file_activity)
        @Suppress("DEPRECATION") val uris: ArrayList<Uri>? =
            intent?.getParcelableArrayListExtra(EXTRA_URIS_TO_SAVE)
        // Finishing here, before any observer is registered, means the ViewModel is never started
        // for an empty or missing list.
        if (uris.isNullOrEmpty()) {
            log.info("No URIs passed in. Closing.")
            finish()
            return
        }

        viewModel.resultLiveData.observe(this) { activityResult ->
            showToastThenClose(activityResult)
        }
        // After recreation, the prompt already held by the retained ViewModel was launched before.
        val replayedPrompt =
            if (savedInstanceState != null) viewModel.savePromptIntentLiveData.value else null
        // LiveData hands its current value to a new observer, so without the identity check a
        // recreated activity would launch the same prompt a second time.
        viewModel.savePromptIntentLiveData.observe(this) { intentInfo ->
            if (intentInfo !== replayedPrompt) {
                doStartActivityForResult(intentInfo)
            }
        }
        // Only the first call has an effect, so a recreated activity does not restart the flow.
        viewModel.start(uris)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code and returned data are passed on; the ViewModel treats null data as
        // cancellation.
        viewModel.onActivityResult(requestCode, data)
    }

    private fun showToastThenClose(activityResult: SaveResult) {
        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(this@SaveToFileActivity, activityResult.stringId, Toast.LENGTH_SHORT).show()
            this@SaveToFileActivity.finish()
        }
    }

    @Suppress("DEPRECATION")
    private fun doStartActivityForResult(intentInfo: IntentInfo) {
        startActivityForResult(intentInfo.intent, intentInfo.requestCode)
    }

    companion object {
        private val log = LogUtil.getLogger(SaveToFileActivity::class.java)
        const val EXTRA_URIS_TO_SAVE = "EXTRA_URIS_TO_SAVE"
    }
}
