/*
 * Two static int arrays of attribute resource ids, five and six entries long, grouped under anim
 * and shape names.
 */
package attrs;

public abstract class ResourceIds {
    public static final int[] ANIM_ATTRS = {2130968700, 2130968701, 2130968702, 2130968703, 2130968704};

    public static final int[] SHAPE_ATTRS = {2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949};
}
