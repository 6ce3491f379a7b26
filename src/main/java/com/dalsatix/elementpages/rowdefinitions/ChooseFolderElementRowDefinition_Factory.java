/*
 * Builds ChooseFolderElementRowDefinition objects by taking a FolderUtil from its provider and
 * passing it to the constructor. get resolves the dependency on each call. newInstance lets a
 * caller supply a FolderUtil directly, and create accepts either a Dagger or a javax.inject
 * provider.
 */
package com.dalsatix.elementpages.rowdefinitions;

import com.dalsatix.activities.folders.FolderUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ChooseFolderElementRowDefinition_Factory implements Factory<ChooseFolderElementRowDefinition> {
  public final Provider<FolderUtil> folderUtilProvider;

  public ChooseFolderElementRowDefinition_Factory(Provider<FolderUtil> folderUtilProvider) {
    this.folderUtilProvider = folderUtilProvider;
  }

  @Override
  public ChooseFolderElementRowDefinition get() {
    // Nothing is cached in this class, so every get call returns a newly constructed row
    // definition.
    return newInstance(folderUtilProvider.get());
  }

  public static ChooseFolderElementRowDefinition_Factory create(
      Provider<FolderUtil> folderUtilProvider) {
    return new ChooseFolderElementRowDefinition_Factory(folderUtilProvider);
  }

  public static ChooseFolderElementRowDefinition_Factory create(
      javax.inject.Provider<FolderUtil> folderUtilProvider) {
    // Converts the javax.inject provider so the one constructor can accept it.
    return new ChooseFolderElementRowDefinition_Factory(Providers.asDaggerProvider(folderUtilProvider));
  }

  public static ChooseFolderElementRowDefinition newInstance(FolderUtil folderUtil) {
    return new ChooseFolderElementRowDefinition(folderUtil);
  }
}
