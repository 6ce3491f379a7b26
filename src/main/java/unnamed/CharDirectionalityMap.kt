/*
 * Builds a new map on each call, from every CharDirectionality's integer value to its entry.
 */
package unnamed

import kotlin.text.CharDirectionality

object CharDirectionalityMap : () -> Map<Int, CharDirectionality> {
    override fun invoke(): Map<Int, CharDirectionality> {
        return CharDirectionality.entries.associateBy { it.value }
    }
}
