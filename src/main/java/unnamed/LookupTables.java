/*
 * Bundles four lookup containers (two ArrayMaps, a SparseArray and a LongSparseArray), all created
 * with the instance.
 */
package unnamed;

import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

public final class LookupTables {
    public final ArrayMap a = new ArrayMap();
    public final SparseArray b = new SparseArray();
    public final LongSparseArray c = new LongSparseArray();
    public final ArrayMap d = new ArrayMap();
}
