package app.hilt.fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalsatix.activities.savedLists.SavedListWithSwitcher;

import app.bottomsheet.TitledBottomSheetFragment;
import app.di.MapComponent;
import app.support2.SettingsStore;

/**
 * Bottom sheet base that injects only settingsController. The cast means SavedListWithSwitcher is
 * the only subclass that works.
 */
public abstract class SavedListSwitcherBase extends TitledBottomSheetFragment {
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;

    @Override
    public final void injectOnce() {
        // The flag is set before the lookup, so later attaches never inject again, even if the
        // lookup threw.
        if (!injected) {
            injected = true;
            SavedListWithSwitcherInjector injector = (SavedListWithSwitcherInjector) generatedComponent();
            ((SavedListWithSwitcher) this).settingsController = (SettingsStore) ((MapComponent) injector).appComponent.settingsStore.get();
        }
    }

    public final void ensureComponentContext() {
        // The wrapper is created once and reused. disableGetContextFix is fixed from the context
        // present at creation.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null unless disableGetContextFix was set. In that case
        // the existing wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Reattaching to a different activity would leave the wrapper bound to the old one. This
        // check fails instead.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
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
        // Views inflated in the sheet get a context wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
