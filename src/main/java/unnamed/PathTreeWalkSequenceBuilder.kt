/*
 * Produces the paths of a directory tree lazily as a sequence, walking depth first with an
 * explicit stack of FileTreeNode entries instead of recursion. Each stacked node holds the
 * iterator over its children from DirectoryTreeWalker. The loop advances the top iterator, pushes
 * subdirectories and pops exhausted nodes, so a directory's whole contents are yielded before its
 * next sibling.
 */
package unnamed

import java.nio.file.FileSystemLoopException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.PathTreeWalk
import kotlin.sequences.SequenceScope

internal suspend fun SequenceScope<Path>.walkPathTree(walk: PathTreeWalk) {
    val stack = ArrayDeque<FileTreeNode>()
    val directoryTreeWalker = DirectoryTreeWalker(walk.followLinks)

    val start = walk.start
    val rootNode = FileTreeNode(start, start.keyOf(walk.linkOptions), null)

    // A non-directory start is yielded alone, and only if it exists without following links; a
    // missing start yields nothing.
    if (!Files.isDirectory(start, *walk.linkOptions)) {
        if (Files.exists(start, LinkOption.NOFOLLOW_LINKS)) {
            yield(start)
        }
        return
    }

    if (rootNode.createsCycle()) {
        throw FileSystemLoopException(start.toString())
    }

    // Directories are yielded before their contents, so with includeDirectories set a parent
    // always precedes its children.
    if (walk.includeDirectories) {
        yield(start)
    }

    if (Files.isDirectory(start, *walk.linkOptions)) {
        rootNode.iterator = directoryTreeWalker.walkTree(rootNode).iterator()
        stack.addLast(rootNode)
    } else {
        return
    }

    while (stack.isNotEmpty()) {
        val top = stack.last()
        val topIterator = top.iterator!!
        if (topIterator.hasNext()) {
            val node = topIterator.next()
            val pathValue = node.path

            if (node.parent != null) {
                pathValue.checkFileName()
            }

            if (Files.isDirectory(pathValue, *walk.linkOptions)) {
                if (node.createsCycle()) {
                    throw FileSystemLoopException(pathValue.toString())
                }

                if (walk.includeDirectories) {
                    yield(pathValue)
                }

                if (Files.isDirectory(pathValue, *walk.linkOptions)) {
                    node.iterator = directoryTreeWalker.walkTree(node).iterator()
                    stack.addLast(node)
                }
            } else if (Files.exists(pathValue, LinkOption.NOFOLLOW_LINKS)) {
                yield(pathValue)
            }
        } else {
            // Popping an exhausted node resumes its parent's iterator at the next sibling.
            stack.removeLast()
        }
    }
}
