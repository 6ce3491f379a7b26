package unnamed

import android.net.Uri
import com.dalsatix.activities.SaveToFileViewModel
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope

/**
 * Opens an input stream for the uri, used in a coroutine.
 */
class OpenInputStreamCoroutine(private val model: SaveToFileViewModel, private val uri: Uri) :
    suspend (CoroutineScope) -> InputStream? {
  /**
   * The caller owns the returned stream and must close it; a null result is returned unchanged.
   */
  override suspend fun invoke(scope: CoroutineScope): InputStream? = model.app.getContentResolver().openInputStream(uri)
}
