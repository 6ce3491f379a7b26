/*
 * Shows the subscription paywall as a swipeable carousel. onCreateView picks value cards by the
 * trigger source read from the activity intent, always adds a final split card, and hands the
 * adapter formatted price HTML for each plan slot. Prices come from buildPriceHtml, which turns a
 * plan's billing details into trial, introductory and regular price lines, or returns a given
 * fallback when details are missing. The companion helpers take the fragment as an argument and
 * read its injected controllers, so they work only after injection. The view listens for page
 * changes and window insets and removes both listeners in onDestroyView.
 */
package com.dalsatix.paywall

import com.dalsatix.MapApplication
import com.dalsatix.settings.SettingsController
import com.dalsatix.analytics.AnalyticsController
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.dalsatix.billing.ProductInformation
import com.dalsatix.databinding.FragmentPaywallCarouselBinding
import carousel.CarouselItem
import carousel.CarouselListener
import carousel.PageChangeCallback
import carousel.PaywallCarouselAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.subscription.SubscriptionPlan
import com.dalsatix.util.showDefaultToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToLong
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.privacy.SwitchingClickListener
import app.util3.PeriodPrice
import app.util3.PriceUtils
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.SubscriptionController

@AndroidEntryPoint
class PaywallCarouselFragment : Hilt_PaywallCarouselFragment() {

