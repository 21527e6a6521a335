/*
 * Listens to the main fragment's NavController and sends a home screen analytics event on arriving
 * at ads, unless the previous destination was one of four listed screens. MainFragment.lastCount
 * holds the previous destination id.
 */
package com.lorvotro.presentation.ui.main.fragment.view

import android.os.Bundle
import analytics.events3.ScreenNameSource
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.lorvotro.presentation.R

class MainFragmentDestinationListener(private val mainFragment: MainFragment) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.ads -> {
                // Only report the home screen when not returning from one of these destinations
                when (mainFragment.lastCount) {
                    R.id.adDetailsFragment,
                    R.id.favorites,
                    R.id.myAdsFragment,
                    R.id.payment,
                    -> { // nothing
                    }
                    else -> mainFragment.analytics.dispatch(ScreenNameSource(12))
                }
            }
        }

        // This runs for every destination, not only ads, so the next change can check where
        // navigation came from.
        mainFragment.lastCount = destination.id
    }
}
