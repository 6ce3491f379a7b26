// Stand-in for StfalconImageViewer (not served here): the direction a swipe was made in.
package com.stfalcon.imageviewer.common.gestures.direction

enum class SwipeDirection { NOT_DETECTED, UP, DOWN, LEFT, RIGHT }
