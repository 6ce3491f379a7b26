/*
 * Defines an event with no properties, carrying an empty property map.
 */
package ly.iterative.itly

class BuildMapPack : ly.iterative.itly.Event("Build Map Pack", emptyMap(), "7bc0dbc9-ef42-4d87-b0c2-0fcf66607048", "1.0.0")
