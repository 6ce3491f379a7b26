package app.photo

/**
 * The one-argument dialog buttons (cancel, OK) that only close their dialog; the kind tells apart
 * which dialog they belong to, as with [unnamed.ButtonClickAction].
 */
typealias DialogClickListener = unnamed.ButtonClickAction
