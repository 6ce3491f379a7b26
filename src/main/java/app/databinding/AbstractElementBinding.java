/*
 * Base binding for a list item layout: a linear root, a constraint container, three image views
 * and nine text views arrive once through the constructor and are kept as final references. Its
 * bound item is a raw-typed MutableLiveData set through the abstract setItem, and the constructor
 * reserves one local field slot for observation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractElementBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat mRoot;
    @NonNull
    public final MaterialTextView mTitleText;
    @NonNull
    public final ImageView mIcon;
    @NonNull
    public final MaterialTextView mSubtitle;
    @NonNull
    public final MaterialTextView mDetail;
    @NonNull
    public final MaterialTextView mTimestamp;
    @NonNull
    public final ImageView mBadgeIcon;
    @NonNull
    public final MaterialTextView mCaption;
    @NonNull
    public final ConstraintLayout mItemContainer;
    @NonNull
    public final ImageView mActionIcon;
    @NonNull
    public final MaterialTextView mLabel;
    @NonNull
    public final MaterialTextView mValue;
    @NonNull
    public final MaterialTextView mStartText;
    @NonNull
    public final MaterialTextView mEndText;

    /**
     * Holds the item for subclasses; it stays null unless a subclass assigns it, so readers must
     * handle null.
     */
    @Nullable
    public androidx.lifecycle.MutableLiveData mLiveData;
    
    public AbstractElementBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat root1,
        MaterialTextView titleText,
        ImageView icon,
        MaterialTextView subtitle,
        MaterialTextView detail,
        MaterialTextView timestamp,
        ImageView badgeIcon,
        MaterialTextView caption,
        ConstraintLayout itemContainer,
        ImageView actionIcon,
        MaterialTextView label,
        MaterialTextView value,
        MaterialTextView startText,
        MaterialTextView endText) {
        // The count 1 sizes ViewDataBinding's table of observed local fields, so a subclass can
        // register one observable under local id 0.
        super(bindingComponent, root, 1);
        // root1 is the layout's LinearLayoutCompat, passed separately from the root View handed to
        // super.
        this.mRoot = root1;
        this.mTitleText = titleText;
        this.mIcon = icon;
        this.mSubtitle = subtitle;
        this.mDetail = detail;
        this.mTimestamp = timestamp;
        this.mBadgeIcon = badgeIcon;
        this.mCaption = caption;
        this.mItemContainer = itemContainer;
        this.mActionIcon = actionIcon;
        this.mLabel = label;
        this.mValue = value;
        this.mStartText = startText;
        this.mEndText = endText;
    }
    
    /**
     * Only entry point for the bound item in this class; subclasses decide how its value is
     * written into the views above.
     */
    public abstract void setItem(@Nullable androidx.lifecycle.MutableLiveData item);
}
