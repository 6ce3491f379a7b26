/*
 * Animator listener with two modes that share the enabled and visible flags. Mode 1, built from an
 * AnimatorSet, registers itself on that set and uses the flags to track the animation: start and
 * repeat set enabled and clear visible, and end and cancel do the reverse. Mode 0, built for an
 * AXEmojiPopupView, keeps the flags it was given and, on animation end, calls the view's e with
 * visible when enabled is true.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.aghajari.emojiview.view.AXEmojiPopupView;

public final class EmojiPopupAnimatorListener extends AnimatorListenerAdapter
{
    public boolean enabled;
    public boolean visible;
    public final Object target;
    public final int mode;

    /**
     * Registers itself during construction, so the set reports to this listener without any
     * further call.
     */
    public EmojiPopupAnimatorListener( final AnimatorSet argAnimatorSet )
    {
        super();
        mode = 1;
        enabled = false;
        visible = false;
        target = argAnimatorSet;
        argAnimatorSet.addListener( this );
    }

    public EmojiPopupAnimatorListener( AXEmojiPopupView argAXEmojiPopupView, boolean argEnable, boolean argVisible )
    {
        super();
        mode = 0;
        target = argAXEmojiPopupView;
        enabled = argEnable;
        visible = argVisible;
    }


    @Override
    public void onAnimationEnd( final Animator argAnimator )
    {
        // Mode 0 acts only on end; any other mode resets the flags here just as cancel does.
        switch ( mode )
        {
            case 0:
                super.onAnimationEnd( argAnimator );
                if ( enabled )
                {
                    try
                    {
                        ((AXEmojiPopupView) target).e( visible );
                    }
                    catch (Exception e)
                    {
                        // ignored
                    }
                }
                break;
            default:
                enabled = false;
                visible = true;
                break;
        }
    }

    @Override
    public void onAnimationCancel (Animator ArgAnimator )
    {
        switch ( mode )
        {
            // In mode 0 the start, repeat and cancel callbacks only defer to the adapter's empty
            // defaults.
            case 1:
                enabled = false;
                visible = true;
                break;
            default:
                super.onAnimationCancel( ArgAnimator );
                break;
        }
    }

    @Override
    public void onAnimationRepeat( final Animator ArgAnimator )
    {
        switch ( mode )
        {
            case 1:
                enabled = true;
                visible = false;
                break;
            default:
                super.onAnimationRepeat( ArgAnimator );
                break;
        }
    }

    @Override
    public void onAnimationStart( final Animator ArgAnimator )
    {
        switch ( mode )
        {
            case 1:
                enabled = true;
                visible = false;
                break;
            default:
                super.onAnimationStart( ArgAnimator );
                break;
        }
    }
}
