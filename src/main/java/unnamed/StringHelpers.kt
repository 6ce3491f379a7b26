package unnamed

import android.os.Bundle
import org.slf4j.Logger

/**
 * String building and bundle checks shared by generated and decompiled-style code; the forms
 * [ErrorLogger] also holds are its.
 */
object StringHelpers {

    /**
     * Whether [bundle] holds [key]; the bundle first gets the class loader of [argsClass] so that
     * parcelables in it can be read.
     */
    @JvmStatic
    fun bundleContainsKey(argsClass: Class<*>, bundle: Bundle, key: String): Boolean =
        ErrorLogger.bundleContainsKey(argsClass, bundle, key)

    @JvmStatic
    fun logError(message: String, subject: Any?, logger: Logger) {
        logger.error(message + subject)
    }

    @JvmStatic
    fun concatInt(text: String, number: Int): String = ErrorLogger.concatInt(text, number)

    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    @JvmStatic
    fun concatThreeStrings(first: String?, second: String?, third: String?): String =
        ErrorLogger.concatThreeStrings(first, second, third)

    @JvmStatic
    fun builderOf(first: String?, second: String?): StringBuilder = ErrorLogger.newBuilderTwoStrings(first, second)

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String =
        ErrorLogger.appendTwoStrings(builder, first, second)
}
