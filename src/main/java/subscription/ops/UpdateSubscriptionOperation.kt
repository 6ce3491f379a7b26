/*
 * Records a change to one subscription of one user as an Operation whose fields live in the base
 * class's named property store. The full constructor writes every field through the private
 * setters, and the getters read them back, rebuilding type and status from either the enum or its
 * stored name. The comparison keys group this operation by app and user for creation, and by app,
 * user and subscription for modification. canStartExecute holds it back until both IDs are
 * non-local, and translateIds swaps local IDs for the ones in a given map.
 */
package subscription.ops

import com.onesignal.common.IDManager as d_2
import com.onesignal.core.internal.operations.GroupComparisonType as ComparisonType
import com.onesignal.core.internal.operations.Operation
import com.onesignal.user.internal.subscriptions.SubscriptionStatus
import com.onesignal.user.internal.subscriptions.SubscriptionType

internal class UpdateSubscriptionOperation() : Operation("update-subscription") {
    /**
     * Each property is stored under its own name string, for example appId under "appId", so
     * renaming a property changes the key it reads and writes.
     */
    var appId: String
        get() = getStringProperty(::appId.name)
        private set(value) {
            setStringProperty(::appId.name, value)
        }

    var onesignalId: String
        get() = getStringProperty(::onesignalId.name)
        private set(value) {
            setStringProperty(::onesignalId.name, value)
        }

    var subscriptionId: String
        get() = getStringProperty(::subscriptionId.name)
        private set(value) {
            setStringProperty(::subscriptionId.name, value)
        }

    var type: SubscriptionType
        get() {
            // Stored either as the enum itself or as its name
            val value = getOptAnyProperty(::type.name)
            // Any other type, or a string that is not a constant name, throws. A missing value
            // reaches the non-null cast below and fails there.
            val enumValue = when (value) {
                null -> null
                is SubscriptionType -> value
                is String -> SubscriptionType.valueOf(value)
                else -> value as SubscriptionType
            }
            return enumValue as SubscriptionType
        }
        private set(value) {
            // The enum is stored as its string form, which the getter turns back into a constant
            // with valueOf.
            setOptAnyProperty(::type.name, value.toString(), "NORMAL", false)
        }

    var enabled: Boolean
        get() = getBooleanProperty(::enabled.name)
        private set(value) {
            setBooleanProperty(::enabled.name, value)
        }

    var address: String
        get() = getStringProperty(::address.name)
        private set(value) {
            setStringProperty(::address.name, value)
        }

    var status: SubscriptionStatus
        get() {
            // Stored either as the enum itself or as its name
            val value = getOptAnyProperty(::status.name)
            val enumValue = when (value) {
                null -> null
                is SubscriptionStatus -> value
                is String -> SubscriptionStatus.valueOf(value)
                else -> value as SubscriptionStatus
            }
            return enumValue as SubscriptionStatus
        }
        private set(value) {
            setOptAnyProperty(::status.name, value.toString(), "NORMAL", false)
        }

    override val groupComparisonType: ComparisonType
        get() = ComparisonType.ALTER

    /**
     * For example, appId a1 and onesignalId u1 give a1.User.u1. The modify key appends
     * .Subscription. and the subscription id, giving a1.User.u1.Subscription.s1.
     */
    override val createComparisonKey: String
        get() = "$appId.User.$onesignalId"

    override val modifyComparisonKey: String
        get() = "$appId.User.$onesignalId.Subscription.$subscriptionId"

    override val applyToRecordId: String
        get() = subscriptionId

    override val canStartExecute: Boolean
        get() {
            // In order for this operation to run, the subscription's onesignalId should be
            // an actual ID
            return !d_2.isLocalId(onesignalId) && !d_2.isLocalId(subscriptionId)
        }

    /**
     * Only IDs that are keys of map change. For example, a map {L: R} turns an onesignalId of L
     * into R and leaves a subscriptionId that is not a key as it was. Both IDs are looked up in
     * the same map, so a map holding both replaces both.
     */
    override fun translateIds(map: Map<String, String>) {
        if (map.containsKey(onesignalId)) {
            onesignalId = map[onesignalId]!!
        }
        if (map.containsKey(subscriptionId)) {
            subscriptionId = map[subscriptionId]!!
        }
    }

    /**
     * The no-argument primary constructor runs first, and then every field is written, so each
     * getter finds a stored value under its name.
     */
    constructor(
        appId: String,
        onesignalId: String,
        subscriptionId: String,
        type: SubscriptionType,
        enabled: Boolean,
        address: String,
        status: SubscriptionStatus,
    ) : this() {
        this.appId = appId
        this.onesignalId = onesignalId
        this.subscriptionId = subscriptionId
        this.type = type
        this.enabled = enabled
        this.address = address
        this.status = status
    }
}
