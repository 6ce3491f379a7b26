package ly.iterative.itly

/**
 * A user logged out.
 */
class LogOut : Event(
    name = "Log Out",
    properties = emptyMap(),
    id = "e79960a8-314b-4449-82c3-544c2dbc1634",
    version = "1.0.0"
)
