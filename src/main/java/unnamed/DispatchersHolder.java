/*
 * Holds one shared factory for the default coroutine dispatcher, created when the class is
 * initialized.
 */
package unnamed;

import com.dalsatix.di.CoroutineDispatchersModule_ProvideDefaultDispatcherFactory;

public abstract class DispatchersHolder {
    public static final CoroutineDispatchersModule_ProvideDefaultDispatcherFactory defaultDispatcherFactory = new CoroutineDispatchersModule_ProvideDefaultDispatcherFactory();
}
