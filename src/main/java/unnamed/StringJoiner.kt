package unnamed

/**
 * Joins strings for the unit formatter; the form [ErrorLogger] also holds is its.
 */
object StringJoiner {

    @JvmStatic
    fun join(first: String?, second: String?, third: String?): String =
        ErrorLogger.concatThreeStrings(first, second, third)
}
