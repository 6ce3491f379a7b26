/*
 * Walks an ArrayMap's keys or values, or an ArraySet's elements, by index from 0 up to a size
 * taken at construction. remove deletes the element that next just returned from the backing
 * collection. It then steps cursor and size back by one, so the element that shifts down into the
 * freed slot is returned next and not skipped.
 */
package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.markers.IteratorMarker;

public final class ArrayCursorIterator implements Iterator, IteratorMarker
{
    /**
     * Set by next and cleared by remove, so remove works at most once per returned element.
     */
    public boolean canRemove;
    /**
     * 0 reads keys and 1 reads values of an ArrayMap; any other value reads source as an ArraySet,
     * and the set constructor uses 2.
     */
    public int mode;
    public int cursor;
    /**
     * A snapshot of the collection's size; only removals made through this iterator keep it in
     * step.
     */
    public int size;
    public Object source;

    public ArrayCursorIterator(int i)
    {
        size = i;
    }

    // mode 0 iterates keys, mode 1 iterates values
    public ArrayCursorIterator(ArrayMap arraymap, int i)
    {
        this(((ArrayHashBase) (arraymap)).size);
        mode = i;
        source = arraymap;
    }

    public ArrayCursorIterator(ArraySet arrayset)
    {
        this(((ArraySet) (arrayset)).size);
        mode = 2;
        source = arrayset;
    }

    public final boolean hasNext()
    {
        return cursor < size;
    }

    public final Object next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException();
        }
        int i = cursor;
        Object obj;
        switch (mode)
        {
        default:
            obj = ((ArraySet)source).array[i];
            break;

        case 0: // '\0'
            obj = ((ArrayMap)source).keyAt(i);
            break;

        case 1: // '\001'
            obj = ((ArrayMap)source).valueAt(i);
            break;
        }
        cursor = cursor + 1;
        canRemove = true;
        return obj;
    }

    public final void remove()
    {
        if (!canRemove)
        {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // cursor sits one past the returned element, so stepping back gives that element's index.
        // For example, after next returned index 2, cursor goes 3 to 2 and removeAt(2) runs; the
        // old index 3 now sits at 2 and is returned next.
        cursor = cursor - 1;
        switch (mode)
        {
        default:
            ((ArraySet)source).removeAt(cursor);
            break;

        case 0: // '\0'
            ((ArrayMap)source).removeAt(cursor);
            break;

        case 1: // '\001'
            ((ArrayMap)source).removeAt(cursor);
            break;
        }
        // Shrinks the bound to match the one element removed, so hasNext still stops at the real
        // end.
        size = size - 1;
        canRemove = false;
    }
}
