package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public abstract class LightStatusBarController extends androidx.core.view.r {
    @Override
    public final boolean f() {
        // True only while the light status bar bit is set in the decor view's system UI
        // visibility.
        return (this.a.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    /**
     * Sets or clears the light status bar flag on the window's decor view.
     *
     * @param isLight true to request dark status bar icons, false to clear the request.
     */
    @Override
    public final void i(boolean isLight) {
        // The window must draw its own bar background for dark icons to show, so translucency is
        // cleared and background drawing enabled first; clearing leaves both window flags
        // unchanged.
        if (isLight) {
            final Window window = this.a;
            // Update {@link WindowManager.LayoutParams} to request system bar background.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            l(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            m(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public LightStatusBarController(Window window,
            SoftwareKeyboardControllerCompat softwareKeyboardControllerCompat) {
        super(window, softwareKeyboardControllerCompat);
    }
}
