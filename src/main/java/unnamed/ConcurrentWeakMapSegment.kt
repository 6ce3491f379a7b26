/*
 * Forms one open-addressed table of a concurrent weak-keyed map, with HashedWeakRef keys and
 * values in parallel atomic arrays that share each index. Every write is a compareAndSet retry
 * loop, and load$volatile counts claimed slots up to two-thirds of capacity. At that cap put
 * returns a, and resize copies live entries into a larger segment, marking each old value so later
 * writes here also get a.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.debug.internal.HashedWeakRef
import kotlinx.coroutines.debug.internal.a
import kotlinx.coroutines.debug.internal.mark

class ConcurrentWeakMapSegment(private val map: ConcurrentWeakMap<*, *>, val capacity: Int) {


    /**
     * With a power-of-two capacity this keeps the product's top bits: capacity 16 has 27 leading
     * zeros, so shift is 28 and indices span 0..15.
     */
    private val shift = 1 + Integer.numberOfLeadingZeros(capacity)
    /**
     * Capacity 16 allows 10 claimed slots.
     */
    private val threshold = capacity * 2 / 3
    private val keys = AtomicReferenceArray<HashedWeakRef<*>?>(capacity)
    private val values = AtomicReferenceArray<Any?>(capacity)

    // Updated only through sizeUpdater, which looks the field up by name.
    @Volatile
    private var `load$volatile` = 0

    
    /**
     * Returns the previous value or null; retiredKey lets resize reuse the old weak reference, and
     * a null value on an absent key returns null without claiming a slot.
     */
    fun put(key: Any, value: Any?, retiredKey: HashedWeakRef<*>?): Any? {
        // Fibonacci hashing into the table; probing walks downwards and wraps around.
        var index = key.hashCode() * MAGIC ushr shift
        var created = false
        var retiredKey = retiredKey
        while (true) {
            val k = keys.get(index)
            if (k == null) {
                if (value == null) return null 
                if (!created) {
                    // Size is reserved before the key is written; at the threshold nothing is
                    // written.
                    if (!incrementSize()) return a
                    created = true
                }
                if (retiredKey == null) {
                    retiredKey = HashedWeakRef(key, map.a)
                }
                if (keys.compareAndSet(index, null, retiredKey)) break
                // A lost race on a still-empty slot retries it; otherwise the winner's key is
                // re-read on the next pass.
                if (keys.get(index) == null) continue
            } else {
                val existing = k.get()
                if (key != existing) {
                    // A collected key keeps its reference in the key array, so later probes still
                    // walk past this slot.
                    if (existing == null) clearSlot(index)
                    if (index == 0) index = capacity
                    index--
                    continue
                }
                // Another thread inserted this key first, so the reserved size unit is given back.
                if (created) sizeUpdater.decrementAndGet(this) 
                break
            }
        }
        while (true) {
            val oldValue = values.get(index)
            if (oldValue is ValueHolder) return a 
            if (values.compareAndSet(index, oldValue, value)) return oldValue
            if (values.get(index) === oldValue) continue 
        }
    }

    /**
     * New capacity is highestOneBit(max(map.size, 4)) * 4, so size 10 gives 32 and size 0 gives
     * 16. If the new segment fills, it is rebuilt, and already-marked old slots still yield their
     * values through markedValue.
     */
    fun resize(): ConcurrentWeakMapSegment {
        while (true) {
            val newSegment = ConcurrentWeakMapSegment(map, Integer.highestOneBit(map.size.coerceAtLeast(4)) * 4)
            var success = true
            for (i in 0 until capacity) {
                val k = keys.get(i)
                val key = k?.get()
                if (k != null && key == null) clearSlot(i) 
                val value = markedValue(i)
                if (key == null || value == null) continue 
                if (newSegment.put(key, value, k) === a) {
                    
                    success = false
                    break
                }
            }
            if (success) return newSegment
        }
    }

    private fun incrementSize(): Boolean {
        while (true) {
            val current = sizeUpdater.get(this)
            if (current >= threshold) return false 
            if (sizeUpdater.compareAndSet(this, current, current + 1)) return true
        }
    }

    
    /**
     * Swaps in oldValue.mark() and returns the unmarked value; a slot already holding a
     * ValueHolder returns its inner value, so repeated resize passes read the same data.
     */
    private fun markedValue(index: Int): Any? {
        while (true) { 
            val oldValue = values.get(index)
            if (oldValue is ValueHolder) return oldValue.value
            val newValue = oldValue.mark()
            if (values.compareAndSet(index, oldValue, newValue)) return oldValue
            if (values.get(index) === oldValue) continue 
        }
    }

    /**
     * Nulls only the value and calls map.decrementSize once per successful swap; empty or
     * ValueHolder slots are left alone.
     */
    private fun clearSlot(index: Int) {
        while (true) { 
            val oldValue = values.get(index) ?: return 
            if (oldValue is ValueHolder) return 
            if (values.compareAndSet(index, oldValue, null)) {
                map.decrementSize()
                return
            }
            if (values.get(index) === oldValue) continue 
        }
    }

    companion object {
        private const val MAGIC = -1640531527

        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<ConcurrentWeakMapSegment> =
            AtomicIntegerFieldUpdater.newUpdater(ConcurrentWeakMapSegment::class.java, "load\$volatile")
    }

}
