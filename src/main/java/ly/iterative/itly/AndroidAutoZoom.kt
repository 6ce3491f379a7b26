/*
 * Defines an event with no properties, built on an empty map.
 */
package ly.iterative.itly

class AndroidAutoZoom : ly.iterative.itly.Event("Android Auto Zoom", emptyMap(), "7d80b2d9-6cd8-4a9a-8a11-b32e69f9cc17", "1.0.1")
