// Stand-in for the Mapbox bindgen runtime (not served here): a result that holds either an error or a value.
package com.mapbox.bindgen

class Expected<E, V> internal constructor(private val err: E?, private val v: V?, private val isErr: Boolean) {
    fun interface Action<T> { fun run(value: T) }
    fun interface Transformer<T, R> { fun invoke(input: T): R }

    val isValue: Boolean get() = !isErr
    val isError: Boolean get() = isErr
    val value: V? get() = v
    val error: E? get() = err

    fun onValue(action: Action<V>): Expected<E, V> { if (!isErr) action.run(v as V); return this }
    fun onError(action: Action<E>): Expected<E, V> { if (isErr) action.run(err as E); return this }
    fun <R> fold(onError: Transformer<E, R>, onValue: Transformer<V, R>): R = if (isErr) onError.invoke(err as E) else onValue.invoke(v as V)
}

class None private constructor() {
    companion object { @JvmStatic fun getInstance(): None = INSTANCE; private val INSTANCE = None() }
}

object ExpectedFactory {
    @JvmStatic fun <E, V> createValue(value: V): Expected<E, V> = Expected(null, value, false)
    @JvmStatic fun <E> createNone(): Expected<E, None> = Expected(null, None.getInstance(), false)
    @JvmStatic fun <E, V> createError(error: E): Expected<E, V> = Expected(error, null, true)
}

/** Holds one value of any kind (number, string, list, map) as handed to the style. */
class Value(val contents: Any?) {
    override fun toString(): String = contents.toString()
    override fun equals(other: Any?) = other is Value && other.contents == contents
    override fun hashCode() = contents.hashCode()
    companion object {
        @JvmStatic fun valueOf(v: Any?): Value = Value(v)
    }
}

object RecordUtils {
    @JvmStatic fun fieldToString(field: Any?): String = field.toString()
}
