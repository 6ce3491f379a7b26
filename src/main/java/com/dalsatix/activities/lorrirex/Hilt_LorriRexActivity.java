/*
 * Hilt base activity that performs field injection for LorriRexActivity and supplies Hilt's
 * view-model factory. The constructor registers a context-available listener that calls inject.
 * inject asks the lazily built ActivityComponentManager for the generated component and injects
 * the concrete subclass once. onCreate fetches the SavedStateHandleHolder only when the
 * application is itself a generated component manager, and onDestroy clears that holder.
 */
package com.dalsatix.activities.lorrirex;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;



import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_LorriRexActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so the injector runs at most once per instance, even if the context-available
     * callback fires again.
     */
    public boolean injected = false;

    public SavedStateHandleHolder viewModelComponent;

    /**
     * Injection hangs off the context becoming available, so the subclass never has to call inject
     * itself.
     */
    public Hilt_LorriRexActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((LorriRexActivity_GeneratedInjector) generatedComponent()).injectLorriRexActivity(UnsafeCasts.<LorriRexActivity>unsafeCast(this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside the lock stops two threads from each building a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a generated component manager, viewModelComponent stays
        // null, which is why onDestroy checks for null before clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = getComponentManager().getSavedStateHandleHolder();
            if (viewModelComponent.isInvalid()) {
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drop the creation extras once the activity is gone.
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }
}
