/*
 * Builds a lazy value that evaluates a Java field's initializer constant for its property
 * descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField

private class JavaFieldInitializerLazy(
    private val scope: LazyJavaScope,
    private val field: JavaField,
    private val descriptor: PropertyDescriptorImpl,
) : () -> Any? {
    /**
     * The evaluator is not called here. It runs only when the returned nullable lazy value is
     * first read, and its result may be null.
     */
    override fun invoke(): Any? =
        scope.c.storageManager.createNullableLazyValue {
            scope.c.components.javaPropertyInitializerEvaluator.getInitializerConstant(field, descriptor)
        }
}
