/*
 * Immutable label made of text, a resource id and a start position, plus an optional end.
 */
package unnamed;

public final class PositionedLabel {
    public final int end;
    public final int resId;
    public final int start;
    public final String text;

    public PositionedLabel(String text, int resId, int start) {
        this.text = text;
        this.resId = resId;
        this.start = start;
        // Without an end argument, end is set to -1.
        this.end = -1;
    }

    public PositionedLabel(String text, int resId, int start, int end) {
        this.text = text;
        this.resId = resId;
        this.start = start;
        this.end = end;
    }
}
