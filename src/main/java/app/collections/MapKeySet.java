/*
 * Presents the keys of an ArrayMap as a live Set: lookups, removals and bulk calls go straight to
 * the map, and add throws UnsupportedOperationException. Iteration uses ArrayCursorIterator in key
 * mode, so removing through the iterator also removes the mapping. equals and hashCode follow the
 * Set contract, so this view compares equal to any Set holding the same keys.
 */
package app.collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet
    implements Set
{

    public final ArrayMap map;

    public MapKeySet(ArrayMap arraymap)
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
        return map.containsKey(obj);
    }

    public final boolean containsAll(Collection collection)
    {
        return map.containsAll(collection);
    }

    public final boolean equals(Object obj)
    {
// Every path that breaks out of this block reaches return true; the other paths return false
// inside it.
label0:
        {
            if (this == obj)
            {
                break label0;
            }
            if (obj instanceof Set)
            {
                obj = (Set)obj;
                try
                {
                    // Sizes are compared first, so a key subset of another size fails fast.
                    // Otherwise every element of the other set must be a key.
                    if (map.size == ((Set) (obj)).size() && map.containsAll(((Collection) (obj))))
                    {
                        break label0;
                    }
                }
                catch (NullPointerException _ex)
                {
                    // Treats a null or wrongly typed element in the other set as inequality, as
                    // the Set contract allows.
                    return false;
                }
                catch (ClassCastException _ex)
                {
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode()
    {
        ArrayMap arraymap = map;
        int j = 0;
        // Adds up the key hashes with null counting 0, as Set.hashCode requires; overflow wraps.
        // For example, keys "a" and null give 97.
        int i = arraymap.size - 1;
        for (; i >= 0; i--)
        {
            Object obj = arraymap.keyAt(i);
            int k;
            if (obj == null)
            {
                k = 0;
            } else
            {
                k = obj.hashCode();
            }
            j += k;
        }

        return j;
    }

    public final boolean isEmpty()
    {
        return map.isEmpty();
    }

    public final Iterator iterator()
    {
        return new ArrayCursorIterator(map, 0);
    }

    public final boolean remove(Object obj)
    {
        int i = map.indexOfKey(obj);
        // A negative index means the key is absent, so nothing is removed.
        if (i >= 0)
        {
            map.removeAt(i);
            return true;
        } else
        {
            return false;
        }
    }

    public final boolean removeAll(Collection collection)
    {
        return map.removeAll(collection);
    }

    public final boolean retainAll(Collection collection)
    {
        return map.retainAll(collection);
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
            aobj[i] = arraymap.keyAt(i);
        }

        return aobj;
    }

    public final Object[] toArray(Object aobj[])
    {
        ArrayMap arraymap = map;
        int k = arraymap.size;
        Object[] obj = aobj;
        // Reuses the caller's array when it has room; otherwise allocates one of the same
        // component type with exactly k slots.
        if (aobj.length < k)
        {
            obj = (Object[])Array.newInstance(aobj.getClass().getComponentType(), k);
        }
        for (int i = 0; i < k; i++)
        {
            obj[i] = arraymap.keyAt(i);
        }

        // Writes null just after the last key when the array is larger, as the Collection contract
        // asks. For example, length 5 with 3 keys sets slot 3 to null and leaves slot 4 as it was.
        if (obj.length > k)
        {
            obj[k] = null;
        }
        return ((Object []) (obj));
    }
}
