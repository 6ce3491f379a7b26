/*
 * Defines an event with no properties, built on an empty map.
 */
package ly.iterative.itly

class AndroidAutoResumeApp : ly.iterative.itly.Event("Android Auto Resume App", emptyMap(), "231360a7-0c4d-47e0-b38b-396c71fb1101", "1.0.1")
