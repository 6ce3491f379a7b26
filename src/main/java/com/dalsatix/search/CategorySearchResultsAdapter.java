/*
 * Shows category search results as a recycler list; each row is inflated from a data-binding
 * layout and filled by its ViewHolder. The adapter owns a copy of the results and the category
 * they belong to. setResultModels replaces both, and a row click reads them to report analytics
 * and open the element through the injected handler. A static binding adapter builds each row's
 * location line. One color filter is shared by every adapter instance to tint resource icons.
 */
package com.dalsatix.search;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.databinding.CategorySearchElementLayoutBinding;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.elements.models.ElementBreadcrumbsModel;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.locations.WaypointIcon;
import app.waypoint.util.IconUtils;
import com.dalsatix.uiUtil.UIUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import unnamed.StringHelpers;


public class CategorySearchResultsAdapter extends RecyclerView.Adapter<CategorySearchResultsAdapter.ViewHolder> {
    /**
     * Created the first time a row shows a resource icon and reused after that, so it keeps the
     * accent color of the theme that was active at that moment.
     */
    public static PorterDuffColorFilter accentColorFilter;

    public SearchCategory searchCategory;
    public final ArrayList<ElementModel> resultModels = new ArrayList<>();

    /**
     * May be null; a click then skips the notification but still records analytics and launches
     * the element.
     */
    public OnResultSelectedListener resultSelectedListener;

    /**
     * Set by field injection after the constructor runs and read on every row click, so injection
     * must happen before any row can be clicked.
     */
    @Inject
    public AnalyticsController analyticsController;

    @Inject
    public HikeSearchUriHandler hikeSearchUriHandler;

    @Inject
    public CategorySearchResultsAdapter() { }

    @BindingAdapter("categorySearchElementLocation")
    public static void setCategorySearchElementLocation(TextView textView, ElementModel elementModel) {
        String elementLocation = elementModel.getSubtitle();

        if (TextUtils.isEmpty(elementLocation)) {
            String country;
            String state;

            ElementBreadcrumbsModel breadcrumbs = elementModel.getBreadcrumbs();

            if (breadcrumbs != null) {
                country = breadcrumbs.getCountryName();
            } else {
                country = null;
            }

            if (breadcrumbs != null) {
                state = breadcrumbs.getStateName();
            } else {
                state = null;
            }

            if (!TextUtils.isEmpty(state) && !TextUtils.isEmpty(country)) {
                elementLocation = StringHelpers.concatThreeStrings(state, ", ", country);
            } else if (!TextUtils.isEmpty(state)) {
                elementLocation = state;
            } else if (!TextUtils.isEmpty(country)) {
                elementLocation = country;
            }
        }

        if (!TextUtils.isEmpty(elementLocation)) {
            textView.setText(elementLocation);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return resultModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The flag is true only for the final row; with 5 results, position 4 passes because 4 >=
        // 5 - 1.
        holder.bind(resultModels.get(position), position >= getItemCount() - 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        CategorySearchElementLayoutBinding itemBinding = CategorySearchElementLayoutBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        return new ViewHolder(this, itemBinding);
    }

    public void setOnResultSelectedListener(@Nullable OnResultSelectedListener resultSelectedListener) {
        this.resultSelectedListener = resultSelectedListener;
    }

    /**
     * Copies the given items into the owned list, so later changes to the caller's list are not
     * seen; null leaves the list empty. No change notification is sent here.
     */
    public void setResultModels(SearchCategory category, @Nullable List<ElementModel> resultModels) {
        searchCategory = category;

        this.resultModels.clear();

        if (resultModels != null) {
            this.resultModels.addAll(resultModels);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CategorySearchResultsAdapter adapter;
        public final CategorySearchElementLayoutBinding binding;

        public ViewHolder(
                CategorySearchResultsAdapter adapter,
                CategorySearchElementLayoutBinding binding) {
            super(binding.getRoot());

            this.adapter = adapter;
            this.binding = binding;
        }

        public void bind(ElementModel elementModel, boolean isLastItem) {
            CategorySearchElementLayoutBinding binding = this.binding;

            // The click listener is set again on every bind, so a recycled row reports the model
            // it shows now. The order is: notify the listener, record analytics with the current
            // category, then launch the element.
            binding.getRoot().setOnClickListener(v -> {
                if (adapter.resultSelectedListener != null) {
                    adapter.resultSelectedListener.onResultSelected();
                }

                adapter.analyticsController.onCategorySearchResultSelected(adapter.searchCategory, elementModel);

                adapter.hikeSearchUriHandler.launchElementModelInSearch(elementModel);
            });

            // An icon name counts only if it has at least one non-whitespace character
            String iconName = elementModel.getIconName();
            boolean hasIconName = false;
            if (iconName != null) {
                int length = iconName.length();
                int codePoint;
                // Steps by code point so a surrogate pair is tested as one character; a name made
                // only of spaces or tabs leaves the flag false and falls through to the resource
                // icon.
                for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                    codePoint = iconName.codePointAt(i);
                    if (!Character.isWhitespace(codePoint)) {
                        hasIconName = true;
                        break;
                    }
                }
            }

            if (hasIconName) {
                // A recycled view may still have the accent filter from an earlier resource-icon
                // row, so the filter is cleared before the marker bitmap is drawn.
                binding.elementIcon.clearColorFilter();
                binding.elementIcon.setImageBitmap(IconUtils.createMarkerBitmap(elementModel.getIconName()));
                binding.elementIcon.setVisibility(View.VISIBLE);
            } else if (elementModel.getIconResourceId() != null && elementModel.getIconResourceId() != 0) {
                if(accentColorFilter == null) {
                    accentColorFilter = new PorterDuffColorFilter(UIUtils.getThemedColor(R.attr.colorAccent),
                            PorterDuff.Mode.SRC_ATOP);
                }
                binding.elementIcon.setColorFilter(accentColorFilter);
                binding.elementIcon.setImageResource(elementModel.getIconResourceId());
                binding.elementIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                binding.elementIcon.setVisibility(View.INVISIBLE);
            }

            // Data binding variable ids for the element model and the last-item flag
            binding.setVariable(10, elementModel);
            binding.setVariable(18, isLastItem);

            // Applies the bound variables now instead of on the next frame, so a recycled row
            // never shows the previous model's data.
            binding.executePendingBindings();
        }
    }

    public interface OnResultSelectedListener {
        void onResultSelected();
    }
}
