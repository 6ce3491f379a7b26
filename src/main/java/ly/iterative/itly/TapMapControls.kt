/*
 * Declares the "Tap Map Controls" event, carrying an empty property map.
 */
package ly.iterative.itly

class TapMapControls: Event(
  "Tap Map Controls",
  emptyMap(),
  "6ea269cc-4bec-4b4f-b8ea-c1992f568a57",
  "1.0.0",
)
