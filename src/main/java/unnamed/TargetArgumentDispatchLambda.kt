/*
 * Packs many unrelated zero-argument callbacks into one class. Each instance carries an integer
 * kind plus a target and an argument, and invoke routes by kind to a helper method or an inline
 * branch. Callers must pair each kind with the target and argument types that its branch casts to;
 * a mismatch fails with ClassCastException only when invoked, not at construction. Side-effect
 * kinds return Unit, and the others return a Boolean, String, list, DoubleArray or descriptor.
 * Helpers read only the three constructor fields, so invoking the same instance again redoes the
 * work and its side effects.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavigatorState
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.embedding.SplitController
import androidx.window.embedding.SplitInfo
import androidx.window.reflection.ReflectionUtils
import com.amplitude.experiment.evaluation.EvaluationContext
import com.amplitude.experiment.evaluation.EvaluationEngineImpl
import com.amplitude.experiment.evaluation.EvaluationFlag
import com.amplitude.experiment.evaluation.EvaluationSegment
import com.mapbox.maps.CanonicalTileID
import com.stfalcon.imageviewer.viewer.view.TransitionImageAnimator
import com.dalsatix.activities.MainActivity
import com.dalsatix.mapbox.dataproviders.AreaDataProvider
import com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider
import com.dalsatix.mapbox.dataproviders.TemporaryTrackDataProvider
import com.dalsatix.maps.MapSourceController
import com.dalsatix.services.carservice.MapActions
import com.dalsatix.util.TileUtil
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.computeNewDefaultTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.refineTypes
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import java.lang.reflect.Method
import java.util.Arrays

/**
 * Shared no-argument lambda; [kind] selects which action runs on [target] and [argument].
 */
