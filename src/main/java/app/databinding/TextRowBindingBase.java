/*
 * Abstract base for a text-row binding. It holds eight views (the root ConstraintLayout, an icon
 * frame, four text views and two images) and four String variables, caption, footer, title and
 * subtitle, which subclasses bind through the abstract setters. It registers no observable fields.
 */
package app.databinding;

import android.view.View;

public abstract class TextRowBindingBase extends androidx.databinding.ViewDataBinding {


    // views
    public final android.widget.ImageView badgeView;
    public final com.google.android.material.textview.MaterialTextView captionView;
    public final com.google.android.material.textview.MaterialTextView footerView;
    public final android.widget.FrameLayout iconFrame;
    public final android.widget.ImageView iconView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.textview.MaterialTextView subtitleView;
    public final com.google.android.material.textview.MaterialTextView titleView;
    // variables
    public static final int defaultId;
    public java.lang.String mCaption;
    public java.lang.String mFooter;
    public java.lang.String mTitle;
    public java.lang.String mSubtitle;

    static {
        defaultId = 0;
    }

    /**
     * The parameter order is title, iconFrame, subtitle, rootLayout, icon, footer, caption, badge,
     * which differs from the field order, so subclass calls must follow the parameters.
     */
    public TextRowBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , com.google.android.material.textview.MaterialTextView titleView, android.widget.FrameLayout iconFrame, com.google.android.material.textview.MaterialTextView subtitleView, androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView iconView, com.google.android.material.textview.MaterialTextView footerView, com.google.android.material.textview.MaterialTextView captionView, android.widget.ImageView badgeView
         ) {
        super(bindingComponent, root, 0);
        this.badgeView = badgeView;
        this.captionView = captionView;
        this.footerView = footerView;
        this.iconFrame = iconFrame;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    /**
     * These setters have no body here; only a subclass decides when the public mCaption, mFooter,
     * mTitle and mSubtitle fields are written and rebound.
     */
    public abstract void setCaption(java.lang.String Caption);
    public abstract void setFooter(java.lang.String Footer);
    public abstract void setTitle(java.lang.String Title);
    public abstract void setSubtitle(java.lang.String Subtitle);
}
