/*
 * Plain mutable holder for a type code, offset, scale, enabled flag and tag; it has no logic.
 */
package unnamed;

public final class AnimationValueState {
    public int type;
    public float offset;
    public float scale;
    public boolean enabled;
    public Object tag;
}
