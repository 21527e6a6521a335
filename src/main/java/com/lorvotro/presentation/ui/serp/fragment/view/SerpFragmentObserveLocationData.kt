/*
 * Receives a location result and stores it in the view model when one is present, then turns the
 * location manager off.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.location.Location

class SerpFragmentObserveLocationData(private val fragment: SerpFragment) : Function1<Location?, Unit> {
    override fun invoke(p1: Location?): Unit {
      if (p1 != null) {
        fragment.viewModel.setLocationData(p1)
      }
      // This runs even when no location came back.
      fragment.locationManager.disable()
    }
}
