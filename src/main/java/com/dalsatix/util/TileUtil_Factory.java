/*
 * Dagger factory whose get() builds a new TileUtil on each call through newInstance. create
 * returns the factory object held in TileUtilHolder.FACTORY rather than a new one.
 */
package com.dalsatix.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.TileUtilHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TileUtil_Factory implements Factory<TileUtil> {
  @Override
  public TileUtil get() {
    return newInstance();
  }

  public static TileUtil_Factory create() {
    return TileUtilHolder.FACTORY;
  }

  public static TileUtil newInstance() {
    return new TileUtil();
  }
}
