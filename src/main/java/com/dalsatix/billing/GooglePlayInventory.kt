/*
 * Keeps Play Billing purchases and product details in two in-memory maps keyed by product id, so
 * later lookups need no billing call. Details are keyed by productId and purchases by their first
 * product. Each getAll method returns a new list copied from one map.
 */
package com.dalsatix.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

class GooglePlayInventory: Inventory<Purchase, ProductDetails> {

    private val purchases = HashMap<String, Purchase>()
    private val productDetails = HashMap<String, ProductDetails>()

    override fun addProductDetails(d: List<ProductDetails>) {
        for (details in d) {
            logger.info("Loading product $details")
            productDetails[details.productId] = details
        }
    }

    override fun addPurchase(p: Purchase) {
        // A later purchase with the same first product replaces the earlier one. Any other
        // products in the purchase get no key of their own, and first() throws if the product list
        // is empty.
        purchases[p.products.first()] = p
    }

    override fun erasePurchase(product: String) {
        if (purchases.containsKey(product)) {purchases.remove(product)}
    }

    override fun getAllOwnedProducts(): List<String> = ArrayList(purchases.keys)

    override fun getAllProducts(): List<ProductDetails> = ArrayList(productDetails.values)

    override fun getAllPurchases(): List<Purchase> = ArrayList(purchases.values)

    override fun getProductDetails(product: String): ProductDetails? = productDetails[product]

    override fun getPurchase(product: String): Purchase? = purchases[product]

    override fun hasDetails(product: String): Boolean = productDetails.containsKey(product)

    override fun hasPurchase(product: String): Boolean = purchases.containsKey(product)

    companion object {
        private val logger: Logger = LogUtil.getLogger(GooglePlayInventory::class.java)
    }
}
