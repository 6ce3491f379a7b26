/*
 * Empty interface; the storage base casts its component to it.
 */
package app.support2;

public interface StorageEntryPoint {

}
