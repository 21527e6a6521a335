/*
 * Drives the failure transition. When the progress bar starts fading, the message slides back to
 * its resting position. When the fade ends, the bar is removed from layout and the retry row
 * starts fading in.
 */
package com.lorvotro.mobile.dialogs

import android.animation.Animator
import android.view.View

internal class HideProgressListener(private val dialog: GetJIDDialog) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        GetJIDDialog.showTryAgain(dialog)
        dialog.progressBar?.visibility = View.GONE
        dialog.progressBar?.alpha = 0f
    }

    override fun onAnimationStart(animator: Animator) {
        dialog.txt_message?.animate()?.translationY(0f)
    }
}
