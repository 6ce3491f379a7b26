/*
 * Empty marker interface; it declares no methods for implementers to supply.
 */
package app.support2;

public interface AccountEntryPoint {

}
