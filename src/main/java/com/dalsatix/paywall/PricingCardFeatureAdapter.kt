/*
 * Fills a fixed list of paywall features: each row is one PricingCardFeatureType constant and
 * shows its name, plus a free-tier marker when the feature is free.
 */
package com.dalsatix.paywall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.databinding.ViewPaywallCarouselPricingCardFeatureBinding

class PricingCardFeatureAdapter :
    RecyclerView.Adapter<PricingCardFeatureAdapter.PricingCardViewHolder>() {

    /**
     * Declaration order is display order, because rows are looked up by position; adding a
     * constant adds a row with no other change.
     */
    enum class PricingCardFeatureType(
        @StringRes val featureNameResId: Int,
        val isFreeAvailable: Boolean
    ) {
        RoutePlanningTools(R.string.paywall_feature_routeplanningtools, true),
        RecordActivities(R.string.paywall_feature_recordactivities, true),
        NavigateOffline(R.string.paywall_feature_navigateoffline, false),
        HundredsOfMaps(R.string.paywall_feature_hundredsofmaps, false),
        WeatherAndTerrain(R.string.paywall_feature_weatherandterrain, false),
        CustomMaps(R.string.paywall_feature_custommaps, false)
    }

    override fun getItemCount(): Int = PricingCardFeatureType.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PricingCardViewHolder =
        PricingCardViewHolder(
            ViewPaywallCarouselPricingCardFeatureBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: PricingCardViewHolder, position: Int) {
        // values() returns a new array on each call; position 0 maps to RoutePlanningTools and
        // position 5 to CustomMaps.
        val model = PricingCardFeatureType.values()[position]

        // Only RoutePlanningTools and RecordActivities have isFreeAvailable true, so only their
        // rows show the free marker.
        holder.binding.featureEnabledFree.isVisible = model.isFreeAvailable
        holder.binding.featureName.setText(model.featureNameResId)
    }

    class PricingCardViewHolder(val binding: ViewPaywallCarouselPricingCardFeatureBinding) :
        RecyclerView.ViewHolder(binding.root)
}
