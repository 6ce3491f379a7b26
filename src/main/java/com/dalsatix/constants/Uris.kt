/*
 * Holds the base, privacy-policy and terms-of-use web addresses, each built lazily on first read.
 */
package com.dalsatix.constants

object Uris {
    val GAIAGPS_BASE by lazy { "https://www.maps.example" }
    val OUTSIDEINC_BASE by lazy { "https://www.company.example" }
    val OUTSIDEINC_PRIVACY_POLICY by lazy { "https://www.company.example/privacy-policy" }
    val OUTSIDEINC_TERMS_OF_USE by lazy { "https://www.company.example/terms-of-use" }
}
