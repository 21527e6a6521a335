/*
 * Supplies a fragment's arguments bundle as a zero-argument function, and throws
 * IllegalStateException when the fragment has no arguments set.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class SerpFragmentNavArgs(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
      val navArg = fragment.arguments
      if (navArg == null) {
        throw IllegalStateException("Fragment " + fragment + " has null arguments")
      }
      return navArg
    }
}
