/*
 * Implements HikeSavedListRowFactory by forwarding each View it receives to the get(view) method
 * of a HikeSavedListRow_Factory.
 */
package com.dalsatix.activities.savedLists;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class HikeSavedListRowFactory_Impl implements HikeSavedListRowFactory {
  public final HikeSavedListRow_Factory delegateFactory;

  public HikeSavedListRowFactory_Impl(HikeSavedListRow_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HikeSavedListRow create(View view) {
    return delegateFactory.get(view);
  }

  public static Provider<HikeSavedListRowFactory> create(HikeSavedListRow_Factory delegateFactory) {
    // InstanceFactory returns this one wrapper from every get(), so every caller shares the same
    // delegate.
    return InstanceFactory.create(new HikeSavedListRowFactory_Impl(delegateFactory));
  }
}
