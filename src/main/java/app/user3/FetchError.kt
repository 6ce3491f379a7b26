package app.user3

/**
 * Failure result.
 * @property httpCode The HTTP status code of the response.
 * @property errorCode App related error code.
 */
data class FetchError(val httpCode: Int?, val errorCode: Int?): FetchResult() {
    /**
     * This prints as Error(...), and both codes may be null.
     */
    override fun toString(): String = "Error(httpCode=$httpCode, errorCode=$errorCode)"
}
