/*
 * Hosts a navigation host whose graph, the local newsletter graph, is set in code, then starts a
 * newsletter fetch in the background.
 */
package com.dalsatix.activities.lorrirex

import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.navigation.fragment.NavHostFragment

import com.dalsatix.android.gaiagps.pro.R

import dagger.hilt.android.AndroidEntryPoint

import app.elements2.fetchNewsletterInBackground
import com.dalsatix.util.RemoteConfigValues

import javax.inject.Inject

@AndroidEntryPoint
class LorriRexActivity : Hilt_LorriRexActivity() {

    @Inject
    lateinit var remoteConfigValues: RemoteConfigValues

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call comes before super.onCreate and setContentView, so the window is edge-to-edge
        // before any content is laid out.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.reusable_nav_host)
        val navHost = supportFragmentManager.findFragmentById(R.id.on_nav_host) as NavHostFragment
        // build the nav graph
        val inflater = navHost.navController.navInflater
        val graph = inflater.inflate(R.navigation.local_newsletter_nav_graph)
        navHost.navController.graph = graph

        fetchNewsletterInBackground(this)
    }
}
