/*
 * Acts as one zero-argument function object whose result is chosen by kind, with target cast to
 * the type that kind expects; a target of the wrong type throws ClassCastException everywhere
 * except kind 9. Kinds 0 to 9 serve map, routing, feature-flag, chart and activity code, kinds 10
 * to 15 return iterators, and kinds 16 to 28 and all other values handle Kotlin reflection
 * internals. The helpers memberScope, iterator2, describe and runAction switch on the same kind,
 * so each must be reached only from the invoke branches meant for it.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleRegistry
import com.dalsatix.activities.activitiesmenu.ActivityType
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider
import com.dalsatix.mapbox.mapstyles.MapStyleController
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.`MapSourceController$recommendedResultHandler$2$1`
import com.dalsatix.maps.MapUsageReporter
import com.dalsatix.mapviews.behaviors.MapBehavior
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior
import com.dalsatix.services.carservice.MapboxSurfaceListener
import com.dalsatix.settings.MapPacksFeature
import com.dalsatix.statViews.graphStats.ElevationChartStat
import java.lang.reflect.Member
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.reflect.jvm.internal.KPropertyImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KTypeParameterImpl
import kotlin.reflect.jvm.internal.e0
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.CompositePackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * Merged implementation of several Kotlin lambdas, distinguished by [kind].
 */
