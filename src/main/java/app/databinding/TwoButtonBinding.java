package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.button.MaterialButton;

/**
 * Holds two buttons and no data variables; the count passed to super is 0.
 */
public abstract class TwoButtonBinding extends l_2 {

    public TwoButtonBinding(final d_2 bindingComponent, final View view, final MaterialButton firstButton, final MaterialButton secondButton) {
        super(0, view, bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public final MaterialButton firstButton;


    public final MaterialButton secondButton;

    public static final int flag;

    static {
        flag = 0;
    }
}
