/*
 * Implements MapSourceRow.Factory by forwarding create(parent) to
 * MapSourceRow_Factory.get(parent). The static create wraps one new instance in an
 * InstanceFactory, so every get() on the returned provider yields that same factory object.
 */
package com.dalsatix.listviewRows;

import android.view.ViewGroup;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MapSourceRow_Factory_Impl implements MapSourceRow.Factory {
  public final MapSourceRow_Factory delegateFactory;

  public MapSourceRow_Factory_Impl(MapSourceRow_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapSourceRow create(ViewGroup parent) {
    return delegateFactory.get(parent);
  }

  public static Provider<MapSourceRow.Factory> create(MapSourceRow_Factory delegateFactory) {
    return InstanceFactory.create(new MapSourceRow_Factory_Impl(delegateFactory));
  }
}
