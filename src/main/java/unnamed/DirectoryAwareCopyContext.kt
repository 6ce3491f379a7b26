package unnamed

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.LinkFollowing

@OptIn(ExperimentalPathApi::class)
object DirectoryAwareCopyContext : CopyActionContext {
    override fun Path.copyToIgnoringExistingDirectory(
        target: Path,
        followLinks: Boolean
    ): CopyActionResult {
        // The source is tested with the caller's link setting. The target is always tested without
        // following links.
        val linkOptions = LinkFollowing.toLinkOptions(followLinks)
        // An existing target directory is kept as it is when the source is a directory too.
        if (!Files.isDirectory(this, *linkOptions) ||
            !Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)) {
            // There is no REPLACE_EXISTING, so an existing non-directory target makes this throw.
            Files.copy(this, target, *linkOptions)
        }

        // Always continues the walk.
        return CopyActionResult.CONTINUE
    }
}
