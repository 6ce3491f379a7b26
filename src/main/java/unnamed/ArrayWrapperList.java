/*
 * Presents any Java array, primitive ones included, as a read-only List by reading each element
 * and the length by reflection on every call.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractList;

public final class ArrayWrapperList extends AbstractList {
    public final Object array;

    public Object get(int index) {
        return Array.get(this.array, index);
    }

    public int size() {
        return Array.getLength(this.array);
    }

    public ArrayWrapperList(Object obj) {
        super();
        this.array = obj;
    }
}
