/*
 * Coil EXIF orientation strategy chosen by kind. Kind 0 never applies EXIF orientation, kind 1
 * applies it only for JPEG, WebP, HEIC and HEIF, and any other kind always applies it. The source
 * bytes are never read.
 */
package unnamed

import coil3.decode.ExifOrientationStrategy
import okio.BufferedSource

class ImageFormatExifStrategy(
    private val kind: Int,
) : ExifOrientationStrategy {
    override fun supports(
        mimeType: String?,
        source: BufferedSource,
    ): Boolean {
        when (this.kind) {
            // A null MIME type, or another type such as image/png, returns false here.
            1 ->
                return mimeType == "image/jpeg" ||
                    mimeType == "image/webp" ||
                    mimeType == "image/heic" ||
                    mimeType == "image/heif"
            0 -> return false
            else -> return true
        }
    }
}
