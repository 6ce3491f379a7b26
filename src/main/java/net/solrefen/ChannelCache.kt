/*
 * Gives out a result built over origin and shares one ResponseHolder among callers. If origin.a()
 * is non-null, it is thrown right away. Only the caller whose compare-and-set installs the holder
 * starts the holder's job and returns that job's b. Every other caller returns b from a task
 * started over whatever content holds.
 */
package net.solrefen

import androidx.lifecycle.u0
import app.util3.SuspendLambdaTask
import io.ktor.utils.io.k
import io.ktor.utils.io.n_2
import io.ktor.utils.io.v
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.jvm.internal.d0_2
import vq.b1_2
import vq.o0_2

internal class ChannelCache(val origin: n_2) {
    @Volatile
    private var content: Any? = null

    fun newChannel(): n_2 {
        val scope = b1_2.a
        if (origin.a() != null) {
            throw origin.a()!!
        }

        val cachedContent = d0_2(0)
        cachedContent.a = content
        if (cachedContent.a == null) {
            val responseHolder = ResponseHolder(this)
            cachedContent.a = responseHolder
            // only the caller that installs the holder starts copying; the others read the installed one
            do {
                if (contentUpdater.compareAndSet(this, null, responseHolder)) {
                    val holder = cachedContent.a as ResponseHolder
                    val job = v.c(scope, o0_2.b, u0(holder.owner, holder, null, 13), 2)
                    holder.job = job
                    return job.b as k
                }
            } while (contentUpdater.get(this) == null)
            cachedContent.a = content
        }

        return v.c(scope, null, SuspendLambdaTask(cachedContent, null, 13), 3).b as k
    }

    companion object {
        @JvmField
        val contentUpdater: AtomicReferenceFieldUpdater<ChannelCache, Any> =
            AtomicReferenceFieldUpdater.newUpdater(ChannelCache::class.java, Any::class.java, "content")
    }
}
