package app.maps.cache

import android.content.Context
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import org.slf4j.LoggerFactory

abstract class AbstractCacheSource {
    // Which constructor built this instance; the shared fields below hold different objects per kind.
    val kind: Int
    val primary: Any
    val state: Any
    val lazyValue: Any

    constructor(context: Context, ioDispatcher: CoroutineDispatcher) {
        kind = 0
        primary = context
        state = ioDispatcher
        lazyValue = lazy { LoggerFactory.getLogger(AbstractCacheSource::class.java) }
    }

    abstract val fileName: String

    @Throws(IOException::class)
    abstract fun parse(input: InputStream): FetchResult
}
