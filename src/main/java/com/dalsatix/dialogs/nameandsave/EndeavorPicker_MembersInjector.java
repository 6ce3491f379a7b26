/*
 * Fills the mainActivity field of an EndeavorPicker: injectMembers pulls a MainActivity from its
 * provider when it is called and hands it to the static setter, which writes the field directly.
 */
package com.dalsatix.dialogs.nameandsave;

import com.dalsatix.activities.MainActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class EndeavorPicker_MembersInjector implements MembersInjector<EndeavorPicker> {
  public final Provider<MainActivity> mainActivityProvider;

  /**
   * The constructor only stores the provider, so the MainActivity lookup is deferred until each
   * injectMembers call.
   */
  public EndeavorPicker_MembersInjector(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  public static MembersInjector<EndeavorPicker> create(
      Provider<MainActivity> mainActivityProvider) {
    return new EndeavorPicker_MembersInjector(mainActivityProvider);
  }

  @Override
  public void injectMembers(EndeavorPicker instance) {
    injectMainActivity(instance, mainActivityProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.dialogs.nameandsave.EndeavorPicker.mainActivity")
  public static void injectMainActivity(EndeavorPicker instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }
}