class TargetArgumentDispatchLambda(
    val kind: Int,
    val target: Any,
    val argument: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Side-effect branch of invoke for kinds 0, 1, 3, 8, 13 and 14; any kind not matched here,
     * including 14, runs the track-recording branch.
     */
    fun runAction() {
        when (kind) {
            0 -> (target as Lifecycle).removeObserver(argument as LifecycleEventObserver)
            1 -> {
                val navigatorState = argument as NavigatorState
                // The value is read once before the loop, so every entry in that set is marked
                // complete, whatever markTransitionComplete does to the state.
                for (backStackEntry in navigatorState.transitionsInProgress.value) {
                    navigatorState.markTransitionComplete(backStackEntry)
                }
            }
            3 -> (target as SplitController).a.removeSplitListenerForActivity(
                argument as Consumer<List<SplitInfo>>
            )
            8 -> TransitionImageAnimator.`_access$handleCloseTransitionEnd`(
                target as TransitionImageAnimator,
                argument as Function0<Unit>
            )
            // Loads notifications first, then sets the map-styles listener to null, so no listener
            // remains registered on that source.
            13 -> {
                (target as MainActivity).loadNotifications()
                (argument as MapSourceController).mapStylesSource.setOnMapStylesUpdatedListener(null)
            }
            else -> {
                // Order matters: the new track's id is saved as the last recording track and
                // passed to recordTrack before startRecording is called. The callback runs only
                // after recordingStarted is set, so the flag is already true when it runs.
                val mapActions = target as MapActions
                val createNewTrack = mapActions.locationsProviderUtils.createNewTrack()
                mapActions.settingsController.putLong(
                    mapActions.settingsKeys.KEY_LAST_RECORDING_TRACK,
                    createNewTrack.id
                )
                mapActions.trackRecordingController.recordTrack(createNewTrack.id)
                mapActions.trackRecordingController.startRecording()
                mapActions.recordingStarted = true
                (argument as Function0<Unit>).invoke()
            }
        }
    }

    /**
     * Reflection check for kinds 2 and 4, returning true only when the looked-up method is public
     * and doesReturn accepts its return type; any kind other than 2 takes the Class/Method branch.
     */
    fun checkWindowAreaComponent(): Boolean {
        var z = false
        when (kind) {
            2 -> {
                // getMethod throws NoSuchMethodException when the target's class has no public
                // no-argument getWindowAreaComponent, so that case propagates instead of yielding
                // false.
                val method =
                    target.javaClass.getMethod("getWindowAreaComponent", *arrayOfNulls<Class<*>>(0))
                val reflectionUtils = ReflectionUtils
                if (reflectionUtils.`isPublic$window_release`(method) && reflectionUtils.`doesReturn$window_release`(
                        method,
                        SafeWindowAreaComponentProvider.`_access$getWindowAreaComponentClass`(
                            argument as SafeWindowAreaComponentProvider
                        )
                    )
                ) z = true
                return z
            }
            else -> {
                // Kind 4: target is the implementing class and argument is the method to match;
                // the expected return type comes from that method.
                val actualClass = target as Class<*>
                val otherFunction = argument as Method
                // Look up the same method signature on the implementing class
                val declaredMethod: Method =
                    actualClass.getMethod(
                        otherFunction.name,
                        *Arrays.copyOf(
                            otherFunction.parameterTypes,
                            otherFunction.parameterTypes.size
                        )
                    )
                val reflectionUtils2 = ReflectionUtils
                // The return type is compared only after the public check passes; a non-public
                // match leaves z false.
                if (reflectionUtils2.`isPublic$window_release`(declaredMethod)) {
                    val otherReturnType = otherFunction.returnType
                    if (reflectionUtils2.`doesReturn$window_release`(
                            declaredMethod,
                            otherReturnType
                        )
                    ) z = true
                }
                return z
            }
        }
    }

    /**
     * Builds log text for kinds 5, 6, 7 and 17; kind 17 and any other unmatched kind use the
     * annotation-style branch.
     */
    fun describe(): String {
        var stringBuilder: String
        when (kind) {
            5 -> {
                // Only flag keys are printed: two flags keyed "a" and "b" give "Evaluating flags
                // [a, b] with context " followed by the context's own toString and a period.
                val flags = (target as List<*>).map { (it as EvaluationFlag).key }
                stringBuilder = StringBuilder("Evaluating flags ")
                    .append(flags)
                    .append(" with context ")
                    .append(argument as EvaluationContext)
                    .append('.')
                    .toString()
            }
            6 -> stringBuilder =
                    "Evaluating flag " + (target as EvaluationFlag) + " with target " + (argument as EvaluationEngineImpl.EvaluationTarget) + "."
            // The ref's element is read when this runs, not when the lambda is built, so the text
            // shows whatever the ref holds at logging time.
            7 -> stringBuilder =
                    "Flag evaluation returned result " + (target as Ref.ObjectRef<*>).element + " on segment " + (argument as EvaluationSegment) + "."
            else -> {
                // Annotation-style text: @CanonicalName(key=value, ...)
                val clazz = target as Class<*>
                // Entries are formatted by ArrayAwareEntryFormatter. Because joinTo always adds
                // the prefix and postfix, an empty map on class a.B still gives "@a.B()".
                val entries = argument as Map<*, *>
                val holder = StringBuilder()
                holder.append('@')
                holder.append(clazz.canonicalName)
                entries.entries.joinTo(
                    holder,
                    ", ",
                    "(",
                    ")",
                    transform = ArrayAwareEntryFormatter.INSTANCE
                )
                stringBuilder = holder.toString()
            }
        }
        return stringBuilder
    }

    /**
     * Supertype refinement for kinds 26 and 28, with the roles swapped between branches. For 26
     * the target supplies the refiner and the argument the types; for 28 the target supplies the
     * types and the argument the refiner.
     */
    fun refinedSupertypes(): List<Any?> {
        val arrayList: List<Any?>
        if (kind == 26) {
            val refinerOwner = target as TypeRefinerOwner
            arrayList = refinerOwner.typeRefiner.refineTypes(
                (argument as AbstractTypeConstructor).supertypes
            )
        } else {
            val supertypes = (target as NewCapturedTypeConstructor).supertypes
            // The list is presized to the supertype count and filled in the same order, so results
            // line up index for index with supertypes.
            val refined = ArrayList<Any?>(supertypes.size)
            for (newCapturedTypeConstructor in supertypes) {
                refined.add(
                    newCapturedTypeConstructor.refine(argument as KotlinTypeRefiner)
                )
            }
            arrayList = refined
        }
        return arrayList
    }

    /**
     * Computes bounds for one map tile from the provider chosen by kind: 10 is area, 11 is known
     * route, and anything else is temporary track. The tile id's x, y and z pass through
     * unchanged; for example, tile (3, 5, 4) calls tileBounds(3, 5, 4).
     */
    fun tileBounds(): DoubleArray {
        var tileUtil: TileUtil
        var canonicalTileID: CanonicalTileID
        when (kind) {
            // Kind 10 returns inside its branch; 11 and the default branch only pick the TileUtil
            // and tile id, then share the return below.
            10 -> {
                tileUtil = (target as AreaDataProvider).tileUtil
                canonicalTileID = argument as CanonicalTileID
                return tileUtil.tileBounds(canonicalTileID.x, canonicalTileID.y, canonicalTileID.z)
            }
            11 -> {
                tileUtil = (target as KnownRouteDataProvider).tileUtil
                canonicalTileID = argument as CanonicalTileID
            }
            else -> {
                tileUtil = (target as TemporaryTrackDataProvider).tileUtil
                canonicalTileID = argument as CanonicalTileID
            }
        }
        return tileUtil.tileBounds(canonicalTileID.x, canonicalTileID.y, canonicalTileID.z)
    }

    /**
     * Resolves the facade class for kind 16. A missing class, missing header or empty
     * multifileClassName yields null. Otherwise the internal name is turned into a binary name, so
     * "a/b/CKt" becomes "a.b.CKt", and loaded through the class loader of the argument's jClass,
     * which throws ClassNotFoundException if the class is absent.
     */
    private fun loadMultifileFacadeClass(): Class<*>? {
        val value = target as kotlin.reflect.jvm.internal.e0
        val property = kotlin.reflect.jvm.internal.e0.h[0]
        val reflectKotlinClass = value.c.getValue(value, property) as ReflectKotlinClass?
        val str = reflectKotlinClass?.classHeader?.multifileClassName
        var loadClass: Class<*>?
        if (str != null && str.length > 0) {
            loadClass = (argument as KPackageImpl).jClass.classLoader.loadClass(
                str.replace('/', '.')
            )
        } else {
            loadClass = null
        }
        return loadClass
    }

    /**
     * Dispatches on kind; every value from 0 to 28 is listed, and any other value falls to the
     * serial-descriptor branch at the end.
     */
    public override operator fun invoke(): Any? {
        when (kind) {
            // These kinds exist only for their side effects, so invoke returns Unit after running
            // them.
            0, 1, 3, 8, 13, 14 -> {
                runAction()
                return Unit
            }
            2 -> return checkWindowAreaComponent()
            4 -> return checkWindowAreaComponent()
            5, 6, 7 -> return describe()
            // Returns the editor that remove gives back, so the caller can keep chaining edits on
            // it.
            9 -> return (target as SharedPreferences.Editor).remove(argument as String)
            10, 11, 12 -> return tileBounds()
            15 -> {
                // Looks up a function descriptor in the function's container by the name passed as
                // argument.
                val kFunctionImpl = target as kotlin.reflect.jvm.internal.KFunctionImpl
                return kFunctionImpl.container.findFunctionDescriptor(argument as String, kFunctionImpl.g)
            }
            16 -> return loadMultifileFacadeClass()
            17 -> return describe()
            18 -> {
                val factory = target as JvmBuiltInClassDescriptorFactory
                val storageManager = argument as StorageManager
                // Builds an abstract interface descriptor whose only supertype is the built-in Any
                // type, with no source element.
                val classDescriptorImpl = ClassDescriptorImpl(
                    factory.b.invoke(factory.a) as DeclarationDescriptor,
                    JvmBuiltInClassDescriptorFactory.f,
                    Modality.ABSTRACT,
                    ClassKind.INTERFACE,
                    listOf(factory.a.builtIns.anyType),
                    SourceElement.NO_SOURCE,
                    false,
                    storageManager
                )
                // initialize is a separate step because CloneableClassScope needs the constructed
                // descriptor as its owner; it gets no constructors and a null primary constructor.
                classDescriptorImpl.initialize(
                    CloneableClassScope(storageManager, classDescriptorImpl),
                    emptySet(),
                    null
                )
                return classDescriptorImpl
            }
            19 -> {
                val lazyJavaClassDescriptor = target as LazyJavaClassDescriptor
                return lazyJavaClassDescriptor.`copy$descriptors_jvm`(
                    JavaResolverCache.EMPTY,
                    argument as ClassDescriptor
                )
            }
            20 -> return (target as ScopesHolderForClass<*>).b.invoke(argument as KotlinTypeRefiner) as MemberScope
            // Returns the default type of the built-in class whose fully qualified name matches
            // the annotation's.
            21 -> return (target as LazyJavaResolverContext).module.builtIns.getBuiltInClassByFqName(
                (argument as JavaAnnotationDescriptor).fqName
            ).defaultType
            // Kinds 22 and 23 compute the same default type qualifiers; 22 reads the annotations
            // from a class or package fragment descriptor, and 23 takes them directly.
            22 -> return (target as LazyJavaResolverContext).computeNewDefaultTypeQualifiers(
                (argument as ClassOrPackageFragmentDescriptor).annotations
            )
            23 -> return (target as LazyJavaResolverContext).computeNewDefaultTypeQualifiers(
                argument as Annotations
            )
            // A new package fragment is built on every call; nothing in this branch caches it.
            24 -> return LazyJavaPackageFragment(
                (target as LazyJavaPackageFragmentProvider).a,
                argument as JavaPackage
            )
            // Lists the class names the finder knows in the package that owns the given scope,
            // looked up by that package's fully qualified name.
            25 -> return (target as LazyJavaResolverContext)
                .components.finder.knownClassNamesInPackage(
                    (argument as LazyJavaPackageScope).ownerDescriptor.fqName
                )
            26, 28 -> return refinedSupertypes()
            // Kind 27 refines the type marker taken from the wrapped type. The branch after it
            // builds an object-kind serial descriptor named by target, with no type parameters,
            // whose builder carries the argument's serializer and kind 14.
            27 -> return (target as KotlinTypeRefiner).refineType((argument as LazyWrappedType).c.invoke() as KotlinTypeMarker)
            else -> return buildSerialDescriptor(
                target as String,
                StructureKind.OBJECT,
                *emptyArray<SerialDescriptor>(),
                builder = DescriptorBuilderLambda(argument as ObjectSerializer<*>, 14)
            )
        }
    }
}
