/*
 * Builds a create-document intent for saving the first of the given URIs and posts it through the
 * view model's savePromptIntentLiveData; any failure is only logged.
 */
package com.dalsatix.activities

import android.content.Intent
import android.net.Uri

import com.dalsatix.activities.SaveToFileActivity.IntentInfo

class PrepareSingleFileSaveIntent(private val uris: List<Uri>, private val viewModel: SaveToFileViewModel) {
    fun prepare() {
        try {
            // first() throws on an empty list; that exception is caught below and logged, so
            // nothing is posted.
            val uri = uris.first()
            val mimeType = viewModel.app.contentResolver.getType(uri)

            val saveIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            // The last path segment, when present, becomes the suggested name; a URI ending in
            // /photos/a.jpg suggests a.jpg.
            uri.lastPathSegment?.let {
                saveIntent.putExtra(Intent.EXTRA_TITLE, it)
            }
            saveIntent.type = mimeType
            saveIntent.addCategory(Intent.CATEGORY_OPENABLE)
            viewModel.savePromptIntentLiveData.postValue(IntentInfo(saveIntent, 1))
        } catch (e: Exception) {
            viewModel.log.error("Error retrieving file info for single file save", e)
        }
    }

}
