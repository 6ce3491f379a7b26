/*
 * Pager callback whose behaviour is chosen by kind. For kind 0, target is an ElementPageViewModel
 * and handler a SponsoredPhotoRowModel: a selection is stored on the model, and any scroll-state
 * change reports the model for tracking. For any other kind, handler and target are optional
 * Function1 callbacks for selection and scroll state, and a null callback does nothing. Both
 * fields are untyped, so the objects passed in must match kind, or the casts throw
 * ClassCastException.
 */
package app.gallery;

import app.elementpage2.ElementPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pager.PageChangeCallback;

public final class PageChangeDispatcher implements PageChangeCallback {
    /**
     * Only 0 is special; every other value takes the callback branches.
     */
    public final int kind;
    public final Object handler;
    public final Object target;

    public PageChangeDispatcher(int kind, Object target, Object handler) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
    }

    private final void ignoreSelection(int position) {
    }

    private final void ignoreScrollStart(int position, float positionOffset, int positionOffsetPixels) {
    }

    private final void ignoreScrollEnd(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Scroll offsets are ignored for every kind.
     */
    @Override
    public final void onPageScrolled(int i, float v, int i1) {
        int kind = this.kind;
    }

    @Override
    public final void onPageSelected(int i) {
        // kind 0 stores the selected page in scrollIndex. Other kinds pass the selected page to handler when it is set.
        switch (kind) {
            case 0:
                ((ElementPageViewModel) target).scrollIndex = i;
                break;
            default:
                {
                    Function1 function1 = (Function1) handler;
                    if (function1 != null) {
                        // The page is boxed to an Integer, and the result is cast to Unit, so the
                        // callback must return Unit or null.
                        Unit unit = (Unit) function1.invoke(i);
                    }
                    break;
                }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // kind 0 tracks the scroll with the selected page kept in scrollIndex. Other kinds
        // forward the value to target when it is set.
        switch (kind) {
            case 0:
                {
                    // The new scroll state i is not passed on; every change reports the model with
                    // whatever page was last selected.
                    ElementPageViewModel model = (ElementPageViewModel) target;
                    ((SponsoredPhotoRowModel) handler).trackGalleryScroll(model);
                    return;
                }
            default:
                {
                    Function1 function1 = (Function1) target;
                    if (function1 != null) {
                        Unit unit = (Unit) function1.invoke(i);
                    }
                    return;
                }
        }
    }
}
