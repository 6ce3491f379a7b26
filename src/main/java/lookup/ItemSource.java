package lookup;

import java.util.Collection;

import query.Source;
import model.ConversionScale;

/** Source of collections looked up by {@link ConversionScale} values. */
public interface ItemSource {
    /**
     * Every lookup takes a ConversionScale; only getByFilter also takes a Source request.
     */
    public Collection getByFilter(Source request, ConversionScale key);

    Collection getByArea(ConversionScale scale);

    Collection getByKey(ConversionScale scale);

    Collection getByPrefix(ConversionScale scale);
}
