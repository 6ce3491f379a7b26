/*
 * Creates a ProxyServerAsyncRunner for Dagger: get() calls the no-argument constructor and then
 * sets threadPoolExecutors through ProxyServerAsyncRunner_MembersInjector, drawing a fresh value
 * from the provider on each call. The runner's exec() submits every client handler to that field,
 * so newInstance() alone gives a runner that cannot execute anything until the field is set.
 */
package com.dalsatix.server;

import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProxyServerAsyncRunner_Factory implements Factory<ProxyServerAsyncRunner> {
  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public ProxyServerAsyncRunner_Factory(Provider<ThreadPoolExecutors> threadPoolExecutorsProvider) {
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
  }

  @Override
  public ProxyServerAsyncRunner get() {
    ProxyServerAsyncRunner instance = newInstance();
    ProxyServerAsyncRunner_MembersInjector.injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    return instance;
  }

  public static ProxyServerAsyncRunner_Factory create(
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider) {
    return new ProxyServerAsyncRunner_Factory(threadPoolExecutorsProvider);
  }

  public static ProxyServerAsyncRunner newInstance() {
    return new ProxyServerAsyncRunner();
  }
}
