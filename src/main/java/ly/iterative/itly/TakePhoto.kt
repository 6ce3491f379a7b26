/*
 * Declares the "Take Photo" event, which always sends an empty property map.
 */
package ly.iterative.itly

class TakePhoto: Event(
  "Take Photo",
  emptyMap(),
  "ed3d4544-e3e4-42f3-9a9f-aa3675897253",
  "1.0.0",
)
