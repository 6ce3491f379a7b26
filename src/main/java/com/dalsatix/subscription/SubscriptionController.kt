package com.dalsatix.subscription

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.billing.BillingClient
import com.dalsatix.billing.BillingObserver
import com.dalsatix.billing.BillingResultInformation
import com.dalsatix.billing.GooglePlayBilling
import com.dalsatix.billing.Inventory
import com.dalsatix.billing.ProductInformation
import com.dalsatix.billing.PurchaseInformation
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.HttpUtils
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.SubscriptionPurchaseFailedAction
import unnamed.notifyPurchaseFinished

/**
 * The user's subscription level. The subscription server says what the account holds; purchases
 * made through the billing client are registered there first, and count only once it reports them.
 */
@Singleton
class SubscriptionController @Inject constructor(
    val accountController: AccountController,
    val analyticsController: AnalyticsController,
    val app: Lazy<MapApplication>,
    val billingClient: BillingClient,
    val httpClient: HttpUtils,
    private val objectMapper: ObjectMapper,
    val settings: SettingsController,
    val subscriptionPermission: SubscriptionPermission,
    val settingsKeys: SettingsKeys,
    @ApplicationContext private val context: Context,
    @AppMainCoroutineScope private val mainScope: CoroutineScope,
) : BillingObserver {

    enum class SubscriptionLevel { Freemium, Member, Premium }

    /** What the subscription server last reported, kept across launches. */
    val subSettings: SharedPreferences = context.getSharedPreferences(SUBSCRIPTION_PREFS, Context.MODE_PRIVATE)

    val subscriptionResponse = MutableLiveData<SubscriptionServerResponse?>()

    private val subscriptionLevel = MutableLiveData(levelFromSettings())

    /** Product of the premium subscription in the store. */
    val premiumPlan: String? = PREMIUM_PLAN

    /** Product of the premium subscription with the outside bundle in the store. */
    val outsidePlan: String? = OUTSIDE_PLAN

    /** Plans the server listed, set by [requestSubscriptionStatus]; null until they have loaded. */
    var subscriptionPlans: List<SubscriptionPlan>? = null

    /** The loaded plan with this identifier, or null when there is none or plans are not loaded. */
    fun findPlanByIdentifier(identifier: String?): SubscriptionPlan? =
        subscriptionPlans?.firstOrNull { it.identifier == identifier }

    fun getSubscriptionLiveData(): LiveData<SubscriptionLevel> = subscriptionLevel

    fun getCurrentSubscriptionLevel(): SubscriptionLevel = subscriptionLevel.value ?: SubscriptionLevel.Freemium

    fun getSubscriptionServerResponse(): SubscriptionServerResponse? = subscriptionResponse.value

    fun getCurrentSubscription(response: SubscriptionServerResponse): Subscription? = response.subscription

    fun isPremium(): Boolean = getCurrentSubscriptionLevel() == SubscriptionLevel.Premium

    fun isMember(): Boolean = getCurrentSubscriptionLevel() == SubscriptionLevel.Member

    val hasPremiumPaid: Boolean get() = subSettings.getBoolean(PREMIUM_PAID, false) || hasOutsidePaid

    val hasOutsidePaid: Boolean get() = subSettings.getBoolean(OUTSIDE_PAID, false)

    val hasOutsideSubscription: Boolean
        get() = hasOutsidePaid || subSettings.getBoolean(OUTSIDE_TRIAL, false)

    val hasPremiumSubscription: Boolean get() = isPremium()

    val hasMemberSubscription: Boolean get() = isMember()

    val hasFreemiumSubscription: Boolean get() = getCurrentSubscriptionLevel() == SubscriptionLevel.Freemium

    val hasAndroidLegacySubscription: Boolean get() = subSettings.getBoolean(ANDROID_LEGACY, false)

    val hasAndroidLegacyPrivileges: Boolean get() = hasAndroidLegacySubscription || hasPremiumPrivileges

    val hasPremiumPrivileges: Boolean get() = isPremium()

    val allowsDownloads: Boolean
        get() = subscriptionPermission.downloadsAlwaysAllowed || !hasFreemiumSubscription || hasAndroidLegacySubscription

    fun hasMainSubscription(): Boolean = !hasFreemiumSubscription

    /** Whether the user may use the maps of [dataset]; free maps name no dataset or "gaiafree". */
    fun hasDatasetPrivileges(dataset: String?): Boolean =
        dataset.isNullOrEmpty() || dataset == FREE_DATASET || hasPremiumPrivileges

    /**
     * For a user without premium, shows the paywall for [source] and returns true, so the caller
     * stops.
     */
    fun blockFreemium(source: PaywallTriggerSource): Boolean {
        if (hasPremiumPrivileges) {
            return false
        }
        logger.info("Blocking freemium user at {}", source)
        mainScope.launch { app.get().mainActivity?.showPaywall(source) }
        return true
    }

    /** As [blockFreemium], unless this build lets everyone download. */
    fun environmentSensitiveBlockFreemium(source: PaywallTriggerSource): Boolean =
        if (subscriptionPermission.downloadsAlwaysAllowed) false else blockFreemium(source)

    fun detailsForPlan(planProductId: String): ProductInformation? = billingClient.detailsForPlan(planProductId)

    fun detailsForPlan(plan: SubscriptionPlan): ProductInformation? = plan.providerId?.let { detailsForPlan(it) }

    /** The store's purchases and products as billing last loaded them; null where billing keeps none. */
    fun getInventory(): Inventory<*, *>? = (billingClient as? GooglePlayBilling)?.inventory

    /** The plan being bought through [startPurchase] and the observer told how that purchase ends. */
    private var purchaseObserver: Pair<SubscriptionPlan, SubscriptionPurchaseObserver>? = null

    /** Starts the store purchase of [plan] from the main screen; [observer] hears how it ends. */
    fun startPurchase(plan: SubscriptionPlan, observer: SubscriptionPurchaseObserver) {
        purchaseObserver = plan to observer
        app.get().mainActivity?.let { purchase(it, plan) }
    }

    /** LiveData observers that hand [AccountController]'s login statuses on to each [LoginObserver]. */
    private val loginObservers = HashMap<LoginObserver, Observer<LoginStatus?>>()

    /** [observer] hears of each login that ends from now on (not of the status already held). */
    fun addLoginObserver(observer: LoginObserver) {
        val held = accountController.loginLiveData.value
        val statusObserver = Observer<LoginStatus?> { status ->
            if (status == null || status === held) return@Observer
            status.email?.let { observer.loginDone(it) } ?: observer.loginFailed(status.errorCode ?: 0)
        }
        loginObservers[observer] = statusObserver
        accountController.loginLiveData.observeForever(statusObserver)
    }

    fun removeLoginObserver(observer: LoginObserver): SubscriptionController {
        loginObservers.remove(observer)?.let { accountController.loginLiveData.removeObserver(it) }
        return this
    }

    fun login(email: String, password: String) = accountController.login(email, password, true, false)

    fun loginWithFacebookToken(token: String) = accountController.loginWithFacebookToken(token)

    fun register(email: String, password: String, extraFields: Map<String, String>) =
        accountController.login(email, password, true, true, extraFields)

    fun convertFromAnonymous(email: String, password: String, extraFields: Map<String, String>) =
        accountController.convertFromAnonymous(email, password, extraFields)

    /** Goes on without an account; the flag stays until a login clears it ([AccountController.finishLogin]). */
    fun registerAnonymousUser() { settings.putBoolean(settingsKeys.KEY_SUBSCRIPTION_ANONYMOUS, true) }

    fun changePassword(password: String) = accountController.changePassword(password)

    fun hasPassword(): Boolean = accountController.user?.hasPassword ?: false

    fun isLoggedIn(): Boolean = accountController.isLoggedIn

    fun isLoggedInAnonymous(): Boolean = accountController.isLoggedInAnonymous

    @JvmOverloads
    fun buySubscription(activity: Activity, planProductId: String? = premiumPlan) {
        val productId = planProductId ?: return
        billingClient.launchBillingFlow(activity, productId, null, true)
    }

    /** Starts the purchase of the premium plan. */
    fun buyPremiumSubscription(activity: Activity) = buySubscription(activity, premiumPlan)

    /** Opens the store's management page for the subscription to productId. */
    fun openSubscriptionManagement(productId: String) {
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
            .buildUpon()
            .appendQueryParameter("sku", productId)
            .appendQueryParameter("package", context.packageName)
            .build()
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Starts the store purchase of the plan's product; nothing starts for a null plan. */
    fun purchase(activity: Activity, plan: SubscriptionPlan?) = buySubscription(activity, plan?.providerId)

    /** The loaded plan of the member dataset, or null when there is none or plans are not loaded. */
    val memberPlan: SubscriptionPlan? get() = subscriptionPlans?.firstOrNull { it.dataset == MEMBER_DATASET }

    /** Starts the store purchase of the member plan; nothing starts while it is not loaded. */
    fun buyMemberSubscription(activity: Activity) = purchase(activity, memberPlan)

    /**
     * Runs at every launch: connects billing, asks the store for the products and purchases, and
     * asks the subscription server for the account's subscriptions.
     */
    fun doStartupCheck() {
        billingClient.observer = this
        billingClient.setUp(context) { connected ->
            if (connected) {
                billingClient.queryProducts(listOfNotNull(premiumPlan, outsidePlan))
                billingClient.queryPurchases()
            } else {
                logger.warn("Billing is not available")
            }
        }
        requestSubscriptionStatus()
    }

    /** Asks the store and the server again, e.g. when the app comes back to the foreground. */
    fun refreshSubscriptions() {
        billingClient.queryPurchases()
        requestSubscriptionStatus()
    }

    fun requestSubscriptionStatus() {
        if (!accountController.isLoggedIn) {
            return
        }
        if (subscriptionPlans == null) {
            httpClient.get(
                EndPoint.gaiaGpsUrl(EndPoint.LIST_PLANS),
                hashMapOf("provider" to SubscriptionPlan.PROVIDER_GOOGLE_PLAY, "invalid" to "true"),
                Array<SubscriptionPlan>::class.java,
                object : HttpUtils.ResponseHandler<Array<SubscriptionPlan>> {
                    override fun success(httpCode: Int, responseBody: String, obj: Array<SubscriptionPlan>?) {
                        subscriptionPlans = obj?.asList()
                    }

                    override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
                        logger.error("Subscription plan loading failed: httpCode={} errorCode={}", httpCode, errorCode)
                    }
                },
            )
        }
        httpClient.get(
            EndPoint.gaiaGpsUrl(EndPoint.SUBSCRIPTION),
            null,
            SubscriptionServerResponse::class.java,
            object : HttpUtils.ResponseHandler<SubscriptionServerResponse> {
                override fun success(httpCode: Int, responseBody: String, obj: SubscriptionServerResponse?) {
                    obj?.let { updateSubscriptionStatus(it) }
                }

                override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
                    logger.warn("Subscription status request failed: {} {}", httpCode, errorCode)
                }
            },
        )
    }

    /**
     * Asks the subscription server for a free trial; true when the server granted it, after which
     * the subscription status is asked for again.
     */
    suspend fun requestPremiumTrial(): Boolean = suspendCancellableCoroutine { continuation ->
        httpClient.post(EndPoint.gaiaGpsUrl(EndPoint.REQUEST_TRIAL), HashMap<String, String>(), object : HttpUtils.StatusResponse {
            override fun success(httpCode: Int, responseBody: String?) {
                requestSubscriptionStatus()
                continuation.resume(true)
            }

            override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
                logger.warn("Trial request failed: {} {}", httpCode, errorCode)
                continuation.resume(false)
            }
        })
    }

    /** Forgets the account's subscriptions, e.g. on logout. */
    fun clearSubscriptionStatus() {
        subSettings.edit().clear().apply()
        mainScope.launch {
            subscriptionResponse.value = null
            subscriptionLevel.value = SubscriptionLevel.Freemium
        }
    }

    private fun updateSubscriptionStatus(response: SubscriptionServerResponse) {
        if (!response.isSuccess) {
            logger.warn("Subscription server answered code {}", response.code)
            return
        }
        val now = Instant.now()
        val active = (listOfNotNull(response.subscription) + response.otherSubscriptions.orEmpty())
            .filter { it.endDate.isAfter(now) }
        val premium = active.filter { it.premium || it.outside }
        val outside = active.filter { it.outside }
        subSettings.edit()
            .clear()
            .putBoolean(PREMIUM_PAID, premium.any { !it.isTrial })
            .putBoolean(PREMIUM_TRIAL, premium.any { it.isTrial })
            .putBoolean(OUTSIDE_PAID, outside.any { !it.isTrial })
            .putBoolean(OUTSIDE_TRIAL, outside.any { it.isTrial })
            .putBoolean(ANDROID_LEGACY, active.any { it.androidLegacy })
            .putBoolean(MEMBER, active.any { !it.premium && !it.outside && !it.androidLegacy })
            .apply()
        mainScope.launch {
            subscriptionResponse.value = response
            subscriptionLevel.value = levelFromSettings()
        }
    }

    private fun levelFromSettings(): SubscriptionLevel = when {
        subSettings.getBoolean(PREMIUM_PAID, false) || subSettings.getBoolean(PREMIUM_TRIAL, false) ||
            subSettings.getBoolean(OUTSIDE_PAID, false) || subSettings.getBoolean(OUTSIDE_TRIAL, false) ->
            SubscriptionLevel.Premium
        subSettings.getBoolean(MEMBER, false) -> SubscriptionLevel.Member
        else -> SubscriptionLevel.Freemium
    }

    override fun onBillingDisconnected() {
        logger.info("Billing disconnected")
    }

    override fun purchaseFailed(p: PurchaseInformation?, code: Int, result: BillingResultInformation) {
        logger.warn("Purchase of {} failed: {} {}", p?.productId, code, result)
        purchaseObserver?.let { (plan, observer) -> mainScope.launch(block = SubscriptionPurchaseFailedAction(observer, plan, code)) }
    }

    override fun purchaseCanceled() {
        logger.info("Purchase canceled")
        purchaseObserver?.let { mainScope.launch { it.second.purchaseCanceled() } }
    }

    /**
     * A store purchase is sent to the subscription server; once it has taken it, the purchase is
     * acknowledged and the status asked for again.
     */
    override fun requestPurchaseRegistration(p: PurchaseInformation) {
        val params = hashMapOf(
            "product_id" to p.productId,
            "purchase_token" to p.purchaseToken,
            "receipt" to p.originalJson,
        )
        httpClient.post(EndPoint.gaiaGpsUrl(EndPoint.SUBSCRIPTION), params, object : HttpUtils.StatusResponse {
            override fun success(httpCode: Int, responseBody: String?) {
                if (!p.isAcknowledged) {
                    billingClient.acknowledgePurchase(p)
                }
                requestSubscriptionStatus()
                purchaseObserver?.let { (plan, observer) -> mainScope.launch { notifyPurchaseFinished(observer, plan, p) } }
            }

            override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
                logger.warn("Purchase registration failed: {} {}", httpCode, errorCode)
            }
        })
    }

    companion object {
        @JvmField
        val logger: Logger = LoggerFactory.getLogger(SubscriptionController::class.java)

        @JvmField
        val lazyLogger: kotlin.Lazy<Logger> = lazyOf(logger)

        const val SUBSCRIPTION_PREFS = "subscription"
        const val PREMIUM_PLAN = "premium_yearly"
        const val OUTSIDE_PLAN = "outside_yearly"
        const val FREE_DATASET = "gaiafree"
        const val MEMBER_DATASET = "gaiamember"
        const val PREMIUM_PAID = "subscription.premium.paid"
        const val PREMIUM_TRIAL = "subscription.premium.trial"
        const val OUTSIDE_PAID = "subscription.outside.paid"
        const val OUTSIDE_TRIAL = "subscription.outside.trial"
        const val ANDROID_LEGACY = "subscription.android_legacy"
        const val MEMBER = "subscription.member"
    }
}
