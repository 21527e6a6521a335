/*
 * Progress bar animation finish callback whose invocation does nothing.
 */
package com.lorvotro.presentation.common.util

internal object ProgressBarAnimationFinishListener : () -> Unit {
    override fun invoke() {}
}
