/*
 * Declares a single method that returns an int signature value.
 */
package unnamed;

public interface SignatureProvider {
    int getSignature();
}
