/*
 * Builds an event named context with id context and no properties.
 */
package ly.iterative.itly

class Context() :
  Event(
    name = "context",
    properties = mapOf(),
    id = "context",
    version = "335.0.0",
  )
