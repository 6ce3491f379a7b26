/*
 * Hosts a navigation graph as a full-screen screen on phones, or in a dialog theme on tablets,
 * starting at a fragment the caller picks. createStartIntent stores the destination id in an
 * extra, and onCreate reads it back; without that extra the graph keeps its own start.
 */
package com.dalsatix.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.dalsatix.R
import com.dalsatix.util.isTablet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FullScreenModalActivity : Hilt_FullScreenModalActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so it applies when the window is created.
        setTheme(if (this.isTablet) R.style.AppTheme_Dialog else R.style.AppTheme)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.reusable_nav_host)
        
        // Touching outside a dialog-styled window does not close it.
        setFinishOnTouchOutside(false)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.on_nav_host) as NavHostFragment

        var graph = navHostFragment.navController.navInflater.inflate(
            R.navigation.fullscreen_modal_nav_graph
        )

        val startingFragmentId = intent.getIntExtra(STARTING_FRAGMENT_EXTRA,-1)

        // The start destination is changed before the graph is assigned, because assigning the
        // graph navigates to its start.
        if (startingFragmentId != -1) graph.setStartDestination(startingFragmentId)
        navHostFragment.navController.graph = graph
    }

    companion object {
        const val STARTING_FRAGMENT_EXTRA = "starting_fragment_id"

        fun createStartIntent(
            context: Context,
            fragmentResId: Int,
        ): Intent {
            val intent = Intent(context, FullScreenModalActivity::class.java)
            intent.putExtra(STARTING_FRAGMENT_EXTRA, fragmentResId)
            return intent
        }
    }
}
