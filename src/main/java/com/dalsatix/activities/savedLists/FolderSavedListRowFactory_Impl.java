/*
 * Adapts FolderSavedListRow_Factory to the FolderSavedListRowFactory interface, so a caller hands
 * in an item View and gets back a FolderSavedListRow with its fields injected.
 */
package com.dalsatix.activities.savedLists;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class FolderSavedListRowFactory_Impl implements FolderSavedListRowFactory {
  public final FolderSavedListRow_Factory delegateFactory;

  public FolderSavedListRowFactory_Impl(FolderSavedListRow_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FolderSavedListRow create(View itemView) {
    return delegateFactory.get(itemView);
  }

  /**
   * Wraps a single implementation in an InstanceFactory, so every get on the returned provider
   * yields that same object.
   */
  public static Provider<FolderSavedListRowFactory> create(FolderSavedListRow_Factory delegateFactory) {
    return InstanceFactory.create(new FolderSavedListRowFactory_Impl(delegateFactory));
  }
}
