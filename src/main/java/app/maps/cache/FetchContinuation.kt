package app.maps.cache

import kotlin.jvm.internal.Ref

/**
 * Continuation frame for [V3NetworkSource.fetchCatalog]: keeps the source and the
 * Last-Modified holder across its suspension point.
 */
class FetchContinuation(private val outer: V3NetworkSource, completion: mn.c_2) :
    mn.c_2(completion) {
    /**
     * This holds the value the frame was resumed with.
     */
    var result: Any? = null

    var labelBits: Int = 0

    lateinit var owner: V3NetworkSource
    lateinit var ref: Ref.ObjectRef<String?>

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The top bit is ORed in while the lower label bits stay as they were, and fetchCatalog
        // receives this frame in that state.
        this.labelBits = this.labelBits or Int.MIN_VALUE
        // Re-enters fetchCatalog with this frame as its continuation.
        return (outer::fetchCatalog as (kn.d_2<Any?>) -> Any?).invoke(this)
    }
}
