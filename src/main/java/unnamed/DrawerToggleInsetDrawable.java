/*
 * An InsetDrawable with zero inset that draws its wrapped drawable shifted sideways by
 * offsetFactor × fraction × its own width. The shift direction is mirrored when the toggle's
 * window decor view is laid out right-to-left. Callers change offsetFactor and fraction and then
 * trigger a redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.core.view.ViewCompat;
import androidx.legacy.app.ActionBarDrawerToggle;

public final class DrawerToggleInsetDrawable extends InsetDrawable implements Drawable.Callback {
    public final boolean canMirror;
    public float fraction;
    public final Rect mTmpBounds;
    public float offsetFactor;
    public final ActionBarDrawerToggle toggle;

    public DrawerToggleInsetDrawable(ActionBarDrawerToggle actionBarDrawerToggle, Drawable drawable) {
        super(drawable, 0);
        this.toggle = actionBarDrawerToggle;
        this.canMirror = true;
        this.mTmpBounds = new Rect();
    }

    @Override // android.graphics.drawable.InsetDrawable, android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        // Reuses one Rect for the bounds so that draw allocates nothing per frame.
        Rect rect = this.mTmpBounds;
        copyBounds(rect);
        // save and restore bracket the translate and scale, so they do not leak into whatever the
        // canvas draws next.
        canvas.save();
        boolean z = true;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL; in that case z is true and the shift
        // sign flips.
        if (ViewCompat.getLayoutDirection(this.toggle.a.getWindow().getDecorView()) != 1) {
            z = false;
        }
        int i = z ? -1 : 1;
        int width = rect.width();
        // Example: width 100, offsetFactor 0.5 and fraction 0.4 give a shift of −20 (left) in LTR
        // and +20 (right) in RTL.
        canvas.translate((-this.offsetFactor) * width * this.fraction * i, 0.0f);
        if (z && !this.canMirror) {
            canvas.translate(width, 0.0f);
            canvas.scale(-1.0f, 1.0f);
        }
        super.draw(canvas);
        canvas.restore();
    }
}
