/*
 * Runs one of two ComputableLiveData jobs chosen by taskType: 0 recomputes and posts the value,
 * any other number marks the data invalid.
 */
package unnamed

import androidx.lifecycle.ComputableLiveData

internal class ComputableLiveDataTask(private val liveData: ComputableLiveData<Any?>, private val taskType: Int) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                var computed: Boolean
                // Repeats when a value was computed but invalid was set again meanwhile, since
                // that invalidation's refresh may have found computing taken and skipped its work.
                do {
                    if (this.liveData.computing.compareAndSet(false, true)) {
                        var value: Any? = null
                        computed = false
                        try {
                            // Recomputes until invalid stays false, folding invalidations that
                            // arrive mid-compute into one pass; only the last value is posted.
                            while (this.liveData.invalid.compareAndSet(true, false)) {
                                value = this.liveData.compute()
                                computed = true
                            }
                            if (computed) {
                                this.liveData.liveData.postValue(value)
                            }
                        } finally {
                            this.liveData.computing.set(false)
                        }
                    } else {
                        computed = false
                    }
                } while (computed && this.liveData.invalid.get())
            }
            else -> {
                // Mark as invalid; only schedule a refresh while someone is observing.
                val isActive = liveData.liveData.hasActiveObservers()
                // compareAndSet lets only the first invalidation schedule a refresh; calls while
                // already invalid do nothing.
                if (liveData.invalid.compareAndSet(false, true)) {
                    if (isActive) {
                        liveData.executor.execute(liveData.refreshRunnable)
                    }
                }
            }
        }
    }
}
