package unnamed

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext

/**
 * Converts this string to a [BigDecimal] number, or returns `null` if this string is not a valid number.
 */
@SinceKotlin("1.2")
fun String.toBigDecimalOrNull(): BigDecimal? = try {
    // The pattern screens malformed input first, and the catch still returns null for anything the
    // pattern admits but BigDecimal rejects.
    if (NumberPatterns.regex.matches(this)) BigDecimal(this) else null
} catch (e: NumberFormatException) {
    null
}

/**
 * Converts this string to a [BigDecimal] number using the specified [mathContext], or returns `null` if this string
 * is not a valid number.
 */
@SinceKotlin("1.2")
fun String.toBigDecimalOrNull(mathContext: MathContext): BigDecimal? = try {
    // The context rounds the parsed value, so with precision 3 the string "1.2345" becomes 1.23.
    if (NumberPatterns.regex.matches(this)) BigDecimal(this, mathContext) else null
} catch (e: NumberFormatException) {
    null
}

/**
 * Converts this string to a [BigInteger] number in decimal system, or returns `null` if this string has
 * an invalid format.
 */
@SinceKotlin("1.2")
fun String.toBigIntegerOrNull(): BigInteger? = toBigIntegerOrNull(10)

/**
 * Parses this string as a [BigInteger] number in the given [radix], or returns `null`
 * if this string has an invalid format.
 */
@SinceKotlin("1.2")
fun String.toBigIntegerOrNull(radix: Int): BigInteger? {
    // An out-of-range radix throws instead of returning null.
    kotlin.text.CharsKt.checkRadix(radix)
    val length = this.length
    when (length) {
        0 -> return null
        // A lone character must be a digit, so "-" by itself yields null.
        1 -> if (kotlin.text.CharsKt.digitOf(get(0), radix) < 0) return null
        else -> {
            // A leading minus is accepted and every following character must be a digit, so "-ff"
            // in radix 16 gives -255 while "+1" is rejected.
            val start = if (get(0) == '-') 1 else 0
            for (i in start until length) {
                if (kotlin.text.CharsKt.digitOf(get(i), radix) < 0) return null
            }
        }
    }
    return BigInteger(this, kotlin.text.CharsKt.checkRadix(radix))
}

/**
 * Parses this string as a [Double] number and returns the result
 * or `null` if this string has an invalid format.
 */
@SinceKotlin("1.1")
public fun String.toDoubleOrNull(): Double? = try {
    if (NumberPatterns.regex.matches(this)) toDouble() else null
} catch (e: NumberFormatException) {
    null
}

/**
 * Parses this string as a [Float] number and returns the result
 * or `null` if this string has an invalid format.
 */
@SinceKotlin("1.1")
public fun String.toFloatOrNull(): Float? = try {
    if (NumberPatterns.regex.matches(this)) toFloat() else null
} catch (e: NumberFormatException) {
    null
}
