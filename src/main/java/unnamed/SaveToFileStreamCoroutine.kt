package unnamed

import android.net.Uri
import com.dalsatix.activities.SaveToFileViewModel

/**
 * openOutputStream can return null or throw, so callers must handle both.
 */
class SaveToFileStreamCoroutine(
    private val viewModel: SaveToFileViewModel,
    private val filePath: Uri
) {

    // Opens an output stream to the given URI
    suspend fun run() = viewModel.app.contentResolver.openOutputStream(filePath)
}
