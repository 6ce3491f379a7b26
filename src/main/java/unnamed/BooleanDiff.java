/*
 * A commons-lang Diff for one named boolean field that stores both sides as primitives and boxes
 * them only when read.
 */
package unnamed;

import org.apache.commons.lang3.builder.Diff;

public final class BooleanDiff extends Diff {
    private static final long serialVersionUID = 1;
    public final boolean leftValue;
    public final boolean rightValue;

    public BooleanDiff(String fieldName, boolean left, boolean right) {
        super(fieldName);
        this.leftValue = left;
        this.rightValue = right;
    }

    @Override // org.apache.commons.lang3.builder.Diff
    public final Object getLeft() {
        // Boolean.valueOf returns the shared TRUE or FALSE instance, so reading a side never
        // allocates.
        return Boolean.valueOf(this.leftValue);
    }

    @Override // org.apache.commons.lang3.builder.Diff
    public final Object getRight() {
        return Boolean.valueOf(this.rightValue);
    }
}
