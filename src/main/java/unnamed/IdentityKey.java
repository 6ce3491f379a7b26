/*
 * Wraps an object so that hash-based collections compare it by reference instead of by its own
 * equals and hashCode. The identity hash is captured once, at construction.
 */
package unnamed;

public final class IdentityKey {
    public final int hash;
    public final Object value;

    public IdentityKey(Object value) {
        this.hash = System.identityHashCode(value);
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey)) {
            return false;
        } else {
            IdentityKey other = (IdentityKey)obj;
            boolean defaultResult = false;
            boolean result = defaultResult;
            // Equal hashes are not enough, because identity hashes can collide. Only the same
            // reference counts as equal.
            if (this.hash == other.hash) {
                result = defaultResult;
                if (this.value == other.value) {
                    result = true;
                }
            }

            return result;
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
