/*
 * Page state recording the loaded URL; toString prints it as Content.
 */
package app.webauth

data class LoadedContent(val urlLoaded: String): PageState() {
    override fun toString(): String = "Content(urlLoaded=$urlLoaded)"
}
