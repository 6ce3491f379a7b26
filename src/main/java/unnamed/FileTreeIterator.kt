/*
 * Yields a directory and then its direct entries, one per computeNext call, and null once
 * finished. The walk's onEnter, onLeave and onFail callbacks are called at the matching steps,
 * while visitedRoot, children and childIndex carry progress between calls.
 */
package unnamed

import java.io.File
import kotlin.io.AccessDeniedException

class FileTreeIterator(private val walkOptions: FileTreeWalkIterator, rootDir: File) : DirectoryState(rootDir) {
    private var children: Array<File>? = null
    private var visitedRoot = false
    private var childIndex = 0

    override fun computeNext(): File? {
        val fileTreeWalk = this.walkOptions.walk
        if (!this.visitedRoot) {
            val onEnter = fileTreeWalk.onEnter
            if (onEnter == null || onEnter(this.root)) {
                this.visitedRoot = true
                return this.root
            } else {
                // visitedRoot stays false here, so each later call asks onEnter again.
                return null
            }
        } else if (this.children != null) {
            val listed = this.children!!
            if (this.childIndex < listed.size) {
                return listed[this.childIndex++]
            }

            fileTreeWalk.onLeave?.invoke(this.root)

            return null
        } else {
            this.children = this.root.listFiles()

            if (this.children == null) {
                // A null listing is reported to onFail, then reaches onLeave below and yields
                // null.
                fileTreeWalk.onFail?.invoke(this.root, AccessDeniedException(this.root, null, "Cannot list files in a directory"))
            }

            val listed = this.children
            if (listed != null && listed.isNotEmpty()) {
                return listed[this.childIndex++]
            }

            fileTreeWalk.onLeave?.invoke(this.root)

            return null
        }
    }
}
