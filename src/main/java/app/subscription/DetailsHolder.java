package app.subscription;

/**
 * Holds one SubscriptionManager reference, fixed at construction.
 */
public final class DetailsHolder {
    public final SubscriptionManager details;

    public DetailsHolder(SubscriptionManager details) {
        this.details = details;
    }
}
