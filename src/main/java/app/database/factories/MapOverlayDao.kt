/*
 * Holds MapOverlay adapters and runs read queries against the database through TransactionRunner,
 * passing each query as a function object.
 */
package app.database.factories

import app.data.SwitchFunction
import com.google.android.gms.internal.measurement.TransactionRunner
import com.dalsatix.data.AppDatabase

class MapOverlayDao(val database: AppDatabase) {

    /**
     * Insert and delete both use type 0, while update uses type 1, the full-column UPDATE of
     * MapOverlay.
     */
    val insertAdapter: MapEntityInsertionAdapter = MapEntityInsertionAdapter(0)
    val deleteAdapter: MapEntityDeleteUpdateAdapter = MapEntityDeleteUpdateAdapter(0)
    val updateAdapter: MapEntityDeleteUpdateAdapter = MapEntityDeleteUpdateAdapter(1)

    fun getAll(): List<MapOverlayEntity> {
        val f: (Any?) -> Any? = SwitchFunction(4)
        val readOnly = true
        val runner = TransactionRunner
        // The read-only flag is true, and the untyped result is cast to the overlay list.
        return runner.execute(database, readOnly, false, f) as List<MapOverlayEntity>
    }

    fun getOverlaysBySourceKey(sourceKey: String): List<MapOverlayEntity> {
        // queryId 1 selects the MapOverlay rows whose source_key equals sourceKey and maps each
        // row to a MapOverlayEntity.
        val queryFunction = MapQueryFunction(sourceKey, 1)
        val database = database
        val runner = TransactionRunner
        return runner.execute(database, true, false, queryFunction) as List<MapOverlayEntity>
    }
}
