/*
 * Shows search results in a RecyclerView as one header row followed by one row per ElementModel,
 * with position 0 reserved for the header and position p mapping to resultModels index p - 1.
 * Callers fill the list with setResultModels and set the origin for distance labels with
 * setSearchLocation. The adapter's injected savedStateUpdater and subscriptionController are
 * handed to every ViewHolder it creates. Each result row is driven by data binding: bind sets the
 * row's variables, and the static binding adapters turn those nullable values into text, images
 * and visibility, while saved state arrives later through the change-listener callback.
 */
package com.dalsatix.search;

import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.databinding.LayoutHikeSearchHeaderBinding;
import com.dalsatix.databinding.LayoutHikeSearchResultBinding;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.elements.ElementSavedState;
import com.dalsatix.elements.ElementSavedStateChangeListener;
import com.dalsatix.elements.ElementType;
import com.dalsatix.elements.HikeDifficulty;
import com.dalsatix.elements.HikeType;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.elements.models.HikeElementModel;
import com.dalsatix.gaiaCloud.GaiaCloudPhotoSize;
import com.dalsatix.gaiaCloud.GaiaCloudUtils;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.Coil_Kt;
import com.dalsatix.util.Connectivity;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.UnitUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

import unnamed.SearchResultClickListener;

public class HikeSearchResultsAdapter extends RecyclerView.Adapter<HikeSearchResultsAdapter.ViewHolder> {

    public static final Logger logger = LogUtil.getLogger(HikeSearchResultsAdapter.class);

    // injected
    public AnalyticsController analyticsController;
    public ElementModelLoader elementModelLoader;
    public HikeSearchUriHandler hikeSearchUriHandler;
    /**
     * subscriptionController and savedStateUpdater are passed into every ViewHolder when it is
     * created, so they must be injected before the RecyclerView first asks for a holder; a null
     * savedStateUpdater would make bind fail on its updateSavedState call.
     */
    public SubscriptionController subscriptionController;
    public ElementSavedStateUpdater savedStateUpdater;

    /**
     * Shared by every result row on its next bind; when null, each row's distance label is made
     * invisible rather than gone, so it keeps its space.
     */
    @Nullable public Location searchLocation;

    /**
     * Owned by the adapter and refilled only through setResultModels; the caller's elements are
     * added in, so later adds or removes on the caller's list do not reach it.
     */
    public final ArrayList<ElementModel> resultModels = new ArrayList<>();

    /**
     * Serves both row kinds: for the header the binding is not a result binding, so binding stays
     * null and both bind and the saved-state callback do nothing.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ElementSavedStateChangeListener {

        public static final int defaultViewType = 0;
        public final HikeSearchResultsAdapter adapter;
        public final SubscriptionController subscriptionController;
        public final ElementSavedStateUpdater elementSavedStateUpdater;
        public final LayoutHikeSearchResultBinding binding;
        /**
         * Holds the most recent state from the updater callback; bind reads it right after calling
         * updateSavedState, so a callback that runs synchronously is picked up there.
         */
        public ElementSavedState savedState;

        public ViewHolder(
            HikeSearchResultsAdapter adapter,
            ViewDataBinding viewDataBinding,
            SubscriptionController subscriptionController,
            ElementSavedStateUpdater elementSavedStateUpdater
        ) {
            super(viewDataBinding.getRoot());
            this.adapter = adapter;
            this.subscriptionController = subscriptionController;
            this.elementSavedStateUpdater = elementSavedStateUpdater;
            if (viewDataBinding instanceof LayoutHikeSearchResultBinding) {
                binding = (LayoutHikeSearchResultBinding) viewDataBinding;
            }
            else {
                binding = null;
            }
        }

        @BindingAdapter("elementDifficulty")
        public static void setDifficulty(TextView text, @Nullable HikeDifficulty difficulty) {
            // A null difficulty removes the label from the layout with GONE; otherwise both the
            // text resource and the color come from the difficulty value.
            if (difficulty == null) {
                text.setVisibility(View.GONE);
            }
            else {
                text.setText(difficulty.getStringResourceId());
                text.setTextColor(UIUtils.getColorInt(difficulty.getColor()));
                text.setVisibility(View.VISIBLE);
            }
        }

        @BindingAdapter({"elementLocation", "searchLocation"})
        public static void setDistance(TextView text, @Nullable Location elementLocation, @Nullable Location searchLocation) {
            // Both locations are needed; INVISIBLE rather than GONE keeps the label's space, so
            // rows with and without a distance keep the same layout.
            if (elementLocation == null || searchLocation == null) {
                text.setVisibility(View.INVISIBLE);
                return;
            }

            String distanceString = UnitUtils.getDistanceAwayString(searchLocation, elementLocation);
            text.setText(distanceString);
            text.setVisibility(View.VISIBLE);
        }

