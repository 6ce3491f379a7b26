/*
 * Holds a custom toolbar and the frame layouts on its left and right, set once from a subclass
 * constructor. The two containers share a type, so passing them in the wrong order still compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.navigation.CustomToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final CustomToolbar toolbarView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToolbarBinding(DataBindingComponent component, View root, FrameLayout leftContainer, FrameLayout rightContainer, CustomToolbar toolbarView) {
        super(component, root, 0);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.toolbarView = toolbarView;
    }
}
