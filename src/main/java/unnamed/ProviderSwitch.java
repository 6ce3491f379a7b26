/*
 * A single Provider that builds different objects according to two ints fixed at construction:
 * kind picks a group and caseId picks an item within it. Kind 0 serves activity-retained bindings:
 * a lifecycle, a CameraController with its members injected, a map style manager and several
 * details objects from the retained activity module. These draw dependencies from appComponent or
 * from parent cast to ActivityRetainedComponentImpl. Any other kind serves two factory objects
 * that receive this switch. get() caches nothing itself, so any reuse depends on whatever wraps
 * it.
 */
package unnamed;

import coil3.ImageLoader;

import com.dalsatix.ActivityRetainedComponentImpl;
import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.di.RetainedActivityModule_ProvideDetailsAnnotationPluginFactory;
import com.dalsatix.activities.di.RetainedActivityModule_ProvideDetailsGesturesPluginFactory;
import com.dalsatix.activities.di.RetainedActivityModule_ProvideDetailsGlobalStyleManagerFactory;
import com.dalsatix.activities.di.RetainedActivityModule_ProvideDetailsMapCameraFactory;
import com.dalsatix.activities.di.RetainedActivityModule_ProvideMapStyleManagerFactory;
import com.dalsatix.camera.CameraController;
import com.dalsatix.camera.CameraController_Factory;
import com.dalsatix.camera.CameraController_MembersInjector;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideIoDispatcherFactory;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.MediaStoreUtils;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProviderSwitch implements Provider<Object> {
    /**
     * 0 selects the activity-retained group. Every other value falls into the default group.
     */
    public final int kind;
    public final ApplicationComponentImpl appComponent;
    /**
     * Unused by the default group. For kind 0 with caseId 1 to 6 it must be an
     * ActivityRetainedComponentImpl, or the casts throw ClassCastException.
     */
    public final GeneratedComponent parent;
    /**
     * Valid values depend on kind: 0 to 1 in the default group, 0 to 6 for kind 0.
     */
    public final int caseId;

    public ProviderSwitch(ApplicationComponentImpl appComponent, GeneratedComponent parent, int caseId, int kind) {
        this.kind = kind;
        this.appComponent = appComponent;
        this.parent = parent;
        this.caseId = caseId;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        int caseId = this.caseId;
        switch(kind) {
            // Although default is written first, a switch matches by value, so only a nonzero kind
            // lands here. For example, kind 1 with caseId 0 yields a
            // RoutingTileDownloadManagerFactory.
            default:
                switch(caseId) {
                    case 0:
                        // The factory gets this switch, which gives it access to appComponent and
                        // parent.
                        return new RoutingTileDownloadManagerFactory(this);
                    case 1:
                        return new RoutingTileDownloadStatusFactory(this);
                    default:
                        // Any other id, such as 2 here, is a wiring error, and the AssertionError
                        // carries the id.
                        throw new AssertionError(this.caseId);
                }
            case 0:
                ApplicationComponentImpl appComponent = this.appComponent;
                GeneratedComponent parent = this.parent;
                switch(caseId) {
                    case 0:
                        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    case 1:
                        // Case 1 reads its dependencies through the parent's applicationComponent,
                        // not through the appComponent field.
                        ActivityRetainedComponentImpl activity = (ActivityRetainedComponentImpl) parent;
                        // The controller is built bare and returned only after every member
                        // injection below has run, so a caller never gets it half-injected.
                        CameraController cameraController = CameraController_Factory.newInstance();
                        CameraController_MembersInjector.injectApp(cameraController, (MapApplication) activity.applicationComponent.mapApplicationProvider.get());
                        CameraController_MembersInjector.injectCustomGpsProvider(cameraController, (CustomGpsProvider) activity.applicationComponent.customGpsProvider.get());
                        CameraController_MembersInjector.injectFileUtil(cameraController, (FileUtil) activity.applicationComponent.fileUtilProvider.get());
                        CameraController_MembersInjector.injectMediaStoreUtils(cameraController, (MediaStoreUtils) activity.applicationComponent.binding53.get());
                        CameraController_MembersInjector.injectSettingsController(cameraController, (SettingsController) activity.applicationComponent.settingsControllerProvider.get());
                        CameraController_MembersInjector.injectLocationsProviderUtils(cameraController, (LocationsProviderUtils) activity.applicationComponent.locationsProviderUtilsProvider.get());
                        CameraController_MembersInjector.injectSettingsKeys(cameraController, (SettingsKeys) activity.applicationComponent.settingsKeysProvider.get());
                        CameraController_MembersInjector.injectImageLoader(cameraController, (ImageLoader) activity.applicationComponent.binding101.get());
                        // The IO dispatcher comes from a static module call rather than from a
                        // provider.
                        CameraController_MembersInjector.injectIoDispatcher(cameraController, CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
                        CameraController_MembersInjector.injectAppIoCoroutineScope(cameraController, (CoroutineScope) activity.applicationComponent.ioCoroutineScopeProvider.get());
                        CameraController_MembersInjector.injectAppMainCoroutineScope(cameraController, (CoroutineScope) activity.applicationComponent.coroutineScopeProvider.get());
                        return cameraController;
                    case 2:
                        // The retained module comes from parent; the context and all other
                        // dependencies come from the appComponent field.
                        return RetainedActivityModule_ProvideMapStyleManagerFactory.provideMapStyleManager(((ActivityRetainedComponentImpl) parent).retainedActivityModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), (DeviceUtils) appComponent.deviceUtilsProvider.get(), (MapStyleController) appComponent.binding32.get(), (MapSourceController) appComponent.mapSourceControllerProvider.get(), (SettingsController) appComponent.settingsControllerProvider.get(), (SettingsKeys) appComponent.settingsKeysProvider.get(), (CoroutineScope) appComponent.ioCoroutineScopeProvider.get());
                    case 3:
                        // Cases 3, 5 and 6 pass only the retained module, while case 4 also passes
                        // the application context.
                        return RetainedActivityModule_ProvideDetailsAnnotationPluginFactory.provideDetailsAnnotationPlugin(((ActivityRetainedComponentImpl) parent).retainedActivityModule);
                    case 4:
                        return RetainedActivityModule_ProvideDetailsGlobalStyleManagerFactory.provideDetailsGlobalStyleManager(((ActivityRetainedComponentImpl) parent).retainedActivityModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                    case 5:
                        return RetainedActivityModule_ProvideDetailsGesturesPluginFactory.provideDetailsGesturesPlugin(((ActivityRetainedComponentImpl) parent).retainedActivityModule);
                    case 6:
                        return RetainedActivityModule_ProvideDetailsMapCameraFactory.provideDetailsMapCamera(((ActivityRetainedComponentImpl) parent).retainedActivityModule);
                    default:
                        throw new AssertionError(this.caseId);
                }
        }
    }
}
