package app.maps.cache

import android.content.Context
import app.wrapper.j_2
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import lo.o0_2
import org.slf4j.LoggerFactory
import s2.e0_2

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

    constructor(database: e0_2) {
        kind = 1
        primary = database
        state = AtomicBoolean(false)
        // The shared statement is compiled only on its first hand-out, not when the object is
        // built.
        lazyValue = lazy { prepareStatement() }
    }

    constructor(primary: hp.f_2, state: com.android.billingclient.api.o_2, lazyValue: o0_2) {
        kind = 2
        this.primary = primary
        this.state = state
        this.lazyValue = lazyValue
    }

    // Hands out the shared statement if it is free, otherwise compiles a new one.
    open fun getStatement(): j_2 {
        (primary as e0_2).a()
        // Only one caller at a time can hold the shared statement. The compare-and-set claims it,
        // and a caller that loses the race compiles a private statement instead.
        return if ((state as AtomicBoolean).compareAndSet(false, true)) {
            (lazyValue as Lazy<*>).value as j_2
        } else {
            prepareStatement()
        }
    }

    open fun prepareStatement(): j_2 {
        val sql = getSql()
        val database = primary as e0_2
        database.a()
        database.b()
        return database.l().V().M(sql)
    }

    open fun releaseStatement(statement: j_2) {
        // Statements are compared by identity. Only returning the shared one frees it; private
        // statements leave the flag alone.
        if (statement === (lazyValue as Lazy<*>).value) {
            (state as AtomicBoolean).set(false)
        }
    }

    abstract fun getSql(): String

    abstract fun getSerializer(): kp.c_2

    abstract fun getSourceName(): String

    @Throws(IOException::class)
    abstract fun parse(input: InputStream): FetchResult

    override fun toString(): String {
        // Kinds 0 and 1 use the default text, so they never call getSerializer here.
        if (kind != 2) {
            return super.toString()
        }
        return javaClass.simpleName + ": " + getSerializer()
    }
}
