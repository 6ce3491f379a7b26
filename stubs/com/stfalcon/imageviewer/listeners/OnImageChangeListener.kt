// Stand-in for StfalconImageViewer (not served here): hears which image is shown.
package com.stfalcon.imageviewer.listeners

fun interface OnImageChangeListener { fun onImageChange(position: Int) }
