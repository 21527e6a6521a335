/*
 * Finishes hiding the retry row when a retry begins. The row is removed from layout and its alpha
 * is pinned at 0. The message text then animates to the offset given by ScreenUtils.a(8), which
 * HideProgressListener resets to 0 on a later failure.
 */
package com.lorvotro.mobile.dialogs

import android.animation.Animator
import android.view.View
import androidx.navigation.ScreenUtils

internal class HideTryAgainListener(private val dialog: GetJIDDialog) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        dialog.ll_try_again?.visibility = View.GONE
        dialog.txt_message?.animate()?.translationY(ScreenUtils.a(8).toFloat())
        dialog.ll_try_again?.alpha = 0f
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
