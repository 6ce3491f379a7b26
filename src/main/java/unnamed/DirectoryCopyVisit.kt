/*
 * Handles each directory reached before its contents during a recursive copy. It passes all
 * captured copy settings, plus the directory and its attributes, to RecursiveCopy's copy routine.
 * When that routine says to keep walking, it records the directory in the caller-owned list, which
 * grows across visits.
 */
package unnamed

import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes
import java.util.ArrayList
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/** Pre-visit step of a recursive copy: copies the directory and remembers it when the walk continues. */
class DirectoryCopyVisit(
    val copiedDirectories: ArrayList<Path>,
    val onError: Function3<*, *, *, *>,
    val source: Path,
    val target: Path,
    val sourceRoot: Path,
    val onCopy: Function3<*, *, *, *>
) : Lambda<FileVisitResult>(2), Function2<Path, BasicFileAttributes, FileVisitResult> {
    override fun invoke(directory: Path, attributes: BasicFileAttributes): FileVisitResult {
        val result: FileVisitResult = RecursiveCopy.`access$copyToRecursively$copy`(
            copiedDirectories,
            onError,
            source,
            target,
            sourceRoot,
            onCopy,
            directory,
            attributes
        )
        // Only directories whose walk continues are recorded; a SKIP_SUBTREE, SKIP_SIBLINGS or
        // TERMINATE result leaves the list unchanged.
        if (result == FileVisitResult.CONTINUE) {
            copiedDirectories.add(directory)
        }
        return result
    }
}
