package app.maps.cache

import android.content.Context
import android.content.IntentFilter
import android.util.SparseIntArray
import android.view.MenuItem
import androidx.appcompat.app.e0_2
import androidx.appcompat.app.i0_2
import app.network.protocol.j_2
import o.q_2
import org.slf4j.LoggerFactory
import s0.a_2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each constructor sets kind and decides what context and state hold. The typed accessors below
 * cast those fields, so using one on an instance built by another constructor throws
 * ClassCastException.
 */
abstract class VariantBase {

    // tag discriminator
    val kind: Int

    // variant-specific fields
    var context: Any? = null
    var state: Any? = null

    // ── Variant: Span cache ──────────────────────────────────────────────────────
    // context: SparseIntArray,  state: SparseIntArray
    constructor() : super() {
        this.kind = 2
        this.context = SparseIntArray()
        this.state = SparseIntArray()
    }
    /**
     * Valid only for kind 2, where context holds a SparseIntArray.
     */
    private val cacheContext: SparseIntArray get() = this.context as SparseIntArray

    // ── Variant: Receiver ──────────────────────────────────────────────────────
    // context: e0_2?,  state: i0_2
    constructor(host: i0_2?) {
        this.kind = 1
        this.state = host
    }
    /**
     * Valid only for kind 1. The receiver lives in context and the host in state.
     */
    private val receiverHost: i0_2 get() = this.state as i0_2
    private val receiver: e0_2? get() = this.context as e0_2?

    // ── Variant: Text and flag ──────────────────────────────────────────────────────
    // context: String?,  state: Boolean?
    constructor(text: String?, flag: Boolean?) {
        this.kind = 6
        this.context = text
        this.state = flag
    }

    // ── Variant: IO ──────────────────────────────────────────────────────
    // context: CoroutineDispatcher,  state: lazily created logger
    constructor(ioDispatcher: CoroutineDispatcher) {
        this.kind = 0
        this.context = ioDispatcher
        this.state = lazy { LoggerFactory.getLogger(VariantBase::class.java) }
    }

    // ── Variant: Menu wrapper ──────────────────────────────────────────────────────
    // context: Context,  state: wrapped menu items, created on first use
    constructor(context: Context?) {
        this.kind = 5
        this.context = context
    }

    // ── Variant: Header value ──────────────────────────────────────────────────────
    // context: String,  state: List<j_2>
    constructor(content: String, parameters: List<j_2>) {
        this.kind = 4
        this.context = content
        this.state = parameters
    }
    private val content: String get() = this.context as String
    private val parameters: List<j_2> get() = this.state as List<j_2>

    // ── Variant: List ──────────────────────────────────────────────────────
    // context: null,  state: ArrayList<e9.o_2>
    constructor(count: Int) {
        this.kind = 3
        val list = ArrayList<e9.o_2>()
        for (i in 0..<count) {
            list.add(e9.o_2())
        }
        this.state = list
    }

    abstract fun applyTo(filter: e9.c_2)

    abstract fun createFilter(): IntentFilter

    abstract suspend fun fetchCatalog(): Any?

    fun findParameterValue(name: String): String? {
        // Names match case-insensitively, and the first match wins if a name repeats.
        val parameter = this.parameters.firstOrNull { it.a.equals(name, ignoreCase = true) }
        return parameter?.b
    }

    abstract fun getLoadCount(): Int

    abstract fun loadValue(name: String): Any?

    abstract fun measureItem(index: Int): Int

    abstract fun onDestroy()

    abstract fun onInit()

    abstract fun onPause()

    abstract fun onResume()

    abstract fun onStart()

    abstract fun onStop()

    fun register() {
        // Any earlier receiver is dropped first, so repeated calls never leave two registrations.
        this.unregisterReceiver()
        val filter = this.createFilter()
        // With no actions nothing is registered, and the earlier receiver has already been
        // removed.
        if (filter.countActions() == 0) {
            return
        }
        if (this.receiver == null) {
            this.context = e0_2(this)
        }
        this.receiverHost.p.registerReceiver(this.receiver, filter)
    }

    fun unregisterReceiver() {
        val r = this.receiver
        if (r != null) {
            // Unregistering a receiver that is not registered raises IllegalArgumentException. It
            // is ignored, and the reference is still cleared.
            try {
                this.receiverHost.p.unregisterReceiver(r)
            } catch (_: IllegalArgumentException) {
            }
            this.context = null
        }
    }

    /**
     * Only kind 4 has a custom text form. Other kinds use the default.
     */
    override fun toString(): String = when (this.kind) {
        4 -> {
            // content followed by "; name=value" per parameter, quoting values that need it
            val base = this.content
            val params = this.parameters
            if (params.isEmpty()) {
                base
            } else {
                // The capacity allows 3 extra chars per parameter for "; " and "=". Quoting can
                // exceed this, and the builder then grows.
                val sb = StringBuilder(base.length + params.sumOf { it.a.length + it.b.length + 3 }).apply {
                    append(base)
                    for (param in params) {
                        append("; ")
                        append(param.a)
                        append("=")
                        val v = param.b
                        // Empty values are always quoted, so they show as "". Other values are
                        // quoted only when they contain a char from fm.k.a and are not already
                        // correctly quoted.
                        if (v.isEmpty() || !(isQuoted(v) || v.none { it in fm.k.a })) {
                            append(quoteValue(v))
                        } else {
                            append(v)
                        }
                    }
                }
                sb.toString()
            }
        }
        else -> super.toString()   // Object.toString()
    }