        @BindingAdapter("elementHikeType")
        public static void setHikeType(TextView text, @Nullable HikeType hikeType) {
            if (hikeType == null) {
                text.setVisibility(View.GONE);
            }
            else {
                text.setText(hikeType.stringResourceId);
                text.setVisibility(View.VISIBLE);
            }
        }

        @BindingAdapter("elementLength")
        public static void setLength(TextView text, @Nullable Float meters) {
            // Only null hides the label, so a length of zero is still formatted and shown.
            if (meters == null) {
                text.setVisibility(View.GONE);
            }
            else {
                String lengthString = UnitUtils.getDistanceString(meters, true, 1);
                text.setText(lengthString);
                text.setVisibility(View.VISIBLE);
            }
        }

        @BindingAdapter("elementPhoto")
        public static void setPhoto(ImageView imageView, @Nullable ElementModel element) {
            // photoUrl stays null unless the element has an id and a thumbnail type, which sends
            // the view to the clear-image branch below.
            String photoUrl = null;
            if (element != null) {
                String thumbnailType = null;
                if (element.getType() != null && element.getType().thumbnailType != null) {
                    thumbnailType = element.getType().thumbnailType;
                }
                else {
                    // Elements with no type, or with a type that has no thumbnail type, use the
                    // thumbnail type of ElementType.OTHER.
                    thumbnailType = ElementType.OTHER.thumbnailType;
                }

                if (element.getId() != null && thumbnailType != null) {
                    // On Wi-Fi the SCALED size is requested, otherwise the WEB size; the cover
                    // photo id is passed through as is for the fallback lookup.
                    photoUrl = GaiaCloudUtils.getPhotoUrlWithFallback(
                            element.getCoverPhotoId(),
                            thumbnailType,
                            element.getId(),
                            Connectivity.isConnectedWifi(imageView.getContext()) ?
                                    GaiaCloudPhotoSize.SCALED :
                                    GaiaCloudPhotoSize.WEB,
                            imageView.getContext());
                }
            }

            if (!TextUtils.isEmpty(photoUrl)) {
                Coil_Kt.loadFromJavaWithRoundedCorners(imageView, photoUrl, UIUtils.getPixelValue(4.0F));
            }
            else {
                // Clearing the drawable matters for recycled rows, which would otherwise keep
                // showing the previous element's photo.
                imageView.setImageDrawable(null);
            }
        }

        @BindingAdapter("elementPhotoUrl")
        public static void setPhotoUrl(ImageView imageView, @Nullable String photoUrl) {
            // The URL is passed straight through, including null; unlike setPhoto there is no
            // empty check here.
            Coil_Kt.loadFromJava(imageView, photoUrl);
        }

        @BindingAdapter("elementSavedState")
        public static void setSavedState(ImageView view, @Nullable ElementSavedState savedState) {
            if (savedState != null) {
                view.setVisibility(View.VISIBLE);
                // The icon depends on the enum's declaration order: constants at positions 0, 5
                // and 6 show the saved icon and every other constant shows the unsaved one, so
                // reordering or inserting constants in ElementSavedState changes which states look
                // saved.
                switch (savedState.ordinal()) {
                    case 0:
                    case 5:
                    case 6:
                        view.setImageResource(R.drawable.ic_saved_on);
                        break;
                    default:
                        view.setImageResource(R.drawable.ic_saved_off);
                        break;
                }
            }
            else {
                // A null state, which bind sets before the updater has reported, hides the icon
                // entirely.
                view.setVisibility(View.GONE);
            }
        }

