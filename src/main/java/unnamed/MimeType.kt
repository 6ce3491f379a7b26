/*
 * Parses a "main/sub" type string and scores how closely two such types match.
 */
package unnamed

class MimeType(
    mimeType: String
) : Comparable<MimeType> {
    val mainType: String;
    val subType: String
    /**
     * Yields a score rather than an order: 2 for equal main types plus 1 for equal subtypes, so
     * image/png against image/jpeg gives 2.
     */
    override operator fun compareTo(other: MimeType): Int {
        var matchFactor = 0
        if (this.mainType == other.mainType) {
            matchFactor += 2
        }
        if (this.subType == other.subType) {
            matchFactor++
        }
        return matchFactor
    }

    init {
        val splitResult: List<String> = Regex("/").split(mimeType, 0)
        var subList: List<String>
        if (!splitResult.isNotEmpty()) {
            subList = emptyList<String>()
        } else {
            // Drop trailing empty parts
            val iterator: ListIterator<String> = splitResult.listIterator(splitResult.size)
            // For example, "a/b/" splits into [a, b, ""], and the scan from the end keeps [a, b].
            while (true) {
                if (!iterator.hasPrevious()) {
                    subList = emptyList<String>()
                    break
                }

                val it = iterator.previous()
                if ((it.length != 0)) {
                    subList = splitResult.take(iterator.nextIndex() + 1)
                    break
                }
            }
        }

        val parts: List<String> = subList
        // Input without a slash, or with an empty subtype, leaves fewer than two parts, and get
        // then throws IndexOutOfBoundsException.
        this.mainType = parts.get(0)
        this.subType = parts.get(1)
    }
}
