package database

import u2.l_2
import u2.s_2

/** Suspend block that hands its argument to [function]. */
fun <T> forwardingBlock(function: (T) -> Unit): suspend (T) -> Unit = { value ->
    function(value)
}

/** Suspend block that runs [function] on the raw connection behind [l_2]. */
fun <R> rawConnectionBlock(function: (Any?) -> R): suspend (l_2) -> R = { connection ->
    function((connection as s_2).c())
}
