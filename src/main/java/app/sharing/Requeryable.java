/*
 * Single-method contract for objects that can be asked to requery.
 */
package app.sharing;

public interface Requeryable {
    void requery();
}
