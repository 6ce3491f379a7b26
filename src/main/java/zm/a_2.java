package zm;

import io.noties.markwon.Prop;

/**
 * Image attribute keys, created once and shared as static constants.
 */
public abstract class a_2 {
    public static final Prop a = Prop.of("image-destination");
    public static final Prop b = Prop.of("image-replacement-text-is-link");
    public static final Prop c = Prop.of("image-size");
}
