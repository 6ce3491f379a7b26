package ly.iterative.itly

/**
 * The user cancels clicking the checkmark after cropping a track.
 */
class CancelTrackCrop(
) : Event(
    "Cancel Track Crop",
    emptyMap(),
    "bb42b302-abc0-4d26-bee8-946dd8eba03a",
    "1.0.0",
){
}
