package unnamed

import java.nio.file.Path

class DirectoryNode(
    path: Path,
    value: Any?,
    parent: DirectoryNode?
) {
    val value: Any?
    val path: Path
    /**
     * Mutable and null until assigned; holds the paths still to walk.
     */
    var iterator: Iterator<Path>? = null
    val parent: DirectoryNode?

    init {
        this.path = path
        this.value = value
        this.parent = parent
    }
}
