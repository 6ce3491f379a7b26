/*
 * Runs a save in two steps that must happen in order. First, start stores the source URIs and
 * publishes one prompt: a create-document prompt for a single URI, or a folder picker for several.
 * Then onActivityResult copies the stored sources into whatever the user chose. The activity
 * observes savePromptIntentLiveData to launch the prompt and resultLiveData to report the outcome.
 * Copying and content-type lookups run on the injected IO dispatcher, so values produced there are
 * posted rather than set.
 */
package com.dalsatix.activities

import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.MapApplication
import com.dalsatix.activities.SaveToFileActivity.IntentInfo
import com.dalsatix.activities.SaveToFileActivity.SaveResult
import com.dalsatix.di.IoDispatcher
import com.dalsatix.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SaveToFileViewModel @Inject constructor(
    val app: MapApplication,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    val log by lazy { LogUtil.getLogger(SaveToFileViewModel::class.java) }

    val resultLiveData = MutableLiveData<SaveResult>()
    val savePromptIntentLiveData = MutableLiveData<IntentInfo>()

    /**
     * Copy of the list given to start, read back by onActivityResult; stays null if start never
     * received a non-empty list.
     */
    private var urisToSave: ArrayList<Uri>? = null
    private var started = false

    /**
     * Runs only once per ViewModel, so a repeated call neither rebuilds the prompt nor replaces
     * the stored URIs.
     */
    fun start(uris: List<Uri>) {
        if (started) {
            return
        }

        started = true
        // An empty list ends the flow with Failure, and no prompt is published.
        if (uris.isEmpty()) {
            resultLiveData.value = SaveResult.Failure
            return
        }
        urisToSave = ArrayList(uris)
        when (uris.size) {
            1 -> {
                viewModelScope.launch(ioDispatcher) {
                    val sourceUri = uris.first()
                    val saveFileIntent = Intent(Intent.ACTION_CREATE_DOCUMENT).also {
                        it.addCategory(Intent.CATEGORY_OPENABLE)
                        it.type = app.contentResolver.getType(sourceUri) ?: "*/*"
                        it.putExtra(Intent.EXTRA_TITLE, sourceUri.lastPathSegment)
                    }
                    savePromptIntentLiveData.postValue(IntentInfo(saveFileIntent, CODE_SAVE_SINGLE))
                }
            }
            else -> {
                val saveFolderIntent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).also {
                    it.addCategory(Intent.CATEGORY_DEFAULT)
                }
                // No background lookup is needed here, so the value is set directly on the calling
                // thread.
                savePromptIntentLiveData.value = IntentInfo(saveFolderIntent, CODE_SAVE_MULTIPLE)
            }
        }
    }

    fun onActivityResult(requestCode: Int, data: Intent?) {
        // A missing returned URI counts as Cancellation whatever the request code; an unrecognised
        // code with data posts no result.
        val destinationUri = data?.data ?: run {
            resultLiveData.postValue(SaveResult.Cancellation)
            return
        }

        when (requestCode) {
            CODE_SAVE_SINGLE -> {
                viewModelScope.launch(ioDispatcher) {
                    val sourceUri = urisToSave?.firstOrNull()
                    // A missing stored source yields Failure without attempting a copy.
                    val success = sourceUri != null && copyFileContents(sourceUri, destinationUri)
                    resultLiveData.postValue(if (success) SaveResult.Success else SaveResult.Failure)
                }
            }
            CODE_SAVE_MULTIPLE -> {
                viewModelScope.launch(ioDispatcher) {
                    val sources = urisToSave.orEmpty()
                    // The picker returns a tree URI; converting it to the tree root's document URI
                    // gives the parent that createDocument expects.
                    val directoryUri = DocumentsContract.buildDocumentUriUsingTree(
                        destinationUri,
                        DocumentsContract.getTreeDocumentId(destinationUri)
                    )
                    var successCount = 0
                    for (sourceUri in sources) {
                        // Sources without a last path segment, or whose target cannot be created,
                        // are skipped and so count as failures in the tally below.
                        val fileName = sourceUri.lastPathSegment ?: continue
                        val mimeType = app.contentResolver.getType(sourceUri) ?: "application/octet-stream"
                        val targetUri = try {
                            DocumentsContract.createDocument(app.contentResolver, directoryUri, mimeType, fileName)
                        } catch (e: Exception) {
                            log.error("Could not create destination file $fileName", e)
                            null
                        } ?: continue
                        if (copyFileContents(sourceUri, targetUri)) {
                            successCount++
                        }
                    }
                    // For example, three sources with two copied give PartialSuccess; an empty
                    // source list leaves the count at 0 and gives Failure.
                    val result = when (successCount) {
                        0 -> SaveResult.Failure
                        sources.size -> SaveResult.Success
                        else -> SaveResult.PartialSuccess
                    }
                    resultLiveData.postValue(result)
                }
            }
        }
    }

    /**
     * Copies the contents of [sourceUri] into [destinationUri]. Returns false if either stream could not be
     * opened or the copy failed.
     */
    private suspend fun copyFileContents(sourceUri: Uri, destinationUri: Uri): Boolean {
        try {
            // The destination is opened before the source. use closes each stream, including on
            // the early returns below; exceptions are caught and turned into false.
            withContext(ioDispatcher) { app.contentResolver.openOutputStream(destinationUri) }.use { outputStream ->
                withContext(ioDispatcher) { app.contentResolver.openInputStream(sourceUri) }.use { inputStream ->
                    if (outputStream == null) {
                        log.error("Could not open destination file for file copy with URI $destinationUri")
                        return false
                    }
                    if (inputStream == null) {
                        log.error("Could not open source file for file copy with URI $sourceUri")
                        return false
                    }
                    // Copies in chunks of up to 8192 bytes until read reports no more data; it
                    // returns -1 at the end of the stream.
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    while (true) {
                        bytesRead = withContext(ioDispatcher) { inputStream.read(buffer) }
                        if (bytesRead <= 0) {
                            break
                        }
                        withContext(ioDispatcher) { outputStream.write(buffer, 0, bytesRead) }
                    }
                }
            }
            return true
        } catch (e: Exception) {
            log.error("Error copying file contents", e)
            return false
        }
    }

    companion object {
        // Request codes for the document prompts
        private const val CODE_SAVE_SINGLE = 1
        private const val CODE_SAVE_MULTIPLE = 2
    }
}
