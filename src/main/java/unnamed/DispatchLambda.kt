/*
 * Routes one argument through behavior chosen by an integer kind, casting the two captured values
 * to whatever types that kind's branch expects. invoke handles most kinds inline and hands groups
 * of kinds to helper methods: list updates for 6–9, XML node writing for 12 and for any unmatched
 * kind, serial descriptor building for 16 and 17, and plugin work for 18 and 19. Each helper
 * switches on the same kind again, so the kind fixed at construction must agree with both the
 * argument type and the captured types, or a cast throws ClassCastException. Side-effect kinds
 * return Unit, and the others return what they compute.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import android.view.WindowMetrics
import androidx.arch.core.util.Function
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.window.embedding.SplitRule
import com.mikepenz.aboutlibraries.util.getStringResourceByName
import com.dalsatix.activities.GaiaLinkResolver
import com.dalsatix.activities.lorrirex.LorriRexFragment
import com.dalsatix.activities.lorrirex.LorriRexTypeAdapter
import com.dalsatix.activities.mapmenu.MapPresetListAdapter
import com.dalsatix.activities.mapmenu.MapPresetRecyclerSection
import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection
import com.dalsatix.activities.mapmenu.OverlaySearchFragment
import com.dalsatix.databinding.FragmentMapPresetSelectionBinding
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.migrations.RivtIdSharedPreferencesMigration
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter
import com.dalsatix.util.RasterReader
import java.util.Date
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import ly.iterative.itly.Event
import ly.iterative.itly.Plugin
import org.gdal.gdal.Band
import org.redundent.kotlin.xml.Node
import org.redundent.kotlin.xml.formatDate

/**
 * Single-argument function whose body is selected by [kind]; [primary] and [secondary] are the captured values.
 */
