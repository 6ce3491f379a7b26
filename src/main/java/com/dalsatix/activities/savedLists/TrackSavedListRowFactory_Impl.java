/*
 * Implements TrackSavedListRowFactory by forwarding each create(View) call to
 * TrackSavedListRow_Factory.get. Callers supply only the view; the delegate supplies the coroutine
 * scope and the injected fields.
 */
package com.dalsatix.activities.savedLists;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class TrackSavedListRowFactory_Impl implements TrackSavedListRowFactory {
  public final TrackSavedListRow_Factory delegateFactory;

  public TrackSavedListRowFactory_Impl(TrackSavedListRow_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TrackSavedListRow create(View view) {
    return delegateFactory.get(view);
  }

  /**
   * InstanceFactory wraps one object, so every request through this provider returns the same
   * TrackSavedListRowFactory_Impl.
   */
  public static Provider<TrackSavedListRowFactory> create(
      TrackSavedListRow_Factory delegateFactory) {
    return InstanceFactory.create(new TrackSavedListRowFactory_Impl(delegateFactory));
  }
}
