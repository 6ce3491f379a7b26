package app.webauth

/**
 * State of an embedded web page: no event yet, a message to show, or loaded content.
 */
sealed class PageState
