/*
 * Computes a reflected parameter's annotations by passing parameter.a() to computeAnnotations each
 * time it is invoked.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.KParameterImpl
import kotlin.reflect.jvm.internal.computeAnnotations

class ParameterAnnotationsComputer(val parameter: KParameterImpl) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return computeAnnotations(parameter.a())
    }
}
