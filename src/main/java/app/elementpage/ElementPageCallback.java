/*
 * Runs as a one-argument Kotlin callback for an element page, and its argument is ignored. The
 * type chosen at construction picks the work. Type 0 copies the fragment's title to whichever
 * toolbar shows it. Any other type passes the fragment's auto-show argument to its view model, but
 * only while the fragment's drawer is showing. Both paths look up the drawer through the activity
 * using the fragment's drawer id.
 */
package app.elementpage;

import android.os.BaseBundle;

import com.dalsatix.activities.BottomSheetDrawerFragment;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.elementpages.ui.ElementPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ElementPageCallback implements Function1<Object, Unit> {
    public final ElementPageFragment fragment;
    public final MainActivity activity;

    /**
     * 0 selects the title update, and every other value selects the auto-show path.
     */
    public final int type;

    public ElementPageCallback(ElementPageFragment fragment, MainActivity activity, int type) {
        this.type = type;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object p1) {
        switch (this.type) {
            case 0: {
                // With no drawer parent, the main toolbar gets the title. Otherwise the drawer
                // found by tag gets both the title and the view model's current title icon.
                if (!this.fragment.hasBottomDrawerParent()) {
                    this.activity.mainToolbar.setTitle(this.fragment.getTitle());
                } else {
                    String drawerTag = this.fragment.getDrawerId();
                    // If the id is null or no drawer matches it, nothing changes.
                    if (drawerTag != null) {
                        BottomSheetDrawerFragment drawer = this.activity.findDrawerByTag(drawerTag);
                        if (drawer != null) {
                            drawer.setToolbarIcon(this.fragment.getViewModel().getTitleIcon().getValue());
                            drawer.setToolbarTitle(this.fragment.getTitle());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                String drawerTag = this.fragment.getDrawerId();
                if (drawerTag != null) {
                    BaseBundle bundle = this.fragment.getArguments();
                    // If the arguments bundle is missing, or it lacks the key, the value defaults
                    // to true.
                    boolean autoShow = bundle != null ? bundle.getBoolean("autoShowOnMap", true) : true;
                    BottomSheetDrawerFragment drawer = this.activity.findDrawerByTag(drawerTag);
                    if (drawer != null && drawer.isDrawerShowing()) {
                        this.fragment.getViewModel().setAutoShow(autoShow);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
