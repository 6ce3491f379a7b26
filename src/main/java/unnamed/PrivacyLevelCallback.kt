/*
 * Binds a privacy level to a callback so it can later run with no arguments.
 */
package unnamed

import com.dalsatix.locations.PrivacyAccessLevel

class PrivacyLevelCallback(private val callback: (PrivacyAccessLevel) -> Unit, private val level: PrivacyAccessLevel) {

    operator fun invoke() {
        callback.invoke(level)
    }
}
