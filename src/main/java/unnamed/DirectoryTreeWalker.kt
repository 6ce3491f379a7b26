/*
 * Lists the immediate entries of one directory as DirectoryNode children of a given node: walkTree
 * sets currentNode, runs a depth-1 walk whose callbacks fill the directories deque, drops the
 * start directory's own entry and hands the deque over.
 */
package unnamed

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes

import kotlin.collections.ArrayDeque
import kotlin.io.path.LinkFollowing

/**
 * Collects the direct entries of a directory as nodes whose parent is the visited directory.
 */
class DirectoryTreeWalker(val followLinks: Boolean) : SimpleFileVisitor<Path>() {

  var directories = ArrayDeque<DirectoryNode>()
  var currentNode : DirectoryNode? = null

  @Throws(IOException::class)
  fun walkTree(directoryNode: DirectoryNode): ArrayDeque<DirectoryNode> {
    currentNode = directoryNode
    // At depth 1 only the start directory reaches preVisitDirectory; every entry, subdirectories
    // included, reaches visitFile, so entries get a null file key.
    Files.walkFileTree(directoryNode.path, LinkFollowing.toVisitOptions(followLinks), 1, this)
    // the first entry is the walked directory itself
    directories.removeFirst()
    // A fresh deque replaces the returned one, so a later walk does not add to the caller's
    // result.
    return directories.also { directories = ArrayDeque() }
  }

  @Throws(IOException::class)
  override fun preVisitDirectory(dir: Path, attrs: BasicFileAttributes): FileVisitResult {
    directories.add(DirectoryNode(dir, attrs.fileKey(), currentNode))
    return super.preVisitDirectory(dir, attrs)
  }

  @Throws(IOException::class)
  override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
    directories.add(DirectoryNode(file, null, currentNode))
    return super.visitFile(file, attrs)
  }
}
