/*
 * A Kotlin one-argument callback bound to an OverlayDetailsFragment. With callbackType 0, the
 * value is a success flag: true pops the back stack and false shows the error toast. Any other
 * type pops the back stack whatever the value is.
 */
package app.mapmenu;

import android.widget.Toast;

import com.dalsatix.activities.mapmenu.OverlayDetailsFragment;
import com.dalsatix.android.gaiagps.pro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;

public final class OverlayDetailsResultCallback implements Function1 {
    public final OverlayDetailsFragment fragment;
    public final int callbackType;

    public OverlayDetailsResultCallback(OverlayDetailsFragment fragment, int callbackType) {
        this.callbackType = callbackType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        OverlayDetailsFragment fragment = this.fragment;
        // The cast runs before the switch, so every branch needs a Boolean or null; in case 0, a
        // null value throws when it is unboxed.
        Boolean it = (Boolean) value;
        switch (this.callbackType) {
            case 0:
                if (it) {
                    NavHostFragment.findNavController(fragment).popBackStack();
                } else {
                    // The fragment stays on screen after a failure, and only the toast reports it.
                    Toast.makeText(fragment.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                }

                return Unit.INSTANCE;
            default:
                NavHostFragment.findNavController(fragment).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
