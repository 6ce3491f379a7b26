/*
 * Steps through one directory for the walk's iterator, one entry per call. The first call asks the
 * walk's onEnter hook and lists the directory. Each later call returns the next child, then the
 * directory itself, then calls onLeave and returns null. With children a and b, calls return a, b,
 * the directory, then null.
 */
package unnamed

import java.io.File
import kotlin.io.AccessDeniedException

private class DirectoryWalkState(
    private val owner: FileTreeWalkIterator,
    rootDir: File
) : FileTreeWalkIterator.DirectoryState(rootDir) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0
    private var listFailed = false

    override fun step(): File? {
        if (!listFailed && children == null) {
            // A false answer from onEnter skips the directory completely: no children and no root.
            if (owner.walk.onEnter?.invoke(root) == false) {
                return null
            }
            children = root.listFiles()
            if (children == null) {
                owner.walk.onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                // The flag stops listFiles from being retried, but the directory itself is still
                // returned below.
                listFailed = true
            }
        }
        val c = children
        if (c != null && childIndex < c.size) {
            return c[childIndex++]
        }
        if (!rootVisited) {
            rootVisited = true
            return root
        }
        // Reached only after all children and the root have been returned.
        owner.walk.onLeave?.invoke(root)
        return null
    }
}
