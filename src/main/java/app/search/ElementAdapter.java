/*
 * RecyclerView adapter that shows ElementModel rows, each inflated from a data-binding layout.
 * Binding picks the row icon in this order: a marker bitmap built from url when it has a visible
 * character, otherwise a drawable resource taken from sortOrder and tinted with the theme accent,
 * otherwise a hidden icon. Each row also gets a new click listener, and its model and a last-row
 * flag are pushed into the binding. The tint filter is one static object shared by all instances.
 */
package app.search;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ElementItemBinding;
import app.elementpage.ElementNavigator;
import app.sections.ViewUtils;
import app.waypoint.util.IconUtils;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.elements.models.ElementModel;

import platform.AnalyticsController;

import java.util.ArrayList;

public final class ElementAdapter extends RecyclerView.Adapter {
    /**
     * Built once from the accent colour in effect at first tinted bind, then reused by every
     * adapter instance.
     */
    public static PorterDuffColorFilter tintFilter;
    /**
     * Filled from outside; the adapter only reads it, in list order.
     */
    public final ArrayList items;

    public AnalyticsController analytics;
    public SearchCategory category;

    public ElementNavigator selectListener;

    public DiscoverFilter clickListener;

    public ElementAdapter() {
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        boolean z;
        ElementViewHolder elementViewHolder = (ElementViewHolder) holder;
        ElementModel headingElement = (ElementModel) this.items.get(i);
        // True only for the final row: with 3 items, position 2 gives true and positions 0 and 1
        // give false.
        if (i >= this.items.size() - 1) {
            z = true;
        } else {
            z = false;
        }
        ElementItemBinding elementItemBinding = elementViewHolder.binding;
        View root = elementItemBinding.p;
        // A new listener on each bind captures the current holder and model, so a recycled row
        // never reports the item it showed before.
        ElementRowClickListener rowListener = new ElementRowClickListener(0, elementViewHolder, headingElement);
        ImageView imageView = elementItemBinding.icon;
        root.setOnClickListener(rowListener);
        String str = headingElement.url;
        Integer num = headingElement.sortOrder;
        // an icon name counts only if it has a non-whitespace character
        boolean hasIcon = false;
        // Walks by code point so a surrogate pair counts as one character; "  a" sets hasIcon at
        // offset 2, while "   " or "" leaves it false.
        if (str != null) {
            int length = str.length();
            int codePoint;
            for (int offset = 0; offset < length; offset += Character.charCount(codePoint)) {
                codePoint = str.codePointAt(offset);
                if (!Character.isWhitespace(codePoint)) {
                    hasIcon = true;
                    break;
                }
            }
        }
        if (hasIcon) {
            // Clears any tint left on this recycled view by an earlier sortOrder bind, so the
            // marker bitmap keeps its own colours.
            imageView.clearColorFilter();
            imageView.setImageBitmap(IconUtils.createMarkerBitmap(headingElement.url));
            imageView.setVisibility(0);
            elementItemBinding.setVariable(10, headingElement);
            elementItemBinding.setVariable(19, Boolean.valueOf(z));
            elementItemBinding.Y();
        } else if (num != null) {
            // A sortOrder of 0 names no drawable, so the icon is made INVISIBLE, which keeps its
            // space in the layout.
            if (num.intValue() == 0) {
                imageView.setVisibility(4);
            } else {
                // Lazily created on the first tinted row.
                if (tintFilter == null) {
                    tintFilter = new PorterDuffColorFilter(ViewUtils.getThemeColor(R.attr.colorAccent), PorterDuff.Mode.SRC_ATOP);
                }
                imageView.setColorFilter(tintFilter);
                imageView.setImageResource(num.intValue());
                imageView.setVisibility(0);
            }
            elementItemBinding.setVariable(10, headingElement);
            elementItemBinding.setVariable(19, Boolean.valueOf(z));
            elementItemBinding.Y();
        } else {
            // Neither url nor sortOrder is set: the icon is hidden but keeps its space, and the
            // row still binds its model and flag.
            imageView.setVisibility(4);
            elementItemBinding.setVariable(10, headingElement);
            elementItemBinding.setVariable(19, Boolean.valueOf(z));
            elementItemBinding.Y();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // viewType is ignored, so all rows share category_search_element_layout; the view is
        // inflated unattached because RecyclerView adds it to the parent itself.
        return new ElementViewHolder(this, (ElementItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.category_search_element_layout, viewGroup, false));
    }
}
