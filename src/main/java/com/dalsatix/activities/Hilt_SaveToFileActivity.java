package com.dalsatix.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.n_2;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.ViewModelExtrasHolder;

import adapters.ImageBindingAdapters;

import componentmanager.ActivityComponentHolder;

import generated.GeneratedComponentOwner;

/**
 * Activity base that creates its component holder lazily and supplies view-model creation extras
 * to it.
 */
public abstract class Hilt_SaveToFileActivity extends AppCompatActivity implements GeneratedComponentOwner {
    public final Object componentLock = new Object();
    public volatile ActivityComponentHolder componentManager;
    public boolean injected = false;
    public ViewModelExtrasHolder extrasHolder;

    public Hilt_SaveToFileActivity() {
        addOnContextAvailableListener(new n_2(this, 2));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ImageBindingAdapters.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentHolder getComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // holder, and the lock ensures only one holder per activity.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application that owns a component gets extras. Otherwise extrasHolder stays
        // null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentOwner) {
            extrasHolder = getComponentManager().getExtrasHolder();
            if (extrasHolder.needsExtras()) {
                extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            // Drops the extras so the holder no longer references this activity's creation extras
            // after it is destroyed.
            extrasHolder.extras = null;
        }
    }
}
