/*
 * Implements WaypointSavedListRowFactory by passing each View to WaypointSavedListRow_Factory.get,
 * which builds the row and injects its fields. The static create wraps one instance in Dagger's
 * InstanceFactory, so every get on that provider returns that same factory object.
 */
package com.dalsatix.activities.savedLists;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class WaypointSavedListRowFactory_Impl implements WaypointSavedListRowFactory {
  public final WaypointSavedListRow_Factory delegateFactory;

  public WaypointSavedListRowFactory_Impl(WaypointSavedListRow_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WaypointSavedListRow create(View row) {
    return delegateFactory.get(row);
  }

  public static Provider<WaypointSavedListRowFactory> create(
      WaypointSavedListRow_Factory delegateFactory) {
    return InstanceFactory.create(new WaypointSavedListRowFactory_Impl(delegateFactory));
  }
}
