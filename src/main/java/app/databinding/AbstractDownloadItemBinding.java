/*
 * Base binding for a layout with two buttons, two text labels and a nullable enabled flag; how
 * that flag reaches the views is left to the abstract setEnabled. inflate goes through
 * DataBindingUtil, which builds the concrete subclass for the layout, and the accessors map the
 * secondary button to the top position and the primary button to the bottom.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public abstract class AbstractDownloadItemBinding extends ViewDataBinding {
    /**
     * Always 0, assigned once in the static block.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final MaterialButton mButtonPrimary;
    @NonNull
    public final MaterialTextView mLabelOne;
    @NonNull
    public final MaterialTextView mLabelTwo;
    @NonNull
    public final MaterialButton mButtonSecondary;

    /**
     * Stays null unless a subclass assigns it; getEnabled returns it as is.
     */
    @Nullable
    public Boolean mEnabled;
    
    public AbstractDownloadItemBinding(DataBindingComponent bindingComponent, View root, MaterialButton buttonPrimary,
        MaterialTextView labelOne,
        MaterialTextView labelTwo,
        MaterialButton buttonSecondary) {
        // The trailing 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.mButtonPrimary = buttonPrimary;
        this.mLabelOne = labelOne;
        this.mLabelTwo = labelTwo;
        this.mButtonSecondary = buttonSecondary;
    }
    
    public abstract void setEnabled(@Nullable Boolean enabled);

    /**
     * Inflates route_builder_paywall_drawer, whose bottom_button is the primary button and
     * top_button the secondary one.
     */
    @NonNull
    public static AbstractDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast to this type happens inside DataBindingUtil.inflate; when attachToRoot is true
        // the inflated views are added to root.
        return DataBindingUtil.inflate(inflater, R.layout.route_builder_paywall_drawer, root, attachToRoot);
    }

    @NonNull
    public MaterialButton getTopButton() {
        return mButtonSecondary;
    }

    @NonNull
    public MaterialButton getBottomButton() {
        return mButtonPrimary;
    }

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }
}
