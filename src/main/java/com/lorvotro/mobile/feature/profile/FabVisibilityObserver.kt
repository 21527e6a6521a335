/*
 * Turns each value of the companion visibility LiveData into showFab when true or hideFab when
 * false; a null value throws.
 */
package com.lorvotro.mobile.feature.profile

import android.arch.lifecycle.Observer

class FabVisibilityObserver(private val fragment: ProfileFragment) : Observer<Boolean> {

    override fun onChanged(visible: Boolean?) {
        if (visible!!) {
            ProfileFragment.showFab(fragment)
        } else {
            ProfileFragment.hideFab(fragment)
        }
    }
}
