/*
 * Lazily splits input around regex matches into at most limit pieces, or at every match when limit
 * is zero or less.
 */
package unnamed

fun regexSplit(regex: Regex, input: CharSequence, limit: Int): Sequence<String> {
    return sequence<String> {
        val matcher = regex.toPattern().matcher(input)
        if (limit == 1 || !matcher.find()) {
            yield(input.toString())
            return@sequence
        }

        var count = 0
        var nextStart = 0;
        do {
            yield(input.subSequence(nextStart, matcher.start()).toString())
            nextStart = matcher.end()
            count++
        } while (count != limit - 1 && matcher.find())
        yield(input.subSequence(nextStart, input.length).toString())
    }

}
