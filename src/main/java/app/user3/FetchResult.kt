package app.user3

/**
 * Outcome of a user profile fetch: [FetchSuccess] or [FetchError].
 */
sealed class FetchResult
