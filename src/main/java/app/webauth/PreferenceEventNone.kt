package app.webauth

/**
 * No page event has arrived yet.
 */
object PreferenceEventNone : PageState()
