package unnamed

/**
 * Builds the search repository's permalinks; the form [ErrorLogger] also holds is its.
 */
object StringFormatter {

    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String =
        ErrorLogger.concatThreeStrings(first, second, third)
}
