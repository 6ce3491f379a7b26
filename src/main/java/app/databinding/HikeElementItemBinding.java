/*
 * Abstract binding base that holds eight views of a hike list item, assigned once in the
 * constructor, plus three mutable references (mPresenter, mLocation, mElement) that no code here
 * reads or writes.
 */
package app.databinding;

import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.elements.models.HikeElementModel;
import com.dalsatix.elements.ElementSavedState;

public abstract class HikeElementItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final MaterialTextView distanceView;
    public final MaterialTextView elevationView;
    public final MaterialTextView timeView;
    public ElementSavedState mPresenter;
    public final ImageView iconView;
    public final ImageView thumbnailView;
    public final MaterialTextView descriptionView;
    public Location mLocation;
    public final MaterialTextView titleView;
    public final RatingBar ratingView;
    public HikeElementModel mElement;

    public HikeElementItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, MaterialTextView titleView, MaterialTextView distanceView, MaterialTextView elevationView, ImageView iconView, RatingBar ratingView, ImageView thumbnailView, MaterialTextView timeView, MaterialTextView descriptionView) {
        // The 0 passed as the local field count means this class tracks no observable fields of
        // its own.
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.distanceView = distanceView;
        this.elevationView = elevationView;
        this.iconView = iconView;
        this.ratingView = ratingView;
        this.thumbnailView = thumbnailView;
        this.timeView = timeView;
        this.descriptionView = descriptionView;
    }
}
