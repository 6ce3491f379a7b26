/*
 * Observer that copies a Boolean LiveData value onto the enabled state of the undo or redo
 * floating button in an area edit binding, chosen by the action code.
 */
package com.dalsatix.mapviews.behaviors;

import androidx.lifecycle.Observer;

import app.databinding.AreaEditBindingBase;

public final class ButtonEnabledObserver implements Observer {

    public final int action;

    public final AreaEditBindingBase binding;

    public ButtonEnabledObserver(AreaEditBindingBase binding, int action) {
        this.action = action;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object it) {
        // The value is unboxed, so a null value throws NullPointerException.
        boolean enabled = (Boolean) it;
        // Action 0 drives undoFab; any other code drives redoFab.
        switch (action) {
            case 0: {
                binding.undoFab.setEnabled(enabled);
                break;
            }
            default: {
                binding.redoFab.setEnabled(enabled);
                break;
            }
        }
    }
}
