/*
 * Builds WindowInsetsCompat values on a platform WindowInsets.Builder. Each inset setter converts
 * androidx Insets to platform insets and forwards them through ViewCompatImpl, and b() builds the
 * result.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsBuilderCompat extends androidx.core.view.m {

    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderCompat() {
        builder = ViewCompatImpl.newBuilder();
    }

    /**
     * Starts from a copy of the given insets when they are backed by platform insets.
     */
    public WindowInsetsBuilderCompat(@NonNull WindowInsetsCompat windowInsets) {
        super(windowInsets);

        // toWindowInsets may return null, and then the builder starts empty instead of from a
        // copy.
        WindowInsets platformWindowInsets = windowInsets.toWindowInsets();

        builder = (platformWindowInsets != null)
                ? ViewCompatImpl.newBuilderFrom(platformWindowInsets)
                : ViewCompatImpl.newBuilder();

    }

    @Override
    @NonNull
    public WindowInsetsCompat b() {
        // a() runs before the platform builder is built, and the built result is given this.b
        // through its a.r before being returned.
        a();
        WindowInsetsCompat windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(builder.build());
        windowInsetsCompat.a.r(this.b);
        return windowInsetsCompat;
    }

    @Override
    public void c(@Nullable DisplayCutoutCompat displayCutout) {
        // A null cutout is passed on as null; otherwise its field a is forwarded.
        ViewCompatImpl.setDisplayCutout(builder,
                displayCutout != null  ?
                        displayCutout.a :
                        null
        );
    }

    @Override
    public void f(@NonNull Insets insets) {
        // The setters below follow the same conversion and forwarding pattern, each for a
        // different inset type.
        ViewCompatImpl.setSystemWindowInsets(builder, insets.toPlatformInsets());
    }

    @Override
    public void g(@NonNull Insets insets) {
        ViewCompatImpl.setSystemGestureInsets(builder, insets.toPlatformInsets());
    }

    @Override
    public void h(@NonNull Insets insets) {
        ViewCompatImpl.setMandatorySystemGestureInsets(builder, insets.toPlatformInsets());
    }

    @Override
    public void i(@NonNull Insets insets) {
        ViewCompatImpl.setTappableElementInsets(builder, insets.toPlatformInsets());
    }

    @Override
    public void j(@NonNull Insets insets) {
        ViewCompatImpl.setStableInsets(builder, insets.toPlatformInsets());
    }
}
