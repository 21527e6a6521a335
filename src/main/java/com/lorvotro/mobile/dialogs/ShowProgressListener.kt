/*
 * Restores the progress state during a retry. When the fade-in starts, the bar becomes visible and
 * the message resets to preparing_chat. When it ends, the bar's alpha is pinned at 1.
 */
package com.lorvotro.mobile.dialogs

import android.animation.Animator
import android.view.View
import com.lorvotro.mobile.R

internal class ShowProgressListener(private val dialog: GetJIDDialog) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        dialog.progressBar?.alpha = 1f
    }

    override fun onAnimationStart(animator: Animator) {
        dialog.progressBar?.visibility = View.VISIBLE
        dialog.txt_message?.text = dialog.getString(R.string.preparing_chat)
    }
}
