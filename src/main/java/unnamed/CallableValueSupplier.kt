/*
 * Lazily computes one reflection value for a callable, chosen by value: 0 builds the argument
 * array for a call that uses default arguments, 1 the annotations, 2 the Java return type, 3 the
 * Kotlin return type, and any other number the type parameters.
 */
package unnamed

import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KTypeParameterImpl
import kotlin.reflect.jvm.internal.computeAnnotations
import kotlin.reflect.jvm.internal.defaultPrimitiveValue
import kotlin.reflect.jvm.internal.isInlineClassType
import kotlin.reflect.jvm.javaType

internal class CallableValueSupplier(val instance: KCallableImpl<*>, val value: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (value) {
            0 -> {
                val size = instance.parameters.size
                val parameterCount = (if (instance.isSuspend) 1 else 0) + size
                // One bit mask per 32 parameters
                val maskCount = (instance.parameters.size + 31) / 32
                // Slots hold the parameters, one continuation slot when suspending, the masks and
                // one trailing null; for example, 3 parameters without suspend give 1 mask and
                // size 3+1+1 = 5, with the mask at index 3.
                val arguments = arrayOfNulls<Any>(parameterCount + maskCount + 1)
                for (parameter in instance.parameters) {
                    // The optional check comes first, so an optional vararg gets the primitive
                    // default rather than an empty array.
                    if (parameter.isOptional && !isInlineClassType(parameter.type)) {
                        arguments[parameter.index] = defaultPrimitiveValue(parameter.type.javaType)
                    } else if (parameter.isVararg) {
                        arguments[parameter.index] = instance.defaultEmptyArray(parameter.type)
                    }
                }
                for (i in 0 until maskCount) {
                    arguments[parameterCount + i] = 0
                }
                arguments
            }
            1 -> computeAnnotations(instance.descriptor)
            2 -> instance.extractContinuationArgument() ?: instance.caller.returnType
            // The Java type is filled in later by case 2 of a new supplier.
            3 -> KTypeImpl(instance.descriptor.returnType!!, CallableValueSupplier(instance, 2))
            else -> instance.descriptor.typeParameters.map { descriptor ->
                KTypeParameterImpl(instance, descriptor)
            }
        }
    }
}
