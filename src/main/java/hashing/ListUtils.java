package hashing;

/**
 * Hash step for a boolean field: mixBoolean(seed, multiplier, value) adds the value's hash to the
 * seed, then multiplies.
 */
public final class ListUtils {
  private ListUtils() {
  }

  public static int mixBoolean(int seed, int multiplier, boolean value) {
    return (seed + Boolean.hashCode(value)) * multiplier;
  }
}
