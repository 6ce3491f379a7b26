/*
 * Defines an event with no properties, built on an empty map.
 */
package ly.iterative.itly

class AndroidAutoBackgroundApp : ly.iterative.itly.Event("Android Auto Background App", emptyMap(), "d73b5a81-f416-49e3-9a0c-8e3ad4f2908e", "1.0.1")
