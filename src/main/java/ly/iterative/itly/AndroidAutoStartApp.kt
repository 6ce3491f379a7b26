/*
 * Defines an event with no properties, built on an empty map.
 */
package ly.iterative.itly

class AndroidAutoStartApp : ly.iterative.itly.Event("Android Auto Start App", emptyMap(), "7727ae30-a2de-4594-baf5-90d033b12bda", "1.0.1")
