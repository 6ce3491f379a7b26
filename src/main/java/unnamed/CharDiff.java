/*
 * Records a difference in one char field for commons-lang's diff builder, keeping both chars as
 * primitives and boxing them only when getLeft or getRight is read.
 */
package unnamed;

import org.apache.commons.lang3.builder.Diff;

public final class CharDiff extends Diff {
    private static final long serialVersionUID = 1L;
    public final char left;
    public final char right;
    public CharDiff(final String fieldName, final char left, final char right) {
        super(fieldName);
        this.left = left;
        this.right = right;
    }

    @Override
    public Object getLeft() {
        return Character.valueOf(this.left);
    }

    @Override
    public Object getRight() {
        return Character.valueOf(this.right);
    }
}
