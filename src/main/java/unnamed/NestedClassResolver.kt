/*
 * Resolves a nested classifier by name for a lazily resolved Java class scope, acting as a
 * function from Name to ClassDescriptor. Three sources are tried in order. Names contained in
 * scope.q() are looked up as real nested Java classes through the class finder. Names in scope.r()
 * come from the synthetic parts provider. Otherwise scope.s() maps the name to a field, which
 * becomes an enum entry class descriptor. A null result means no source produced a class.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.resolveAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId

class NestedClassResolver(private val scope: LazyJavaClassMemberScope,
                          private val c: LazyJavaResolverContext) : (Name) -> ClassDescriptor? {

    override fun invoke(name: Name): ClassDescriptor? {
        var result: ClassDescriptor? = null
        if (scope.q().contains(name)) {
            val finder = c.components.finder
            // The owner descriptor must have a class ID, otherwise the !! throws.
            val classId = scope.ownerDescriptor.classId!!
            val request = JavaClassFinder.Request(classId.createNestedClassId(name), null, scope.n)
            val javaClass = finder.findClass(request)
            // A found class is wrapped in a lazy descriptor and reported to the classes tracker; a
            // miss leaves result null.
            result = javaClass?.let { javaClass1 ->
                LazyJavaClassDescriptor(c, scope.ownerDescriptor, javaClass1).also {
                    c.components.javaClassesTracker.reportClass(it)
                }
            }
        } else if (scope.r().contains(name)) {
            val result2 = ArrayList<ClassDescriptor>()
            c.components.syntheticPartsProvider.generateNestedClass(c, scope.ownerDescriptor, name, result2)
            // No generated class yields null and exactly one is returned; two or more with the
            // same name is treated as an error.
            return when(result2.size) {
                0 -> null
                1 -> result2.single()
                else -> error("Multiple classes with same name are generated: $result2")
            }
        } else scope.s().get(name)?.let { field: JavaField ->
            result = EnumEntrySyntheticClassDescriptor.create(
                c.storageManager,
                scope.ownerDescriptor,
                name,
                c.storageManager.createLazyValue {
                    // The entry's member names are built only when the lazy value is first read,
                    // as the union of the scope's function and variable names.
                    scope.getFunctionNames() + scope.getVariableNames()
                },
                c.resolveAnnotations(field),
                c.components.sourceElementFactory.source(field)
            )
        }

        return result
    }
}
