/*
 * Small standalone helpers that build strings with StringBuilder or concatenation and compute
 * fixed arithmetic forms. Other helpers turn small integer codes into names or indices and add
 * Kotlin null checks around Mapbox expression builders and iterators. The rest create Dagger
 * providers wrapped in DoubleCheck. No state is shared, so each call depends only on its
 * arguments.
 */
package unnamed

import com.google.protobuf.DescriptorProtos
import com.mapbox.bindgen.RecordUtils
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.FillExtrusionLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.dalsatix.ActivityComponentImpl
import com.dalsatix.ApplicationComponentImpl
import dagger.internal.DoubleCheck
import java.io.File
import java.util.Locale
import java.util.regex.Matcher
import javax.inject.Provider
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.Intrinsics

@Suppress("FunctionName")
fun appendStringField(
    value: String?,
    builder: StringBuilder,
    suffix: String?,
) {
    // RecordUtils formats the value; a null suffix is appended as the text "null".
    builder.append(RecordUtils.fieldToString(value))
    builder.append(suffix)
}

/**
 * For example, (2.0, 3.0, 1.0, 0.5) gives 6.0 + 1.0 + 0.5 = 7.5.
 */
@Suppress("FunctionName")
fun mulAddAddDouble(value: Double, multiplier: Double, initial: Double, addend: Double): Double =
    value * multiplier + initial + addend

/**
 * For example, (2, 3, 1, 4) gives (6 + 1) * 4 = 28; Int overflow wraps around without an error.
 */
@Suppress("FunctionName")
fun mulAddScaleInt(value: Int, multiplier: Int, initial: Int, scale: Int): Int =
    (value * multiplier + initial) * scale

/**
 * Codes 1 to 8 map to fixed names; any other code, 0 included, returns the text "null", not a null
 * reference.
 */
@Suppress("FunctionName")
fun getDimensionTypeName(type: Int): String = when (type) {
    1 -> "UNKNOWN"
    2 -> "HORIZONTAL_DIMENSION"
    3 -> "VERTICAL_DIMENSION"
    4 -> "LEFT"
    5 -> "RIGHT"
    6 -> "TOP"
    7 -> "BOTTOM"
    8 -> "BASELINE"
    else -> "null"
}

/**
 * Same table as getDimensionTypeName, but an unlisted code throws NullPointerException.
 */
@Suppress("FunctionName")
fun getDimensionTypeNameOrThrow(value: Int): String = when (value) {
    1 -> "UNKNOWN"
    2 -> "HORIZONTAL_DIMENSION"
    3 -> "VERTICAL_DIMENSION"
    4 -> "LEFT"
    5 -> "RIGHT"
    6 -> "TOP"
    7 -> "BOTTOM"
    8 -> "BASELINE"
    else -> throw NullPointerException()
}

/**
 * Maps 1 to 5 onto 0 to 4, so 3 gives 2; any other value throws NullPointerException.
 */
@Suppress("FunctionName")
fun toZeroBasedIndex(value: Int): Long = when (value) {
    1 -> 0L
    2 -> 1L
    3 -> 2L
    4 -> 3L
    5 -> 4L
    else -> throw NullPointerException()
}

/**
 * For example, (2.0, 3.0, 1.0, 7.0) gives 7.0 / 7.0 = 1.0; a zero divisor gives Infinity or NaN,
 * not an exception.
 */
@Suppress("FunctionName")
fun mulAddDivideDouble(value: Double, multiplier: Double, initial: Double, divisor: Double): Double =
    (value * multiplier + initial) / divisor

/**
 * For example, (5, 2, 4, 1) gives (5 - 2) * 4 + 1 = 13.
 */
@Suppress("FunctionName")
fun scaleOffsetFloat(offset: Float, scale: Float, value: Float, multiplier: Float): Float =
    (offset - scale) * value + multiplier

@Suppress("FunctionName")
fun parseFloatGroup(matcher: Matcher, group: Int, name: String): Float {
    val value = matcher.group(group)
    // A group that took no part in the match is null here and throws NullPointerException with
    // name in the message.
    Intrinsics.checkNotNullExpressionValue(value, name)
    // Text that is not a float throws NumberFormatException.
    return java.lang.Float.parseFloat(value)
}

/**
 * Int form of scaleOffsetFloat; overflow wraps around.
 */
@Suppress("FunctionName")
fun scaleOffsetInt(offset: Int, scale: Int, value: Int, multiplier: Int): Int =
    (offset - scale) * value + multiplier

@Suppress("FunctionName")
fun newExpressionBuilder(args: Array<Expression>?, name: String, expression: String): Expression.ExpressionBuilder {
    // A null args fails here with name in the message; the builder itself gets only the expression
    // operator.
    Intrinsics.checkNotNullParameter(args, name)
    return Expression.ExpressionBuilder(expression)
}

@Suppress("FunctionName")
fun buildExpression(init: (Expression.Builder.() -> Unit)?, name: String, expression: String): Expression {
    // The check comes before the !! below, so a null init fails with a message naming name.
    Intrinsics.checkNotNullParameter(init, name)
    val builder: Expression.Builder = Expression.ExpressionBuilder(expression)
    // init adds the arguments to the builder before build is called.
    init!!.invoke(builder)
    return builder.build()
}

