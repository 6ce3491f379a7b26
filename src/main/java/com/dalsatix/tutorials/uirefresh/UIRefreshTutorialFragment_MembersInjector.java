/*
 * Sets the single tutorialController field of a UIRefreshTutorialFragment from its provider.
 * injectMembers fetches a controller with get on every call. The static injectTutorialController
 * assigns the field directly, so that field has to stay non-private and keep the name in its
 * InjectedFieldSignature.
 */
package com.dalsatix.tutorials.uirefresh;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class UIRefreshTutorialFragment_MembersInjector implements MembersInjector<UIRefreshTutorialFragment> {
  public final Provider<UIRefreshTutorialController> tutorialControllerProvider;

  public UIRefreshTutorialFragment_MembersInjector(
      Provider<UIRefreshTutorialController> tutorialControllerProvider) {
    this.tutorialControllerProvider = tutorialControllerProvider;
  }

  public static MembersInjector<UIRefreshTutorialFragment> create(
      Provider<UIRefreshTutorialController> tutorialControllerProvider) {
    return new UIRefreshTutorialFragment_MembersInjector(tutorialControllerProvider);
  }

  // Each call asks the provider again and replaces the field's current value.
  @Override
  public void injectMembers(UIRefreshTutorialFragment instance) {
    injectTutorialController(instance, tutorialControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.tutorials.uirefresh.UIRefreshTutorialFragment.tutorialController")
  public static void injectTutorialController(UIRefreshTutorialFragment instance,
      UIRefreshTutorialController tutorialController) {
    instance.tutorialController = tutorialController;
  }
}
