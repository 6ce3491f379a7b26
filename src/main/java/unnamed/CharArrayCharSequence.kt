/*
 * Presents a char array as a CharSequence without copying it, while subSequence copies the
 * requested range into a new String.
 */
package unnamed

class CharArrayCharSequence(private val source: CharArray) : CharSequence {

    override val length: Int = source.size

    override fun get(index: Int): Char {
        return source[index]
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return String(source, startIndex, endIndex - startIndex)
    }
}
