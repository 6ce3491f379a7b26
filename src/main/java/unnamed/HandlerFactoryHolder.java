/*
 * Holds one shared messaging handler factory instance, created once at class initialization.
 */
package unnamed;

import zendesk.classic.messaging.MessagingActivityModule_HandlerFactory;

public abstract class HandlerFactoryHolder {
    public static final MessagingActivityModule_HandlerFactory handlerFactory = new MessagingActivityModule_HandlerFactory();
}
