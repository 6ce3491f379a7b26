/*
 * Builds WaypointIconEmojiProvider objects whose Context the caller passes in at creation time,
 * while DeviceUtils comes from the injection graph. It implements no Factory interface because its
 * get needs an argument; WaypointIconEmojiProvider_Factory_Impl calls it.
 */
package com.dalsatix.widget.waypointiconpicker;

import android.content.Context;

import com.dalsatix.util.DeviceUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata is empty because no injected dependency here is qualified; the Context
 * arrives as a plain argument.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WaypointIconEmojiProvider_Factory {
  public final Provider<DeviceUtils> deviceUtilsProvider;

  public WaypointIconEmojiProvider_Factory(Provider<DeviceUtils> deviceUtilsProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  public WaypointIconEmojiProvider get(Context context) {
    return newInstance(context, deviceUtilsProvider.get());
  }

  public static WaypointIconEmojiProvider_Factory create(
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new WaypointIconEmojiProvider_Factory(deviceUtilsProvider);
  }

  public static WaypointIconEmojiProvider newInstance(Context context, DeviceUtils deviceUtils) {
    return new WaypointIconEmojiProvider(context, deviceUtils);
  }
}
