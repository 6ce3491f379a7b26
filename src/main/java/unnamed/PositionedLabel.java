package unnamed;

public final class PositionedLabel {
    public final int end;
    public final int resId;
    public final int start;
    public final String text;

    /**
     * Without an end position, end is -1.
     */
    public PositionedLabel(String str, int i, int i2) {
        text = str;
        resId = i;
        start = i2;
        end = -1;
    }

    public PositionedLabel(String str, int i, int i2, int i3) {
        text = str;
        resId = i;
        start = i2;
        end = i3;
    }
}
