/*
 * A map of analytics event properties that holds the clicked recent search's query under the key
 * "query".
 */
package com.dalsatix.search;

import java.util.HashMap;

public final class SearchEventProperties extends HashMap {

    public SearchEventProperties(RecentSearchClickListener listener) {
        put("query", listener.query);
    }
}
