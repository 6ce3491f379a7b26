/*
 * Sorted map that keeps up to maxArraySize entries in a list sorted by key and the rest in a
 * TreeMap overflow. Inserting into a full list pushes its largest entry to the overflow and
 * removing from the list pulls the smallest overflow entry back, so every overflow key is larger
 * than every list key and the overflow is non-empty only when the list is full. Lookups
 * binary-search the list, then fall back to the overflow. Both stores start as shared immutable
 * empty collections and are replaced on first write.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.reflect.jvm.internal.impl.protobuf.FieldSet;

public final class SmallSortedMap extends AbstractMap {
    public static final int NO_FLAGS = 0;
    /**
     * Once true, every mutator throws UnsupportedOperationException through checkMutable; lookups
     * are unaffected.
     */
    public boolean immutable;
    /**
     * With a capacity of 0 every insertion point is at or past the limit, so all entries go to the
     * overflow.
     */
    public final int maxArraySize;
    public List entryList;
    public Map overflowMap;
    /**
     * Created lazily and cached; volatile so the view assigned by one thread is seen by others.
     */
    public volatile EntrySetView entrySetView;

    public SmallSortedMap(int i) {
        this.maxArraySize = i;
        this.entryList = Collections.emptyList();
        this.overflowMap = Collections.emptyMap();
    }

    /**
     * Returns the list index of k, or -(insertion point + 1) when absent. The last key is checked
     * first, so ascending inserts cost one comparison. E.g. with keys [2,5,9], k=12 returns -4 and
     * k=9 returns 2, while k=6 enters the loop, ends with i=2 and returns -3.
     */
    public final int binarySearch(Comparable k) {
        int size = this.entryList.size();
        int size2 = size - 1;
        if (size2 >= 0) {
            int compareTo = k.compareTo(((SmallSortedEntry) this.entryList.get(size2)).key);
            if (compareTo > 0) {
                return -(size + 1);
            }
            if (compareTo == 0) {
                return size2;
            }
        }
        int i = 0;
        while (i <= size2) {
            int i2 = (i + size2) / 2;
            int compareTo2 = k.compareTo(((SmallSortedEntry) this.entryList.get(i2)).key);
            if (compareTo2 < 0) {
                size2 = i2 - 1;
            } else if (compareTo2 > 0) {
                i = i2 + 1;
            } else {
                return i2;
            }
        }
        return -(i + 1);
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void clearAll() {
        checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (!this.overflowMap.isEmpty()) {
            this.overflowMap.clear();
        }
    }

    public final boolean containsComparable(Object obj) {
        // Keys must be Comparable; any other argument throws ClassCastException here.
        Comparable k = (Comparable) obj;
        return binarySearch(k) >= 0 || this.overflowMap.containsKey(k);
    }

    public final Set getEntrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this);
        }
        return this.entrySetView;
    }

    public final Object findValue(Object obj) {
        Comparable k = (Comparable) obj;
        int iBinarySearch = binarySearch(k);
        if (iBinarySearch >= 0) {
            return ((SmallSortedEntry) this.entryList.get(iBinarySearch)).value;
        }
        return this.overflowMap.get(k);
    }

    public final int getTotalSize() {
        return this.entryList.size() + this.overflowMap.size();
    }

    public final Iterable getOverflowEntries() {
        return this.overflowMap.isEmpty() ? AtomicHelper.EMPTY_ITERABLE : this.overflowMap.entrySet();
    }

    public final SortedMap getOverflowMap() {
        checkMutable();
        // Swaps the immutable empty map for a TreeMap on first need, so the overflow is sorted and
        // writable; the cast below relies on this.
        if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
            this.overflowMap = new TreeMap();
        }
        return (SortedMap) this.overflowMap;
    }

    public final Object putEntry(Comparable k, Object obj) {
        checkMutable();
        int iBinarySearch = binarySearch(k);
        // An existing list key only has its value replaced, and the old value is returned.
        if (iBinarySearch >= 0) {
            return ((SmallSortedEntry) this.entryList.get(iBinarySearch)).setValue(obj);
        }
        checkMutable();
        // The list is allocated at full capacity only when the first entry goes into it.
        if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(this.maxArraySize);
        }
        int i = -(iBinarySearch + 1);
        int i2 = this.maxArraySize;
        // An insertion point at or past capacity means the key sorts after a full list, so it goes
        // straight to the overflow; e.g. capacity 3, list [2,5,9], key 12 gives i=3.
        if (i >= i2) {
            return getOverflowMap().put(k, obj);
        }
        // A full list evicts its largest entry to the overflow before inserting, keeping the list
        // at capacity and the ordering between the stores.
        if (this.entryList.size() == i2) {
            SmallSortedEntry smallSortedEntry = (SmallSortedEntry) this.entryList.remove(i2 - 1);
            getOverflowMap().put(smallSortedEntry.key, smallSortedEntry.value);
        }
        this.entryList.add(i, new SmallSortedEntry(this, k, obj));
        return null;
    }

    public final Object removeEntry(Object obj) {
        checkMutable();
        Comparable k = (Comparable) obj;
        int iBinarySearch = binarySearch(k);
        // Keys missing from the list are looked up in the overflow, which is skipped when empty.
        return iBinarySearch >= 0 ? removeArrayEntry(iBinarySearch) : this.overflowMap.isEmpty() ? null : this.overflowMap.remove(k);
    }

    @Override
    public final Set entrySet() {
        return getEntrySet();
    }

    public final Object removeArrayEntry(int i) {
        checkMutable();
        Object obj = ((SmallSortedEntry) this.entryList.remove(i)).value;
        if (!this.overflowMap.isEmpty()) {
            // The first TreeMap entry is the smallest overflow key, larger than every remaining
            // list key, so appending it keeps the list sorted and full.
            Iterator it = getOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            this.entryList.add(new SmallSortedEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            it.remove();
        }
        return obj;
    }

    @Override 
    public final void clear() {
        clearAll();
    }

    @Override 
    public final boolean containsKey(Object obj) {
        return containsComparable(obj);
    }

    @Override 
    public final Object get(Object obj) {
        return findValue(obj);
    }

    @Override 
    public final Object put(Object obj, Object obj2) {
        // put only accepts FieldSet.FieldDescriptorLite keys; any other key type throws
        // ClassCastException.
        return putEntry((FieldSet.FieldDescriptorLite) obj, obj2);
    }

    @Override 
    public final int size() {
        return getTotalSize();
    }

    @Override 
    public final Object remove(Object obj) {
        return removeEntry(obj);
    }
}
