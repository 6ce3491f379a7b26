/*
 * Declares the "Start Session" event, which always carries no properties.
 */
package ly.iterative.itly

class StartSession(): Event(
  "Start Session",
  emptyMap(),
  "eccc4485-3162-4327-b978-c14ab89165d8",
  "1.0.1",
)
