/*
 * Standalone helpers, compiled into a class named StaticHelpers for Java callers. None of them
 * holds state of its own, but several write into the set, map or builder passed in.
 */
@file:JvmName("StaticHelpers")

package unnamed

import android.net.Uri
import android.util.Log
import ch.qos.logback.classic.db.names.ColumnName
import ch.qos.logback.classic.db.names.DBNameResolver
import com.google.protobuf.CodedOutputStream
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.layers.generated.RasterLayer
import com.mapbox.maps.extension.style.layers.generated.SkyLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import kotlin.math.cos
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

/**
 * Because this is a HashSet, duplicates and repeated nulls collapse, so the set grows by zero to
 * four entries.
 */
fun addAllStrings(set: HashSet<String?>, s1: String?, s2: String?, s3: String?, s4: String?) {
    set.add(s1)
    set.add(s2)
    set.add(s3)
    set.add(s4)
}

fun getBooleanFlag(field: Flags.BooleanFlagField, flags: Int, description: String?): Boolean {
    return field.get(flags)
}

/**
 * Example: factor 2, value 3, offset 1 and b 14 give 14 / 7 = 2. A zero denominator yields
 * Infinity or NaN, not an exception.
 */
fun divideByLinear(factor: Double, value: Double, offset: Double, b: Double): Double {
    return b / (factor * value + offset)
}

/**
 * Example: numerator 10, factor 2, value 3 and denominator 2 give (10 − 6) / 2 = 2.
 */
fun solveLinearTerm(factor: Double, value: Double, numerator: Double, denominator: Double): Double {
    return (numerator - factor * value) / denominator
}

/**
 * Example: base 10, minuend 5, subtrahend 3 and scale 2 give 10 − 4 = 6.
 */
fun subtractScaledDifference(minuend: Double, subtrahend: Double, scale: Double, base: Double): Double {
    return base - (minuend - subtrahend) * scale
}

fun permissionStateName(permissionGrantState: Int): String {
    // Codes 1 to 4 have names. Any other code yields the four-letter text "null", not a null
    // reference.
    return when (permissionGrantState) {
        1 -> "PERMISSION_GRANTED"
        2 -> "PERMISSION_DENIED"
        3 -> "LOCATION_PERMISSIONS_MISSING_MANIFEST"
        4 -> "ERROR"
        else -> "null"
    }
}

/**
 * True for 2, 4 and any unmapped code, which is exactly the negation of
 * isGrantedOrManifestMissing.
 */
fun isOtherPermissionResult(permissionGrantState: Int): Boolean {
    return permissionGrantState != 1 && permissionGrantState != 3
}

fun isGrantedOrManifestMissing(permissionGrantState: Int): Boolean {
    return permissionGrantState == 1 || permissionGrantState == 3
}

/**
 * True only for 4 and for codes outside 1 to 4.
 */
fun isUnknownPermissionResult(permissionGrantState: Int): Boolean {
    return permissionGrantState != 1 && permissionGrantState != 2 && permissionGrantState != 3
}

/**
 * An angle of 0 gives offset − amplitude, and an angle of π gives offset + amplitude.
 */
fun cosineOffset(angleRadians: Double, amplitude: Double, offset: Double): Double {
    return offset - cos(angleRadians) * amplitude
}

fun multiplyAdd(a: Double, b: Double, c: Double, d: Double): Double {
    return a * b * c + d
}

fun hashCombine(categoryHashValue: Int, hashValue: Int, n: Int): Int {
    // Int.hashCode returns the Int itself, so this computes (categoryHashValue + hashValue) × n,
    // which wraps on Int overflow.
    return (categoryHashValue.hashCode() + hashValue) * n
}

fun sizeOfUInt32Fields(value: Int, size1: Int, size2: Int, size3: Int): Int {
    // Adds the varint length of value, read as unsigned 32-bit (127 takes 1 byte, 128 takes 2), to
    // the three sizes given.
    return CodedOutputStream.computeUInt32SizeNoTag(value) + size1 + size2 + size3
}

