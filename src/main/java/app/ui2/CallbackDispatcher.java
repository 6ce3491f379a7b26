/*
 * Boolean callback that, whatever the result, registers on the main activity a lookup callback
 * built from an element page's view model.
 */
package app.ui2;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.elementpages.ui.ElementPageFragment;

import app.elementpage2.ElementLookupCallback;
import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;

/**
 * Acts on ElementPageFragment (the only kind created is 2); res is not read.
 */
public final class CallbackDispatcher implements BooleanCallback {

    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(boolean res) {
        switch (kind) {
            // Every kind falls into this branch, so target must be an ElementPageFragment or the
            // cast throws ClassCastException.
            default: {
                ElementPageFragment fragment = (ElementPageFragment) target;
                ElementPageViewModel viewModel = fragment.getViewModel();
                MainActivity activity = fragment.app.mainActivity;
                // The activity keeps the invoke method reference, not the callback object, so each
                // call to onResult adds one more listener.
                ElementLookupCallback callback = new ElementLookupCallback(viewModel, 0);
                activity.addListener(callback::invoke);
                break;
            }
        }
    }
}
