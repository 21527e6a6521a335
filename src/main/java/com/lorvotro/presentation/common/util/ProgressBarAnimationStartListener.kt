/*
 * Progress bar animation start callback whose invocation does nothing.
 */
package com.lorvotro.presentation.common.util

internal object ProgressBarAnimationStartListener : () -> Unit {
    override fun invoke() {}
}
