package app.maps.cache

/**
 * Outcome of one catalog fetch: [LoadSuccess], [LoadFailure], or [NotModified] when the server
 * says the cached copy is still current.
 */
sealed class FetchResult {
    data object NotModified : FetchResult()
}
