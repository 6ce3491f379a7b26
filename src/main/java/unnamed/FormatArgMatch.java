package unnamed;

/**
 * One placeholder found in a format string: which insert it names and the range it covers.
 */
public final class FormatArgMatch {
    public final int argIndex;
    public final int start;
    public final int end;
    public final int kind;

    public FormatArgMatch(int argIndex, int start, int end, int kind) {
        this.argIndex = argIndex;
        this.start = start;
        this.end = end;
        this.kind = kind;
    }
}
