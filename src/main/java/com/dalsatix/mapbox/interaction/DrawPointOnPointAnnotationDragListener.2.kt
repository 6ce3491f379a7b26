package com.dalsatix.mapbox.interaction

import com.dalsatix.uiUtil.UIUtils

/**
 * Computed once, when this file's class is first loaded.
 */
@JvmField val largeTouchPixels = UIUtils.getPixelValue(25.0)
@JvmField val smallTouchPixels = UIUtils.getPixelValue(10.0)
@JvmField val strokePixels = UIUtils.getPixelValue(1.0)

@JvmField val maxTouchPixels = UIUtils.getPixelValue(50.0)
@JvmField val lineStrokePixels = UIUtils.getPixelValue(1.0)
