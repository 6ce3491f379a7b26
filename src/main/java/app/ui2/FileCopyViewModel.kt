/*
 * Copies the bytes behind one content URI into another through the application's content resolver.
 * Each blocking open, read and write runs on the injected dispatcher, while the loop itself stays
 * in the caller's coroutine. If either stream fails to open, or any exception is thrown, the
 * failure is logged and the function returns false instead of throwing.
 */
package app.ui2

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.dalsatix.MapApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class FileCopyViewModel(
    val app: MapApplication,
    val ioDispatcher: CoroutineDispatcher,
) :
    ViewModel() {
    val logger: Logger by lazy { LoggerFactory.getLogger(FileCopyViewModel::class.java) }
    val copyProgress = MutableLiveData<Int>()
    val copyResult = MutableLiveData<Boolean>()
    var pendingItems: ArrayList<Any>? = null
    var copying = false

    suspend fun copyFile(src: Uri, dst: Uri): Boolean {
        try {
            // Both streams are opened before either is checked, so both get closed
            withContext(ioDispatcher) {
                app.contentResolver.openOutputStream(dst)
            }.use { destinationStream ->
                withContext(ioDispatcher) {
                    app.contentResolver.openInputStream(src)
                }.use { sourceStream ->
                    if (destinationStream == null) {
                        logger.error("Could not open destination file for file copy with URI $dst")
                        return false
                    }
                    if (sourceStream == null) {
                        logger.error("Could not open source file for file copy with URI $src")
                        return false
                    }
                    // Data is read in 8192-byte chunks, and a read of 0 or -1 ends the loop. For
                    // example, a 20000-byte source is written as 8192, 8192 and then 3616 bytes.
                    val buffer = ByteArray(8192)
                    var bytesRead = 0
                    while (true) {
                        bytesRead = withContext(ioDispatcher) {
                            sourceStream.read(buffer)
                        }
                        if (bytesRead <= 0) break
                        withContext(ioDispatcher) {
                            destinationStream.write(buffer, 0, bytesRead)
                        }
                    }
                }
            }
            return true
        } catch (e: Exception) {
            logger.error("Error copying file contents", e)
            return false
        }
    }
}
