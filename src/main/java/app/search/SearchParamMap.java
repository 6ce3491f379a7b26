/*
 * A raw HashMap subtype that adds no fields or methods of its own.
 */
package app.search;

import java.util.HashMap;

public final class SearchParamMap extends HashMap {
}
