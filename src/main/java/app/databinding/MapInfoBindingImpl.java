/*
 * Map info row binding that pushes four strings (title, subtitle, caption and footer) into their
 * text views. Each setter stores its value, sets its own dirty bit (title 0x1, footer 0x2, caption
 * 0x4, subtitle 0x8), notifies the matching property id and requests a rebind. invalidateAll sets
 * 0x10 instead, which every view's mask includes. executeBindings takes and clears the flags under
 * the lock, then rewrites only the views whose mask matches, so changing one string leaves the
 * other three views untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class MapInfoBindingImpl extends TextRowBindingBase {

    public static final SparseIntArray VIEW_IDS;
static {
        // Maps the layout's view ids to bindings slots 5 through 16, one slot per id.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.map_info_container, 5);
        VIEW_IDS.put(R.id.map_info_icon_layout, 6);
        VIEW_IDS.put(R.id.map_info_icon, 7);
        VIEW_IDS.put(R.id.premium_badge, 8);
        VIEW_IDS.put(R.id.barrier, 9);
        VIEW_IDS.put(R.id.map_info_divider_1, 10);
        VIEW_IDS.put(R.id.map_info_zoom_title, 11);
        VIEW_IDS.put(R.id.map_info_divider_2, 12);
        VIEW_IDS.put(R.id.map_info_description_title, 13);
        VIEW_IDS.put(R.id.map_info_divider_3, 14);
        VIEW_IDS.put(R.id.map_info_legends_button, 15);
        VIEW_IDS.put(R.id.map_info_divider_4, 16);
        }

        /**
         * Zero at construction, so nothing is pending until a setter or invalidateAll sets a bit.
         */
        public long dirtyFlags;

        public MapInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialTextView titleView, FrameLayout iconLayout, MaterialTextView subtitleView, ConstraintLayout containerLayout, ImageView iconView, MaterialTextView captionView, MaterialTextView footerView, ImageView badgeView) {
            super(bindingComponent, root, titleView, iconLayout, subtitleView, containerLayout, iconView, captionView, footerView, badgeView);
        }

@Override
public final void executeBindings() {
        long dirtyFlags = 0;
synchronized(this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read after the lock is released. A setter that runs after the flags were
        // taken adds its bit again, so its value is written on the next pass.
        String title = this.mTitle;
        String footer = this.mFooter;
        String caption = this.mCaption;
        String subtitle = this.mSubtitle;
        // Each mask pairs a view's own bit with the 0x10 full-rebind bit. For example, after
        // setCaption alone the flags are 0x4: 0x4 & 0x14 is nonzero, so captionView is written,
        // while 0x4 & 0x11, 0x4 & 0x12 and 0x4 & 0x18 are all zero, so no other view is touched.
        long dirtyFlagsFooterView = dirtyFlags & 0x12L;
        long dirtyFlagsCaptionView = dirtyFlags & 0x14L;
        long dirtyFlagsSubtitleView = dirtyFlags & 0x18L;
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (dirtyFlagsSubtitleView != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if (dirtyFlagsCaptionView != 0) {
            TextViewBindingAdapter.setText(this.captionView, caption);
        }
        if (dirtyFlagsFooterView != 0) {
            TextViewBindingAdapter.setText(this.footerView, footer);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 3, 43, 38 and 11 are the ids the setters pass to notifyPropertyChanged. A value that
        // is not a String fails the cast, and unknown ids return false.
        if (3 == variableId) {

            this.setTitle((String) variable);
        }
        else if (43 == variableId) {

            this.setFooter((String) variable);
        }
        else if (38 == variableId) {

            this.setCaption((String) variable);
        }
        else if (11 == variableId) {

            this.setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setCaption(String Caption) {
        this.mCaption = Caption;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setFooter(String Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }
}
