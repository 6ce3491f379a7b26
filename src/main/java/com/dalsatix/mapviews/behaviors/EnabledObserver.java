/*
 * Mirrors an observed Boolean onto the enabled state of one routing-screen button: mode 0 drives
 * undoFab and every other mode drives redoFab.
 */
package com.dalsatix.mapviews.behaviors;

import androidx.lifecycle.Observer;

import app.databinding.RoutingActivityBindingBase;

public final class EnabledObserver implements Observer {
    public final int mode;
    public final RoutingActivityBindingBase binding;

    public EnabledObserver(RoutingActivityBindingBase routingActivityBindingBase, int mode) {
        this.mode = mode;
        this.binding = routingActivityBindingBase;
    }

    @Override
    public final void onChanged(Object t) {
        int mode = this.mode;
        // Unboxing means a null value throws NullPointerException before either button is touched.
        boolean enabled = (Boolean) t;
        switch (mode) {
            case 0:
                binding.undoFab.setEnabled(enabled);
                return;
            default:
                binding.redoFab.setEnabled(enabled);
                return;
        }
    }
}