    // True when the value is wrapped in quotes and every inner quote is escaped.
    private fun isQuoted(_v: String): Boolean {
        val v = _v
        // Anything shorter than 2 chars, or not starting and ending with a quote, counts as
        // unquoted.
        if (v.length < 2 || v[0] != '"' || v[v.lastIndex] != '"') {
            return false
        }
        var last = 1
        while (true) {
            // The last char is a quote and last never passes lastIndex, so indexOf always finds a
            // quote here.
            val next = v.indexOf('"', last)
            if (next == v.lastIndex) {
                return true
            }
            var backslashCount = 0
            var i = next - 1
            // This walk stops at the opening quote at index 0 at the latest, so i never goes
            // negative.
            while (v[i] == '\\') {
                backslashCount++
                i--
            }
            // An even backslash count means the quote is not escaped, so `"a"b"` fails while
            // `"a\"b"` passes.
            if (backslashCount % 2 == 0) {
                return false
            }
            last = next + 1
            if (last >= v.length) {
                return true
            }
        }
    }

    /**
     * Tab, CR, LF, quote and backslash are escaped. For example, a"b becomes "a\"b".
     */
    private fun quoteValue(value: String): String = buildString {
        append('"')
        for (char in value) {
            when (char) {
                '\t' -> append("\\t")
                '\n' -> append("\\n")
                '\r' -> append("\\r")
                '"' -> append("\\\"")
                '\\' -> append("\\\\")
                else -> append(char)
            }
        }
        append('"')
    }

    /**
     * This packs items 0..itemCount-1 into lines of containerSize and returns the zero-based line
     * of item itemCount. With sizes 3, 3 and container 4, itemCount 1 gives 1.
     */
    fun countLines(itemCount: Int, containerSize: Int): Int {
        var lineCount = 0
        var currentLineSize = 0
        val targetItemSize = this.measureItem(itemCount)
        for (i in 0..<itemCount) {
            val itemSize = this.measureItem(i)
            val newLineSize = currentLineSize + itemSize
            // A line filled exactly closes, and the next item starts a fresh line.
            if (newLineSize == containerSize) {
                lineCount++
                currentLineSize = 0
            } else if (newLineSize > containerSize) {
                // An overflowing item opens the next line and becomes its first content.
                lineCount++
                currentLineSize = itemSize
            } else {
                currentLineSize = newLineSize
            }
        }
        // The target item starts a new line when it does not fit in the space left.
        if (currentLineSize + targetItemSize > containerSize) {
            lineCount++
        }
        return lineCount
    }

    /**
     * Returns the space used before item itemCount on its line. With sizes 2, 1, target 1 and
     * container 4, this gives 3. It gives 0 when the target starts a line.
     */
    fun leadingGap(itemCount: Int, containerSize: Int): Int {
        val targetItemSize = this.measureItem(itemCount)
        // A target as wide as the container fills its own line, so nothing comes before it.
        if (targetItemSize == containerSize) {
            return 0
        }
        var currentLineSize = 0
        for (i in 0..<itemCount) {
            val itemSize = this.measureItem(i)
            val newLineSize = currentLineSize + itemSize
            if (newLineSize == containerSize) {
                currentLineSize = 0
            } else if (newLineSize > containerSize) {
                currentLineSize = itemSize
            } else {
                currentLineSize = newLineSize
            }
        }
        return if (currentLineSize + targetItemSize > containerSize) 0 else currentLineSize
    }

    fun clearCache() {
        this.cacheContext.clear()
    }

    /**
     * Items that are not a_2 pass through unchanged. Each a_2 maps to one cached wrapper, so the
     * same item always returns the same wrapper.
     */
    fun wrapMenuItem(item: MenuItem?): MenuItem? {
        if (item !is a_2) {
            return item
        }
        // The cache is created on first use with capacity 0.
        if (this.state == null) {
            this.state = a0.l_2<a_2, MenuItem>(0)
        }
        val cache = this.state as a0.l_2<a_2, MenuItem>
        val cached = cache.get(item)
        return if (cached != null) {
            cached
        } else {
            val newItem = q_2(this.context as Context, item)
            cache.put(item, newItem)
            newItem
        }
    }

    companion object {
        @JvmStatic
        fun progressFraction(value: Int, min: Int, range: Int): Float {
            return com.google.android.gms.internal.play_billing.i_2.h(
                (value - min).toFloat() / range.toFloat(),
                0.0f,
                1.0f
            )
        }
    }
}
