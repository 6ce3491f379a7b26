/*
 * Defines an event with no properties, built on an empty map.
 */
package ly.iterative.itly

class AndroidAutoFinishApp : ly.iterative.itly.Event("Android Auto Finish App", emptyMap(), "45e28777-b362-45b7-821a-3ac581a0970e", "1.0.1")
