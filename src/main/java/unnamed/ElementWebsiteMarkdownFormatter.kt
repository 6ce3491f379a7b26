package unnamed

import com.dalsatix.elements.models.ElementWebsiteModel

/** Formats a website element as a markdown link. */
object ElementWebsiteMarkdownFormatter {
    /**
     * A title "Map" with link "m" gives "[Map](m)"; neither part is escaped.
     */
    val instance: Function1<ElementWebsiteModel, String> = { it ->
        "[" + it.title + "](" + it.link + ")"
    }
}
