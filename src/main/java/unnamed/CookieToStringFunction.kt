/*
 * Exposes okhttp Cookie-to-string conversion as a reusable function object.
 */
package unnamed

import okhttp3.Cookie

@Suppress("FunctionName", "ConvertLambdaToReference")
object CookieToStringFunction : Function1<Cookie, String> {
    override operator fun invoke(it: Cookie): String {
        return it.toString()
    }
}
