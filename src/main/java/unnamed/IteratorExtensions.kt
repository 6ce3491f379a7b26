/*
 * Gives a bare Iterator forEach and withIndex. The suppression lets the file use the standard
 * library's internal IndexingIterator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.IndexedValue
import kotlin.collections.IndexingIterator

inline fun <T> Iterator<T>.forEach(operation: (T) -> Unit) {
    for (element in this) operation(element)
}

/**
 * Lazy: indices start at 0 and advance as the returned iterator is consumed.
 */
public fun <T> Iterator<T>.withIndex(): Iterator<IndexedValue<T>> = IndexingIterator(this)
