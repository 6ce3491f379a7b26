/*
 * Supplies ElementRowDefinitionsAdapter objects, each holding the single
 * ElementRowDefinitionFactory that the stored provider returns when get() runs. newInstance
 * bypasses the provider for callers that already hold a factory.
 */
package com.dalsatix.elementpages.adapters;

import com.dalsatix.elementpages.rowdefinitions.ElementRowDefinitionFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElementRowDefinitionsAdapter_Factory implements Factory<ElementRowDefinitionsAdapter> {
  public final Provider<ElementRowDefinitionFactory> elementRowDefinitionFactoryProvider;

  public ElementRowDefinitionsAdapter_Factory(
      Provider<ElementRowDefinitionFactory> elementRowDefinitionFactoryProvider) {
    this.elementRowDefinitionFactoryProvider = elementRowDefinitionFactoryProvider;
  }

  @Override
  public ElementRowDefinitionsAdapter get() {
    // The provider is asked again on every call, so whether adapters share one
    // ElementRowDefinitionFactory depends entirely on what that provider returns.
    return newInstance(elementRowDefinitionFactoryProvider.get());
  }

  public static ElementRowDefinitionsAdapter_Factory create(
      Provider<ElementRowDefinitionFactory> elementRowDefinitionFactoryProvider) {
    return new ElementRowDefinitionsAdapter_Factory(elementRowDefinitionFactoryProvider);
  }

  // The caller passes the ElementRowDefinitionFactory in already built, and this method only
  // forwards it to the adapter's constructor.
  public static ElementRowDefinitionsAdapter newInstance(
      ElementRowDefinitionFactory elementRowDefinitionFactory) {
    return new ElementRowDefinitionsAdapter(elementRowDefinitionFactory);
  }
}
