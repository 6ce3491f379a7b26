package app.attributes

class CaseInsensitiveKey(
    val text: String
) {
    // Precompute lowercase hash once at creation.
    private val lowerHash: Int = text.hash()

    override fun toString() = text

    override fun equals(other: Any?) = text.equals((other as? CaseInsensitiveKey)?.text, ignoreCase = true)

    override fun hashCode() = lowerHash

    /**
     * Polynomial hash (base 31) over the lowercased characters.
     */
    private fun CharSequence.hash(): Int {
        var hash = 0
        for (char in this) {
            // Case differences give the same hash: "Ab" and "aB" both give 31*97+98 = 3105.
            hash = 31 * hash + char.lowercaseChar().code
        }
        return hash
    }
}
