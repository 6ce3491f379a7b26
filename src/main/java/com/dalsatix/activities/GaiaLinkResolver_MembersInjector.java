/*
 * Dagger members injector for GaiaLinkResolver that sets its one injected field, sharedCookieJar.
 * The factory calls the static injectSharedCookieJar right after construction, and injectMembers
 * does the same for an existing instance using the stored provider.
 */
package com.dalsatix.activities;

import com.dalsatix.util.http.SharedCookieJar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GaiaLinkResolver_MembersInjector implements MembersInjector<GaiaLinkResolver> {
  public final Provider<SharedCookieJar> sharedCookieJarProvider;

  public GaiaLinkResolver_MembersInjector(Provider<SharedCookieJar> sharedCookieJarProvider) {
    this.sharedCookieJarProvider = sharedCookieJarProvider;
  }

  public static MembersInjector<GaiaLinkResolver> create(
      Provider<SharedCookieJar> sharedCookieJarProvider) {
    return new GaiaLinkResolver_MembersInjector(sharedCookieJarProvider);
  }

  /**
   * Pulls a fresh value from the provider on each call and overwrites any cookie jar already set.
   */
  @Override
  public void injectMembers(GaiaLinkResolver instance) {
    injectSharedCookieJar(instance, sharedCookieJarProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package; the annotation
   * records which field is set.
   */
  @InjectedFieldSignature("com.dalsatix.activities.GaiaLinkResolver.sharedCookieJar")
  public static void injectSharedCookieJar(GaiaLinkResolver instance,
      SharedCookieJar sharedCookieJar) {
    instance.sharedCookieJar = sharedCookieJar;
  }
}
