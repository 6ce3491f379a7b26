package unnamed;

public final class ReverseBidiIterator {

    /**
     * Directionality of every char below 1792, computed once per class load. Higher chars are
     * looked up on each call.
     */
    public static final byte[] DIRECTIONALITY_TABLE =
            new byte[1792];

    static {
        for (int c = 0; c < 1792; ++c) {
            DIRECTIONALITY_TABLE[c] = Character.getDirectionality(c);
        }
    }

    public final CharSequence text;

    /** The index of the current char. */
    public int index;

    /** The length of the underlying charsequence being analyzed. */
    public final int length;

    /* Cached current char, for peeking. */
    public char currentChar;

    /**
     * Steps back over one code point (a surrogate pair counts as one) and
     * returns its directionality; the last char read is cached.
     */
    public final byte previousDirectionality() {
        // Requires index > 0, or charAt throws. The char read is kept in currentChar.
        currentChar = this.text.charAt(this.index - 1);
        // handle surrogate pairs
        if (Character.isLowSurrogate(currentChar)) {
            // A low surrogate with a high surrogate before it forms one code point. A lone low
            // surrogate comes back by itself.
            int codePoint = Character.codePointBefore(this.text, this.index);
            // Steps back 2 for a pair and 1 for a lone surrogate.
            this.index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        } else {
            this.index--;

            // chars below the table size are looked up in the cached table
            return currentChar < DIRECTIONALITY_TABLE.length
                    ? DIRECTIONALITY_TABLE[currentChar] : Character.getDirectionality(currentChar);
        }
    }

    /**
     * Constructor.
     *
     * @param text the CharSequence to iterate over.
     */
    public ReverseBidiIterator(CharSequence text) {
        this.text = text;

        this.length = text.length();
    }
}
