/*
 * Immutable holder for three float rotation components, with value equality, hashing and a
 * readable string.
 */
package app.util3;


public final class RotationVector {
    public final float rotationX;
    public final float rotationY;
    public final float rotationZ;

    public RotationVector(float x, float y, float z) {
        this.rotationX = x;
        this.rotationY = y;
        this.rotationZ = z;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RotationVector)) {
            return false;
        }
        RotationVector rotationVector = (RotationVector) object;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==, which
        // keeps equals consistent with Float.hashCode.
        if (Float.compare(this.rotationX, rotationVector.rotationX) != 0) {
            return false;
        }
        if (Float.compare(this.rotationY, rotationVector.rotationY) != 0) {
            return false;
        }
        return Float.compare(this.rotationZ, rotationVector.rotationZ) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines as (hx * 31 + hy) * 31 + hz, so equal vectors give equal hashes.
        int n = (Float.hashCode(this.rotationX) * 31 + Float.hashCode(this.rotationY)) * 31;
        return Float.hashCode(this.rotationZ) + n;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Produces, for example, "RotationVector(x=1.0, y=0.0, z=-2.5)".
        stringBuilder.append("RotationVector(x=").append(this.rotationX);
        stringBuilder.append(", y=").append(this.rotationY);
        stringBuilder.append(", z=").append(this.rotationZ);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
