/*
 * Pairs a lock object with a bounded queue of 512 entries.
 */
package analytics

import java.util.concurrent.ArrayBlockingQueue

class EventQueue {
    val lock = Any()
    val queue = ArrayBlockingQueue<Any>(512)
}
