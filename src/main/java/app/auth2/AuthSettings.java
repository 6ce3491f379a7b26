package app.auth2;

import app.config.Defaults;

public final class AuthSettings {
    public AuthSettings() {
        // Reading the instance makes sure Defaults is initialized first.
        Defaults defaults = Defaults.instance;
        // enabled is final and always false for every instance.
        enabled = false;
    }

    public final boolean enabled;


    public static final AuthSettings instance;

    static {
        // Defaults is loaded before the shared instance is built.
        Defaults defaults = Defaults.instance;
        instance = new AuthSettings();
    }
}
