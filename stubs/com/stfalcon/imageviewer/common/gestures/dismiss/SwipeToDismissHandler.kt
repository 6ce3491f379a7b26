// Stand-in for StfalconImageViewer (not served here): the handler that dismisses the swiped view.
package com.stfalcon.imageviewer.common.gestures.dismiss

import android.view.View

class SwipeToDismissHandler(val swipeView: View, val onDismiss: () -> Unit)
