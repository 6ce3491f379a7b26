/*
 * Click handler that shows one screen while a stored boolean flag under lazyKeyM2 is true, and
 * another once it is false. The flag defaults to true when unset, so the first click pushes the
 * screen from $enabledScreen and then writes false. Every later click pushes the screen from
 * $disabledScreen, unless other code sets the flag back to true.
 */
package app.auto;

import androidx.car.app.Screen;
import androidx.car.app.model.OnClickListener;

import app.inject.AccountController;
import app.support2.PreferenceKeys;
import app.support2.SettingsStore;

public final class ConditionalNavigationAction implements OnClickListener {
    public final AccountController $disabledScreen;
    public final AccountController $enabledScreen;
    public final PreferenceKeys $preferenceKeys;
    public final MenuScreen $screen;
    public final SettingsStore $settingsStore;

    public ConditionalNavigationAction(SettingsStore settingsStore, PreferenceKeys preferenceKeys, MenuScreen menuScreen, AccountController accountController, AccountController accountController2) {
        this.$settingsStore = settingsStore;
        this.$preferenceKeys = preferenceKeys;
        this.$screen = menuScreen;
        this.$enabledScreen = accountController;
        this.$disabledScreen = accountController2;
    }

    @Override // androidx.car.app.model.OnClickListener
    public final void onClick() {
        String str = (String) this.$preferenceKeys.lazyKeyM2.getValue();
        SettingsStore settingsStore = this.$settingsStore;
        if (settingsStore.getBoolean(str, true)) {
            this.$screen.getScreenManager().push((Screen) this.$enabledScreen.get());
            // The flag is cleared only after push returns, so an exception thrown by push leaves
            // it true and the same screen is offered again.
            settingsStore.putBoolean((String) this.$preferenceKeys.lazyKeyM2.getValue(), false);
            return;
        }
        this.$screen.getScreenManager().push((Screen) this.$disabledScreen.get());
    }
}
