/*
 * Hilt-style attach logic for a titled bottom sheet used by the saved-list switcher. The first
 * attach wraps the host context in a HiltContextWrapper. It then injects just the settings store,
 * taken from the AppComponent of whatever generatedComponent() returns, into the concrete
 * SavedListWithSwitcher. getContext and the layout inflater hand out the wrapper in place of the
 * raw host context.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.activities.savedLists.SavedListWithSwitcher;

import app.bottomsheet.TitledBottomSheetFragment;
import app.checks.StateChecks;
import app.di.MapComponent;
import app.hilt.manager.ComponentManager;
import app.hilt.manager.HiltContextWrapper;
import app.support2.SettingsStore;

public abstract class SavedListSwitcherBase extends TitledBottomSheetFragment {
    public boolean injected = false;
    public HiltContextWrapper componentContext;
    public boolean disableGetContextFix;

    @Override
    public final void injectOnce() {
        // injected is set before the casts and the assignment, so a repeated attach does nothing
        // here.
        if (!injected) {
            injected = true;
            // The component must be both a SavedListWithSwitcherInjector and a MapComponent, and
            // this a SavedListWithSwitcher, or the casts throw.
            SavedListWithSwitcherInjector injector = (SavedListWithSwitcherInjector) generatedComponent();
            ((SavedListWithSwitcher) this).settingsController = (SettingsStore) ((MapComponent) injector).appComponent.settingsStore.get();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Built from super.getContext(), because this class's getContext calls this method.
            componentContext = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix = q1_2.x(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the host context is null, unless the flag computed with the wrapper
        // is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = componentContext;
        // A wrapper left from an earlier attach must belong to this same activity.
        StateChecks.checkState(
                wrapper == null || ComponentManager.getActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
