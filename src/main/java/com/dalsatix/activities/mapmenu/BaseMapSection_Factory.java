/*
 * Builds BaseMapSection objects by pairing a MapSourceController from an injected Provider with
 * four values the caller supplies at creation time: callbacks, the MapMenuFragment used as search
 * listener, the adapter and a Cursor. One factory is made through create, and each get call then
 * hands everything to newInstance, the only place the constructor is called.
 */
package com.dalsatix.activities.mapmenu;

import android.database.Cursor;

import com.dalsatix.maps.MapSourceController;
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BaseMapSection_Factory {
  public final Provider<MapSourceController> mapSourceControllerProvider;

  public BaseMapSection_Factory(Provider<MapSourceController> mapSourceControllerProvider) {
    this.mapSourceControllerProvider = mapSourceControllerProvider;
  }

  public BaseMapSection get(BaseMapSection.Callbacks callbacks, MapMenuFragment searchListener,
      SeparatedRecyclerViewAdapter<?> adapter, Cursor data) {
    // The provider is asked on every call, so each section gets whatever controller instance the
    // provider yields at that moment.
    return newInstance(mapSourceControllerProvider.get(), callbacks, searchListener, adapter, data);
  }

  public static BaseMapSection_Factory create(
      Provider<MapSourceController> mapSourceControllerProvider) {
    return new BaseMapSection_Factory(mapSourceControllerProvider);
  }

  public static BaseMapSection newInstance(MapSourceController mapSourceController,
      BaseMapSection.Callbacks callbacks, MapMenuFragment searchListener,
      SeparatedRecyclerViewAdapter<?> adapter, Cursor data) {
    return new BaseMapSection(mapSourceController, callbacks, searchListener, adapter, data);
  }
}
