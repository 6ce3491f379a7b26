/*
 * Creates HikeSavedListAdapter instances in two stages. get builds the adapter through its
 * constructor with the activity context, the row factory and location utilities. It then sets the
 * inherited app and location utilities fields through BaseSavedListAdapter_MembersInjector's
 * static setters. Each get call asks all five providers for values.
 */
package com.dalsatix.activities.savedLists;

import android.content.Context;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata marks the one Context dependency as the activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class HikeSavedListAdapter_Factory implements Factory<HikeSavedListAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<HikeSavedListRow.Factory> rowFactoryProvider;

  /**
   * This provider and locationProviderUtilsProvider have the same type but feed different places.
   * This one goes to the constructor argument, the other to the field inherited from
   * BaseSavedListAdapter.
   */
  public final Provider<LocationsProviderUtils> utilsProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public HikeSavedListAdapter_Factory(Provider<Context> contextProvider,
      Provider<HikeSavedListRow.Factory> rowFactoryProvider,
      Provider<LocationsProviderUtils> utilsProvider, Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    this.contextProvider = contextProvider;
    this.rowFactoryProvider = rowFactoryProvider;
    this.utilsProvider = utilsProvider;
    this.appProvider = appProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
  }

  /**
   * Field injection runs after the constructor returns, so the constructor cannot use app or the
   * inherited locationProviderUtils field.
   */
  @Override
  public HikeSavedListAdapter get() {
    HikeSavedListAdapter instance = newInstance(contextProvider.get(), rowFactoryProvider.get(), utilsProvider.get());
    BaseSavedListAdapter_MembersInjector.injectApp(instance, appProvider.get());
    BaseSavedListAdapter_MembersInjector.injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    return instance;
  }

  public static HikeSavedListAdapter_Factory create(Provider<Context> contextProvider,
      Provider<HikeSavedListRow.Factory> rowFactoryProvider,
      Provider<LocationsProviderUtils> utilsProvider, Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    return new HikeSavedListAdapter_Factory(contextProvider, rowFactoryProvider, utilsProvider, appProvider, locationProviderUtilsProvider);
  }

  /**
   * Constructs only; the result lacks the inherited injected fields until something calls the base
   * setters.
   */
  public static HikeSavedListAdapter newInstance(Context context, HikeSavedListRow.Factory rowFactory,
      LocationsProviderUtils utils) {
    return new HikeSavedListAdapter(context, rowFactory, utils);
  }
}
