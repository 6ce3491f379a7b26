/*
 * Performs one of four name lookups on a LazyJavaScope, chosen by variant: 0 resolves a declared
 * field as a property, 1 collects declared functions, 2 builds the full function set and any other
 * value builds the full property set. Variants 0 and 1 forward to mainScope when it is set.
 * Variant 2 and the default start from the results of scope.e and scope.f and pass them through
 * signature enhancement.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.utils.addIfNotNull

class LazyJavaScopeLookup(
  private val scope: LazyJavaScope,
  private val variant: Int,
) : Function1<Name, Any?> {
    // Functions declared directly in the scope, delegated to the main scope when there is one
    private fun findFunctions(name: Name): Collection<*> {
        return if (scope.mainScope != null) {
            scope.mainScope!!.e.invoke(name) as Collection<*>
        } else {
            val methods = ArrayList<SimpleFunctionDescriptor>()

            // Only methods that are visible as functions are recorded in the resolver cache and
            // returned; the rest are dropped without being recorded.
            scope.declaredMemberIndex.invoke().findMethodsByName(name).forEach { method ->
                val functionDescriptor = scope.resolveMethodToFunctionDescriptor(method)
                if (scope.isVisibleAsFunction(functionDescriptor)) {
                    scope.c.components.javaResolverCache.recordMethod(method, functionDescriptor)
                    methods.add(functionDescriptor)
                }
            }

            // Runs after all declared methods are collected, and receives that same mutable list
            // together with the name.
            scope.computeImplicitlyDeclaredFunctions(methods, name)

            methods
        }
    }

    override fun invoke(p1: Name): Any? {
        return when (variant) {
            0 -> { // Declared field, resolved as a property unless it is an enum entry
                val name = p1

                if (scope.mainScope != null) {
                    scope.mainScope!!.f.invoke(name) as PropertyDescriptor?
                } else {
                    val field = scope.declaredMemberIndex.invoke().findFieldByName(name)
                    // Yields null both when no field has this name and when the field is an enum
                    // entry.
                    if (field != null && !field.isEnumEntry) scope.resolveProperty(field) else null
                }
            }
            1 -> findFunctions(p1)
            2 -> { // Declared functions plus non-declared ones, with enhanced signatures
                val name = p1
                // Copied into a LinkedHashSet, which drops duplicates and keeps the original
                // order.
                val functions = LinkedHashSet<SimpleFunctionDescriptor>(scope.e.invoke(name) as Collection<SimpleFunctionDescriptor>)

                // Pruning runs before the non-declared functions are added, so those additions are
                // never pruned here.
                scope.retainMostSpecificMethods(functions)
                scope.computeNonDeclaredFunctions(functions, name)

                functions
                    .let {
                        scope.c.components.signatureEnhancement.enhanceSignatures(scope.c, functions)
                    }.toList()
            }
            else -> { // Declared property plus non-declared ones; annotation classes skip enhancement
                val name = p1

                // addIfNotNull skips a null result, so the list may hold only non-declared
                // properties or be empty.
                ArrayList<PropertyDescriptor>()
                    .apply { addIfNotNull(scope.f.invoke(name) as PropertyDescriptor?) }
                    .apply { scope.computeNonDeclaredProperties(name, this) }
                    .let {
                        if (DescriptorUtils.isAnnotationClass(scope.ownerDescriptor)) {
                            it.toList()
                        } else {
                            scope.c.components.signatureEnhancement.enhanceSignatures(scope.c, it).toList()
                        }
                    }
            }
        }
    }
}
