package unnamed

import java.io.File
import java.util.ArrayDeque
import kotlin.collections.AbstractIterator
import kotlin.io.FileTreeWalk
import kotlin.io.FileWalkDirection

class FileTreeWalkIterator(val walk: FileTreeWalk) : AbstractIterator<File>() {

    // Stack of directory states, beginning from the start directory
    val stack = ArrayDeque<WalkState>()

    /**
     * A start that is neither a directory nor a file, such as a missing path, ends the walk before
     * any element is produced.
     */
    init {
        if (walk.start.isDirectory) {
            stack.push(directoryState(walk.start))
        } else if (walk.start.isFile) {
            stack.push(SingleFileWalkState(walk.start))
        } else {
            done()
        }
    }

    fun directoryState(root: File): DirectoryState {
        return when (walk.direction) {
            FileWalkDirection.TOP_DOWN -> FileTopDownWalkState(this, root)
            FileWalkDirection.BOTTOM_UP -> FileBottomUpWalkState(this, root)
        }
    }

    /**
     * Each pass takes the next file from the top state, pops states that are exhausted and
     * descends into directories until there is a file to yield.
     */
    override fun computeNext() {
        // Take next file from the top of stack
        // If it is a directory, put its children on the stack
        // Rinse, repeat
        var nextFile: File? = null
        while (true) {
            val topState = stack.peek()
            // An empty stack means every state is exhausted, so the walk is finished.
            if (topState == null) {
                nextFile = null
                break
            }
            nextFile = topState.step()
            if (nextFile == null) {
                // Current state is exhausted
                stack.pop()
                continue
            }
            // A state may yield its own root; pushing it again would walk the same directory
            // forever. At maxDepth a directory is yielded as a leaf without descending.
            if (nextFile == topState.root || !nextFile.isDirectory || stack.size >= walk.maxDepth) {
                break
            }
            stack.push(directoryState(nextFile))
        }

        if (nextFile != null) {
            setNext(nextFile)
        } else {
            done()
        }
    }
}
