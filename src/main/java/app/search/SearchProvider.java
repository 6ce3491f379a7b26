/*
 * Search source contract: run a search for the given options, returning a raw list, and report
 * whether the source is remote.
 */
package app.search;

import com.dalsatix.activities.search.models.SearchOptionsModel;

import java.util.List;

public interface SearchProvider {
    public static final SequenceHolder sequences = SequenceHolder.INSTANCE;

    List search(SearchOptionsModel options);

    boolean isRemote();
}
