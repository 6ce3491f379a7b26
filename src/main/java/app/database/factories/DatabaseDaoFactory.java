/*
 * Factory callback that builds a new object over the same AppDatabase_Impl on every invoke.
 * Variant 0 builds a MapPresetDao, 1 a MapPresetStore, and any other value a MapOverlayDao.
 */
package app.database.factories;

import com.dalsatix.data.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DatabaseDaoFactory implements Function0 {
    public final int variant;
    public final AppDatabase_Impl database;

    public DatabaseDaoFactory(AppDatabase_Impl appDatabase_Impl, int i) {
        this.variant = i;
        this.database = appDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new MapPresetDao(this.database);
            case 1:
                return new MapPresetStore(this.database);
            default:
                return new MapOverlayDao(this.database);
        }
    }
}
