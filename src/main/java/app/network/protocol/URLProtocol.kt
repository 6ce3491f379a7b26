/*
 * Describes a URL scheme with its default port, and keeps a table of known schemes keyed by name.
 */
package app.network.protocol

public data class URLProtocol(public val name: String, public val defaultPort: Int) {
  init {
    // Names must already be lower case, so "HTTP" throws IllegalArgumentException, and byName keys
    // are lower case.
    require(name.all { it.lowercaseChar() == it }) { "All characters should be lower case" }
  }

  public companion object {
    public val HTTP: URLProtocol = URLProtocol("http", 80)

    public val byName: Map<String, URLProtocol> = listOf(
            HTTP,
            URLProtocol("https", 443),
            URLProtocol("ws", 80),
            URLProtocol("wss", 443),
            URLProtocol("socks", 1080)
        ).associateBy(URLProtocol::name)
  }
}
