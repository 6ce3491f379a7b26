/*
 * Creates a new MovementCheck on every call, so no instance is shared.
 */
package unnamed

import com.mikepenz.aboutlibraries.util.MovementCheck

object MovementCheckFactory : () -> MovementCheck {
    override fun invoke(): MovementCheck {
        return MovementCheck()
    }
}
