/*
 * Describes one adapter change: a type code (1 add, 2 remove, 4 update, 8 move), a start position,
 * an item count and an optional payload. Equality treats a move between adjacent positions as
 * equal to its reverse. hashCode uses the min and max of such a move's two positions, so these
 * equal updates also hash alike.
 */
package unnamed;

public final class AdapterUpdate {

  public int type;
  public int positionStart;
  public Object payload;
  // holds the target position if this is a MOVE
  public int itemCount;

  @Override
  public String toString() {
    String cmd;
    switch (type) {
      case 1:
        cmd = "add";
        break;
      case 2:
        cmd = "rm";
        break;
      case 4:
        cmd = "up";
        break;
      case 8:
        cmd = "mv";
        break;
      default:
        cmd = "??";
    }
    // For type 2, start 3, count 2 and no payload, this gives the identity hash in hex followed by
    // "[rm,s:3c:2,p:null]".
    return Integer.toHexString(System.identityHashCode(this))
        + "[" + cmd + ",s:" + positionStart + "c:" + itemCount
        + ",p:" + payload + "]";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AdapterUpdate)) {
      return false;
    }

    final AdapterUpdate op = (AdapterUpdate) o;

    if (type != op.type) {
      return false;
    }
    // a move between adjacent positions equals its reverse move
    if (type == 8 && Math.abs(itemCount - positionStart) == 1) {
      // Example: a move from 3 to 4 equals a move from 4 to 3, whatever the payloads.
      if (itemCount == op.positionStart && positionStart == op.itemCount) {
        return true;
      }
    }
    if (itemCount != op.itemCount) {
      return false;
    }
    if (positionStart != op.positionStart) {
      return false;
    }
    if (payload != null) {
      if (!payload.equals(op.payload)) {
        return false;
      }
    } else if (op.payload != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = type;
    boolean adjacentMove = type == 8 && Math.abs(itemCount - positionStart) == 1;
    result = 31 * result + (adjacentMove ? Math.min(positionStart, itemCount) : positionStart);
    result = 31 * result + (adjacentMove ? Math.max(positionStart, itemCount) : itemCount);
    return result;
  }
}
