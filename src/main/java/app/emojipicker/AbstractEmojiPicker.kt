/*
 * Abstract base with one untyped data field whose role depends on the constructor used: a string
 * list, a name-to-values map, a TypeRef, a ServiceHost, an AnnotationSet or a grid template of int
 * rows. Each interface method casts data to the type it needs, so only the methods that match the
 * stored role work and the others fail on the cast. The header methods pass every value through
 * onValueAdded and every new name through onNewNameAdded. The grid builder combines the template
 * with the emojis, views and listener that a subclass supplies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.emojipicker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.emoji2.emojipicker.EmojiView
import app.config.ComponentConfig
import app.errors.ErrorInfo
import app.headers.IgnoreCaseMap
import app.headers.ValuesBuilder
import app.measurement.EventLog
import app.measurement.ServiceComponent
import app.measurement.ServiceHost
import app.measurement.WorkScheduler
import app.reflect.annotations.AnnotationOwner
import app.reflect.annotations.AnnotationSet
import app.reflect.literals.Visitor
import app.reflect.names.ClassIdentifier
import app.reflect.names.SymbolName
import app.reflect.receivers.TypedReceiver
import app.reflect.types.TypeRef
import app.reflect.visitors.ArgumentVisitor
import app.reflect.visitors.ArrayValueVisitor
import app.tasks2.DispatchTask
import com.google.android.gms.common.internal.c0_2
import java.util.Collections
import kotlin.jvm.internal.Intrinsics

abstract class EmojiPickerParametric :
    ArrayValueVisitor,
    ServiceComponent,
    ValuesBuilder,
    AnnotationOwner,
    TypedReceiver {

    /**
     * Public and mutable, so it can be set after the no-arg constructor, for example to the grid
     * template that getTemplate reads.
     */
    @JvmField
    var data: Any? = null

    /**
     * Kind 2 gives the map used by the header methods, and kind 5 gives u_2. Any other kind gives
     * the ArrayList that add and flush require.
     */
    constructor(kind: Int) {
        data = when (kind) {
            2 -> IgnoreCaseMap()
            5 -> kotlin.collections.u_2<Any?>()
            else -> ArrayList<Any?>()
        }
    }

    /**
     * reportReceiverNull(0) always throws IllegalArgumentException for parameter receiverType, so
     * the NullPointerException after it is never reached.
     */
    constructor(type: TypeRef?) {
        if (type == null) {
            reportReceiverNull(0)
            throw NullPointerException()
        }
        data = type
    }

    constructor(host: ServiceHost) {
        c0_2.h(host)
        data = host
    }

    /**
     * Stores the value as given, including null.
     */
    constructor(value: Any?) {
        data = value
    }

    constructor(annotations: AnnotationSet?) {
        if (annotations == null) {
            reportAnnotationsNull(0)
            throw NullPointerException()
        }
        data = annotations
    }

    /**
     * Leaves data null, so getTemplate and every casting method fail until data is assigned.
     */
    constructor()

    override fun accept(visitor: Visitor) {}

    open fun onResumeHook() {}

    open fun onDetachHook() {}

    override fun errorInfo(): ErrorInfo {
        throw NullPointerException()
    }

    /**
     * Builds one horizontal row per template entry and one EmojiView per index. Index 0 gives an
     * empty placeholder, and index i of 1 or more shows getEmojis()[i - 1]. For example, the row
     * [0, 1, 3] gives a blank cell, emoji 0 and emoji 2.
     */
    open fun populateEmojiGrid() {
        getTemplate().forEach {
            val rowItem = LinearLayout(getContext())
            rowItem.orientation = LinearLayout.HORIZONTAL
            rowItem.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )

            it.forEach { i ->
                val emoji =
                    if (i == 0) EmojiView(getContext(), null)
                    else EmojiView(getContext(), null).also { newEmojiView ->
                        // Internal member of the emoji picker module.
                        newEmojiView.willDrawVariantIndicator = false
                        newEmojiView.emoji = getEmojis()[i - 1]
                        newEmojiView.setOnClickListener(getOnClickListener())
                        // Only cells with index 1 post DispatchTask(view, 10). It runs later from
                        // the container's queue, and a template that holds 1 several times posts
                        // once per cell.
                        if (i == 1) {
                            getContainer().post(
                                DispatchTask(newEmojiView, 10),
                            )
                        }
                    }
                // Every cell copies the anchor view's current size. If the anchor has not been
                // laid out yet, both values are 0.
                emoji.layoutParams = ViewGroup.LayoutParams(
                    (getAnchorView().width),
                    (getAnchorView().height),
                )

                rowItem.addView(emoji)
            }
            // Rows are appended in template order and existing children are kept, so a second call
            // adds a second grid.
            getContainer().addView(rowItem)
        }
    }

    /**
     * onValueAdded runs before the lookup, so the hook sees the value before onNewNameAdded fires
     * for a new name.
     */
    open fun addHeaderValue(name: String, value: String) {
        onValueAdded(value)
        val values = getOrCreateValues(name)
        values.add(value)
    }

    /**
     * getOrPut creates and stores a list only for a missing name, so onNewNameAdded fires once per
     * name. data must be a mutable map.
     */
    open fun getOrCreateValues(name: String): MutableList<String> {
        return (data as MutableMap<String, MutableList<String>>).getOrPut(
            name,
            defaultValue = {
                ArrayList<String>().also { onNewNameAdded(name) }
            },
        )
    }

    /**
     * Returns null both when the name is absent and when its list is empty.
     */
    open fun getFirstValue(name: String): String? {
        return getValues(name)?.firstOrNull()
    }

    open fun getValues(name: String): List<String>? {
        return (data as Map<String, List<String>>)[name]
    }

    abstract fun getContext(): Context

    abstract fun getOnClickListener(): View.OnClickListener

    abstract fun getColumnCount(): Int

    abstract fun getRowCount(): Int

    abstract fun getContainer(): LinearLayout

    abstract fun getAnchorView(): View

    override fun componentContext(): Context {
        throw NullPointerException()
    }

    /**
     * A null template goes to Intrinsics.throwUninitializedPropertyAccessException, which throws
     * naming "template". Non-array data fails on the cast.
     */
    open fun getTemplate(): Array<IntArray> {
        val template = data as Array<IntArray>?
        if (template == null) {
            Intrinsics.throwUninitializedPropertyAccessException("template")
            throw NullPointerException()
        }
        return template
    }

    abstract fun getEmojis(): List<CharSequence>

    open fun onNewNameAdded(name: String) {}

    override fun componentConfig(): ComponentConfig {
        throw NullPointerException()
    }

    open fun onValueAdded(value: String) {}

    abstract fun applyValues(values: Array<out String>)

    /**
     * Requires data to be a ServiceHost. ServiceHost.checkActive runs on the scheduler before the
     * scheduler's own check.
     */
    open fun checkScheduler() {
        val scheduler = (data as ServiceHost).scheduler
        ServiceHost.checkActive(scheduler)
        scheduler.checkScheduler()
    }

    override fun onNestedAnnotation(classId: ClassIdentifier): ArgumentVisitor? {
        return null
    }

    override fun onEnumEntry(classId: ClassIdentifier, entryName: SymbolName) {}

    /**
     * Collections.unmodifiableSet gives a read-only view, so later changes to the map still show
     * through it.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> {
        val entries = (data as Map<String, List<String>>).entries
        return Collections.unmodifiableSet(entries)
    }

    /**
     * A null value makes reportAnnotationsNull(1) throw IllegalStateException saying
     * getAnnotations must not return null.
     */
    override fun getAnnotations(): AnnotationSet {
        val annotations = data as AnnotationSet?
        if (annotations == null) {
            reportAnnotationsNull(1)
            throw NullPointerException()
        }
        return annotations
    }

    /**
     * A null value makes reportReceiverNull(1) throw IllegalStateException naming getType.
     */
    override fun getType(): TypeRef {
        val type = data as TypeRef?
        if (type == null) {
            reportReceiverNull(1)
            throw NullPointerException()
        }
        return type
    }

    /**
     * The name entry is created first, even for an empty list. Every value then passes
     * onValueAdded before the whole batch is added.
     */
    override fun addValues(name: String, values: List<String>) {
        val collection: MutableCollection<String> = getOrCreateValues(name)
        for (e: String in values) {
            onValueAdded(e)
        }
        collection.addAll(values)
    }

    /**
     * Items that are not strings are dropped silently. data must be the ArrayList from the default
     * kind.
     */
    override fun add(item: Any?) {
        if (item is String) (data as ArrayList<String>).add(item)
    }

    /**
     * Passes a copy of the collected strings without clearing the list, so each later flush sends
     * the earlier items again.
     */
    override fun flush() = applyValues((data as ArrayList<String>).toTypedArray())

    override fun eventLog(): EventLog {
        throw NullPointerException()
    }

    override fun scheduler(): WorkScheduler {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun reportAnnotationsNull(index: Int) {
            val format = if (index != 1) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            // The parameter message has three %s slots and the method message has two, so the
            // array size follows the chosen format.
            val args = arrayOfNulls<Any>(if (index != 1) 3 else 2)
            args[0] = if (index != 1) {
                "annotations"
            } else {
                "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            args[1] = if (index != 1) {
                "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                "getAnnotations"
            }
            if (index != 1) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (index != 1) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun reportReceiverNull(index: Int) {
            val format = if (index != 1 && index != 2) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (index != 1 && index != 2) 3 else 2)
            args[0] = if (index != 1 && index != 2) {
                "receiverType"
            } else {
                "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }
            // args[1] holds the method name for indices 1 and 2, and the class name for all other
            // indices.
            if (index != 1) {
                args[1] = if (index != 2) {
                    "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                } else {
                    "getOriginal"
                }
            } else {
                args[1] = "getType"
            }
            if (index != 1 && index != 2) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (index != 1 && index != 2) IllegalArgumentException(message) else IllegalStateException(message)
        }
    }
}
