package com.dalsatix;

import javax.inject.Inject;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

/**
 * Host setting: Robolectric installs the content providers of the manifest before the application's onCreate, as a
 * device does (it leaves them out unless told). Firebase and androidx.startup start from such providers.
 */
public class ManifestProvidersPlugin implements TestEnvironmentLifecyclePlugin {

    private final Injector injector;

    @Inject
    public ManifestProvidersPlugin(Injector injector) {
        this.injector = injector;
    }

    @Override
    public void onSetupApplicationState() {
        ((AndroidTestEnvironment) injector.getInstance(TestEnvironment.class)).setInstallContentProviders(true);
    }
}
