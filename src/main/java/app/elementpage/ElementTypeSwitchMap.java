package app.elementpage;

import com.dalsatix.elements.ElementType;

/**
 * Maps each {@link ElementType} ordinal to its case index in switches over element types.
 * The ordinals are fixed at compile time.
 */
public abstract class ElementTypeSwitchMap {
    /**
     * Each index is the ordinal of the handled constant. Reordering ElementType silently changes
     * which case runs.
     */
    public static final int[] $SwitchMap$elements$ElementType;

    static {
        int[] values = new int[ElementType.values().length];
        try {
            // Only NoSuchFieldError is caught, so an enum with fewer than 8 constants fails class
            // initialization with ArrayIndexOutOfBoundsException.
            values[7] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$elements$ElementType = values;
    }
}
