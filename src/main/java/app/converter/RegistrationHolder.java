/*
 * The static initializer registers a SwitchFunction(27) with BundleUtils once, when the class is
 * first initialized.
 */
package app.converter;

import app.bundle.BundleUtils;

import app.data.SwitchFunction;

public abstract class RegistrationHolder {
    public static final int MARKER;

    static {
        MARKER = 0;
        BundleUtils.register(new SwitchFunction(27));
    }
}