internal class LambdaDispatcher(
    private val target: Any?,
    private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
  /**
   * Reached only for kinds 23 and 25; 25 takes the else branch and needs a ScopesHolderForClass
   * target.
   */
  private fun memberScope(): MemberScope =
      when (kind) {
        // Returns the member scope of the kotlin.reflect package in the target module.
        23 -> (target as ModuleDescriptor).getPackage(StandardNames.KOTLIN_REFLECT_FQ_NAME).memberScope
        else -> {
          val shfc = target as ScopesHolderForClass<*>
          shfc.b.invoke(shfc.c) as MemberScope
        }
      }

  /**
   * Reached for kinds 10 to 15; kind 15 falls to the else branch and needs an Iterable target.
   */
  private fun iterator2(): Iterator<*> =
      when (kind) {
        10 -> (target as Array<*>).iterator()
        11 -> (target as FloatArray).iterator()
        12 -> (target as DoubleArray).iterator()
        13 -> (target as BooleanArray).iterator()
        14 -> (target as CharArray).iterator()
        else -> (target as Iterable<*>).iterator()
      }

  override fun invoke(): Any? {
    when (kind) {
      0 -> return (target as WaypointDataProvider).customSource
      1 -> return describe()
      // Creates a new handler instance bound to the controller on every call.
      2 -> return `MapSourceController$recommendedResultHandler$2$1`(target as MapSourceController)
      3 -> return describe()
      // Each call returns a separate LifecycleRegistry whose owner is the behavior.
      4 -> return LifecycleRegistry(target as MapBehavior)
      // Kinds 5, 6 and 9 run a side effect in runAction and return Unit as the result.
      5 -> {
        runAction()
        return Unit
      }
      6 -> {
        runAction()
        return Unit
      }
      7 -> {
        val s = (target as MapPacksFeature).mapPacksVariant
        // Lowercasing with the root locale makes the check case-insensitive, so "ON" gives true,
        // while a null variant gives false.
        return s?.lowercase(Locale.ROOT) == "on"
      }
      8 -> return (target as ElevationChartStat).createView()
      9 -> {
        runAction()
        return Unit
      }
      10, 11, 12, 13, 14, 15 -> return iterator2()
      16 -> return (target as KClassImpl<*>).jClass
      17 -> return e0(target as KPackageImpl<*>)
      18 -> {
        val impl = target as KProperty0Impl<*>
        return impl.getDelegateImpl(impl.computeDelegateSource(), null, null)
      }
      // Kinds 19 and 20 differ only in the property cast; both return the computed delegate
      // source, which may be null.
      19, 20 -> {
        val member: Member? = if (kind == 19) {
          (target as KProperty1Impl<*, *>).computeDelegateSource()
        } else {
          (target as KProperty2Impl<*, *, *>).computeDelegateSource()
        }
        return member
      }
      21 -> {
        val impl = target as KPropertyImpl<*>
        return impl.container.findPropertyDescriptor(impl.name, impl.signature)
      }
      22 -> {
        // Each upper bound is wrapped in a KTypeImpl in the same order; no bounds give an empty
        // list.
        val upperBounds: List<KotlinType> = (target as KTypeParameterImpl).descriptor.getUpperBounds()
        return upperBounds.map { KTypeImpl(it) }
      }
      23 -> return memberScope()
      24 -> {
        val anyType: SimpleType = (target as JvmBuiltInsCustomizer).a.getBuiltIns().getAnyType()
        return anyType
      }
      25 -> return memberScope()
      26 -> {
        val descriptor = target as BuiltInAnnotationDescriptor
        return descriptor.a.getBuiltInClassByFqName(descriptor.fqName).getDefaultType()
      }
      27 -> {
        val impl = target as ModuleDescriptorImpl
        // Throws AssertionError naming the module id when g is null, so this kind needs g set
        // beforehand.
        val dependencies = impl.g
            ?: throw AssertionError(
                "Dependencies of module " + impl.id + " were not set before querying module content"
            )
        val allDependencies = dependencies.allDependencies
        impl.assertValid()
        allDependencies.contains(impl)
        for (dependency in allDependencies) {
          dependency.isInitialized
        }
        // The !! makes any dependency whose h is null throw NullPointerException; providers keep
        // the iteration order of allDependencies.
        val list: List<PackageFragmentProvider> = allDependencies.map { it.h!! }
        return CompositePackageFragmentProvider(list, "CompositeProvider@ModuleDescriptor for " + impl.getName())
      }
      28 -> {
        val settings = target as Jsr305Settings
        // Entries come in a fixed order: global level, then an under-migration entry if a
        // migration level exists, then one @annotation:level entry per override; descriptions
        // "warn" and "strict" with no overrides give ["warn", "under-migration:strict"].
        val list = buildList {
          add(settings.globalLevel.description)
          val migrationLevel: ReportLevel? = settings.migrationLevel
          if (migrationLevel != null) {
            add("under-migration:" + migrationLevel.description)
          }
          for (entry in settings.userDefinedLevelForSpecificAnnotation.entries) {
            add("@" + entry.key + ":" + (entry.value as ReportLevel).description)
          }
        }
        return list.toTypedArray()
      }
      else -> {
        // Any other kind expects a JavaRetentionAnnotationDescriptor and returns a one-entry map
        // under RETENTION_ANNOTATION_VALUE, or an empty map when mapping gives null.
        val value: ConstantValue<*>? = JavaAnnotationTargetMapper.mapJavaRetentionArgument(
            (target as JavaRetentionAnnotationDescriptor).getFirstArgument()
        )
        return (if (value != null) mapOf(JavaAnnotationMapper.RETENTION_ANNOTATION_VALUE to value) else null)
            ?: emptyMap<Any, Any>()
      }
    }
  }

  /**
   * Reached for kinds 1 and 3: kind 1 picks the meters or feet style name from the metric setting,
   * and kind 3 appends the file name, so a directory "/files" gives
   * "/files/MapUsageReporter.json".
   */
  private fun describe(): String =
      when (kind) {
        1 -> if ((target as MapStyleController).getConversionUtils().isMetric()) "GaiaTopoRasterMeters" else "GaiaTopoRasterFeet"
        else -> (target as MapUsageReporter).fileUtil.getAppDirPath() + "/MapUsageReporter.json"
      }

  /**
   * Reached for kinds 5, 6 and 9; kind 9 takes the else branch.
   */
  private fun runAction() {
    when (kind) {
      5 -> {
        val behavior = target as RoutePlanningBehavior
        val activities: List<ActivityType>? = behavior.activitiesController.getActivities()
        val type: ActivityType? = activities?.firstOrNull()
        val string = behavior.settingsController.getString(
            behavior.settingsKeys.KEY_LAST_ROUTE_ACTIVITY_SETTING,
            null,
        )
        // A saved last-route activity wins over the first listed activity's id; with neither, no
        // routing options are set.
        val s: String? = if (string == null) type?.getId() else string
        // Snapping defaults to true when unset, and the third setRoutingOptions argument is always
        // false here.
        val z = behavior.settingsController.getBoolean(behavior.settingsKeys.KEY_LAST_ROUTE_SNAP_SETTING, true)
        if (s != null) {
          behavior.setRoutingOptions(s, z, false)
        }
      }
      6 -> (target as MapboxSurfaceListener).locate()
      else -> {
        // Exceptions from the cast or from reportFullyDrawn are caught and ignored, so kind 9
        // still returns Unit.
        try {
          (target as Activity).reportFullyDrawn()
        } catch (e: Exception) {
        }
      }
    }
  }
}
