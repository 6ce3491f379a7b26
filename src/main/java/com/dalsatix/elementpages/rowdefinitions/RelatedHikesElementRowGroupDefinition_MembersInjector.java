/*
 * Fills the two injected fields of a RelatedHikesElementRowGroupDefinition. The application field
 * gets a value drawn once per injection. The factory field gets the Provider itself, so the row
 * group decides when, and how often, to ask for an ElementRowDefinitionFactory.
 */
package com.dalsatix.elementpages.rowdefinitions;

import com.dalsatix.MapApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RelatedHikesElementRowGroupDefinition_MembersInjector implements MembersInjector<RelatedHikesElementRowGroupDefinition> {
  public final Provider<MapApplication> appProvider;

  public final Provider<ElementRowDefinitionFactory> factoryProvider;

  /**
   * Only keeps the providers; the application provider is first called in injectMembers.
   */
  public RelatedHikesElementRowGroupDefinition_MembersInjector(Provider<MapApplication> appProvider,
      Provider<ElementRowDefinitionFactory> factoryProvider) {
    this.appProvider = appProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<RelatedHikesElementRowGroupDefinition> create(
      Provider<MapApplication> appProvider, Provider<ElementRowDefinitionFactory> factoryProvider) {
    return new RelatedHikesElementRowGroupDefinition_MembersInjector(appProvider, factoryProvider);
  }

  @Override
  public void injectMembers(RelatedHikesElementRowGroupDefinition instance) {
    // Draws a single MapApplication per call and stores it.
    injectApp(instance, appProvider.get());
    // Passes factoryProvider without calling get(), so no ElementRowDefinitionFactory is created
    // during injection.
    injectFactory(instance, factoryProvider);
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.RelatedHikesElementRowGroupDefinition.app")
  public static void injectApp(RelatedHikesElementRowGroupDefinition instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.RelatedHikesElementRowGroupDefinition.factory")
  public static void injectFactory(RelatedHikesElementRowGroupDefinition instance,
      Provider<ElementRowDefinitionFactory> factory) {
    // Stores the Provider; each later get() on it follows whatever scope the factory binding has,
    // which may give a new factory per call.
    instance.factory = factory;
  }
}