fun scaleAndOffset(value: Int, zoomLevel: Int, mapSize: Int, tileSize: Int, offset: Int): Int {
    // All arithmetic is Int, and the multiplication runs before the truncating division. Example:
    // value 3, zoomLevel 1, mapSize 256, tileSize 512 and offset 10 give 1024 / 512 + 10 = 12.
    return (value + zoomLevel) * mapSize / tileSize + offset
}

fun hashCombineString(separator: String, num: Int, categoryId: Int): Int {
    return (separator.hashCode() + num) * categoryId
}

fun mapCharAt(s: CharSequence, i: Int, function: (Char) -> Any?): Any? {
    return function.invoke(s[i])
}

/** Returns the element [i] positions from the end of [list]. */
fun <T> getFromEnd(list: List<T>, i: Int): T {
    // With size 5 and i = 1 this reads index 4, the last element. With i = 0 it reads past the end
    // and throws IndexOutOfBoundsException.
    return list[list.size - i]
}

fun appendRasterLayerError(layer: RasterLayer, builder: StringBuilder, prefix: String, exception: RuntimeException, suffix: String): String {
    // Returns the layer id alone, not the built text. The builder receives id, prefix, message and
    // suffix in that order.
    builder.append(layer.layerId).append(prefix).append(exception.message).append(suffix)
    return layer.layerId
}

fun appendSkyLayerError(layer: SkyLayer, builder: StringBuilder, prefix: String, exception: RuntimeException, suffix: String): String {
    builder.append(layer.layerId).append(prefix).append(exception.message).append(suffix)
    return layer.layerId
}

fun appendSymbolLayerError(layer: SymbolLayer, builder: StringBuilder, prefix: String, exception: RuntimeException, suffix: String): String {
    builder.append(layer.layerId).append(prefix).append(exception.message).append(suffix)
    return layer.layerId
}

fun appendClassName(c: Class<*>, builder: StringBuilder, suffix: String): String {
    // Returns the whole builder contents, including anything it held before this call.
    builder.append(c.getName()).append(suffix)
    return builder.toString()
}

fun appendObjectClassName(obj: Any, builder: StringBuilder, suffix: String): String {
    builder.append(obj.javaClass.getName()).append(suffix)
    return builder.toString()
}

fun joinWithInts(prefix: String, num1: Int, separator: String, num2: Int, suffix: String): String {
    return StringBuilder(prefix).append(num1).append(separator).append(num2).append(suffix).toString()
}

fun joinWithLong(prefix: String, num: Long, suffix: String): String {
    return StringBuilder(prefix).append(num).append(suffix).toString()
}

fun joinWithUri(prefix: String, uri: Uri): String {
    return StringBuilder(prefix).append(uri).toString()
}

fun concatWithInt(part1: String, part2: String, num: Int, part3: String): String {
    return part1 + part2 + num + part3
}

fun sequenceIterator(sequence: Sequence<*>, sequenceName: String, boundary: (Any?) -> Any?, boundaryName: String): Iterator<*> {
    return sequence.iterator()
}

fun putTwoEntries(num1: Int, map: HashMap<String, Int?>, key1: String, num2: Int, key2: String) {
    // If key1 equals key2, num2 replaces num1.
    map[key1] = num1
    map[key2] = num2
}

fun appendColumnName(resolver: DBNameResolver, column: ColumnName, builder: StringBuilder, suffix: String) {
    builder.append(resolver.getColumnName(column)).append(suffix)
}

fun logStyleProperty(styleSheet: StyleInterface, sourceId: String, property: String, errorMessage: String?, tag: String) {
    // A null errorMessage is concatenated as the text "null".
    Log.e(tag, errorMessage + styleSheet.getStyleSourceProperty(sourceId, property))
}
