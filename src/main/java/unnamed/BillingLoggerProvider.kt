/*
 * Each invocation asks LogUtil for a logger keyed to GooglePlayBilling.
 */
package unnamed

import com.dalsatix.billing.GooglePlayBilling
import com.dalsatix.util.LogUtil

object BillingLoggerProvider : Function0<Any> by ({ LogUtil.getLogger(GooglePlayBilling::class.java) })
