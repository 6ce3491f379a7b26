/*
 * Small helpers: arithmetic on numbers and on commons-math matrix and vector entries, string and
 * StringBuilder concatenation, map and JSON updates, a canvas restore and a settings lookup. They
 * share no state except defaultIndices, which copyFirstElements reads. Every other helper except
 * isMetricUnits works only on its arguments.
 */
@file:JvmName("MiscUtils")

package unnamed

import android.graphics.Canvas
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.dalsatix.MapApplication
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import org.apache.commons.math3.linear.Array2DRowRealMatrix
import org.apache.commons.math3.linear.ArrayRealVector
import java.util.Locale

/**
 * Looks the setting up from the application singleton's settings controller on every call instead
 * of caching it.
 */
fun isMetricUnits(): Boolean = MapApplication.getInstance().settingsController.metricUnits()

/**
 * Example: value 2, factor 3, divisor 4, offset 1 gives 6 / 4 + 1 = 2.5. A zero divisor yields
 * infinity or NaN.
 */
fun scaleDivideOffset(value: Double, factor: Double, divisor: Double, offset: Double): Double =
    (value * factor) / divisor + offset

fun concatStrings(first: String, second: String): String = first + second

fun decrementIndex(index: Int): Int {
    // Index 0 is rejected with NullPointerException; any other index, e.g. 5, returns 4.
    if (index == 0) throw kotlin.NullPointerException()
    return index - 1
}

fun copyFirstElements(count: Int): IntArray {
    // A negative count fails here, and a count above the eight entries of defaultIndices fails in
    // arraycopy. For example, count 3 yields [1, 2, 3].
    val result = IntArray(count)
    System.arraycopy(defaultIndices, 0, result, 0, count)
    return result
}

fun valuesEqual(index: Int, other: Int): Boolean {
    // Same rule as decrementIndex: index 0 throws before any comparison is made.
    if (index == 0) throw kotlin.NullPointerException()
    return index == other
}

fun absoluteDifference(value: Double, other: Double): Double =
    kotlin.math.abs(kotlin.math.abs(value) - other)

fun linearMap(value: Double, origin: Double, scale: Double, offset: Double): Double =
    (value - origin) * scale + offset

fun matrixEntryScaled(
    matrix: Array2DRowRealMatrix,
    row: Int,
    column: Int,
    scale: Double,
    offset: Double,
): Double = matrix.getEntry(row, column) * scale + offset

fun vectorEntrySquaredPlus(vector: ArrayRealVector, index: Int, addend: Double): Double {
    val entry = vector.getEntry(index)
    // Entry -3 with addend 1 gives 9 + 1 = 10. An index outside the vector throws.
    return entry * entry + addend
}

fun vectorEntryScaled(
    vector: ArrayRealVector,
    index: Int,
    scale: Double,
    offset: Double,
): Double {
    val entry = vector.getEntry(index)
    return entry * scale + offset
}

fun jsonSubString(element: JsonElement, expression: String): Double? =
    element.asString.toDouble()

fun firstIndexFromEnd(list: ArrayList<*>, fromEnd: Int): Any? =
    list[list.size - fromEnd]

fun appendLayerError(
    layer: CircleLayer,
    builder: StringBuilder,
    prefix: String,
    ex: RuntimeException,
    suffix: String,
): String {
    builder.append(layer.layerId)
    builder.append(prefix)
    builder.append(ex.message)
    builder.append(suffix)
    // Returns the layer id, not the built text; the message stays in the caller's builder.
    return layer.layerId
}

fun concatWithInt(prefix: String, number: Int, suffix: String): String =
    StringBuilder(prefix).append(number).append(suffix).toString()

fun concatTwo(first: String, second: String): String = first + second

fun concatFive(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String,
): String = StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

fun appendObject(builder: StringBuilder, value: Any?, separator: String): String {
    // Mutates the caller's builder and returns its whole contents, not just the appended part.
    builder.append(value)
    builder.append(separator)
    return builder.toString()
}

fun appendBoolean(builder: StringBuilder, value: Boolean, separator: String): String {
    builder.append(value)
    builder.append(separator)
    return builder.toString()
}

fun toLowerWithLocale(
    locale: Locale,
    localeExpression: String,
    text: String,
    targetLocale: Locale,
    resultExpression: String,
): String = text.lowercase(targetLocale)

fun newBuilderWithCapacity(capacity: Int, text: String): StringBuilder =
    StringBuilder(capacity).append(text)

fun builderWithLong(text: String, value: Long, suffix: String): StringBuilder =
    StringBuilder(text).append(value).append(suffix)

fun builderOfThree(first: String, second: String, third: String): StringBuilder =
    StringBuilder(first).append(second).append(third)

fun builderOfFive(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String,
): StringBuilder =
    StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

fun builderWithTypeMarker(text: String, marker: SimpleTypeMarker, suffix: String): StringBuilder =
    StringBuilder(text).append(marker).append(suffix)

fun putNewListInLinkedMap(
    map: LinkedHashMap<Any?, ArrayList<Any?>>,
    key: Any?,
): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    // Any list already stored under key is replaced, and in a LinkedHashMap that key keeps its
    // original position.
    map[key] = list
    return list
}

fun putNewListInMap(map: MutableMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map[key] = list
    return list
}

// The marker arguments only delimit an inlined finally block for the compiler.
fun restoreCanvasState(finallyStartMarker: Int, canvas: Canvas, count: Int, finallyEndMarker: Int) {
    // Pops every save made after the save count reached count, dropping nested canvas state in one
    // call.
    canvas.restoreToCount(count)
}

fun addDoubleProperty(value: Double?, obj: JsonObject, key: String) {
    // A null value throws NullPointerException, and an existing property under key is replaced.
    obj.addProperty(key, value!!)
}

/**
 * val fixes only the reference: the entries stay writable, and copyFirstElements copies whatever
 * they hold when it runs.
 */
val defaultIndices = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
