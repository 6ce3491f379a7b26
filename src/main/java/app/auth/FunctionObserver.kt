/*
 * Adapts a one-argument Kotlin function into an androidx lifecycle Observer. Each value delivered
 * to onChanged is passed as it is to the wrapped function, and the function's result is dropped.
 * The many constructors differ only in the type of the wrapped object and in extra dummy
 * parameters, which give each overload a different kind code. Equality and hashing are based only
 * on the wrapped function, through FunctionAdapter, so kind plays no part in comparing observers.
 */
package app.auth

import androidx.lifecycle.Observer
import androidx.lifecycle.j1_2
import app.auto.SearchResultsCallback
import app.common.ValueCallback
import app.element.ViewStateBinder
import app.elementpage2.ElementLookupCallback
import app.photo.LambdaDispatcher
import app.ui2.ActionCallback
import kotlin.collections.g_2
import kotlin.jvm.internal.FunctionAdapter

// The kind only tells apart which function type is wrapped; every kind behaves the same.
public class FunctionObserver private constructor(public val kind: Int, public val function: Function1<*, *>) :
    Observer<Any?>, FunctionAdapter {

    /**
     * Dummy parameters are never read and exist only to keep the signatures distinct; for example,
     * calling with (j1_2, 0) selects kind 17 and (j1_2, 'a') selects kind 16.
     */
    public constructor(b: j1_2) : this(9, b)

    public constructor(b: j1_2, unused: Int) : this(17, b)

    public constructor(b: j1_2, unused: Char) : this(16, b)

    public constructor(b: j1_2, unused: Byte) : this(15, b)

    /**
     * Two Bytes versus a Byte and a Boolean separate kinds 11 and 10 for the same wrapped type.
     */
    public constructor(b: LambdaDispatcher, unused: Byte, unusedByte: Byte) : this(11, b)

    public constructor(b: LambdaDispatcher, unused: Byte, unusedFlag: Boolean) : this(10, b)

    public constructor(b: LambdaDispatcher, unused: Short) : this(7, b)

    public constructor(b: SearchResultsCallback) : this(6, b)

    public constructor(b: ActionCallback, unused: Char) : this(8, b)

    public constructor(b: ActionCallback, unused: Byte) : this(5, b)

    public constructor(b: LambdaDispatcher, unused: Int) : this(4, b)

    public constructor(b: LambdaDispatcher, unused: Char) : this(3, b)

    public constructor(b: LambdaDispatcher, unused: Byte) : this(2, b)

    public constructor(b: ActionCallback) : this(1, b)

    public constructor(b: LambdaDispatcher) : this(0, b)

    public constructor(b: g_2, unused: Short) : this(19, b)

    public constructor(b: g_2, unused: Int) : this(18, b)

    public constructor(b: g_2, unused: Char) : this(14, b)

    public constructor(b: g_2, unused: Byte, unusedByte: Byte) : this(24, b)

    public constructor(b: g_2, unused: Byte, unusedFlag: Boolean) : this(23, b)

    public constructor(b: g_2, unused: Byte) : this(13, b)

    public constructor(b: g_2) : this(12, b)

    public constructor(b: ViewStateBinder) : this(20, b)

    public constructor(b: ViewStateBinder, unused: Byte) : this(21, b)

    public constructor(b: ViewStateBinder, unused: Char) : this(22, b)

    public constructor(b: ValueCallback) : this(26, b)

    public constructor(b: ValueCallback, unused: Byte) : this(27, b)

    public constructor(b: ValueCallback, unused: Int) : this(29, b)

    public constructor(b: ValueCallback, unused: Char) : this(28, b)

    public constructor(b: ElementLookupCallback) : this(25, b)

    override fun getFunctionDelegate(): Function1<*, *> = function

    override fun equals(other: Any?): Boolean {
        // Any object that is both an Observer and a FunctionAdapter qualifies, not only this
        // class, and kind is ignored. So two wrappers built by different constructors around the
        // same function are equal.
        return if (other is Observer<*> && other is FunctionAdapter)
            function == other.getFunctionDelegate()
        else
            false
    }

    /**
     * This matches equals because both use only the wrapped function.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        // Generic types are erased, so a value of the wrong type fails with a ClassCastException
        // inside the wrapped function at call time, not at this cast.
        @Suppress("UNCHECKED_CAST")
        (function as Function1<Any?, Any?>).invoke(value)
    }
}
