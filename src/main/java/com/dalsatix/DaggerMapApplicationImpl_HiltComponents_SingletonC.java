package com.dalsatix;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.dalsatix.di.AppCoroutineScopesModule;
import com.dalsatix.di.ApplicationModule;
import com.dalsatix.di.CoroutineDispatchersModule;

import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Builds the singleton component. Only the application context module must be supplied; the
 * application module falls back to a default instance.
 */
@DaggerGenerated
public final class DaggerMapApplicationImpl_HiltComponents_SingletonC {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public ApplicationModule applicationModule;

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected here, so a missing context fails at the call site rather than later in
      // build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * This module is declared, but an instance is not used in the component. This method is no-op.
     */
    @Deprecated
    public Builder appCoroutineScopesModule(
        AppCoroutineScopesModule appCoroutineScopesModule) {
      Preconditions.checkNotNull(appCoroutineScopesModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * This module is declared, but an instance is not used in the component. This method is no-op.
     */
    @Deprecated
    public Builder coroutineDispatchersModule(
        CoroutineDispatchersModule coroutineDispatchersModule) {
      Preconditions.checkNotNull(coroutineDispatchersModule);
      return this;
    }

    /**
     * This module is declared, but an instance is not used in the component. This method is no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * This module is declared, but an instance is not used in the component. This method is no-op.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    public MapApplicationImpl_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule was never set, since no default exists for it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Optional module: when unset, a new ApplicationModule from its no-arg constructor is used.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      return new ApplicationComponentImpl(applicationContextModule, applicationModule);
    }
  }
}
