package unnamed

import java.nio.file.FileSystemLoopException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.PathTreeWalk
import kotlin.io.path.createsCycle
import kotlin.io.path.keyOf

/**
 * Breadth-first traversal of [walk]: yields directories when the walk includes them,
 * and every other entry that exists without following links.
 */
internal fun breadthFirstWalk(walk: PathTreeWalk): suspend SequenceScope<Path>.() -> Unit = {
    val queue = ArrayDeque<PathTreeNode>()
    val childrenReader = DirectoryChildrenReader(walk.followLinks)
    queue.addLast(PathTreeNode(walk.start, keyOf(walk.start, walk.linkOptions), null))
    while (queue.isNotEmpty()) {
        // Taking from the front keeps FIFO order, making the walk breadth-first.
        val node = queue.removeFirst()
        val path = node.path
        // Only child names are checked; the start path is used as given.
        if (node.parent != null) {
            checkFileName(path)
        }
        if (Files.isDirectory(path, *walk.linkOptions)) {
            // Checked before yielding, so a looping directory is never reported or expanded.
            if (createsCycle(node)) throw FileSystemLoopException(path.toString())
            if (walk.includeDirectories) yield(path)
            // The directory may have changed while the consumer handled it
            if (Files.isDirectory(path, *walk.linkOptions)) {
                queue.addAll(childrenReader.readChildren(node))
            }
            continue
        }
        // A dangling symbolic link still exists here, so it is yielded.
        if (Files.exists(path, *arrayOf(LinkOption.NOFOLLOW_LINKS))) {
            yield(path)
        }
    }
}
