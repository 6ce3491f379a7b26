/*
 * Exposes one static DiscoverFilter, read from ContactSupportViewModel.DEFAULT_FILTER at class
 * initialization.
 */
package lookup;

import io.ContactSupportViewModel;
import query.DiscoverFilter;

public abstract class Defaults {
    public static final DiscoverFilter defaultValue = ContactSupportViewModel.DEFAULT_FILTER;
}
