/*
 * Adapts a one-argument Kotlin function into a ValueConsumer that just invokes it on accept. The
 * secondary constructors differ only by the type of an extra marker parameter, giving kinds 0 to 3
 * for a LambdaDispatcher and 4 for a plain lambda. Equality and hash code go through the wrapped
 * function.
 */
package com.dalsatix.mapviews.behaviors

import app.di.LambdaDispatcher
import app.util.ValueConsumer
import kotlin.jvm.internal.FunctionAdapter

class FunctionConsumer private constructor(private val kind: Int, private val function: (Any?) -> Any?) :
    ValueConsumer<Any?>,
    FunctionAdapter {
    constructor(function: LambdaDispatcher) : this(0, function)

    constructor(function: LambdaDispatcher, marker: Byte) : this(1, function)

    constructor(function: LambdaDispatcher, marker: Char) : this(2, function)

    constructor(function: LambdaDispatcher, marker: Int) : this(3, function)

    constructor(function: (Any?) -> Any?) : this(4, function)

    override fun accept(p1: Any?) {
        function.invoke(p1)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any ValueConsumer that is also a FunctionAdapter compares by its delegate, so adapters
        // of different classes wrapping the same function are equal.
        return if (other is ValueConsumer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
