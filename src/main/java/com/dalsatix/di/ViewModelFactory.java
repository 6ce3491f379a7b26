/*
 * Creates ViewModels from an injected map of class to Provider, so ViewModelProvider can hand out
 * injected instances. create first tries an exact key match. It then falls back to the first
 * registered class that is assignable to the requested type, and throws IllegalArgumentException
 * when neither exists.
 */
package com.dalsatix.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        this.providers = viewModels;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        Provider<? extends ViewModel> creator = providers.get(modelClass);
        if (creator == null) {
            // fall back to a registered subclass of the requested type
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : providers.entrySet()) {
                // When several registered subclasses match, the one chosen is whichever the map's
                // iteration order yields first.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        if (creator == null) {
            throw new IllegalArgumentException("Unknown model class " + modelClass);
        }

        try {
            return (T) creator.get();
        } catch (Exception e) {
            // Provider failures are rethrown as unchecked exceptions, so create declares no
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