    companion object {
        /**
         * Returns true, after a toast and a start of onboarding, only when the account is logged
         * in anonymously; false means nothing was shown. Each step is skipped quietly if the
         * fragment has no context.
         */
        @JvmStatic
        fun handleAnonymousUser(fragment: PaywallCarouselFragment): Boolean {
            if (fragment.accountController.isLoggedInAnonymous) {
                fragment.context?.let {
                    it.showDefaultToast(R.string.paywall_anonymous_subscribe_message, false)
                }
                fragment.context?.let { context ->
                    // Every onboarding option stays off: no login shortcut, no purchase on finish.
                    context.startActivity(OnboardingActivity.createStartIntent(context))
                }
                return true
            }
            return false
        }

        /**
         * The plan is chosen from both flags: with yearly false, bestValue picks
         * "GaiaPro1YearGoogle" and otherwise "O+DigitalGooglePlayStore". The result goes straight
         * to purchase with the host activity, and requireActivity throws if the fragment is
         * detached.
         */
        @JvmStatic
        fun startPurchase(fragment: PaywallCarouselFragment, bestValue: Boolean, yearly: Boolean) {
            val plan = when {
                bestValue && yearly -> null
                bestValue && !yearly -> fragment.subscriptionController.findPlanByIdentifier("GaiaPro1YearGoogle")
                !bestValue && yearly -> null
                else -> fragment.subscriptionController.findPlanByIdentifier("O+DigitalGooglePlayStore")
            }
            fragment.subscriptionController.purchase(fragment.requireActivity(), plan)
        }

        /**
         * Returns the offer text and whether it shows a trial. With a null plan or no billing
         * details, currentPriceHtml comes back unchanged with false; with a price period that does
         * not parse, the HTML is empty. The text is built top down: an optional trial line, an
         * optional introductory price, the regular price, then small print with the billing period
         * and the cancel notice.
         */
        @JvmStatic
        fun buildPriceHtml(
            isEligibleForTrial: Boolean,
            fragment: PaywallCarouselFragment,
            currentPriceHtml: Spanned,
            plan: SubscriptionPlan?
        ): Pair<Spanned, Boolean> {
            val productInformation = plan?.let {
                val subscriptionController = fragment.subscriptionController
                // Null while billing has no details for the product.
                subscriptionController.detailsForPlan(it.providerId)
            }
            // Without trial eligibility the trial period is dropped from the offer
            val priceInfo = productInformation?.let {
                // The copy keeps every field but trialPeriod, so later steps see no trial at all.
                if (!isEligibleForTrial) {
                    ProductInformation(
                        productId = it.productId,
                        price = it.price,
                        priceCurrencyCode = it.priceCurrencyCode,
                        priceAmountMicros = it.priceAmountMicros,
                        pricePeriod = it.pricePeriod,
                        introPrice = it.introPrice,
                        introPriceAmountMicros = it.introPriceAmountMicros,
                        introPricePeriod = it.introPricePeriod,
                        trialPeriod = null
                    )
                } else it
            } ?: return Pair(currentPriceHtml, false)

            val pricePeriodString = priceInfo.pricePeriod
            // Because the copy above clears trialPeriod when not eligible, this is true exactly
            // when eligible and the details carry a trial period.
            val hasTrial = priceInfo.trialPeriod != null && isEligibleForTrial
            val priceUtils = fragment.priceUtils
            val logger = PriceUtils.logger
            // A period that fails to parse is logged and becomes null, which skips all of the
            // building below.
            val period = try {
                PriceUtils.parsePeriod(pricePeriodString)
            } catch (e: IllegalArgumentException) {
                logger.error("Invalid price period: $pricePeriodString")
                null
            }
            var html = ""
            if (period != null) {
                val days = period.days
                val weeks = period.weeks
                val months = period.months
                val years = period.years
                val trialPeriod = priceInfo.trialPeriod
                val priceMicros = priceInfo.priceAmountMicros
                val currencyCode = priceInfo.priceCurrencyCode

                // The trial is modelled as a zero price over the trial duration. A trial period
                // that does not parse drops only the trial line.
                val trialPrice = trialPeriod?.let {
                    val trialDuration = try {
                        PriceUtils.parsePeriod(it)
                    } catch (e: IllegalArgumentException) {
                        logger.error("Invalid trial period: $it")
                        null
                    }
                    trialDuration?.let { duration -> PeriodPrice(0L, duration) }
                }

                val introPricePeriod = priceInfo.introPricePeriod
                // Needs both a period and an amount; if either is null, or the period does not
                // parse, no introductory line is added.
                val introPrice = introPricePeriod?.let { introPeriod ->
                    priceInfo.introPriceAmountMicros?.let { introMicros ->
                        val introDuration = try {
                            PriceUtils.parsePeriod(introPeriod)
                        } catch (e: IllegalArgumentException) {
                            logger.error("Invalid introductory period: $introPeriod")
                            null
                        }
                        introDuration?.let { duration ->
                            PeriodPrice((introMicros * 1.0).roundToLong(), duration)
                        }
                    }
                }

                val builder = StringBuilder()
                val offerSeparator = priceUtils.resources.getString(R.string.billing_offer_separator)

                if (trialPrice != null) {
                    // Non-null here because trialPrice is only built from a parsed duration.
                    val trialDuration = trialPrice.periodDuration!!
                    val trialYears = trialDuration.years
                    val trialDays = trialDuration.days
                    val trialWeeks = trialDuration.weeks
                    val trialMonths = trialDuration.months
                    // Only the largest nonzero unit is shown. For example, 0 years, 0 months, 2
                    // weeks and 3 days reads as the 2-week plural. An all-zero duration adds no
                    // trial line.
                    val trialText = when {
                        trialYears > 0 -> priceUtils.resources
                            .getQuantityString(R.plurals.trial_period_x_years, trialYears, trialYears)
                        trialMonths > 0 -> priceUtils.resources
                            .getQuantityString(R.plurals.trial_period_x_months, trialMonths, trialMonths)
                        trialWeeks > 0 -> priceUtils.resources
                            .getQuantityString(R.plurals.trial_period_x_weeks, trialWeeks, trialWeeks)
                        trialDays > 0 -> priceUtils.resources
                            .getQuantityString(R.plurals.trial_period_x_days, trialDays, trialDays)
                        else -> null
                    }
                    if (trialText != null) {
                        // The trial text is big and bold, followed on its own line by the offer
                        // separator in small type.
                        builder.append("<big><b>").append(trialText)
                            .append("</b></big><br/><small><small><small>").append(offerSeparator)
                        builder.append("</small></small></small><br/>")
                    }
                }

                if (introPrice != null) {
                    // Non-null for the same reason as the trial duration.
                    val introDuration = introPrice.periodDuration!!
                    // The introductory amount is formatted with the regular price's currency code.
                    val introPriceString = PriceUtils.formatPrice(introPrice.priceMicros, currencyCode)
                    val resources = priceUtils.resources
                    val separator = resources.getString(R.string.list_separator)
                    // Uses the same largest-unit rule as the trial, prefixed by the list separator
                    // so it reads after the price. An all-zero duration leaves the bare price.
                    val introPerText = when {
                        introDuration.years > 0 -> separator + resources.getQuantityString(
                            R.plurals.for_x_years, introDuration.years, introDuration.years
                        )
                        introDuration.months > 0 -> separator + resources.getQuantityString(
                            R.plurals.for_x_months, introDuration.months, introDuration.months
                        )
                        introDuration.weeks > 0 -> separator + resources.getQuantityString(
                            R.plurals.for_x_weeks, introDuration.weeks, introDuration.weeks
                        )
                        introDuration.days > 0 -> separator + resources.getQuantityString(
                            R.plurals.for_x_days, introDuration.days, introDuration.days
                        )
                        else -> ""
                    }
                    builder.append("<big><b>$introPriceString</b></big>$introPerText")
                    builder.append("<br/><small><small><small>").append(offerSeparator)
                        .append("</small></small></small><br/>")
                }

                val priceString = PriceUtils.formatPrice(priceMicros, currencyCode)
                val resources = priceUtils.resources
                // Picks the largest nonzero unit of the regular period; for example, months = 1
                // gives the one-month per-period plural. An all-zero period shows the bare price.
                val perText = when {
                    years > 0 -> resources.getQuantityString(R.plurals.per_x_years, years, years)
                    months > 0 -> resources.getQuantityString(R.plurals.per_x_months, months, months)
                    weeks > 0 -> resources.getQuantityString(R.plurals.per_x_weeks, weeks, weeks)
                    days > 0 -> resources.getQuantityString(R.plurals.per_x_days, days, days)
                    else -> ""
                }
                // append returns the same builder, so regString holds the trial and intro lines
                // plus this one.
                val regString = builder.append("<big><b>$priceString</b></big>$perText")

                val priceLines = ArrayList<String>()
                // Uses the same unit choice again for the small print. Null or empty text is left
                // out, so the cancel notice may stand alone.
                val numberOfPeriods = when {
                    years > 0 -> priceUtils.resources
                        .getQuantityString(R.plurals.billing_period_x_years, years, years)
                    months > 0 -> priceUtils.resources
                        .getQuantityString(R.plurals.billing_period_x_months, months, months)
                    weeks > 0 -> priceUtils.resources
                        .getQuantityString(R.plurals.billing_period_x_weeks, weeks, weeks)
                    days > 0 -> priceUtils.resources
                        .getQuantityString(R.plurals.billing_period_x_days, days, days)
                    else -> null
                }
                if (!numberOfPeriods.isNullOrEmpty()) {
                    priceLines.add(numberOfPeriods)
                }
                val cancelText = priceUtils.resources.getString(R.string.billing_cancel_anytime)
                priceLines.add(cancelText)

                // The small print lines are joined by the list separator, so a billing period text
                // and the cancel notice become one line.
                html = regString.append("<br/><br/><small><small><small>")
                    .append(TextUtils.join(priceUtils.resources.getString(R.string.list_separator), priceLines))
                    .append("</small></small></small>")
                    .toString()
            }
            // FROM_HTML_MODE_COMPACT turns the big, small, b and br tags built above into spans.
            return Pair(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT), hasTrial)
        }
    }

    /**
     * Set in onCreateView; reading it earlier throws for an uninitialized lateinit.
     */
    internal lateinit var binding: FragmentPaywallCarouselBinding

    /**
     * viewModels() here is scoped to this fragment, so this is a different instance from the
     * activity's view model, and the trigger source is parsed again below.
     */
    val viewModel: PurchaseSubscriptionViewModel by viewModels()

    @Inject
    lateinit var priceUtils: com.dalsatix.util.PriceUtils

    @Inject
    lateinit var accountController: AccountController

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var settingsKeys: SettingsKeys

    @Inject
    lateinit var subscriptionController: SubscriptionController

    private val logger: Logger by lazy { LoggerFactory.getLogger(PaywallCarouselFragment::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing extra, or a name that matches no enum constant, falls back to Other.
        val analyticsLabel = activity?.intent?.getStringExtra("source_extra")
        viewModel.paywallTriggerSource = analyticsLabel?.let { label ->
            try {
                PaywallTriggerSource.valueOf(label)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: PaywallTriggerSource.Other

        val source = viewModel.paywallTriggerSource
        // Onboarding shows five fixed value cards; any other source shows its one associated card,
        // or none.
        val whitelist: Iterable<PaywallValueCardType> = when (source) {
            PaywallTriggerSource.Onboarding -> listOf(
                PaywallValueCardType.AllTheMaps,
                PaywallValueCardType.NavigateOffline,
                PaywallValueCardType.LayerMaps,
                PaywallValueCardType.Terrain,
                PaywallValueCardType.CustomizeWaypoints
            )
            else -> source.associatedCardType?.let { listOf(it) } ?: emptyList()
        }

        val cards: MutableList<CarouselItem> = mutableListOf()
        for (item in whitelist) {
            cards.add(CarouselItem(PaywallCardType.ValueCard, item))
        }
        // The split card is always last, so the list is never empty.
        cards.add(CarouselItem(PaywallCardType.Split, null))

        val isEligibleForTrial = accountController.isEligibleForTrial

        val errorText = getString(R.string.paywall_billing_error)
        // Fallback text shown for any plan whose price cannot be built.
        val unableToFetchPriceHtml = Html.fromHtml(
            "<i><small><small><small><small>${errorText}</i></small></small></small></small>", Html.FROM_HTML_MODE_COMPACT
        )
        // Each call yields the text and trial flag for one adapter slot. The two test slots pass a
        // null plan, so they always get the fallback text and false.
        val (premiumPriceHtml, hasTrialForPremium) = buildPriceHtml(isEligibleForTrial, this, unableToFetchPriceHtml, subscriptionController.findPlanByIdentifier("GaiaPro1YearGoogle"))
        val (outsidePriceHtml, hasTrialForOutside) = buildPriceHtml(isEligibleForTrial, this, unableToFetchPriceHtml, subscriptionController.findPlanByIdentifier("O+DigitalGooglePlayStore"))
        val (testPremiumPriceHtml, hasTrialForTestPremium) = buildPriceHtml(isEligibleForTrial, this, unableToFetchPriceHtml, null)
        val (testOutsidePriceHtml, hasTrialForTestOutside) = buildPriceHtml(isEligibleForTrial, this, unableToFetchPriceHtml, null)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_paywall_carousel, container, false
        )

        // Only a PurchaseSubscriptionActivity host gets the flag; the close button is hidden there
        // for sources that disallow backing out.
        requireActivity().let { parent ->
            if (parent is PurchaseSubscriptionActivity) {
                parent.showCloseButton = !viewModel.paywallTriggerSource.disallowBackOut
            }
        }

        val imageView = binding.closeButton
        val tabLayout = binding.tabDots
        val viewPager = binding.carousel
        // The close button shows for every source: its handler (kind 8) reports the close of the
        // onboarding paywall too, marks the upsell viewed and lets the view model offer the
        // newsletter before the activity finishes.
        imageView.visibility = View.VISIBLE
        imageView.setOnClickListener(SwitchingClickListener(8, imageView, this))
        viewPager.adapter = PaywallCarouselAdapter(
            cards,
            hasTrialForPremium,
            premiumPriceHtml,
            hasTrialForOutside,
            outsidePriceHtml,
            hasTrialForTestPremium,
            testPremiumPriceHtml,
            hasTrialForTestOutside,
            testOutsidePriceHtml,
            carouselListener
        )
        // Registered here and removed in onDestroyView, so the callback does not outlive this
        // view.
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // With only the split card left, the dots are hidden.
        tabLayout.visibility = if (cards.size <= 1) View.GONE else View.VISIBLE
        // The tab setup block does nothing, so each tab stays unlabeled.
        TabLayoutMediator(tabLayout, viewPager) { _, _ ->
        }.attach()

        return binding.root
    }

    override fun onDestroyView() {
        binding.carousel.unregisterOnPageChangeCallback(pageChangeCallback)
        // Clears the insets listener set in onViewCreated so it stops touching this binding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, null)
        super.onDestroyView()
    }

    /**
     * Built when the fragment is constructed, before onCreateView passes it to the adapter.
     */
    private val carouselListener = CarouselListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Moves the close button below the status bar by setting its top margin to the system bar
        // top inset. The change is posted so it runs outside the insets pass, and the insets are
        // returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, windowInsets ->
            val sysBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val headerImageView = binding.closeButton
            (headerImageView.layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                headerImageView.post {
                    layoutParams.topMargin = sysBarInsets.top
                    headerImageView.layoutParams = layoutParams
                }
            }
            windowInsets
        }
        // Requests insets once after the first layout, so the listener above gets them even if
        // they were dispatched before it was set.
        view.doOnLayout {
            logger.debug("Requesting window insets")
            ViewCompat.requestApplyInsets(binding.root)
        }
    }

    /**
     * Created with the fragment, like carouselListener, and registered in onCreateView.
     */
    private val pageChangeCallback = PageChangeCallback(this)
}
