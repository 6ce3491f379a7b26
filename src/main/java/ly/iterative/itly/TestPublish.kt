/*
 * Declares a fixed event named "test publish", version 1.0.0, without properties.
 */
package ly.iterative.itly

class TestPublish : Event(
    name = "test publish",
    id = "93744a18-7b9b-4509-9d11-bc1430c28be3",
    version = "1.0.0",
    properties = emptyMap(),
)
