/*
 * Returns the photos folder under the app's internal files directory, attempting to create it when
 * absent.
 */
package unnamed

import android.content.Context
import java.io.File

private suspend fun PhotosDirectoryInit(context: Context): File {
  val dir = File(context.filesDir, "photos")
  if (!dir.exists()) dir.mkdirs()
  return dir
}
