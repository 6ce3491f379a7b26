package zm;

import vm.e_2;

/**
 * Image attribute keys, created once and shared as static constants.
 */
public abstract class a_2 {
    public static final e_2 a = new e_2("image-destination");
    public static final e_2 b = new e_2("image-replacement-text-is-link");
    public static final e_2 c = new e_2("image-size");
}
