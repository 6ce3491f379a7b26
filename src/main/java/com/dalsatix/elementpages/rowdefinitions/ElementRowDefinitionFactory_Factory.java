/*
 * Builds an ElementRowDefinitionFactory from seven row-definition objects, two of them taken from
 * the card-view and tablet-gallery package. get() resolves all seven providers in field order and
 * hands them to newInstance, which calls the constructor in the same order. One of those inputs,
 * RelatedHikesElementRowGroupDefinition, itself takes a provider of this factory's product, which
 * makes the two a dependency cycle.
 */
package com.dalsatix.elementpages.rowdefinitions;

import com.dalsatix.elementpages.toyota.CardViewElementRowDefinition;
import com.dalsatix.elementpages.toyota.TabletGalleryElementRowDefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The annotations record view-model scope, but this class keeps no instance, so each get() builds
 * a new ElementRowDefinitionFactory.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ElementRowDefinitionFactory_Factory implements Factory<ElementRowDefinitionFactory> {
  public final Provider<RelatedHikeElementRowDefinition> relatedHikeElementRowDefinitionProvider;

  // The group definition returned here receives a Provider of ElementRowDefinitionFactory, not an
  // instance. That deferral is what allows both objects to be constructed despite the cycle
  // between them.
  public final Provider<RelatedHikesElementRowGroupDefinition> relatedHikesElementRowGroupDefinitionProvider;

  public final Provider<MapElementRowDefinition> mapElementRowDefinitionProvider;

  public final Provider<WeatherElementRowGroupDefinition> weatherElementRowGroupDefinitionProvider;

  public final Provider<WeatherSummaryElementRowDefinition> weatherSummaryElementRowDefinitionProvider;

  public final Provider<CardViewElementRowDefinition> cardViewElementRowDefinitionProvider;

  public final Provider<TabletGalleryElementRowDefinition> tabletGalleryElementRowDefinitionProvider;

  public ElementRowDefinitionFactory_Factory(
      Provider<RelatedHikeElementRowDefinition> relatedHikeElementRowDefinitionProvider,
      Provider<RelatedHikesElementRowGroupDefinition> relatedHikesElementRowGroupDefinitionProvider,
      Provider<MapElementRowDefinition> mapElementRowDefinitionProvider,
      Provider<WeatherElementRowGroupDefinition> weatherElementRowGroupDefinitionProvider,
      Provider<WeatherSummaryElementRowDefinition> weatherSummaryElementRowDefinitionProvider,
      Provider<CardViewElementRowDefinition> cardViewElementRowDefinitionProvider,
      Provider<TabletGalleryElementRowDefinition> tabletGalleryElementRowDefinitionProvider) {
    this.relatedHikeElementRowDefinitionProvider = relatedHikeElementRowDefinitionProvider;
    this.relatedHikesElementRowGroupDefinitionProvider = relatedHikesElementRowGroupDefinitionProvider;
    this.mapElementRowDefinitionProvider = mapElementRowDefinitionProvider;
    this.weatherElementRowGroupDefinitionProvider = weatherElementRowGroupDefinitionProvider;
    this.weatherSummaryElementRowDefinitionProvider = weatherSummaryElementRowDefinitionProvider;
    this.cardViewElementRowDefinitionProvider = cardViewElementRowDefinitionProvider;
    this.tabletGalleryElementRowDefinitionProvider = tabletGalleryElementRowDefinitionProvider;
  }

  @Override
  public ElementRowDefinitionFactory get() {
    // The seven providers are resolved left to right. Resolving the related-hikes group definition
    // does not recurse back into this method, because that group stores a provider instead of
    // calling it.
    return newInstance(relatedHikeElementRowDefinitionProvider.get(), relatedHikesElementRowGroupDefinitionProvider.get(), mapElementRowDefinitionProvider.get(), weatherElementRowGroupDefinitionProvider.get(), weatherSummaryElementRowDefinitionProvider.get(), cardViewElementRowDefinitionProvider.get(), tabletGalleryElementRowDefinitionProvider.get());
  }

  public static ElementRowDefinitionFactory_Factory create(
      Provider<RelatedHikeElementRowDefinition> relatedHikeElementRowDefinitionProvider,
      Provider<RelatedHikesElementRowGroupDefinition> relatedHikesElementRowGroupDefinitionProvider,
      Provider<MapElementRowDefinition> mapElementRowDefinitionProvider,
      Provider<WeatherElementRowGroupDefinition> weatherElementRowGroupDefinitionProvider,
      Provider<WeatherSummaryElementRowDefinition> weatherSummaryElementRowDefinitionProvider,
      Provider<CardViewElementRowDefinition> cardViewElementRowDefinitionProvider,
      Provider<TabletGalleryElementRowDefinition> tabletGalleryElementRowDefinitionProvider) {
    return new ElementRowDefinitionFactory_Factory(relatedHikeElementRowDefinitionProvider, relatedHikesElementRowGroupDefinitionProvider, mapElementRowDefinitionProvider, weatherElementRowGroupDefinitionProvider, weatherSummaryElementRowDefinitionProvider, cardViewElementRowDefinitionProvider, tabletGalleryElementRowDefinitionProvider);
  }

  // The parameter types are all different, so a wrong order fails to compile. This method only
  // forwards the arguments to the constructor.
  public static ElementRowDefinitionFactory newInstance(
      RelatedHikeElementRowDefinition relatedHikeElementRowDefinition,
      RelatedHikesElementRowGroupDefinition relatedHikesElementRowGroupDefinition,
      MapElementRowDefinition mapElementRowDefinition,
      WeatherElementRowGroupDefinition weatherElementRowGroupDefinition,
      WeatherSummaryElementRowDefinition weatherSummaryElementRowDefinition,
      CardViewElementRowDefinition cardViewElementRowDefinition,
      TabletGalleryElementRowDefinition tabletGalleryElementRowDefinition) {
    return new ElementRowDefinitionFactory(relatedHikeElementRowDefinition, relatedHikesElementRowGroupDefinition, mapElementRowDefinition, weatherElementRowGroupDefinition, weatherSummaryElementRowDefinition, cardViewElementRowDefinition, tabletGalleryElementRowDefinition);
  }
}
