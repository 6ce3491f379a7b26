/*
 * Wraps Kotlin's lazy in a private class so callers receive a TypedLazy, whose get reads value.
 * Every public builder ends in create, so all of them share the same once-only, locked
 * initialization.
 */
package app.lazy

/**
 * Builds [TypedLazy] values: the initializer runs once, on the first read of `value`, under a lock.
 */
object LazyFactory {

    private class SynchronizedLazy2<out T>(initializer: () -> T) : TypedLazy<T> {
        private val delegate: kotlin.Lazy<T> = kotlin.lazy(initializer)
        override val value: T get() = delegate.value
        override fun isInitialized(): Boolean = delegate.isInitialized()
        override fun toString(): String = delegate.toString()
    }

    @JvmStatic
    fun <T> create(initializer: () -> T): TypedLazy<T> = SynchronizedLazy2(initializer)

    @JvmStatic
    fun <T> lazy(initializer: () -> T): TypedLazy<T> = create(initializer)

    /**
     * The cast is unchecked under erasure, so a wrong T fails only where the caller uses the
     * value.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> b(initializer: () -> Any?): TypedLazy<T> = create { initializer() as T }

    @JvmStatic
    fun registerTraced(initializer: () -> Any?): TypedLazy<Any?> = create(initializer)
}
