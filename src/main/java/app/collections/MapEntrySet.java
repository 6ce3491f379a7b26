/*
 * Gives a Set of Map.Entry objects over the wrapped map, switching on kind to cast the map to its
 * concrete type for each call. For kinds 1 to 4, an entry counts as contained when its key looks
 * up a value equal to the entry's value, with null-safe equality. add and remove act only after
 * that test. Kind 0 specializes only iteration and size, so its add, contains, remove and clear
 * fall back to AbstractSet, which works through iterator().
 */
package app.collections;

import androidx.datastore.preferences.protobuf.w0_2;
import androidx.datastore.preferences.protobuf.y0_2;

import com.google.android.gms.internal.measurement.c6_2;

import codec.messages.SortedFieldMap;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import app.util.FileUtil;

// Entry set view over one of several map types; kind selects the backing map's class
public class MapEntrySet extends AbstractSet
{
    /**
     * 0 is an ArrayMap, 1 a w0_2, 2 a c6_2, 3 a FileUtil, 4 a SortedFieldMap; iterator and size
     * also treat any kind above 3 as a SortedFieldMap.
     */
    public final int kind;
    public final Map map;

    public MapEntrySet(int i, Map map)
    {
        super();
        kind = i;
        this.map = map;
    }

    public boolean add(Object obj)
    {
        switch (kind)
        {
        case 1: // '\001'
            {
                Map.Entry entry = (Map.Entry)obj;
                // A key that is present with a different value is not contained, so it goes on to
                // the put and add returns true; only an equal mapping that already exists gives
                // false.
                if (!contains(entry))
                {
                    ((w0_2)map).g((Comparable)entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            }

        case 2: // '\002'
            {
                Map.Entry entry = (Map.Entry)obj;
                if (!contains(entry))
                {
                    ((c6_2)map).c((Comparable)entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            }

        case 3: // '\003'
            {
                Map.Entry entry = (Map.Entry)obj;
                if (!contains(entry))
                {
                    ((FileUtil)map).putEntry((Comparable)entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            }

        case 4: // '\004'
            {
                Map.Entry entry = (Map.Entry)obj;
                if (!contains(entry))
                {
                    ((SortedFieldMap)map).putEntry((Comparable)entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            }

        default:
            // AbstractSet.add throws UnsupportedOperationException, so a kind 0 set cannot be
            // added to.
            return super.add(obj);
        }
    }

    public void clear()
    {
        switch (kind)
        {
        default:
            // AbstractCollection.clear removes each entry through iterator(), here
            // ArrayMapEntryIterator's remove.
            super.clear();
            return;

        case 1: // '\001'
            ((w0_2)map).clear();
            break;

        case 2: // '\002'
            ((c6_2)map).clear();
            break;

        case 3: // '\003'
            ((FileUtil)map).clear();
            break;

        case 4: // '\004'
            ((SortedFieldMap)map).clear();
            break;
        }
    }

    public boolean contains(Object obj)
    {
        switch (kind)
        {
        case 1: // '\001'
            {
                Map.Entry entry = (Map.Entry)obj;
                Object current = ((w0_2)map).get(entry.getKey());
                Object value = entry.getValue();
                // Both null gives true, so under the Map rule that get returns null for a missing
                // key, an entry (k, null) also matches an absent k. An argument that is not a
                // Map.Entry throws ClassCastException at the cast.
                return current == value || current != null && current.equals(value);
            }

        case 2: // '\002'
            {
                Map.Entry entry = (Map.Entry)obj;
                Object key = entry.getKey();
                Object current = ((c6_2)map).get(key);
                Object value = entry.getValue();
                return current == value || current != null && current.equals(value);
            }

        case 3: // '\003'
            {
                Map.Entry entry = (Map.Entry)obj;
                Object current = ((FileUtil)map).get(entry.getKey());
                Object value = entry.getValue();
                return current == value || current != null && current.equals(value);
            }

        case 4: // '\004'
            {
                Map.Entry entry = (Map.Entry)obj;
                Object current = ((SortedFieldMap)map).get(entry.getKey());
                Object value = entry.getValue();
                return current == value || current != null && current.equals(value);
            }

        default:
            // AbstractCollection.contains scans iterator() and compares each entry with equals.
            return super.contains(obj);
        }
    }

    public Iterator iterator()
    {
        switch (kind)
        {
        case 0:
            return new ArrayMapEntryIterator((ArrayMap)map);
        case 1:
            // Each y0_2 gets the concrete map plus a small tag (0, 2 or 3), except for kind 2,
            // which is built without one.
            return new y0_2((w0_2)map, 0);
        case 2:
            return new y0_2((c6_2)map);
        case 3:
            return new y0_2((FileUtil)map, 2);
        default:
            return new y0_2((SortedFieldMap)map, 3);
        }
    }

    public boolean remove(Object obj)
    {
        switch (kind)
        {
        default:
            return super.remove(obj);
        case 1:
        case 2:
        case 3:
        case 4:
            break;
        }
        // Kinds 1 to 4 reach this point; other kinds have already returned through
        // AbstractSet.remove.
        Map.Entry entry = (Map.Entry)obj;
        // The key is removed only after contains confirms the value, so an entry with a different
        // value leaves the mapping in place.
        if (contains(entry))
        {
            map.remove(entry.getKey());
            return true;
        } else
        {
            return false;
        }
    }

    public final int size()
    {
        switch (kind)
        {
        case 0: // '\0'
            return ((ArrayMap)map).size;

        case 1: // '\001'
            return ((w0_2)map).size();

        case 2: // '\002'
            return ((c6_2)map).size();

        case 3: // '\003'
            return ((FileUtil)map).size();

        default:
            return ((SortedFieldMap)map).size();
        }
    }
}
