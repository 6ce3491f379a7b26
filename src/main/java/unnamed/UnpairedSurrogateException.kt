/*
 * Argument exception for an unpaired surrogate, built from an index and size or a message.
 */
package unnamed

class UnpairedSurrogateException : IllegalArgumentException {
    constructor(index: Int, size: Int) : super("Unpaired surrogate at index $index of $size")

    constructor(msg: String) : super(msg)
}
