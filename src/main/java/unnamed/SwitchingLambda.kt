/*
 * Runs one of many Function1 bodies, picked by the integer `switch`, and casts both the captured
 * `this` object and the argument to the types that body expects. Related cases are routed to
 * shared helpers: getPackageFragment, resolveKotlinType, applyMapBehavior, loadObservedUrl and
 * updateItems. Each helper tests `switch` again to pick its variant, so a case number must agree
 * between invoke and the helper it reaches. A captured object or argument of the wrong type fails
 * with ClassCastException at the first cast.
 */
package unnamed

import android.view.View
import android.widget.Button
import com.mapbox.geojson.Point
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior
import com.dalsatix.routing.TurnByTurnRoutingService
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment
import com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.saveObjectFragments.adapters.MapSourceInfoAdapter
import com.dalsatix.services.carservice.screen.MapScreen
import com.dalsatix.services.carservice.screen.MenuScreen
import com.dalsatix.settings.DevicesPreference
import com.dalsatix.settings.ProgressPreference
import com.dalsatix.statViews.MapStatContainer
import com.dalsatix.util.UnitUtils
import java.lang.reflect.Method
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.child
import kotlin.reflect.jvm.internal.impl.load.java.lazy.copyWithNewDefaultTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.isObjectMethodInInterface
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.findValueForMostSpecificFqname
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.utils.SmartSet
import okhttp3.Cookie

// Several lambda bodies in one class: `switch` picks the body, `this` is the captured object.
class SwitchingLambda(val `this`: Any, val `switch`: Int) : Function1<Any?, Any?> {

