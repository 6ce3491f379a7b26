package ly.iterative.itly

/**
 * A user opened the emoji picker.
 */
class OpenEmojiPicker : Event(
    name = "Open Emoji Picker",
    properties = emptyMap(),
    id = "5344614a-80b5-406b-80cc-4003376ca0a1",
    version = "1.0.0"
)
