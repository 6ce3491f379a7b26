/*
 * Builds RelatedHikesElementRowGroupDefinition objects from the application object and a deferred
 * source of ElementRowDefinitionFactory. Unlike the other factories here, get() forwards one
 * provider unresolved, which breaks the construction cycle with ElementRowDefinitionFactory.
 */
package com.dalsatix.elementpages.rowdefinitions;

import com.dalsatix.MapApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RelatedHikesElementRowGroupDefinition_Factory implements Factory<RelatedHikesElementRowGroupDefinition> {
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<ElementRowDefinitionFactory> elementRowDefinitionFactoryProvider;

  public RelatedHikesElementRowGroupDefinition_Factory(
      Provider<MapApplication> mapApplicationProvider,
      Provider<ElementRowDefinitionFactory> elementRowDefinitionFactoryProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.elementRowDefinitionFactoryProvider = elementRowDefinitionFactoryProvider;
  }

  @Override
  public RelatedHikesElementRowGroupDefinition get() {
    // The ElementRowDefinitionFactory provider is passed as is, without calling get().
    // ElementRowDefinitionFactory needs this group definition to be built, so resolving the
    // provider here would need the group definition to exist before itself.
    return newInstance(mapApplicationProvider.get(), elementRowDefinitionFactoryProvider);
  }

  public static RelatedHikesElementRowGroupDefinition_Factory create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<ElementRowDefinitionFactory> elementRowDefinitionFactoryProvider) {
    return new RelatedHikesElementRowGroupDefinition_Factory(mapApplicationProvider, elementRowDefinitionFactoryProvider);
  }

  // The second parameter is a provider, so direct callers must also supply one instead of a built
  // factory. The group definition decides when to resolve it.
  public static RelatedHikesElementRowGroupDefinition newInstance(MapApplication mapApplication,
      javax.inject.Provider<ElementRowDefinitionFactory> elementRowDefinitionFactoryProvider) {
    return new RelatedHikesElementRowGroupDefinition(mapApplication, elementRowDefinitionFactoryProvider);
  }
}
