/*
 * Maps a start index to the result of transform on the window of up to size characters starting
 * there.
 */
package unnamed

class WindowChunkTransform<R>(
    private val yieldArgument: CharSequence,
    private val size: Int,
    private val transform: (CharSequence) -> R) : (Int) -> R {
    override operator fun invoke(index: Int): R {
        val end = index + size
        // The end is clipped to the text length, and end < 0 catches Int overflow: with length 10,
        // index 8 and size 5, end 13 becomes 10.
        val finalEnd = if ((end < 0) || (end > yieldArgument.length)) yieldArgument.length else end
        return transform(yieldArgument.subSequence(index, finalEnd))
    }
}
