package unnamed

import android.net.Uri

/**
 * URL-encodes a string with [Uri.encode].
 */
object UriEncodeFunction : (String?) -> String? {
    /**
     * Uri.encode returns null for null input, so null passes straight through.
     */
    override fun invoke(value: String?): String? = Uri.encode(value)
}
