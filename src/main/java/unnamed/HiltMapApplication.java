/*
 * Hilt base for the map application. It owns an ApplicationComponentManager backed by a
 * MapComponentSupplier and injects the concrete MapApplicationImpl into itself from onCreate.
 */
package unnamed;

import com.dalsatix.MapApplication;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.MapApplicationImpl_GeneratedInjector;
import com.dalsatix.MapComponentSupplier;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMapApplication extends MapApplication implements GeneratedComponentManagerHolder {
    public boolean hiltInjected = false;
    public final ApplicationComponentManager appComponentManager = new ApplicationComponentManager(new MapComponentSupplier(this));

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.appComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        // The flag makes injection run at most once, even if this method is called again.
        if (!this.hiltInjected) {
            this.hiltInjected = true;
            ((MapApplicationImpl_GeneratedInjector) generatedComponent()).injectMapApplicationImpl((MapApplicationImpl) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // android.app.Application
    public void onCreate() {
        // Injection comes before super.onCreate, so the injected fields are already set when the
        // superclass's onCreate runs; the cast requires the instance to be a MapApplicationImpl.
        hiltInternalInject();
        super.onCreate();
    }
}
