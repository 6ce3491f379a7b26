/*
 * Describes one request: headers and query must be given, while method defaults to GET,
 * authentication to required and body to null.
 */
package app.continuation

data class RequestConfig(
    val method: HttpMethod = HttpMethod.GET,
    val path: String = "/api/v3/map-sources/catalog/",
    val headers: LinkedHashMap<String, MutableList<String?>>,
    val params: LinkedHashMap<String, MutableList<String?>> = LinkedHashMap(),
    val query: LinkedHashMap<String, MutableList<String?>>,
    val requiresAuthentication: Boolean = true,
    val body: Any? = null
)
