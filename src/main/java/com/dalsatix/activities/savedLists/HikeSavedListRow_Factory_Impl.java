/*
 * Adapts HikeSavedListRow_Factory to the HikeSavedListRow.Factory interface. create(View) forwards
 * the row's item view to the delegate's get, and the static create wraps one adapter instance in a
 * Provider that always returns that instance.
 */
package com.dalsatix.activities.savedLists;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HikeSavedListRow_Factory_Impl implements HikeSavedListRow.Factory {
  public final HikeSavedListRow_Factory delegateFactory;

  public HikeSavedListRow_Factory_Impl(HikeSavedListRow_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HikeSavedListRow create(View itemView) {
    return delegateFactory.get(itemView);
  }

  public static Provider<HikeSavedListRow.Factory> create(HikeSavedListRow_Factory delegateFactory) {
    return InstanceFactory.create(new HikeSavedListRow_Factory_Impl(delegateFactory));
  }
}
