package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Folds the values of this flow into a single value, starting from [initial].
 */
suspend fun <T, R> Flow<T>.fold(initial: R, redFun: suspend (R, T) -> R): R {
    var accumulator = initial

    // collect runs sequentially; empty flows return initial unchanged.
    this.collect { value -> accumulator = redFun(accumulator, value) }

    return accumulator
}
