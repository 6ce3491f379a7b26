/*
 * Supplies the logger for AllMapSourcesAdapter when invoked.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.util.LogUtil

object AllMapSourcesLoggerLambda : () -> Any {
    override fun invoke(): Any = LogUtil.getLogger(AllMapSourcesAdapter::class.java)
}
