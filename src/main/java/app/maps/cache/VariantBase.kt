package app.maps.cache

import org.slf4j.LoggerFactory
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base of the network map source catalog fetchers: context holds the IO dispatcher the fetch runs
 * on, and state a lazily created logger.
 */
abstract class VariantBase {

    // tag discriminator
    val kind: Int

    // variant-specific fields
    var context: Any? = null
    var state: Any? = null

    // ── Variant: IO ──────────────────────────────────────────────────────
    // context: CoroutineDispatcher,  state: lazily created logger
    constructor(ioDispatcher: CoroutineDispatcher) {
        this.kind = 0
        this.context = ioDispatcher
        this.state = lazy { LoggerFactory.getLogger(VariantBase::class.java) }
    }

    abstract suspend fun fetchCatalog(): Any?
}
