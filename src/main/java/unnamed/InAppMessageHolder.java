/*
 * Carries a single reference, set once at construction and never changed.
 */
package unnamed;

public final class InAppMessageHolder {

    public final com.onesignal.k3 manager;

    public InAppMessageHolder(com.onesignal.k3 manager) {
        this.manager = manager;
    }
}
