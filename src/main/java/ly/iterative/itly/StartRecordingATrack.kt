/*
 * Declares a property-less event that hands Event an empty map.
 */
package ly.iterative.itly

class StartRecordingATrack: Event(
  "Start Recording a Track",
  emptyMap(),
  "7823a00b-6453-48c0-8da1-33ead90688ac",
  "1.0.0",
)
