/*
 * Forwards content-change notifications, including self-notifications, to a cursor adapter's
 * onContentChanged.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import androidx.cursoradapter.widget.CursorAdapter;

public final class CursorAdapterObserver extends ContentObserver {
    public final CursorAdapter adapter;

    public CursorAdapterObserver(CursorAdapter adapter) {
        // Handler() binds to the constructing thread's Looper, so this must be constructed on a
        // thread that has one; onChange runs on that thread.
        super(new Handler());
        this.adapter = adapter;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    public final void onChange(boolean selfChange) {
        adapter.onContentChanged();
    }
}
