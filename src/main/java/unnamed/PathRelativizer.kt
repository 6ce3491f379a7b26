package unnamed

import java.nio.file.Path
import java.nio.file.Paths
import kotlin.math.min

/** Helper utilities for dealing with [Path] and relative paths. */
object PathRelativizer {
  /**
   * Empty path, so a base that normalizes to the current directory compares equal to it.
   */
  @JvmField val CURRENT_DIR: Path = Paths.get("")
  @JvmField val PARENT_DIR: Path = Paths.get("..")

  /**
   * Relativizes `path` against `baseDir` after normalizing both.
   *
   * Every leading ".." of the base directory must be matched by a leading ".." of the path,
   * otherwise an [IllegalArgumentException] is thrown. For example, `path` "../../foo" and
   * `baseDir` "../../bar" give "../foo". A trailing separator is dropped from the result. When the
   * base directory is the current directory and differs from the path, the normalized path is
   * returned unchanged.
   */
  @JvmStatic
  fun relativize(path: Path, baseDir: Path): Path {
    var base = baseDir.normalize()
    var resolved = path.normalize()
    val relativized = base.relativize(resolved)
    // Each leading '..' of the base has to be matched by a '..' at the same place in the path.
    var minCount = min(base.getNameCount(), resolved.getNameCount())
    for (i in 0 until minCount) {
      if (base.getName(i) != PARENT_DIR) {
        // No more leading '..' in the base.
        break
      }
      if (resolved.getName(i) != PARENT_DIR) {
        // The base has a parent dir here, but the path doesn't.
        throw IllegalArgumentException("Unable to compute relative path")
      }
    }

    // With a current-directory base and a different path, the normalized path is returned as is.
    if (resolved == base || base != CURRENT_DIR) {
      val relString = relativized.toString()
      val separator = relativized.getFileSystem().getSeparator()
      // Drops one trailing separator, e.g. "foo/" with separator "/" becomes "foo".
      if (relString.endsWith(separator)) {
        resolved =
            relativized
                .getFileSystem()
                .getPath(relString.dropLast(relativized.getFileSystem().getSeparator().length))
      } else {
        resolved = relativized
      }
    }
    return resolved
  }
}
