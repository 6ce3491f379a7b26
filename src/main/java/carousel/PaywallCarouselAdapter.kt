/*
 * Adapts CarouselItem cards to pager pages. getItemViewType turns each card's type into its
 * ordinal, and onCreateViewHolder maps that back with PaywallCardType.fromInteger to one of three
 * layouts. onBindViewHolder then picks the work by the binding's concrete class: value cards get
 * the feature's image and texts, and pricing cards get prices and button texts. Every button click
 * is forwarded to CarouselListener.
 */
package carousel

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.databinding.ViewPaywallCarouselSplitCardBinding
import com.dalsatix.databinding.ViewPaywallCarouselTestPricingCardBinding
import com.dalsatix.databinding.ViewPaywallCarouselValueCardBinding
import com.dalsatix.paywall.PaywallCardType

/**
 * Pages of the paywall carousel: one value card per feature, and the pricing pages with the
 * prices built by PaywallCarouselFragment. The trial flags pick the text of each subscribe button.
 */
class PaywallCarouselAdapter(
    val cards: List<CarouselItem>,
    private val hasTrialForPremium: Boolean,
    private val premiumPriceHtml: Spanned,
    private val hasTrialForOutside: Boolean,
    private val outsidePriceHtml: Spanned,
    private val hasTrialForTestPremium: Boolean,
    private val testPremiumPriceHtml: Spanned,
    private val hasTrialForTestOutside: Boolean,
    private val testOutsidePriceHtml: Spanned,
    val callback: CarouselListener,
) : RecyclerView.Adapter<PaywallCarouselAdapter.CardHolder>() {

    /**
     * The holder stores the general ViewDataBinding, and onBindViewHolder recovers the concrete
     * type with is-checks.
     */
    class CardHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * CarouselListener moves the pager to itemCount - 1 to reach the last page.
     */
    override fun getItemCount(): Int = cards.size

    /**
     * All cards of one type share a view type, so, for example, two value cards can reuse each
     * other's holders.
     */
    override fun getItemViewType(position: Int): Int = cards[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This when is an expression without else, so it must name every PaywallCardType; a new
        // type needs a layout here.
        val binding: ViewDataBinding = when (PaywallCardType.fromInteger(viewType)) {
            // Passing false lets RecyclerView attach the view itself, while the parent still
            // supplies the layout params.
            PaywallCardType.ValueCard -> ViewPaywallCarouselValueCardBinding.inflate(inflater, parent, false)
            PaywallCardType.TestPricing -> ViewPaywallCarouselTestPricingCardBinding.inflate(inflater, parent, false)
            PaywallCardType.Split -> ViewPaywallCarouselSplitCardBinding.inflate(inflater, parent, false)
        }
        return CardHolder(binding)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = cards[position]
        val context = holder.itemView.context
        when (val binding = holder.binding) {
            is ViewPaywallCarouselValueCardBinding -> {
                // With a null feature, the image and texts are not set, so a recycled holder keeps
                // what it showed before.
                card.feature?.let { feature ->
                    binding.cardImage.setImageResource(feature.imageResId)
                    binding.cardTitle.setText(feature.titleResId)
                    binding.cardText.setText(feature.textResId)
                }
                // The listener is set again on every bind, so a recycled holder reports the card
                // now at this position.
                binding.upgradeButton.setOnClickListener { callback.onUpgradeNowButtonClicked(card) }
            }
            is ViewPaywallCarouselSplitCardBinding -> {
                // These set the binding's price variables for the two plans.
                binding.setPremiumPriceHtml(premiumPriceHtml)
                binding.setOutsidePriceHtml(outsidePriceHtml)
                // Each button's text follows its own plan's trial flag.
                binding.premiumSubscribe.text = subscribeText(context, hasTrialForPremium)
                binding.outsideSubscribe.text = subscribeText(context, hasTrialForOutside)
                // true buys the premium plan and false the Outside+ plan; an anonymous user buys
                // neither.
                binding.premiumSubscribe.setOnClickListener { callback.onSubscribeClicked(true) }
                binding.outsideSubscribe.setOnClickListener { callback.onSubscribeClicked(false) }
            }
            is ViewPaywallCarouselTestPricingCardBinding -> {
                // The test pricing page shows only the test premium price and always subscribes as
                // premium.
                binding.productPriceLayout.productPriceText.text = testPremiumPriceHtml
                binding.productPriceLayout.subscribeButton.text = subscribeText(context, hasTrialForTestPremium)
                binding.productPriceLayout.subscribeButton.setOnClickListener { callback.onSubscribeClicked(true) }
            }
        }
    }

    /**
     * For example, hasTrial true gives the main_map_upgrade_button_free_trial_text string.
     */
    private fun subscribeText(context: Context, hasTrial: Boolean): String =
        context.getString(
            if (hasTrial) R.string.main_map_upgrade_button_free_trial_text
            else R.string.main_map_upgrade_button_no_free_trial_text
        )
}
