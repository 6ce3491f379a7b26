/*
 * Lazy computation whose result depends on which constructor built it. Argument order (context,
 * scope) gives kind 1, which returns the nested class names from the synthetic parts provider as a
 * set. Order (scope, context) gives kind 0, which builds the class's constructor descriptors. It
 * resolves each declared Java constructor and adds a record's default constructor when no resolved
 * constructor shares its JVM signature. It then generates synthetic constructors into the list and
 * returns the enhanced signatures as a list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaConstructor
import kotlin.reflect.jvm.internal.impl.load.kotlin.computeJvmDescriptor

internal class LazyJavaClassMemberScopeLambda : () -> Any {
    
    constructor(resolverContext: LazyJavaResolverContext, memberScope: LazyJavaClassMemberScope) : super() {
        this.kind = 1;
        this.resolverContext = resolverContext;
        this.memberScope = memberScope;
    }

    constructor(memberScope: LazyJavaClassMemberScope, resolverContext: LazyJavaResolverContext) : super() {
        this.kind = 0;
        this.memberScope = memberScope;
        this.resolverContext = resolverContext;
    }
    private val kind: Int
    private val resolverContext: LazyJavaResolverContext
    private val memberScope: LazyJavaClassMemberScope
    public override fun invoke(): Any {
        if (kind != 0) {
            return resolverContext.components.syntheticPartsProvider.getNestedClassNames(resolverContext, memberScope.ownerDescriptor).toSet();
        }
        var constructors: Collection<JavaConstructor> = memberScope.jClass.constructors;
        var result: ArrayList<ClassConstructorDescriptor> = ArrayList(constructors.size);
        for (results in constructors) {
            result.add(memberScope.resolveConstructor(results));
        }
        if (memberScope.jClass.isRecord) {
            var defaultRecordConstructorDescriptor: ClassConstructorDescriptor = memberScope.createDefaultRecordConstructor();
            // Signatures are compared without return types, so a match depends on the parameter
            // list only.
            var defaultRecordConstructorJvmDescriptor: String = defaultRecordConstructorDescriptor.computeJvmDescriptor(withReturnType = false);
            // allowEmpty is true only when at least one constructor was resolved. With none, the
            // search is skipped and the record default is always added.
            var allowEmpty: Boolean = !result.isEmpty();
            var alreadyExists: Boolean = false;
            if (allowEmpty) {
                alreadyExists = false;
                for (results in result) {
                    if (results.computeJvmDescriptor(withReturnType = false) == defaultRecordConstructorJvmDescriptor) {
                        alreadyExists = true;
                        break;
                    }
                }
            }
            // When a declared constructor already has the record default's signature, the default
            // is neither added nor recorded in the resolver cache. The same generate-and-enhance
            // steps as below then run on the declared constructors.
            if (alreadyExists) {
                resolverContext.components.syntheticPartsProvider.generateConstructors(resolverContext, memberScope.ownerDescriptor, result);
                var new: Iterable<ClassConstructorDescriptor> = resolverContext.components.signatureEnhancement.enhanceSignatures(resolverContext, if (result.isEmpty()) listOfNotNull(memberScope.createDefaultConstructor()) else result);
                return new.toList();
            }
            result.add(defaultRecordConstructorDescriptor);
            resolverContext.components.javaResolverCache.recordConstructor(memberScope.jClass, defaultRecordConstructorDescriptor);
        }
        resolverContext.components.syntheticPartsProvider.generateConstructors(resolverContext, memberScope.ownerDescriptor, result);
        // If the list is still empty after synthetic generation, the scope's default constructor
        // is used instead. listOfNotNull drops it when it is null, so the result can be an empty
        // list.
        var new: Iterable<ClassConstructorDescriptor> = resolverContext.components.signatureEnhancement.enhanceSignatures(resolverContext, if (result.isEmpty()) listOfNotNull(memberScope.createDefaultConstructor()) else result);
        return new.toList();
    }
}
