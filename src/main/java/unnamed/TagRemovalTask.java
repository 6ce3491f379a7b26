/*
 * Timer task that, when it fires, removes its key from the owner's b and then calls a() on the
 * owner's a. The removal comes first, so a() runs after the key is gone from b.
 */
package unnamed;

import java.util.TimerTask;

public final class TagRemovalTask extends TimerTask {
        /// ------------------------------
        // region Instance Variables
        /// ------------------------------

        public final com.onesignal.f0 owner;
        /**
         * Key removed from owner.b when the task runs; it is fixed at construction.
         */
        public final String key;

        // endregion
        /// ------------------------------
        // region Constructors
        /// ------------------------------

        public TagRemovalTask(com.onesignal.f0 owner, String key) {
            this.owner = owner;
            this.key = key;
        }

        // endregion
        /// ------------------------------
        // region TimerTask methods
        /// ------------------------------

        @Override
        public final void run() {
            com.onesignal.f0 owner = this.owner;
            owner.b.remove(key);
            owner.a.a();
        }

        // endregion
    }
