package com.dalsatix.billing

/**
 * T is the purchase type and U the product details type. Both are looked up by product id.
 */
interface Inventory<T, U> {
    /**
     * Returns whether or not there exists a purchase for the given product.
     */

    fun hasPurchase(product: String): Boolean

    /**
     * Returns whether product details have been added for the given product.
     */
    fun hasDetails(product: String): Boolean

    /**
     * Returns a purchase for the given [product], or null if no purchase exists.
     */
    fun getPurchase(product: String): T?

    /**
     * Returns a product details object for the given [product], or null if no details exist.
     */
    fun getProductDetails(product: String): U?

    /** Returns all owned products */
    fun getAllOwnedProducts(): List<String>

    /** Returns all purchases */
    fun getAllPurchases(): List<T>

    /** Returns all product details */
    fun getAllProducts(): List<U>

    /** Save a purchase */
    fun addPurchase(p: T)

    /** Erases a purchase from memory */
    fun erasePurchase(product: String)

    /** Save a product details */
    fun addProductDetails(d: List<U>)
}
