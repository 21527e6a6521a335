/*
 * Sets the shared ProfileFragment.fabAnimating flag true when the hide animation starts and false
 * when it ends, so showFab and hideFab skip in between.
 */
package com.lorvotro.mobile.feature.profile

import android.animation.Animator

internal class FabHideListener : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        ProfileFragment.fabAnimating = false
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        ProfileFragment.fabAnimating = true
    }
}
