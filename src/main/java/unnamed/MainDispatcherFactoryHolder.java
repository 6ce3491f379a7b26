package unnamed;

import com.dalsatix.di.CoroutineDispatchersModule_ProvideMainDispatcherFactory;

/**
 * One shared main dispatcher factory, created when this class loads.
 */
public abstract class MainDispatcherFactoryHolder {
  public static final CoroutineDispatchersModule_ProvideMainDispatcherFactory INSTANCE =
      new CoroutineDispatchersModule_ProvideMainDispatcherFactory();
}
