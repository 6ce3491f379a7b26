/*
 * Supplies ChildItemListRowDefinition objects, which need no dependencies.
 */
package com.dalsatix.elementpages.rowdefinitions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildItemListRowDefinition_Factory implements Factory<ChildItemListRowDefinition> {
  @Override
  public ChildItemListRowDefinition get() {
    return newInstance();
  }

  // With no state to hold, every caller of create() receives the same factory object.
  public static ChildItemListRowDefinition_Factory create() {
    return SharedInstances.childItemListRowDefinitionFactory;
  }

  public static ChildItemListRowDefinition newInstance() {
    return new ChildItemListRowDefinition();
  }

  // Java initialises this nested holder class on its first use, so the shared factory is created
  // lazily when create() first runs, and only once. Calls to get() on it still build a new
  // definition each time.
  private static final class SharedInstances {
    static final ChildItemListRowDefinition_Factory childItemListRowDefinitionFactory = new ChildItemListRowDefinition_Factory();
  }
}
