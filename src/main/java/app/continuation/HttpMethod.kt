package app.continuation

/** The HTTP method of a [RequestConfig]. */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
    HEAD,
    OPTIONS,
    PATCH,
}
