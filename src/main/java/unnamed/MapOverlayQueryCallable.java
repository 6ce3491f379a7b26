package unnamed;

import androidx.room.RoomSQLiteQuery;

import com.dalsatix.data.MapOverlayDao_Impl;
import com.dalsatix.data.MapPresetDao_Impl;

import java.util.concurrent.Callable;

/**
 * The LiveData queries of the map DAOs, run again on each table change: kind 2 reads every
 * MapOverlay, any other kind every MapPreset with its layers. The statement is released when the
 * LiveData is collected.
 */
public final class MapOverlayQueryCallable implements Callable {
    public final int kind;
    public final Object dao;
    public final RoomSQLiteQuery statement;

    public MapOverlayQueryCallable(int kind, Object dao, RoomSQLiteQuery statement) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 2:
                return ((MapOverlayDao_Impl) this.dao).getAll();
            default:
                return ((MapPresetDao_Impl) this.dao).getAll();
        }
    }

    @Override
    protected final void finalize() {
        this.statement.release();
    }
}
