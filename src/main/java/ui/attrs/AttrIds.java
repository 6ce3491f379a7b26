/*
 * Holds fixed integer arrays of identifier groups, one per widget kind, shared through static
 * fields of an abstract class that cannot be instantiated directly.
 */
package ui.attrs;

public abstract class AttrIds {
    public static final int[] toolbarAttrs = {16842960, 2130969050, 2130969182, 2130969196, 2130969472, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130970065};
    public static final int[] buttonAttrs = {16842755, 16843245, 2130968653, 2130969932};
    public static final int[] textAttrs = {16844014, 2130968587, 2130969853, 2130970463};
    public static final int[] dividerAttrs = {2130970183};
    public static final int[] cardAttrs = {16842753, 16842960, 2130970071};
}
