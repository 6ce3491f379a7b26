/*
 * Iterates the entries of a CLObject in order, casting each element of its list field c to CLKey;
 * index holds the next position to read.
 */
package unnamed;

import androidx.constraintlayout.core.parser.CLKey;
import androidx.constraintlayout.core.parser.CLObject;

import java.util.Iterator;

public final class CLKeyIterator implements Iterator {
    public CLObject object;
    public int index;

    @Override
    public final boolean hasNext() {
        return index < object.size();
    }

    @Override
    public final Object next() {
        // object must be set before the first call, and next does no bounds check of its own, so
        // call it only while hasNext returns true.
        CLKey key = (CLKey) object.c.get(index);
        index++;
        return key;
    }
}
