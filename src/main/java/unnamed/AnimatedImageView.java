/*
 * An ImageView that passes its own animation start and end events to an optional listener, and
 * recolours a shape background in place. The listener and backgroundColor are public fields that
 * callers set or read directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class AnimatedImageView extends ImageView {
    /**
     * Optional listener. When it is set, it receives the animation returned by getAnimation() on
     * each start and end.
     */
    public Animation.AnimationListener animationListener;
    /**
     * Last colour applied to a ShapeDrawable background. It is updated only when
     * setBackgroundColor finds such a background.
     */
    public int backgroundColor;

    public AnimatedImageView(Context context) {
        super(context);
    }

    /**
     * The View's own end handling runs first, then the current animation is passed to the
     * listener. When no listener is set, nothing more happens.
     */
    @Override // android.view.View
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override // android.view.View
    public final void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only a ShapeDrawable background changes: its paint is recoloured and the colour is recorded.
     * Any other background stays as it is, because the View's own setBackgroundColor is never
     * called.
     */
    @Override // android.view.View
    public final void setBackgroundColor(int color) {
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
            this.backgroundColor = color;
        }
    }
}
