/*
 * Key that pairs an object, compared by reference rather than equals, with an int index.
 */
package unnamed;

public final class IdentityIntPair {
    public final int index;
    public final Object target;

    public IdentityIntPair(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityIntPair)) {
            return false;
        }
        IdentityIntPair identityIntPair = (IdentityIntPair) obj;
        if (this.target != identityIntPair.target || this.index != identityIntPair.index) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Identity hash times 65535 plus index. For example, identity hash 2 with index 3 gives
        // 131073; larger values simply wrap on overflow.
        return System.identityHashCode(target) * 65535 + index;
    }
}
