/*
 * Walks an ArrayMapBase by position and also serves as the Map.Entry it yields. next() moves index
 * forward and returns this same object, and the entry methods read column 0 (key) or column 1
 * (value) of the map at that index. The valid flag is set by next() and cleared by remove(), and
 * it guards every entry method. A returned entry is therefore usable only until the following
 * remove(), and its contents change whenever next() is called again.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ArrayMapEntryIterator implements Iterator, Map.Entry {
    /**
     * Position of the current entry; it starts at -1 so the first next() lands on slot 0.
     */
    public int index;
    /**
     * Highest index still to visit, set to size - 1 at construction and lowered by remove(); an
     * empty map gives -1, so hasNext() is false at once.
     */
    public int lastIndex;
    public final ArrayMapBase map;
    public boolean valid;

    public ArrayMapEntryIterator(ArrayMapBase arrayMapBase) {
        map = arrayMapBase;
        valid = false;
        lastIndex = arrayMapBase.size() - 1;
        index = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!this.valid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        } else if (!(obj instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            int i = this.index;
            ArrayMapBase arrayMapBase = this.map;
            Object elementAt = arrayMapBase.elementAt(i, 0);
            // Keys match when they are the same reference, or when the other key is non-null and
            // equals this one; a null key matches only another null.
            if (key != elementAt) {
                if (key == null) {
                    return false;
                }
                if (!key.equals(elementAt)) {
                    return false;
                }
            }
            Object value = entry.getValue();
            Object elementAt2 = arrayMapBase.elementAt(this.index, 1);
            if (value != elementAt2) {
                if (value == null) {
                    return false;
                }
                if (!value.equals(elementAt2)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final Object getKey() {
        if (this.valid) {
            return this.map.elementAt(this.index, 0);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final Object getValue() {
        if (this.valid) {
            return this.map.elementAt(this.index, 1);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final boolean hasNext() {
        if (this.index < this.lastIndex) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        if (this.valid) {
            int i2 = this.index;
            ArrayMapBase arrayMapBase = this.map;
            Object elementAt = arrayMapBase.elementAt(i2, 0);
            int i3 = 0;
            if (elementAt == null) {
                i = 0;
            } else {
                i = elementAt.hashCode();
            }
            Object elementAt2 = arrayMapBase.elementAt(this.index, 1);
            if (elementAt2 != null) {
                i3 = elementAt2.hashCode();
            }
            // Key hash XOR value hash, with null counting as 0; this is the formula Map.Entry
            // specifies, so equal entries hash alike across map types.
            return i ^ i3;
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.index++;
            this.valid = true;
            return this;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        if (this.valid) {
            // removeAt shifts the later entries down one slot, so index and lastIndex both step
            // back. For example, with size 3 and index 0, remove gives index -1 and lastIndex 1,
            // and the next next() returns slot 0, which now holds the former second entry.
            this.map.removeAt(this.index);
            this.index--;
            this.lastIndex--;
            this.valid = false;
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public final Object setValue(Object obj) {
        if (this.valid) {
            return this.map.setValueAt(this.index, obj);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
