/*
 * Groups fixed int arrays under widget names. The abstract class has only static members, and each
 * array stays writable element by element, with changes seen by every reader.
 */
package app.di;

public abstract class ThemeAttrs {

    public static final int[] toolbarAttrs = {2130968814, 2130969311, 2130970409};

    public static final int[] chipAttrs = {2130969921};

    public static final int[] dividerAttrs = {2130969943};

    public static final int[] buttonAttrs = {2130969097, 2130969099, 2130970093, 2130970460};

    public static final int[] switchAttrs = {2130969314, 2130969323};

    public static final int[] sliderAttrs = {2130970073, 2130970080};
}
