/*
 * Declares the "Tap Map Layers Button" event with no properties attached.
 */
package ly.iterative.itly

class TapMapLayersButton: Event(
  "Tap Map Layers Button",
  emptyMap(),
  "3aba7144-f777-45f1-882d-166985b613a5",
  "3.0.0",
)
