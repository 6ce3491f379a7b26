/*
 * Implements the TurnByTurnScreen.Factory interface by forwarding each create call, with its three
 * runtime arguments, to a TurnByTurnScreen_Factory. That delegate does the resolution and member
 * injection.
 */
package com.dalsatix.services.carservice.screen;

import android.net.Uri;

import com.mapbox.geojson.Point;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class TurnByTurnScreen_Factory_Impl implements TurnByTurnScreen.Factory {
  public final TurnByTurnScreen_Factory delegateFactory;

  public TurnByTurnScreen_Factory_Impl(TurnByTurnScreen_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TurnByTurnScreen create(Long resultId, Uri mapUri, Point tutorialWaypoint) {
    return delegateFactory.get(resultId, mapUri, tutorialWaypoint);
  }

  public static Provider<TurnByTurnScreen.Factory> create(
      TurnByTurnScreen_Factory delegateFactory) {
    // InstanceFactory returns the one wrapped object each time, so every consumer of this provider
    // shares a single factory implementation and delegate.
    return InstanceFactory.create(new TurnByTurnScreen_Factory_Impl(delegateFactory));
  }
}
