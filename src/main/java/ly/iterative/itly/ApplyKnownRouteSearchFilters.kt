/*
 * Defines an event with no properties, built on an empty map.
 */
package ly.iterative.itly

class ApplyKnownRouteSearchFilters : ly.iterative.itly.Event("Apply Known Route Search Filters", emptyMap(), "a36b4317-530e-4789-acab-7ab20ab9897e", "1.0.0")
