package app.subscription;

import com.dalsatix.subscription.SubscriptionController;

/**
 * Holds one SubscriptionController reference, fixed at construction.
 */
public final class DetailsHolder {
    public final SubscriptionController details;

    public DetailsHolder(SubscriptionController details) {
        this.details = details;
    }
}
