/*
 * Runs a locked pass over the disk cache under j, doing nothing unless o is true and p is false.
 */
package unnamed

import coil3.disk.DiskLruCache

import java.io.IOException

import okio.blackholeSink
import okio.buffer

suspend fun DiskLruCache.diskCacheCleanup() {
    synchronized(j) {
        if (!o || p) return
        try {
            g()
        } catch (e: IOException) {
            this.q = true
        }
        try {
            if (journalRewriteRequired()) {
                i()
            }
        } catch (e: IOException) {
            this.r = true
            // The replacement sink discards all writes.
            m = blackholeSink().buffer()
        }
    }
}
