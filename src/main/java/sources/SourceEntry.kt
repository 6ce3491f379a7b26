package sources

/**
 * A source with its type; LayerComparator's kind 1 orders these by type, ignoring case.
 */
class SourceEntry(val type: String)
