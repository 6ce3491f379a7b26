/*
 * Defines an event with no properties, passing Event only an empty map.
 */
package ly.iterative.itly

class AddPassword : ly.iterative.itly.Event("Add Password", emptyMap(), "8b9fde52-872e-4cb8-83cc-fad0028c8bab", "1.0.0")
