/*
 * Presents the values of an ArrayMap as a live Collection: add throws
 * UnsupportedOperationException, and everything else reads from or removes from the map. contains
 * and remove find the first index whose value matches, so remove deletes a single mapping even
 * when several keys share that value. Bulk removal walks indexes and rechecks each slot after a
 * removal shifts later entries down.
 */
package app.collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapValues
    implements Collection
{

    public final ArrayMap map;

    public MapValues(ArrayMap arraymap)
    {
        map = arraymap;
    }

    public final boolean add(Object obj)
    {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection)
    {
        throw new UnsupportedOperationException();
    }

    public final void clear()
    {
        map.clear();
    }

    public final boolean contains(Object obj)
    {
        // indexOfValue gives a negative result when no value matches.
        return map.indexOfValue(obj) >= 0;
    }

    public final boolean containsAll(Collection collection)
    {
        // Each element costs a scan of the values, and the loop stops at the first miss; an empty
        // collection gives true.
        for (Object obj : collection)
        {
            if (!contains(obj))
            {
                return false;
            }
        }
        return true;
    }

    public final boolean isEmpty()
    {
        return map.isEmpty();
    }

    public final Iterator iterator()
    {
        return new ArrayCursorIterator(map, 1);
    }

    public final boolean remove(Object obj)
    {
        ArrayMap arraymap = map;
        // Only the first matching index is removed; other mappings with the same value stay.
        int i = arraymap.indexOfValue(obj);
        if (i >= 0)
        {
            arraymap.removeAt(i);
            return true;
        } else
        {
            return false;
        }
    }

    public final boolean removeAll(Collection collection)
    {
        ArrayMap arraymap = map;
        int j = arraymap.size;
        boolean flag = false;
        for (int i = 0; i < j; i++)
        {
            if (collection.contains(arraymap.valueAt(i)))
            {
                // removeAt shifts later entries down, so i-- rechecks the same slot and j--
                // shrinks the bound. For example, values [a, b, a] with {a}: index 0 is removed,
                // giving [b, a]; b at 0 is kept; a at 1 is removed, leaving [b].
                arraymap.removeAt(i);
                i--;
                j--;
                flag = true;
            }
        }

        return flag;
    }

    public final boolean retainAll(Collection collection)
    {
        ArrayMap arraymap = map;
        int j = arraymap.size;
        boolean flag = false;
        for (int i = 0; i < j; i++)
        {
            // Same walk as removeAll with the test inverted, so values absent from the collection
            // are dropped.
            if (!collection.contains(arraymap.valueAt(i)))
            {
                arraymap.removeAt(i);
                i--;
                j--;
                flag = true;
            }
        }

        return flag;
    }

    public final int size()
    {
        return map.size;
    }

    public final Object[] toArray()
    {
        ArrayMap arraymap = map;
        int k = arraymap.size;
        Object aobj[] = new Object[k];
        for (int i = 0; i < k; i++)
        {
            aobj[i] = arraymap.valueAt(i);
        }

        return aobj;
    }

    public final Object[] toArray(Object aobj[])
    {
        ArrayMap arraymap = map;
        int k = arraymap.size;
        Object[] obj = aobj;
        if (aobj.length < k)
        {
            obj = (Object[])Array.newInstance(aobj.getClass().getComponentType(), k);
        }
        for (int i = 0; i < k; i++)
        {
            obj[i] = arraymap.valueAt(i);
        }

        // Null just after the last value marks the end in a larger array.
        if (obj.length > k)
        {
            obj[k] = null;
        }
        return ((Object []) (obj));
    }
}