        @BindingAdapter("elementStars")
        public static void setStars(RatingBar ratingBar, @Nullable Float stars) {
            if (stars == null) {
                ratingBar.setVisibility(View.GONE);
            }
            else {
                ratingBar.setRating(stars);
                ratingBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Non-empty land, state and country names are collected in that order and at most the
         * first two are joined. For example, no land name, state Utah and country United States
         * gives "Utah, United States", while all three present gives only the land and the state.
         */
        @BindingAdapter("elementSubtitle")
        public static void setSubtitle(TextView textView, @Nullable ElementModel model) {
            // Prefer land name, then state name, then country name
            final String countryName = model != null && model.getBreadcrumbs() != null ? model.getBreadcrumbs().getCountryName() : null;
            final String stateName = model != null && model.getBreadcrumbs() != null ? model.getBreadcrumbs().getStateName() : null;
            final String landName = model != null && model.getBreadcrumbs() != null ? model.getBreadcrumbs().getLandName() : null;

            // Combine the land information into a safe fallback location string
            String safeLocationString = "";

            List<String> locationParts = new ArrayList<>(3);
            if (!TextUtils.isEmpty(landName)) {
                locationParts.add(landName);
            }

            if (!TextUtils.isEmpty(stateName)) {
                locationParts.add(stateName);
            }

            if (!TextUtils.isEmpty(countryName)) {
                locationParts.add(countryName);
            }

            // Use at most the first two parts
            if (locationParts.size() >= 2) {
                safeLocationString = TextUtils.join(", ", locationParts.subList(0, 2));
            }
            else if (locationParts.size() == 1) {
                safeLocationString = locationParts.get(0);
            }

            // Only hikes fall back to the model's own subtitle; other element types with no
            // breadcrumb parts end with the field hidden.
            if (TextUtils.isEmpty(safeLocationString) && model instanceof HikeElementModel) {
                // Then Hikes fall back to Subtitle
                safeLocationString = model.getSubtitle();
            }

            if (TextUtils.isEmpty(safeLocationString)) {
                // Finally, if nothing was set, don't show this field.
                textView.setVisibility(View.GONE);
                return;
            }

            textView.setVisibility(View.VISIBLE);
            textView.setText(safeLocationString);
        }

        public void bind(ElementModel elementModel, Location searchLocation) {
            if (binding == null) {
                return;
            }
            // Both listeners carry this holder and the element; the third argument, 0 for the row
            // and 1 for the saved icon, is what tells the two clicks apart.
            binding.getRoot().setOnClickListener(new SearchResultClickListener(this, elementModel, 0));
            binding.savedIcon.setOnClickListener(new SearchResultClickListener(this, elementModel, 1));

            // immediately reset last saved state for element;
            //   this view may be reused and we need to reset the saved state
            //   so that the correct icon is displayed during the load step below
            savedState = null;
            // If the updater calls back synchronously, savedState is already set when the variable
            // is written below; otherwise the icon stays hidden until onElementSavedStateChanged
            // arrives.
            elementSavedStateUpdater.updateSavedState(elementModel, this);

            // binding variables: element, saved state, search location
            binding.setVariable(10, elementModel);
            // Variable id 33 must match the id used in onElementSavedStateChanged, or late
            // saved-state updates would go to a different binding variable.
            binding.setVariable(33, savedState);
            binding.setVariable(35, searchLocation);
            // Executing pending bindings applies the new values at once instead of on the next
            // frame, so a recycled row does not briefly show the old element.
            binding.executePendingBindings();
        }

        @Override
        public void onElementSavedStateChanged(@NonNull ElementSavedState savedState) {
            this.savedState = savedState;
            if (binding != null) {
                // Only the saved-state variable is rebound; the element and location bindings are
                // left as they are.
                binding.setVariable(33, savedState);
                binding.executePendingBindings();
            }
        }
    }

    public void setResultModels(@Nullable List<ElementModel> results) {
        // Clearing first means a null argument leaves an empty list, which makes getItemCount
        // return 0 and drops the header too.
        resultModels.clear();
        if (results != null) {
            resultModels.addAll(results);
        }
    }

    public void setSearchLocation(@Nullable Location searchLocation) {
        this.searchLocation = searchLocation;
    }

    /**
     * @return one header row plus the results, or 0 when there are no results
     */
    @Override
    public int getItemCount() {
        // For example, 3 results give 4 items (the header plus 3 rows), while 0 results give 0
        // items rather than a lone header.
        return resultModels.isEmpty() ? 0 : resultModels.size() + 1; // artificial start header view
    }

    /**
     * @return 0 for the header at position 0, 1 for result rows
     */
    @Override
    public int getItemViewType(int position) {
        // Any position above 0 is a result row, matching the view type checked in
        // onCreateViewHolder.
        return position > 0 ? 1 : 0; // artificial start header view
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The header has nothing to bind; result rows are shifted by one, so position 1 reads
        // resultModels index 0.
        if (position > 0) { // artificial start header view
            ElementModel elementModel = resultModels.get(position - 1);
            holder.bind(elementModel, searchLocation);
        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding;

        // Any view type other than 1 inflates the header layout.
        if (viewType == 1) { // result row
            viewDataBinding = LayoutHikeSearchResultBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
        } else {
            // header row
            viewDataBinding = LayoutHikeSearchHeaderBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
        }

        // Both injected collaborators are read at creation time, so holders created before
        // injection would keep null references.
        return new ViewHolder(this, viewDataBinding, subscriptionController, savedStateUpdater);
    }

}
