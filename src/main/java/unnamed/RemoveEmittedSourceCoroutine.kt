/*
 * Wraps the emitted source's removeSource call as a plain extension function.
 */
package unnamed

import androidx.lifecycle.EmittedSource

private fun EmittedSource.removeEmittedSource() {
    removeSource()
}
