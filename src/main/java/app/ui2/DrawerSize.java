/*
 * Value holder for a drawer's height and width, with equality, hashing and a readable string all
 * based on both fields.
 */
package app.ui2;

public final class DrawerSize {
    public final int height;
    public final int width;

    public DrawerSize(int height, int width) {
        this.height = height;
        this.width = width;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawerSize)) {
            return false;
        }

        DrawerSize other = (DrawerSize) obj;
        if (this.height != other.height) {
            return false;
        }
        return this.width == other.width;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the height plus the width. For height 2 and width 3 that gives 65,
        // and equal sizes always hash alike.
        int hash = Integer.hashCode(height);
        return 31 * hash + Integer.hashCode(width);
    }

    @Override
    public String toString() {
        return "DrawerSize(height=" + height + ", width=" + width + ')';
    }
}
