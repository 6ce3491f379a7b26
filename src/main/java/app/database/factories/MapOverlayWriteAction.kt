/*
 * Performs one write of a MapOverlay through daoHolder, chosen by kind: 0 uses deleteAdapter, 1
 * updateAdapter, and any other value insertAdapter.
 */
package app.database.factories

class MapOverlayWriteAction(
    val daoHolder: MapOverlayDao,
    val overlay: MapOverlay,
    val kind: Int
) : (b3.a_2) -> Unit {
    override fun invoke(connection: b3.a_2) {
        when (kind) {
            0 -> {
                daoHolder.deleteAdapter.v(connection, overlay)
            }
            1 -> {
                daoHolder.updateAdapter.v(connection, overlay)
            }
            else -> {
                daoHolder.insertAdapter.t(connection, overlay)
            }
        }
    }
}
