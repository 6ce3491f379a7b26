/*
 * High-priority startup task that initializes the coordinate converter's CRS data through initCrs.
 */
package app.startup

import app.coordinates.CoordinateConverter
import app.lazy.TypedLazy

class CrsLoadTask(
    private val coordinateUtil: TypedLazy<CoordinateConverter>,
) : AreaEditor {
    override val priority = StartupPriority.HIGH
    override suspend fun execute() {
        coordinateUtil.get().initCrs()
    }
}
