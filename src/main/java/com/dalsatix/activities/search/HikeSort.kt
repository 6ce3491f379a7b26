/*
 * Sort orders for hikes, each paired with its query string value.
 */
package com.dalsatix.activities.search

enum class HikeSort(val queryValue: String) {
   CLOSEST("distance"),
   POPULAR("stars")
}
