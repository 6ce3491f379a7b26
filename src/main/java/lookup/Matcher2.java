package lookup;

import model.ConversionScale;

import app.core.api.ReplacementMappings;

/** Tests a {@link ConversionScale} against {@link ReplacementMappings}. */
public interface Matcher2 {

    /**
     * Returns true when the key is accepted against the given mappings.
     */
    boolean accepts(ConversionScale key, ReplacementMappings map);
}