class DispatchLambda(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : (Any?) -> Any? {
    /**
     * Each branch returns directly; Unit is the result of every kind that runs only for its
     * effects.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0: primary is a MediatorLiveData and secondary a Kotlin function, and the
            // mapped argument becomes the live data's value; assigning value must happen on the
            // main thread.
            0 -> {
                (primary as MediatorLiveData<Any?>).value =
                    (secondary as ((Any?) -> Any?))(p1)
                return Unit
            }
            // Kind 1 works like kind 0, but secondary is an androidx arch Function and is applied
            // with apply.
            1 -> {
                (primary as MediatorLiveData<Any?>).value =
                    (secondary as Function<Any?, Any?>).apply(p1)
                return Unit
            }
            // Kind 2 compiles primary's SQL on the given database, binds its arguments, and
            // returns whatever secondary computes from the compiled statement.
            2 -> {
                val db = p1 as SupportSQLiteDatabase
                val stmt = primary as SqlStatement
                val compiled = db.compileStatement(stmt.sql)
                for ((idx, value) in stmt.bindArgs.withIndex()) {
                    // SQLite bind positions are 1-based, so the argument at index 0 binds at
                    // position 1.
                    val position = idx + 1
                    when (value) {
                        // Only these five cases bind anything; a value of any other type matches
                        // none of them and binds nothing at its position.
                        null -> compiled.bindNull(position)
                        is Long -> compiled.bindLong(position, value)
                        is Double -> compiled.bindDouble(position, value)
                        is String -> compiled.bindString(position, value)
                        is ByteArray -> compiled.bindBlob(position, value)
                    }
                }
                return (secondary as (SupportSQLiteProgram) -> Any?)(compiled)
            }
            // Kind 3 checks primary's split rule against the window metrics passed as the
            // argument, with secondary as the Context.
            3 -> return (primary as SplitRule).checkParentMetrics(
                secondary as Context,
                p1 as WindowMetrics,
            )
            // Kind 4 looks up a string resource whose name is the argument followed by secondary;
            // for example, argument "title_" and secondary "map" give the name "title_map".
            4 -> return (primary as Context).getStringResourceByName(
                StringFormatter.stringBuilderOf(p1 as String).append(secondary as String).toString(),
            )
            5 -> {
                val segments = (primary as Uri).pathSegments
                // Segment 1 is read unconditionally, so the URI needs at least two path segments
                // or this throws IndexOutOfBoundsException.
                val index = segments[1]
                val handler = secondary as GaiaLinkResolver
                // A numeric segment, as in "/x/123", is taken as a hike id and launched as 123L.
                if (TextUtils.isDigitsOnly(index)) {
                    handler.hikeSearchUriHandler.launchHike(index.toLong())
                } else if (index.equals("poi", true)) {
                    handler.getPermalink(segments, 2)?.let { handler.hikeSearchUriHandler.launchPoiOsmObject(it) }
                } else if (index.equals("trail", true)) {
                    handler.getPermalink(segments, 2)?.let { handler.hikeSearchUriHandler.launchTrailOsmObject(it) }
                } else if (segments.size == 2) {
                    handler.getPermalink(segments, 1)?.let { handler.hikeSearchUriHandler.launchCountryOsmObject(it) }
                } else if (segments.size == 3) {
                    handler.getPermalink(segments, 1)?.let { handler.hikeSearchUriHandler.launchStateOsmObject(it) }
                } else {
                    handler.getPermalink(segments, 1)?.let { handler.hikeSearchUriHandler.launchOtherOsmObject(it) }
                }
                return Unit
            }
            // Kinds 6–9 all take a list and share onListChanged, which switches on kind again.
            6, 7, 8, 9 -> {
                onListChanged(p1 as List<*>)
                return Unit
            }
            // Kind 10 hands the download result and the captured location to a runnable of kind 17
            // on the main activity's UI thread, so the follow-up runs there whichever thread
            // delivered the result.
            10 -> {
                val model = primary as ElementViewModel
                val activity = model.app.mainActivity
                val download = p1 as TrackDirectionDownloadResult
                val location = secondary as Location
                activity.runOnUiThread(TwoArgDispatchRunnable(model, 17, download, location))
                return Unit
            }
            // Kind 11 receives the update's success flag. Only on success is markCompleted called,
            // with secondary as its Runnable; on failure, an error is logged and the migration is
            // not marked.
            11 -> {
                if (p1 as Boolean) {
                    val migration = primary as RivtIdSharedPreferencesMigration
                    migration.log.info("rivtId migration succeeded")
                    migration.markCompleted(secondary as Runnable)
                } else {
                    (primary as RivtIdSharedPreferencesMigration).log.error(
                        "rivtId migration failed -- updateUserProfile call failed",
                    )
                }
                return Unit
            }
            12 -> {
                writeXmlEntry(p1 as Node)
                return Unit
            }
            // Kind 13 returns the captured function alone when its name equals the requested name.
            // Otherwise it returns the methods found by that name in the member scope, followed by
            // those found in its supertypes.
            13 -> {
                val desired = p1 as Name
                val descriptor = primary as SimpleFunctionDescriptor
                return if (descriptor.name == desired) {
                    listOf(descriptor)
                } else {
                    val member = secondary as LazyJavaClassMemberScope
                    member.searchMethodsByNameWithoutBuiltinMagic(desired) +
                        member.searchMethodsInSupertypesWithoutBuiltinMagic(desired)
                }
            }
            // Kind 14 forwards the argument, together with the type from secondary's entry, to
            // forceWarning and returns its result.
            14 -> return (primary as AbstractSignatureParts).forceWarning(
                p1,
                (secondary as TypeQualifierEntry).type,
            )
            // Kind 15 builds one qualifier entry per type argument of the argument's type, or
            // returns null.
            15 -> {
                val entry = p1 as TypeQualifierEntry
                val builder = primary as AbstractSignatureParts
                // When raw type arguments are skipped, a type that can be viewed as flexible and
                // then as raw yields null, so its arguments get no entries.
                if (builder.skipRawTypeArguments) {
                    val type = entry.type
                    val rawType = if (type == null) {
                        null
                    } else {
                        val context = secondary as TypeSystemContext
                        context.asFlexibleType(type)?.let { context.asRawType(it) }
                    }
                    if (rawType != null) {
                        return null
                    }
                }
                // A null type, a missing constructor or missing parameters also make the result
                // null.
                val type = entry.type
                val qualifiers = if (type == null) {
                    null
                } else {
                    val context = secondary as TypeSystemContext
                    context.typeConstructor(type)?.let { constructor ->
                        context.getParameters(constructor)?.let { parameters ->
                            val arguments = context.getArguments(type)
                            // zip pairs parameters with arguments by position and stops at the
                            // shorter list, so unmatched items on either side are dropped.
                            parameters.zip(arguments).map { (parameter, argument) ->
                                if (context.isStarProjection(argument)) {
                                    // A star projection has no concrete type, so its entry carries
                                    // a null type and inherits the parent's default qualifiers
                                    // unchanged.
                                    TypeQualifierEntry(null, entry.defaultQualifiers, parameter)
                                } else {
                                    val argumentType = context.getType(argument)
                                    // A concrete argument merges its own qualifiers into the
                                    // parent's defaults, which carries qualifiers down through
                                    // nested arguments.
                                    TypeQualifierEntry(
                                        argumentType,
                                        builder.extractAndMergeDefaultQualifiers(argumentType, entry.defaultQualifiers),
                                        parameter,
                                    )
                                }
                            }
                        }
                    }
                }
                return qualifiers
            }
            // Kinds 16 and 17 fill a serial descriptor builder: 16 for a sealed class and 17 for
            // an enum.
            16, 17 -> {
                buildDescriptor(p1 as ClassSerialDescriptorBuilder)
                return Unit
            }
            // Kinds 18 and 19 act on each plugin: 18 validates an event, and 19 calls primary with
            // the plugin and an event.
            18, 19 -> {
                applyToPlugin(p1 as Plugin)
                return Unit
            }
        }
        // Any kind outside 0–19 reaches this line, and writeXmlEntry then writes loc and lastmod
        // rather than raster attributes.
        writeXmlEntry(p1 as Node)
        return Unit
    }

    fun onListChanged(list: List<*>) {
        when (kind) {
            // Kind 6 submits to the type adapter and, only for a non-empty list, waits for
            // animations before running a kind-1 reset action on the fragment.
            6 -> {
                (primary as LorriRexTypeAdapter as ListAdapter<Any?, *>).submitList(list)
                if (list.isNotEmpty()) {
                    val fragment = secondary as LorriRexFragment
                    fragment.waitForAnimationsToFinish(NewsletterFieldResetAction(fragment, 1))
                }
            }
            // Kind 7 submits with a kind-1 commit callback over the binding, which ListAdapter
            // runs once the new list has been applied.
            7 -> {
                (primary as MapPresetListAdapter as ListAdapter<Any?, *>).submitList(
                    list,
                    SwitchRunnable(secondary as FragmentMapPresetSelectionBinding, 1),
                )
            }
            // Kind 8 stores a copy made by toList, so later changes to the incoming list don't
            // reach the section, then invalidates the adapter.
            8 -> {
                (primary as MapPresetRecyclerSection).mapPresetList = list.toList()
                (secondary as SeparatedRecyclerViewAdapter).invalidate()
            }
            else -> {
                // Any other kind, which is 9 when reached through invoke, stores the incoming list
                // itself without copying it.
                val section = primary as MapSourceRecyclerSection
                section.sourceList = list as List<Any?>
                (secondary as OverlaySearchFragment).adapter.invalidate()
            }
        }
    }

    /**
     * Kind 12 writes raster dimensions and block size attributes. Every other kind writes a loc
     * child and, when secondary is non-null, a lastmod child.
     */
    fun writeXmlEntry(node: Node) {
        when (kind) {
            12 -> {
                // Raster size comes from the warped dataset, while block size comes from the
                // band's own dimensions.
                val dataset = (primary as RasterReader).warpedDataset
                node.attribute("RasterXSize", dataset.rasterXSize)
                node.attribute("RasterYSize", dataset.rasterYSize)
                node.attribute("DataType", "Byte")
                val band = secondary as Band
                node.attribute("BlockXSize", band.xSize)
                node.attribute("BlockYSize", band.ySize)
                return
            }
        }
        // For kinds other than 12, primary must be the location string; a null Date in secondary
        // leaves out lastmod.
        node("loc", primary as String)
        (secondary as Date?)?.run {
            node("lastmod", formatDate(this))
        }
    }

    /**
     * Kind 16 describes a sealed class as a type name plus a contextual value; any other kind
     * describes an enum with one object element per constant.
     */
    fun buildDescriptor(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            16 -> {
                builder.element("type", String.serializer().descriptor)
                val serializer = primary as SealedClassSerializer<*>
                // The value descriptor is named after the base class; for example, a base class
                // Shape gives "kotlinx.serialization.Sealed<Shape>".
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                    ) {
                        // The subclass descriptors are added by calling
                        // SealedSubclassDescriptorsLambda with secondary's serializer array and
                        // 12.
                        SealedSubclassDescriptorsLambda(secondary as Array<KSerializer<*>>, 12)(this)
                    },
                )
                builder.annotations = serializer.b
                return
            }
        }
        // Each value in a becomes an element of its own name, whose object descriptor's serial
        // name is secondary plus that name; for example, secondary "Color" and value RED give
        // "Color.RED".
        for (value in (primary as EnumSerializer<*>).a) {
            val fullName = "${secondary as String}.${value.name}"
            builder.element(value.name, buildSerialDescriptor(fullName, StructureKind.OBJECT))
        }
    }

    fun applyToPlugin(plugin: Plugin) {
        // Kind 18 adds a response to secondary's list only when it is non-null and invalid, so
        // null or valid responses are dropped. Any other kind calls primary with the plugin and
        // the event.
        when (kind) {
            18 -> {
                val response = plugin.validate(primary as Event)
                if (response != null && !response.valid) {
                    (secondary as MutableList<Any?>).add(response)
                }
            }
            else -> {
                (primary as ((Any?, Any?) -> Any?))(
                    plugin,
                    secondary as Event,
                )
            }
        }
    }
}
