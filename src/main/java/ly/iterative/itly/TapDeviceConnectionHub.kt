/*
 * Declares the "Tap Device Connection Hub" event with no properties.
 */
package ly.iterative.itly

class TapDeviceConnectionHub: Event(
  "Tap Device Connection Hub",
  emptyMap(),
  "508d4e9c-84c8-4939-9c1e-e8d520ae4563",
  "1.0.0",
)
