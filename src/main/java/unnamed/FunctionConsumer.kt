/*
 * Wraps a function as a Java Consumer: whatever the case index, the accepted value goes to
 * callback, and callback's result is dropped.
 */
package unnamed

import com.dalsatix.directions.TrackDirectionDownloadResult

import java.util.function.Consumer

/**
 * Adapts a Kotlin function to a [Consumer]. Every [caseIndex] passes the accepted value on to [callback];
 * cases 13 and 14 require a [TrackDirectionDownloadResult].
 */
class FunctionConsumer(
    val caseIndex: Int,
    val callback: (Any?) -> Any?,
) : Consumer<Any?> {

    /**
     * Indexes outside 0 to 25, including negative ones, reach else and behave the same as the
     * listed cases.
     */
    override fun accept(value: Any?) {
        when (caseIndex) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            8 -> callback(value)
            9 -> callback(value)
            10 -> callback(value)
            11 -> callback(value)
            12 -> callback(value)
            // The cast throws for any other type, and for null, before callback runs; case 14 does
            // the same.
            13 -> callback(value as TrackDirectionDownloadResult)
            14 -> callback(value as TrackDirectionDownloadResult)
            15 -> callback(value)
            16 -> callback(value)
            17 -> callback(value)
            18 -> callback(value)
            19 -> callback(value)
            20 -> callback(value)
            21 -> callback(value)
            22 -> callback(value)
            23 -> callback(value)
            24 -> callback(value)
            25 -> callback(value)
            else -> callback(value)
        }
    }
}
