/*
 * A runnable that, when run, either reveals targetView with the introduce animation or hides it,
 * as chosen by animationType.
 */
package com.lorvotro.presentation.common.extension

import android.view.View
import android.view.animation.AnimationUtils
import com.lorvotro.presentation.R

class ViewAnimationRunnable(
        private val targetView: View,
        private val animationType: Int,
) : Runnable {
    // 0 shows the view with the introduce animation, any other value hides it
    override fun run() {
        when (animationType) {
            0 -> {
                targetView.setVisible()
                targetView.startAnimation(AnimationUtils.loadAnimation(targetView.context, R.anim.view_anim_introduce))
            }
            else -> {
                // clearAnimation stops an introduce animation that is still running when the view
                // gets hidden.
                targetView.setGone()
                targetView.clearAnimation()
            }
        }
    }

}
