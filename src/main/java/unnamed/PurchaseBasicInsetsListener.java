package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dalsatix.membership.PurchaseBasicFragment;

/**
 * Hands the top and bottom system window insets to the purchase screen's binding, which pads its
 * toolbar and subscribe button by them. The insets are passed on unconsumed.
 */
public final class PurchaseBasicInsetsListener implements OnApplyWindowInsetsListener {
    public final PurchaseBasicFragment fragment;

    public PurchaseBasicInsetsListener(PurchaseBasicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The binding is cleared when the view is destroyed; late insets are then ignored.
        if (fragment.binding != null) {
            fragment.binding.setSystemWindowInsetTop(insets.getSystemWindowInsetTop());
            fragment.binding.setSystemWindowInsetBottom(insets.getSystemWindowInsetBottom());
        }
        return insets;
    }
}
