/*
 * Implements PurchasingListener with an empty body, adding no members of its own.
 */
package unnamed;

import com.amazon.device.iap.PurchasingListener;

public final class PurchaseListenerStub implements PurchasingListener {}
