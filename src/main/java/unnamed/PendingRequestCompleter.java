/*
 * Delivers one finished result to every callback that waits under the same key in a shared map
 * guarded by a lock. The callback list is taken out under the lock and then run outside it.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;

import java.util.ArrayList;

public final class PendingRequestCompleter implements Consumer {
    public final String key;

    public PendingRequestCompleter(String key) {
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        ArrayList arrayList;
        androidx.core.provider.g result = (androidx.core.provider.g) obj;
        synchronized (androidx.core.provider.h.c) {
            SimpleArrayMap simpleArrayMap = androidx.core.provider.h.d_2;
            arrayList = (ArrayList) simpleArrayMap.get(this.key);
            // A null list means nothing is waiting for this key, for example because an earlier
            // completion already removed it, so the result is dropped.
            if (arrayList == null) {
                return;
            }
            simpleArrayMap.remove(this.key);
        }
        // The lock is released before the callbacks run, so no callback runs while the shared map
        // is locked.
        for (int i = 0; i < arrayList.size(); i++) {
            ((Consumer) arrayList.get(i)).accept(result);
        }
    }
}
