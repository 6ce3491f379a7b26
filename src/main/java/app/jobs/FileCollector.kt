/*
 * Recursively gathers every regular file under a directory, descending into subdirectories
 * depth-first, and returns them as one flat list.
 */
package app.jobs

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileCollector(private val file: File, private val parent: RoutingTileManager) {

    suspend fun collect() : List<File> {
        val result = mutableListOf<File>()
        // listFiles returns null when the path is not a readable directory. In that case this
        // returns an empty list.
        for (f in file.listFiles() ?: return emptyList()) {
            if (f.isDirectory) {
                // Each subdirectory is collected on the IO dispatcher, and its files are appended
                // in place of the directory entry.
                result.addAll(withContext(Dispatchers.IO) {
                    FileCollector(f, parent).collect()
                })
            } else {
                result.add(f)
            }
        }
        return result
    }
}
