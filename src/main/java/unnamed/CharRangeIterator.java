/*
 * Iterates the chars of a CharRange as boxed Characters. A plain range yields lowerBound through
 * upperBound inclusive. A negated range yields every char from 0 to 65535 except the block from
 * lowerBound to upperBound. The constructor picks the first char, and each next call returns the
 * current char and works out its successor. hasMore turns false once the last char has been handed
 * out. After that, next throws NoSuchElementException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharRangeIterator implements Iterator {
    public final CharRange range;
    public boolean hasMore;
    public char nextChar;

    public CharRangeIterator(CharRange charRange) {
        this.range = charRange;
        this.hasMore = true;
        // A negated range starting at 0 can't begin at 0, so it starts just past upperBound. If
        // upperBound is 65535 as well, every char is excluded and the iterator is empty. Any other
        // negated range starts at 0.
        boolean negated = charRange.negated;
        char lowerBound = charRange.lowerBound;
        if (negated) {
            if (lowerBound == 0) {
                char upperBound = charRange.upperBound;
                if (upperBound == 65535) {
                    this.hasMore = false;
                    return;
                } else {
                    this.nextChar = (char) (upperBound + 1);
                    return;
                }
            }
            this.nextChar = 0;
            return;
        }
        this.nextChar = lowerBound;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        if (this.hasMore) {
            char thisLetter = this.nextChar;

            CharRange charRange = this.range;
            boolean negated = charRange.negated;
            int upperBound = charRange.upperBound;
            if (negated) {
                // 65535 is the largest char, so nothing can follow it.
                if (thisLetter == 65535) {
                    this.hasMore = false;
                } else {
                    int nextLetter = thisLetter + 1;

                    // Reaching lowerBound means the excluded block starts, so iteration jumps past
                    // upperBound. Example: lowerBound 'b', upperBound 'y' gives 'a', then 'z'.
                    int lowerBound = charRange.lowerBound;
                    // Skip over the excluded range
                    if (nextLetter == lowerBound) {

                        if (upperBound == 65535) {
                            this.hasMore = false;

                        } else {
                            this.nextChar = (char) (upperBound + 1);
                        }
                    } else {
                        this.nextChar = (char) nextLetter;
                    }
                }
            } else if (thisLetter < upperBound) {
                // In a plain range, stepping stops after upperBound is returned.
                this.nextChar = (char) (thisLetter + 1);
            } else {
                this.hasMore = false;
            }
            return Character.valueOf(thisLetter);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
