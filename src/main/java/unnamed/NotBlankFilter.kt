/*
 * True when a string has a non-whitespace character; empty or all-space strings give false.
 */
package unnamed

private val NOT_BLANK: (String) -> Boolean = { !it.isBlank() }
