/*
 * Passes each emitted search term to the fragment through setSearchText.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

class SerpFragmentObserveSearchTerm(private val fragment: SerpFragment) : Function1<String, Unit> {
    override fun invoke(p1: String): Unit {
      fragment.setSearchText(p1)
    }
}
