/*
 * Keeps the logout, support and contact buttons of a three-button layout as final fields, and
 * declares setLogoutVisible, which LogoutBinding implements by storing the flag in logoutVisible
 * and rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AccountButtonsBinding extends ViewDataBinding {

    public AccountButtonsBinding(final DataBindingComponent bindingComponent, final View view, final MaterialButton logoutButton, final MaterialButton supportButton, final MaterialButton contactButton) {
        super(bindingComponent, view, 0);
        this.logoutButton = logoutButton;
        this.supportButton = supportButton;
        this.contactButton = contactButton;
    }

    public abstract void setLogoutVisible(final Boolean logoutVisible);

    public final MaterialButton logoutButton;
    public final MaterialButton supportButton;
    public final MaterialButton contactButton;
    /**
     * Boxed, so it may be null; LogoutBinding's safeUnbox turns null into false, which hides the
     * button.
     */
    public Boolean logoutVisible;
}
