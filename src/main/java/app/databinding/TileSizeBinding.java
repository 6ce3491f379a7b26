/*
 * Holds the size and tile count labels, a frame container and a constraint barrier, set once in
 * the constructor and never bound to variables. TileCountBinding fills it from a laid-out view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TileSizeBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;

    public final MaterialTextView sizeLabel;

    public final FrameLayout container;

    public final MaterialTextView tileCountLabel;

    public final Barrier topBarBarrier;

    /**
     * The parameter order is sizeLabel, tileCountLabel, container, barrier, which differs from the
     * field declaration order; swapping the two labels would still compile.
     */
    public TileSizeBinding(DataBindingComponent bindingComponent, View root, MaterialTextView sizeLabel,
                              MaterialTextView tileCountLabel,
                              FrameLayout container, Barrier topBarBarrier) {
        super(bindingComponent, root, defaultFlag);
        this.sizeLabel = sizeLabel;
        this.tileCountLabel = tileCountLabel;
        this.container = container;
        this.topBarBarrier = topBarBarrier;
    }
}
