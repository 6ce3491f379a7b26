package app.bottomsheet

/**
 * What a map behavior shows in the BottomDrawer title bar: a view-only title ([ViewBehavior]) or an
 * edit form with save and cancel ([EditBehavior]).
 */
sealed class RoutePlanner
