/*
 * Abstract, empty subclass of DataProvider that adds no members of its own.
 */
package app.cache;

public abstract class CacheBase extends DataProvider {
}
