package unnamed;

import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Any deserialized instance resolves to DEFAULT_STYLE, so identity comparisons against it hold.
 */
public final class DefaultToStringStyle extends ToStringStyle {

    /** Serial version UID */
    private static final long serialVersionUID = 1L;

    /**
     * Replaces a deserialized instance with the shared {@link #DEFAULT_STYLE}.
     *
     * @return the default style
     */
    private Object readResolve() {
        return ToStringStyle.DEFAULT_STYLE;
    }
}
