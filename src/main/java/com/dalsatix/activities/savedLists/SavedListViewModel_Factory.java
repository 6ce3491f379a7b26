/*
 * Dagger factory that builds a new SavedListViewModel on every get call and takes no dependencies;
 * create always returns one shared factory instance.
 */
package com.dalsatix.activities.savedLists;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavedListViewModel_Factory implements Factory<SavedListViewModel> {
  @Override
  public SavedListViewModel get() {
    return newInstance();
  }

  public static SavedListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedListViewModel newInstance() {
    return new SavedListViewModel();
  }

  /**
   * The holder class delays building the shared factory until create first touches it, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final SavedListViewModel_Factory INSTANCE = new SavedListViewModel_Factory();
  }
}
