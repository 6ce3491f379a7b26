/*
 * Orders in which car search results can be sorted.
 */
package com.dalsatix.services.carservice

enum class CarSearchSortMode {
    DISTANCE,
    NEWEST,
    TITLE,
    LENGTH,
}
