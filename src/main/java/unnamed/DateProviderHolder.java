/*
 * Holds a single static messaging date-provider factory, created when the class loads.
 */
package unnamed;

import zendesk.classic.messaging.MessagingActivityModule_DateProviderFactory;

public abstract class DateProviderHolder {

    public static final MessagingActivityModule_DateProviderFactory factory = new MessagingActivityModule_DateProviderFactory();

}
