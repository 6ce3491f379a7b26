/*
 * Sets the threadPoolExecutors field of an existing ProxyServerAsyncRunner from a Provider.
 * injectMembers() resolves the provider and passes the value to the static
 * injectThreadPoolExecutors(), which the runner's factory also calls directly right after
 * construction.
 */
package com.dalsatix.server;

import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProxyServerAsyncRunner_MembersInjector implements MembersInjector<ProxyServerAsyncRunner> {
  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public ProxyServerAsyncRunner_MembersInjector(
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider) {
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
  }

  public static MembersInjector<ProxyServerAsyncRunner> create(
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider) {
    return new ProxyServerAsyncRunner_MembersInjector(threadPoolExecutorsProvider);
  }

  @Override
  public void injectMembers(ProxyServerAsyncRunner instance) {
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.server.ProxyServerAsyncRunner.threadPoolExecutors")
  public static void injectThreadPoolExecutors(ProxyServerAsyncRunner instance,
      ThreadPoolExecutors threadPoolExecutors) {
    // Writes the field directly with no null check. A null executor stored here fails only later,
    // when exec() tries to submit a client handler to it.
    instance.threadPoolExecutors = threadPoolExecutors;
  }
}
