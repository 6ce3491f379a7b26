/*
 * Applies an observed Boolean to a button's enabled state and picks the binding type by mode: 0
 * treats the binding as an ElevationPanelBinding and toggles its actionButton, while any other
 * mode treats it as a UnitsBarBinding and toggles undoFab.
 */
package com.dalsatix.mapviews.behaviors;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.ElevationPanelBinding;
import app.databinding.UnitsBarBinding;

public final class EnabledStateObserver implements Observer {
    public final int mode;
    public final ViewDataBinding binding;

    /**
     * The binding passed in must match the mode, or the cast in onChanged throws
     * ClassCastException on the first change.
     */
    public EnabledStateObserver(ViewDataBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object t) {
        int mode = this.mode;
        ViewDataBinding binding = this.binding;
        switch (mode) {
            case 0: {
                ElevationPanelBinding panelBinding = (ElevationPanelBinding) binding;
                boolean enabled = (Boolean) t;
                panelBinding.actionButton.setEnabled(enabled);
                return;
            }
            default: {
                UnitsBarBinding barBinding = (UnitsBarBinding) binding;
                boolean enabled = (Boolean) t;
                barBinding.undoFab.setEnabled(enabled);
                return;
            }
        }
    }
}
