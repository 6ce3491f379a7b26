/*
 * Adapts WaypointIconEmojiProvider_Factory to the WaypointIconEmojiProvider.Factory interface:
 * create(Context) forwards to the delegate's get. The static create wraps a single adapter in an
 * InstanceFactory, so the graph hands out that same adapter on every request.
 */
package com.dalsatix.widget.waypointiconpicker;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class WaypointIconEmojiProvider_Factory_Impl implements WaypointIconEmojiProvider.Factory {
  public final WaypointIconEmojiProvider_Factory delegateFactory;

  public WaypointIconEmojiProvider_Factory_Impl(WaypointIconEmojiProvider_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WaypointIconEmojiProvider create(Context context) {
    return delegateFactory.get(context);
  }

  public static Provider<WaypointIconEmojiProvider.Factory> create(
      WaypointIconEmojiProvider_Factory delegateFactory) {
    return InstanceFactory.create(new WaypointIconEmojiProvider_Factory_Impl(delegateFactory));
  }
}
