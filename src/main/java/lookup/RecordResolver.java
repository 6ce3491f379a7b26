/*
 * Contract for collecting items by DiscoverFilter, testing a filter against a Source, and
 * resolving a BooleanPreference to a ConversionScale key.
 */
package lookup;

import java.util.Collection;

import query.BooleanPreference;
import query.DiscoverFilter;
import query.Source;
import model.ConversionScale;

public interface RecordResolver {
    Collection collect(DiscoverFilter source);

    public boolean matches(DiscoverFilter request, Source source);

    ConversionScale resolveKey(BooleanPreference key);
}
