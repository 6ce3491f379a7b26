package app.bottomsheet

/**
 * The map style state before any style has been loaded; MapStyleViewModel.styleState starts with it.
 */
object InitialStyleState
