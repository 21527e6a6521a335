/*
 * Restores the end state of a swap animation: it hides the swappable view, moves the target view
 * back to the stored x, and clears the animation.
 */
package com.lorvotro.presentation.common.extension

import android.view.View
import kotlin.jvm.internal.Ref

class SwapXResetRunnable(
    private val swappableView: View,
    private val targetView: View,
    private val realX: Ref.FloatRef,
    private val variant: Int
) : Runnable {

    // Every variant performs the same reset.
    override fun run() {
        swappableView.setGone()
        targetView.x = realX.element
        swappableView.clearAnimation()
    }

}
