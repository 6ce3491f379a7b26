package app.lazy

/**
 * A value computed on first use and kept; the typed form of [Lazy] that [LazyFactory] hands out.
 */
interface TypedLazy<out T> : kotlin.Lazy<T> {
    fun get(): T = value
}
