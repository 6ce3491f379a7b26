/*
 * Keeps the database handle it is given and creates a single MapEntityInsertionAdapter when
 * constructed.
 */
package app.database.factories

import s2.e0_2

class MapPresetStore(val database: e0_2) {
    val queries = MapEntityInsertionAdapter(2)
}