  /**
   * Returns the body's value for cases that compute one and Unit for the rest; an argument of the
   * wrong type fails at the cast in its branch.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
      when (`switch`) {
          0 -> this.applyMapBehavior(p1 as MainMapBehavior)
          1 -> this.loadObservedUrl(p1 as String?)
          2 -> this.updateItems(p1 as List<*>)
          3 -> this.updateItems(p1 as List<*>)
          // The inner switch tests the same value again, so here it always takes the 4 branch and
          // stores the number as the fragment's parent folder id.
          4 -> {
              val size = (p1 as Number).toLong()
              when (`switch`) {
                  4 -> (`this` as ParentFolderSelectionFragment).parentFolderId = size
                  else -> {
                      `this` as ProgressPreference
                      `this`.rightLabelText = UnitUtils.getFileSizeString(size / 1024)
                      `this`.hideProgress()
                  }
              }
          }
          // The button is enabled exactly when the observed value is non-null.
          5 -> (`this` as Button).isEnabled = p1 != null
          6 -> (`this` as MapScreen).invalidate()
          7 -> this.loadObservedUrl(p1 as String?)
          8 -> this.loadObservedUrl(p1 as String?)
          // Here the inner switch takes the else branch: the size is divided by 1024 with integer
          // division before formatting, e.g. 5000 becomes 4, and then the progress indicator is
          // hidden.
          9 -> {
              val size = (p1 as Number).toLong()
              when (`switch`) {
                  4 -> (`this` as ParentFolderSelectionFragment).parentFolderId = size
                  else -> {
                      `this` as ProgressPreference
                      `this`.rightLabelText = UnitUtils.getFileSizeString(size / 1024)
                      `this`.hideProgress()
                  }
              }
          }
          10 -> this.applyMapBehavior(p1 as MainMapBehavior)
          // Two cookies match when their names and paths are equal; domain and value are not
          // compared.
          11 -> return (p1 as Cookie).name == (`this` as Cookie).name && p1.path == `this`.path
          // Prints a self-reference as a placeholder, so a collection that contains itself does
          // not recurse forever in toString.
          12 -> return if (p1 === `this`) "(this Collection)" else p1.toString()
          13 -> return (`this` as AbstractMap<Any?, Any?>).toString(p1 as Map.Entry<Any?, Any?>)
          14 -> return (`this` as TypeReference).asString(p1 as KTypeProjection)
          // Compares the argument with the captured class and returns the Boolean result.
          15 -> return p1 == `this` as KClass<*>
          16 -> return this.getPackageFragment(p1 as FqName)
          17 -> return this.resolveKotlinType(p1 as ModuleDescriptor)
          18 -> return (`this` as ModuleDescriptorImpl).f.compute(`this`, p1 as FqName, `this`.c)
          // Keeps non-synthetic methods; for enum classes it also drops values and valueOf, while
          // non-enum classes keep every non-synthetic method.
          19 -> return !(p1 as Method).isSynthetic && ((`this` as ReflectJavaClass).isEnum && !`this`.isEnumValuesOrValueOf(p1) || !`this`.isEnum)
          20 -> return findValueForMostSpecificFqname(p1 as FqName, (`this` as NullabilityAnnotationStatesImpl).states)
          21 -> return JavaAnnotationMapper.mapOrResolveJavaAnnotation(p1 as JavaAnnotation, (`this` as LazyJavaAnnotations).a, `this`.c)
          22 -> {
              // A type parameter missing from the map yields null; otherwise its position is
              // offset by c, e.g. c = 2 and index 1 give 3.
              val index = (`this` as LazyJavaTypeParameterResolver).d[p1 as JavaTypeParameter] as Int?
              return if (index == null) null else LazyJavaTypeParameterDescriptor(copyWithNewDefaultTypeQualifiers(child(`this`.a, `this`), `this`.b.annotations), p1, `this`.c + index.toInt(), `this`.b)
          }
          // A method passes only when the captured predicate accepts it and it is not an Object
          // method redeclared in an interface.
          23 -> return ((`this` as ClassDeclaredMemberIndex).b.invoke(p1 as JavaMethod) as Boolean) && !isObjectMethodInInterface(p1)
          24 -> {
              val descriptor = `this` as LazyJavaClassDescriptor
              return LazyJavaClassMemberScope(descriptor.j, descriptor, descriptor.jClass, descriptor.i != null, descriptor.q)
          }
          // Maps a callable to the type of its parameter at this parameter's index, so the
          // callable needs at least index + 1 parameters.
          25 -> return (p1 as CallableMemberDescriptor).valueParameters[(`this` as ValueParameterDescriptor).index].type
          // Adds the element and falls through to return Unit.
          26 -> (`this` as SmartSet<Any?>).add(p1)
          27 -> return this.resolveKotlinType(p1 as ModuleDescriptor)
          28 -> return this.resolveKotlinType(p1 as ModuleDescriptor)
          else -> return this.getPackageFragment(p1 as FqName)
      }
      // Reached only by branches that perform a side effect without returning a value.
      return Unit
  }

  fun getPackageFragment(it: FqName): PackageFragmentDescriptorImpl? {
    when (`switch`) {
        // Case 16 builds an empty fragment for any name without a lookup, so it never returns
        // null.
        16 -> return EmptyPackageFragmentDescriptor((`this` as NotFoundClasses).b, it)
        else -> {
            val provider = `this` as AbstractDeserializedPackageFragmentProvider
            // A package that is found is initialized with the provider's components before it is
            // returned; an unknown name yields null.
            return provider.findPackage(it)?.apply { initialize(provider.components) }
        }
    }
  }

  fun resolveKotlinType(module: ModuleDescriptor): KotlinType {
    // Case 17 yields an invariant array of the module's String type and case 27 the primitive
    // array for the captured primitive, e.g. INT gives IntArray; any other case ignores the module
    // and returns the captured type unchanged.
    return when (`switch`) {
        17 -> module.builtIns.getArrayType(Variance.INVARIANT, (`this` as KotlinBuiltIns).stringType)
        27 -> module.builtIns.getPrimitiveArrayKotlinType(`this` as PrimitiveType)
        else -> `this` as KotlinType
    }
  }

  fun applyMapBehavior(m: MainMapBehavior) {
    when (`switch`) {
        // Zooms first and only then tells the planning behavior that the tutorial zoom has ended.
        0 -> {
            m.zoomToRouteTutorialEnd()
            (`this` as RoutePlanningBehavior).onRouteTutorialEndZoomed()
        }
        else -> {
            // Takes over the map's three stat views and hides each one, skipping any that are
            // null; the overlay root is copied without changing its visibility.
            val container = `this` as MapStatContainer
            container.statsViewContainer = m.statsViewContainer
            container.statsViewIndicator = m.statsViewIndicator
            container.statsView = m.statsView
            container.statsView?.visibility = View.GONE
            container.statsViewContainer?.visibility = View.GONE
            container.statsViewIndicator?.visibility = View.GONE
            container.mapOverlayRootView = m.mapOverlayRootView
        }
    }
  }

  fun loadObservedUrl(url: String?) {
    when (`switch`) {
        1 -> {
            val service = `this` as TurnByTurnRoutingService
            // Instructions play only when verbal instructions are on, text-to-speech is ready and
            // the URL is non-null; otherwise the update is dropped.
            if (service.verbalInstructionsEnabled()) {
                if (service.ttsInitialized && url != null) {
                    service.playInstructions(url)
                }
            }
        }
        // Case 7 ignores the URL and only redraws the menu screen.
        7 -> (`this` as MenuScreen).invalidate()
        else -> {
            val viewState = `this` as DevicesPreference
            viewState.log.info("observed url from webview viewmodel")
            // Nothing loads while the hub view is hidden; when tokens exist, a fixed page loads
            // instead of the observed URL.
            viewState.binding.let { b ->
                if(b.deviceHubView.visibility == View.VISIBLE) {
                    if (!viewState.viewModel.hasTokens()) {
                        b.deviceHubView.loadUrl(url)
                    } else {
                        b.deviceHubView.loadUrl("https://hub.example")
                    }
                }

            }
        }
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun updateItems(it: List<*>) {
    when(`switch`){
        // Case 2 passes the list to the adapter's submitList; the element type is not checked.
        2 -> (`this` as MapSourceInfoAdapter).submitList(it as List<Nothing>)
        else -> {
          val fragment = `this` as MapDownloadOptionsFragment
          // Only map-download items recalculate tile counts; other item types leave the counts
          // unchanged.
          if (fragment.viewModel.itemType == UserSaveableObjectType.MAPDOWNLOAD) {
            // Uses list entries 3 and 1 as the two bounding points, so the list needs at least
            // four elements, with Point values at those positions.
            fragment.viewModel.tileCountsPerZoom = fragment.mapDownloadCreationUtils.calculateDownloadTileCountsFromBounds(
                    it[3] as Point,
                    it[1] as Point,
                    fragment.viewModel.resolution,
                    fragment.viewModel.highestMaxZoom)
            // Refreshes the totals after the per-zoom counts change.
            fragment.viewModel.updateTileAndSizeCounts()
          }
        }
    }
  }
}