/**
 * Indexes the message types of protobuf's descriptor.proto in declaration order; an index out of
 * range throws IndexOutOfBoundsException.
 */
@Suppress("FunctionName")
fun getMessageTypeDescriptor(index: Int): Any =
    DescriptorProtos.getDescriptor().messageTypes.get(index)

@Suppress("FunctionName")
fun describeFillExtrusionLayer(
    layer: FillExtrusionLayer,
    builder: StringBuilder,
    separator: String?,
    e: RuntimeException,
    suffix: String?,
): String {
    // Builds id, separator, message and suffix, so a layer "water" with ": ", "bad" and "." adds
    // "water: bad."; a missing message is added as "null".
    builder.append(layer.layerId)
    builder.append(separator)
    builder.append(e.message)
    builder.append(suffix)
    // Returns the id so the caller can use it after logging.
    return layer.layerId
}

@Suppress("FunctionName")
fun describeFillLayer(
    layer: FillLayer,
    builder: StringBuilder,
    separator: String?,
    e: RuntimeException,
    suffix: String?,
): String {
    // Same layout as describeFillExtrusionLayer.
    builder.append(layer.layerId)
    builder.append(separator)
    builder.append(e.message)
    builder.append(suffix)
    return layer.layerId
}

/**
 * Drops endTrim characters from the end, so "abcdef" with endTrim 2 and startIndex 1 gives "bcd";
 * a startIndex past length minus endTrim throws.
 */
@Suppress("FunctionName")
fun substringTrimmed(string: String, endTrim: Int, startIndex: Int): String =
    string.substring(startIndex, string.length - endTrim)

/**
 * A null file becomes "null", and a File shows its path.
 */
@Suppress("FunctionName")
fun concatFile(prefix: String, file: File?): String =
    prefix + file

@Suppress("FunctionName")
fun concatFileSuffix(prefix: String, file: File?, suffix: String?): String =
    prefix + file + suffix

/**
 * A null value is added as "null".
 */
@Suppress("FunctionName")
fun concatObject(prefix: String, value: Any?): String =
    prefix + value

@Suppress("FunctionName")
fun concatString(prefix: String, suffix: String?): String =
    prefix + suffix

@Suppress("FunctionName")
fun concatStringChar(prefix: String, suffix: String?, char: Char): String =
    prefix + suffix + char

/**
 * Returns everything in builder, not only the new parts: "x=" with 1.5 and "m" gives "x=1.5m".
 */
@Suppress("FunctionName")
fun appendDoubleAndString(builder: StringBuilder, indent: Double, output: String?): String =
    builder.append(indent).append(output).toString()

@Suppress("FunctionName")
fun appendStringAndChar(builder: StringBuilder, indent: String?, output: Char): String =
    builder.append(indent).append(output).toString()

@Suppress("FunctionName")
fun formatLocalized(args: Array<Any?>, size: Int, locale: Locale, format: String, expression: String): String {
    // copyOf(size) cuts off or pads with nulls, so size 2 with three args formats only the first
    // two.
    val result = String.format(locale, format, *args.copyOf(size))
    Intrinsics.checkNotNullExpressionValue(result, expression)
    return result
}

/**
 * Returns the builder so callers can keep appending, e.g. "(", 3, ", ", 4, ")" builds "(3, 4)".
 */
@Suppress("FunctionName")
fun buildIntPairString(prefix: String, first: Int, separator: String?, second: Int, suffix: String?): StringBuilder =
    StringBuilder(prefix)
        .append(first)
        .append(separator)
        .append(second)
        .append(suffix)

@Suppress("FunctionName")
fun iteratorOf(iterable: Iterable<*>?, iterableName: String, block: Function1<*, *>?, blockName: String): Iterator<*> {
    // Both arguments are null-checked, each error naming its parameter, before the iterator is
    // returned.
    Intrinsics.checkNotNullParameter(iterable, iterableName)
    Intrinsics.checkNotNullParameter(block, blockName)
    return iterable!!.iterator()
}

/**
 * DoubleCheck builds the instance on the first get and returns that same instance afterwards.
 */
@Suppress("FunctionName")
fun createDependencyProvider(component: ApplicationComponentImpl, id: Int): Provider<Any> = DoubleCheck.provider(
    DependencyProvider<Any>(component, id)
)

/**
 * Like createDependencyProvider, but it also passes the activity component.
 */
@Suppress("FunctionName")
fun createSwitchingProvider(
    component: ApplicationComponentImpl,
    activityComponent: ActivityComponentImpl,
    id: Int,
): Provider<Any> = DoubleCheck.provider(
    SwitchingProvider<Any>(component, activityComponent, id)
)

// noImpl() always throws, so the exception is never actually returned
@Suppress("FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun noImplException(): KotlinNothingValueException = kotlinx.coroutines.flow.noImpl()

/**
 * Long form of appendStringField.
 */
@Suppress("FunctionName")
fun appendLongField(
    value: Long,
    builder: StringBuilder,
    suffix: String?,
) {
    builder.append(RecordUtils.fieldToString(value))
    builder.append(suffix)
}

// Throws unless the value is null.
fun Any?.requireNull() {
    if (this != null) {
        // A non-null receiver fails with a ClassCastException that has no message.
        throw ClassCastException()
    }
}
