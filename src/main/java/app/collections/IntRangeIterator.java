/*
 * Yields an IndexedCollection's ints in index order, reading its size again on every hasNext call.
 */
package app.collections;

import kotlin.collections.r0_2;

public final class IntRangeIterator extends r0_2
{
    public final IndexedCollection source;
    public int index;

    public IntRangeIterator(IndexedCollection indexedCollection)
    {
        super(0);
        source = indexedCollection;
    }

    public final boolean hasNext()
    {
        return index < source.size();
    }

    /**
     * Checks no bound itself; an index past the end is left to source.get.
     */
    public final int nextInt()
    {
        int i = index;
        index = i + 1;
        return source.get(i);
    }
}
