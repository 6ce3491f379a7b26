package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.computeConstructorTypeParameters
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JvmPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.getName
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.replace
import kotlin.reflect.jvm.internal.impl.types.starProjectionType
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.listOfNonEmptyScopes
import kotlin.time.AbstractLongTimeSource
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl
import org.redundent.kotlin.xml.Node
import org.redundent.kotlin.xml.XmlType

/**
 * Each kind casts target to a different type, so a target that does not match its kind throws
 * ClassCastException.
 */
class ReflectionLambda(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    // Each kind selects one of the lambda bodies sharing this class.
    override fun invoke(): Any? {
        return when (kind) {
            0 -> buildAnnotationMap()
            1 -> {
                val scope = target as JvmPackageScope
                val list = ArrayList<MemberScope>()
                // Builds one scope per binary class of the package; a part with no scope is
                // skipped rather than added as null.
                for (binaryClass in scope.b.binaryClasses.values) {
                    val partScope = scope.a.components.deserializedDescriptorResolver
                        .createKotlinPackagePartScope(scope.b, binaryClass)
                    if (partScope != null) {
                        list.add(partScope)
                    }
                }
                // Empty scopes are dropped before the array is built.
                listOfNonEmptyScopes(list).toTypedArray()
            }
            2 -> (target as DescriptorRendererImpl).withOptions(RendererOptionsConfigurer.instance) as DescriptorRendererImpl
            3 -> (target as TypeProjection).type
            4 -> computeList()
            5 -> computeList()
            6 -> (target as TypeSubstitutor).substitution.buildSubstitutor()
            7 -> {
                val refinement = target as SupertypeRefinement
                refinement.typeRefiner.refineSupertypes(refinement.classDescriptor)
            }
            8 -> computeList()
            9 -> buildDeclaredNames()
            10 -> buildDeclaredNames()
            11 -> ComputedSupertypes((target as AbstractTypeConstructor).computeSupertypes())
            12 -> (target as StarProjectionImpl).a.starProjectionType()
            13 -> ErrorUtils.createErrorType(
                ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND,
                (target as TypeParameterUpperBoundEraser).toString()
            )
            14 -> computeList()
            // Joins the input types into the message; an empty set leaves nothing after the colon.
            15 -> "This collections cannot be empty! input types: " + (target as Set<*>).joinToString()
            // Returns target unchanged.
            16 -> target
            17 -> (target as CharSequence).iterator()
            18 -> (target as AbstractLongTimeSource).read()
            19 -> {
                val serializer = target as PolymorphicSerializer<*>
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = DescriptorBuilderLambda(serializer, 11)
                ).withContext(serializer.baseClass)
            }
            20 -> {
                val impl = target as SerialDescriptorImpl
                impl.hashCodeImpl(impl.k)
            }
            else -> buildAnnotationMap()
        }
    }

    fun buildAnnotationMap(): Map<*, *>? {
        return when (kind) {
            0 -> {
                val self = target as JavaTargetAnnotationDescriptor
                val firstArgument = self.firstArgument
                // An array argument maps every element, a single enum value is wrapped in a
                // one-element list, and any other argument yields null.
                val value = when (firstArgument) {
                    is JavaArrayAnnotationArgument -> JavaAnnotationTargetMapper.mapJavaTargetArguments(firstArgument.getElements())
                    is JavaEnumValueAnnotationArgument -> JavaAnnotationTargetMapper.mapJavaTargetArguments(listOf(firstArgument))
                    else -> null
                }
                // A null mapping becomes an empty map, never null.
                value?.let { val str = JavaAnnotationMapper.TARGET_ANNOTATION_ALLOWED_TARGETS;
                    mapOf(str to it) }
                    ?: kotlin.collections.emptyMap()
            }
            else -> {
                // Maps each child name of @XmlType.childOrder to its position.
                if (Node.j.value as Boolean) {
                    val type = (target as Node)::class.annotations.firstOrNull { it is XmlType } as XmlType?
                    if (type != null) {
                        val childOrder = type.childOrder
                        // For childOrder ["a", "b"] this gives {a=0, b=1}; a repeated name keeps
                        // its last index.
                        childOrder.indices.associateBy { childOrder[it] }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }
    }

    /**
     * Kind 9 reads a class holder; every other kind reads a DeserializedMemberScope.
     */
    fun buildDeclaredNames(): Set<*>? {
        return when (kind) {
            9 -> {
                // Member names from the supertypes plus those declared in the class proto.
                val mutableSet = HashSet<Name>()
                val classDescriptor = (target as ClassDescriptorHolder).classDescriptor
                for (kotlinType in classDescriptor.typeConstructor.supertypes) {
                    for (named in kotlinType.memberScope.getContributedDescriptors()) {
                        // Only functions and properties count, so nested classes and other
                        // descriptors add no names.
                        if (named is SimpleFunctionDescriptor || named is PropertyDescriptor) {
                            mutableSet.add((named as DeclarationDescriptor).name)
                        }
                    }
                }
                classDescriptor.classProto.functionList.forEach { functionProto ->
                    mutableSet.add(classDescriptor.c.nameResolver.getName(functionProto.name))
                }
                classDescriptor.classProto.propertyList.forEach { propertyProto ->
                    mutableSet.add(classDescriptor.c.nameResolver.getName(propertyProto.name))
                }
                mutableSet.plus(mutableSet)
            }
            else -> {
                val scope = target as DeserializedMemberScope
                val nonDeclaredClassifierNames = scope.getNonDeclaredClassifierNames()
                // If the non-declared classifier names are null, the whole result is null rather
                // than a partial set.
                if (nonDeclaredClassifierNames != null) {
                    scope.classNames + scope.b.a() + nonDeclaredClassifierNames
                } else {
                    null
                }
            }
        }
    }

    /**
     * Kinds other than 4, 5 and 8, including 14, take the captured-type branch.
     */
    fun computeList(): List<*>? {
        return when (kind) {
            4 -> {
                val constructor = target as IntegerLiteralTypeConstructor
                val defaultType = constructor.builtIns.comparable.defaultType
                // For an integer literal type, the supertypes are Comparable<in d>, plus Number
                // unless every possible type is unsigned.
                val types = mutableListOf(
                    defaultType.replace(listOf(TypeProjectionImpl(Variance.IN_VARIANCE, constructor.d)))
                )
                if (!constructor.isContainsOnlyUnsignedTypes()) {
                    types.add(constructor.builtIns.numberType)
                }
                types
            }
            5 -> {
                val scope = target as GivenFunctionsMemberScope
                val declaredFunctions = scope.computeDeclaredFunctions()
                // Declared functions come first, then the fake overrides created from them.
                declaredFunctions + scope.createFakeOverrides(declaredFunctions)
            }
            8 -> (target as DeserializedClassDescriptor).computeConstructorTypeParameters()
            else -> {
                val supertypesComputation = (target as NewCapturedTypeConstructor).b
                // Null when the constructor has no supertypes computation.
                if (supertypesComputation != null) supertypesComputation.invoke() as List<*> else null
            }
        }
    }
}
