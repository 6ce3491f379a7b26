/*
 * Writer contract for opening a named nested writer or switching inline mode; each call returns a
 * writer for chaining.
 */
package encoding;

public interface ContextWriter {

    ContextWriter nested(String name);

    ContextWriter inline(boolean value);
}
