/*
 * Defines an event with no properties, built on an empty map.
 */
package ly.iterative.itly

class AndroidAutoLocate : ly.iterative.itly.Event("Android Auto Locate", emptyMap(), "ad7445a3-a401-409c-9d7d-1a87c6637f90", "1.0.1")
