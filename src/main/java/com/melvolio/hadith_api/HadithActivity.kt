/*
 * Hosts the hadith navigation graph. onCreate inflates the layout, takes the NavHostFragment in
 * fragmentContainerView, and sets nav_hadith as its graph, passing the launching Intent's extras
 * as the start destination's arguments.
 */
package com.melvolio.hadith_api

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.lorsano.AppCompatActivityOrientation
import com.melvolio.R

class HadithActivity : AppCompatActivityOrientation() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hadith)
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val navController = navHostFragment.navController
        navController.setGraph(R.navigation.nav_hadith, intent.extras)
    }
}
