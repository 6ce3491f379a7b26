package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.google.android.material.button.MaterialButton;

/**
 * Holds three buttons and the nullable logoutVisible flag, which is set only through
 * setLogoutVisible.
 */
public abstract class AccountButtonsBinding extends l_2 {

    public AccountButtonsBinding(final d_2 bindingComponent, final View view, final MaterialButton logoutButton, final MaterialButton supportButton, final MaterialButton contactButton) {
        // 0 here matches LogoutBinding.j0, which handles no observed fields.
        super(0, view, bindingComponent);
        this.logoutButton = logoutButton;
        this.supportButton = supportButton;
        this.contactButton = contactButton;
    }

    public abstract void setLogoutVisible(final Boolean p0);

    public final MaterialButton logoutButton;
    public final MaterialButton supportButton;
    public final MaterialButton contactButton;
    public Boolean logoutVisible;
}
