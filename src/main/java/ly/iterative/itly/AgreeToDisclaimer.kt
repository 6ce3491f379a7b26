/*
 * Defines an event with no properties, passing Event only an empty map.
 */
package ly.iterative.itly

class AgreeToDisclaimer : ly.iterative.itly.Event("Agree To Disclaimer", emptyMap(), "3d7c4966-0a0d-4e10-9315-bcb000c59293", "3.0.0")
