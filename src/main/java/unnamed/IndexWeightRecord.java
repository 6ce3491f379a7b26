/*
 * Mutable holder for an int index, a float weight and an int count. All three are public and start
 * at zero.
 */
package unnamed;

public final class IndexWeightRecord {
    public int index;
    public float weight;
    public int count;
}
