/*
 * Holds one CoroutineDispatchersModule_ProvideIoDispatcherFactory, created at class initialization
 * and shared statically.
 */
package unnamed;

import com.dalsatix.di.CoroutineDispatchersModule_ProvideIoDispatcherFactory;

public abstract class IoDispatcherFactoryHolder {
  public static final CoroutineDispatchersModule_ProvideIoDispatcherFactory ioDispatcherFactory =
      new CoroutineDispatchersModule_ProvideIoDispatcherFactory();
}
