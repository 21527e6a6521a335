/*
 * Makes the retry row visible as its fade-in starts, because HideTryAgainListener leaves it GONE
 * and an alpha animation alone would not show it.
 */
package com.lorvotro.mobile.dialogs

import android.animation.Animator
import android.view.View

internal class ShowTryAgainListener(private val dialog: GetJIDDialog) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        dialog.ll_try_again?.visibility = View.VISIBLE
    }
}
