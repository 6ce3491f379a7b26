/*
 * Result type for a failed fetch, with an optional message and code.
 */
package app.maps.cache

data class LoadFailure(val message: String?, val code: Int?) : FetchResult() {
    override fun toString(): String = "Failure(message=$message, code=$code)"
}
