/*
 * A NavHostFragment that gets a random drawerId per instance and can store its graph resource ID
 * as arguments.
 */
package com.dalsatix.navigation

import android.os.Bundle
import androidx.annotation.NavigationRes
import androidx.navigation.fragment.NavHostFragment
import java.util.UUID

public class BottomDrawerNavHostFragment : NavHostFragment() {
    val drawerId: String = UUID.randomUUID().toString()

    companion object

    /**
     * Zero sets arguments to null; any other ID replaces them with a new Bundle holding just that
     * ID.
     */
    fun persistNavGraphResId(@NavigationRes graphResId: Int) {
        arguments = when {
            graphResId != 0 -> {
                Bundle().apply {
                    if (graphResId != 0) {
                        putInt("android-support-nav:fragment:graphId", graphResId)
                    }
                }
            }
            else -> null
        }
    }
}
