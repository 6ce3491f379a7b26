package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TransformLambda(
    private val transform: Any,
    private val mode: Int,
) {

    // Mode 0 maps a single value; any other mode maps the first two entries of an array.
    suspend fun FlowCollector<Any?>.transformElement(element: Any?) {
        when (mode) {

            0 -> {

                @Suppress("UNCHECKED_CAST")
                val lambda = transform as suspend (Any?) -> Any?
                emit(lambda(element))
            }

            else -> {

                // Only indices 0 and 1 are read. A non-array element throws ClassCastException,
                // and an array shorter than two throws ArrayIndexOutOfBoundsException.
                @Suppress("UNCHECKED_CAST")
                emit(
                    (transform as suspend (Any?, Any?) -> Any?).invoke(
                        (element as Array<*>)[0],
                        (element)[1],
                    ),
                )
            }
        }
    }
}
